/*
 * Adds a fetched product to the cart through the controller, then broadcasts a successful
 * goods-update event.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState
import com.drake.channel.sendEvent

/**
 * 查询到单个商品后，将其加入购物车并广播商品更新事件。
 */
internal class AddedProductHandler(
    private val controller: ICashController,
    private val onAdded: () -> Unit
) {
    suspend operator fun invoke(product: MultipleQueryProduct?) {
        // A null product means nothing was found, so there is no add and no event.
        product ?: return
        controller.addShoppingGoods(product, onAdded)
        sendEvent(AppEvent.UpdateGoods(GoodsUpdateState.SUCCESS))
    }
}

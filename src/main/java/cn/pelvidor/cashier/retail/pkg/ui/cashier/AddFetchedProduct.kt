/*
 * Suspend callback for a barcode lookup: a found product is added to the cart, then a successful
 * goods update is broadcast.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState
import com.drake.channel.sendEvent

/** Continues add flow after cashier-local barcode lookup. */
internal class AddFetchedProduct(
    private val controller: ICashController,
    private val onAdded: () -> Unit,
) : suspend (MultipleQueryProduct?) -> Unit {

    override suspend fun invoke(product: MultipleQueryProduct?) {
        // Null means nothing was found, so the cart stays untouched and no event is sent.
        if (product == null) return
        controller.addShoppingGoods(product, onAdded)
        sendEvent(AppEvent.UpdateGoods(GoodsUpdateState.SUCCESS))
    }
}

/*
 * Suspend callback used after quick creation: the re-fetched product is added to the cart, and a
 * successful goods update is then broadcast.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.flow.GoodsUpdateState
import com.drake.channel.sendEvent

/** Adds a cashier-local product after quick create with barcode. */
internal class AddFetchedProductByBarcode(
    private val controller: ICashController,
    private val onAdded: () -> Unit,
) : suspend (MultipleQueryProduct?) -> Unit {

    override suspend fun invoke(product: MultipleQueryProduct?) {
        // A null lookup result ends the flow silently, with no add and no event.
        if (product == null) return
        controller.addShoppingGoods(product, onAdded)
        sendEvent(AppEvent.UpdateGoods(GoodsUpdateState.SUCCESS))
    }
}

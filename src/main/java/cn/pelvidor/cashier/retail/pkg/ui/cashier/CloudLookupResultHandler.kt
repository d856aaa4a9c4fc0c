/*
 * Callback for a cloud barcode lookup that hides the loading indicator and then takes one path:
 * fetch and add the local product, open quick creation seeded with the cloud result, or show a
 * no-goods toast.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog.QuickNewProductDialog
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.toastBlack

/** Handles the cloud goods lookup result: loads the local product, offers quick creation, or reports none found. */
internal class CloudLookupResultHandler(
    private val controller: ICashController,
    private val barCode: String,
    private val onAdded: () -> Unit,
) : (Boolean, CloudGoods?, Boolean) -> Unit {

    override fun invoke(local: Boolean, product: CloudGoods?, cancel: Boolean) {
        // A cancelled lookup returns before the loading indicator is hidden.
        if (cancel) return
        controller.fragment().loading(false)
        if (local) {
            controller.cashViewModel().fetchSingleGoods(barCode, AddFetchedProduct(controller, onAdded))
            return
        }
        // Quick creation is offered only when the cached goods-library query switch is on, and its
        // handler fetches the barcode again afterwards.
        if (XCache.isOpenGoodsLibraryQuery) {
            QuickNewProductDialog.newInstance(
                barCode,
                product,
                BarcodeFetchHandler(controller, barCode, onAdded),
            ).show(controller.fragment().childFragmentManager)
        } else {
            toastBlack("暂无商品")
        }
    }
}

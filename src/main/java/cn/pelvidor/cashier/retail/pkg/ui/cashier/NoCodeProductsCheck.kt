/*
 * Makes sure the temporary no-code products are loaded, then lets the cashier pick one or offers a
 * data sync. The cached list is queried again only when empty. The state is read again afterwards,
 * because the query does not return the list.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.TemporaryGoodsDialog
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import kotlin.jvm.internal.Ref

/**
 * 检查临时无码商品是否存在，必要时提示同步或选择。
 */
internal class NoCodeProductsCheck(private val controller: ICashController) {
    suspend fun run() {
        // awaitState suspends until a state is available, so this reflects the latest cart state
        // rather than a stale copy.
        val state = controller.cashViewModel().awaitState()
        var noCodeProducts = state.noCodeProducts
        if (noCodeProducts.isEmpty()) {
            controller.cashViewModel().queryTemporaryGoods()
            noCodeProducts = controller.cashViewModel().awaitState().noCodeProducts
        }
        // No entries leads to the sync prompt; the selection dialog
        // opens for one or more.
        if (noCodeProducts.isEmpty()) {
            NoticeDialog(
                "温馨提示", "暂无无码商品，是否同步数据？",
                "确定" to { StartTasksDialogAction(controller)(this) },
                "取消" to { DismissDialogAction()(this) }
            ).show(controller.fragment().childFragmentManager)
        } else {
            // The product list goes to WeightGoodsCallback inside a Ref.ObjectRef. The dialog's
            // result is passed on only when a price was entered, and the weight may still be null.
            TemporaryGoodsDialog.newInstance(
                WeightGoodsCallback(Ref.ObjectRef<List<MultipleQueryProduct>>().apply { element = noCodeProducts }, controller).let { cb ->
                    { price: Double?, weight: Double? -> if (price != null) cb(price, weight) }
                }
            ).show(controller.fragment().childFragmentManager)
        }
    }
}

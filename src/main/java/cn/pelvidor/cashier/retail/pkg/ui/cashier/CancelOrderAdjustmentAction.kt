/*
 * Action that, when invoked, cancels the staged order adjustment through the cash view model,
 * without first checking whether one exists.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

/** Cancels a staged adjustment order. */
internal class CancelOrderAdjustmentAction(
    private val controller: ICashController,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        controller.cashViewModel().cancelOrderAdjustment()
    }
}

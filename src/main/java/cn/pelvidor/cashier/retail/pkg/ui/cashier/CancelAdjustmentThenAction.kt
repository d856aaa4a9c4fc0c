package cn.pelvidor.cashier.retail.pkg.ui.cashier

/** Cancels a staged adjustment order before running the given action. */
internal class CancelAdjustmentThenAction(
    private val controller: ICashController,
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        perform()
    }

    private fun perform() {
        // The adjustment is cancelled only when one exists. action always runs afterwards.
        if (controller.hasOrderAdjustment()) {
            controller.cashViewModel().cancelOrderAdjustment()
        }
        action()
    }
}

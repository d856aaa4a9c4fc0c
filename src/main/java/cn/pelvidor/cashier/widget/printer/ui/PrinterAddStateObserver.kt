/*
 * Reacts to a state emission by starting the add or update request when the state allows adding.
 * Otherwise it toasts the hint that the state returned.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import cn.pelvidor.lib.common.extension.toastBlack

internal class PrinterAddStateObserver(private val fragment: PrinterAddFragment) : (PrinterAddState) -> Unit {
    override fun invoke(state: PrinterAddState) {
        val (enable, hint) = state.isAddBtnEnable()

        if (enable) {
            fragment.addOrUpdatePrinterRequest()
            return
        }

        toastBlack(hint)
    }
}

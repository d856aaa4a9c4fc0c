/*
 * Returns a state's isBluetoothFailed flag through index syntax, as BluetoothFailedGetter[state].
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterState

private object BluetoothFailedGetter {
    operator fun get(o: SearchPrinterState) = o.isBluetoothFailed
}

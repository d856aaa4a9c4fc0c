/*
 * Immutable Mavericks state holding the printer search screen's flags, each replaced only through
 * copy.
 */
package cn.pelvidor.cashier.widget.printer.viewmodel

import com.airbnb.mvrx.MavericksState

data class SearchPrinterState(
    val isBluetoothFailed: Boolean = false,
    val isNull: Boolean = true,
    val ifChangeColor: Boolean = false,
    val ethernetFinished: Boolean = false,
    val bluetoothFinished: Boolean = false,
    val loadingState: Boolean = false
) : MavericksState {

    /**
     * Derived rather than stored, so it is true only after both searches have reported finished.
     */
    val searchFinished: Boolean
        get() = ethernetFinished && bluetoothFinished

}

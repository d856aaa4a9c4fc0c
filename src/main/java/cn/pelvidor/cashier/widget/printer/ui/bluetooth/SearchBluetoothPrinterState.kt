/*
 * Holds the Bluetooth search screen's state: a failure flag and a finished flag, both false by
 * default.
 */
package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import com.airbnb.mvrx.MavericksState

/**
 * @description 蓝牙搜索
 */
data class SearchBluetoothPrinterState(
    val isBluetoothFailed: Boolean = false,
    val bluetoothFinished: Boolean = false) : MavericksState {

    val searchFinished: Boolean get() = bluetoothFinished
}

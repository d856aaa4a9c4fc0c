/*
 * Holds the Mavericks state for a Bluetooth printer search screen and changes it only through
 * setState copies: one method records whether the search has finished, and the other two set and
 * clear a failure flag.
 */
package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import cn.pelvidor.lib.base.log.logI
import com.airbnb.mvrx.MavericksViewModel

class SearchBluetoothPrinterViewModel(state: SearchBluetoothPrinterState) :
    MavericksViewModel<SearchBluetoothPrinterState>(state) {
    val TAG = "SearchBluetoothPrinterViewModel"
    fun setBluetoothFinished(bluetoothFinished: Boolean) {
        logI(TAG, "setBluetoothFinished() called with: bluetoothFinished = $bluetoothFinished")
        setState { copy(bluetoothFinished = bluetoothFinished) }
    }

    fun setBluetoothFailed() {
        setState {
            copy(isBluetoothFailed = true)
        }
    }

    /**
     * Clears only the failure flag and leaves bluetoothFinished as it was.
     */
    fun refreshBluetoothLinkState() {
        setState {
            copy(isBluetoothFailed = false)
        }
    }
}

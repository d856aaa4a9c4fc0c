/*
 * Updates SearchPrinterState for the printer search screen, each method swapping flags through
 * setState and copy. Ethernet and Bluetooth completion are set separately, so searchFinished turns
 * true only after both setters have received true. changeTextColor runs a delayed coroutine.
 */
package cn.pelvidor.cashier.widget.printer.viewmodel

import cn.pelvidor.lib.base.log.logI
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchPrinterViewModel(
    state: SearchPrinterState
):MavericksViewModel<SearchPrinterState>(state) {

    val TAG: String = "SearchPrinterViewModel"

    /**
     * 以太网搜索结束
     */
    fun setEthernetFinished(ethernetFinished: Boolean) {
        logI(TAG, "setEthernetFinished() called with: ethernetFinished = $ethernetFinished")
        setState { copy(ethernetFinished = ethernetFinished) }
    }

    /**
     * 蓝牙搜索结束
     */
    fun setBluetoothFinished(bluetoothFinished: Boolean) {
        logI(TAG, "setBluetoothFinished() called with: bluetoothFinished = $bluetoothFinished")
        setState { copy(bluetoothFinished = bluetoothFinished) }
    }

    fun changeTextColor() {
        viewModelScope.launch {
            setState { copy(ifChangeColor = false) }

            // Waits ten seconds inside viewModelScope. A recoverTextColor call made during this
            // wait is overwritten once the delay ends.
            delay(10_000)
            setState { copy(ifChangeColor = true) }
        }

    }

    fun recoverTextColor() {
        setState { copy(ifChangeColor = false) }
    }

    fun refreshRvAmount() {
        // This only ever sets isNull to false, and no method here sets it back to true.
        setState { copy(isNull = false) }
    }

    fun setBluetoothLinkState() {
        setState { copy(isBluetoothFailed = true) }
    }

    fun refreshBluetoothLinkState() {
        setState { copy(isBluetoothFailed = false) }
    }
}

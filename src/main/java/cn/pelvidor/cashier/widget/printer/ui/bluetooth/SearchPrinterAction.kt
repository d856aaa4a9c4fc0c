/*
 * Starts a printer search as a suspend action. With permission granted, it scans only when the
 * fragment's Bluetooth check passes. Without permission, it marks the search as finished instead.
 * The scope argument isn't used.
 */
package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import kotlinx.coroutines.CoroutineScope

internal class SearchPrinterAction(
    private val isPermissionGranted: Boolean,
    private val fragment: BluetoothPrinterSearchFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(isPermissionGranted){
            if(fragment.checkBluetooth()) fragment.executeBluetoothScan()
        } else {
            fragment.viewModel.setBluetoothFinished(true)
        }
    }
}

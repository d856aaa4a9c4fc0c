/*
 * Looks up a stored printer by device id and sends it the ESC commands of the receipt test
 * template.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.service.print.template.ReceiptTestTemplate
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runReceiptPrinterTest(
    deviceId: String,
    fragment: PrinterManageFragment
) {
    // The !! throws when no row has this device id.
    DeviceDataBase.database.printDeviceDao()
        .findByDeviceId(deviceId)!!
        .run {
            // The found device is both the print target and the template input.
            fragment.printTest(this, ReceiptTestTemplate(this).escCommand())
        }
}

/*
 * Requests a cloud test print for one device, then toasts either success or the server's error
 * message.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.api.repo.printDeviceTest
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.runQueryPrinterTest(
    deviceId: String,
    fragment: PrinterManageFragment
) {
    // await suspends until the request finishes, and a thrown failure propagates to the caller's
    // scope.
    val response = printDeviceTest(deviceId).await()
    // Comparing with true treats a null success flag as a failure.
    if (response.success == true) {
        toastBlack(
                fragment.requireContext(),
            string(cn.pelvidor.lib.common.R.string.common_already_send_print_request),
            cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_success
        )
        return
    }
    // One exact server message is replaced by the common_plz_reboot string, and any other message
    // is shown unchanged.
    when (response.message) {
        "终端信息不存在" -> toastBlack(string(cn.pelvidor.lib.common.R.string.common_plz_reboot))
        else -> toastBlack(response.message)
    }
}

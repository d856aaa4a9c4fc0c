/*
 * Requests a test print for the device in the given state and shows the result as a toast.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.api.repo.printDeviceTest
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterAddState
import cn.pelvidor.lib.common.extension.showToast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.CoroutineScope

// 新增打印机去发送测试
internal suspend fun PrinterAddFragment.sendPrinterTest(scope: CoroutineScope,state: PrinterAddState){
    // await suspends until the test request started in scope completes.
    val res = scope.printDeviceTest(state.deviceId).await()
    // success is nullable, so a null flag is handled the same as false.
    if (res.success == true){
        toastBlack(requireContext(),string(scope,cn.pelvidor.lib.common.R.string.common_already_send_print_request),cn.pelvidor.lib.uikit.R.drawable.uikit_icon_pay_success)
    }else{
        // A failure message equal to this exact text gets a fixed reboot prompt, and any other
        // message is shown as it came.
        if (res.message == "终端信息不存在"){
            showToast(string(scope,cn.pelvidor.lib.common.R.string.common_plz_reboot))
        }else{
            showToast(res.message)
        }
    }
}

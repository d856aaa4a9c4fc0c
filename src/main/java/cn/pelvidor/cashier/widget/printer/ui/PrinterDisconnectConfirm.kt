/*
 * Unbinds a printer once the user confirms a NoticeDialog. Ethernet and Bluetooth printers are
 * unbound through the fragment's view model. Other types are first deleted on the server and then
 * matched by serial number to a stored cloud printer. Afterwards all printer connections are
 * dropped and reopened, and the dialog closes.
 */
package cn.pelvidor.cashier.widget.printer.ui

import androidx.lifecycle.lifecycleScope

import com.drake.brv.BindingAdapter
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife

import kotlinx.coroutines.launch

import cn.pelvidor.cashier.db.DeviceDataBase
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceItem
import cn.pelvidor.cashier.widget.printer.api.repo.printDeviceDel
import cn.pelvidor.cashier.widget.printer.event.IPrintDeviceCountEvent
import cn.pelvidor.cashier.widget.printer.viewmodel.PrinterConnectionType
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.showToast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.widget.export.WidgetService

internal class PrinterDisconnectConfirm(
    private val printerItem: PrintDeviceItem,
    private val fragment: PrinterManageFragment,
    private val holder: BindingAdapter.BindingViewHolder
) {
    suspend operator fun invoke(dialog: NoticeDialog) {

        if (
            printerItem.connectionType == PrinterConnectionType.ETHERNET.value ||
            printerItem.connectionType == PrinterConnectionType.BLUETOOTH.value
        ) {
            /**
             * 蓝牙、网口走这里
             */
            printerItem.deviceId?.let { fragment.viewModel.unbindPrinter(it) }?.join()
            fragment.lifecycleScope.launch {
            }
            // This is sent only after the unbind job has been joined. If deviceId is null, nothing
            // is unbound or awaited.
            sendEvent(IPrintDeviceCountEvent())
            toastBlack(holder.string(cn.pelvidor.lib.common.R.string.common_printer_unbind))
        } else {
            /** 其他类型先调用接口删除设备，再按序列号解绑对应的云打印机 */
            fragment.scopeNetLife {
                // The network scope is launched and not awaited, so the disconnect, reconnect and
                // dismiss below can run before this request returns.
                val result = printDeviceDel(deviceId = printerItem.deviceId).await()
                // A false or null success shows the server message and leaves local data
                // untouched.
                if (result.success != true) {
                    showToast(result.message)
                    return@scopeNetLife
                }
                // Only types "3" and "5" are kept, the two types the item binder shows as cloud
                // printers.
                val list = DeviceDataBase.database.printDeviceDao().loadAll().filter {
                    it.connectionType == "3" || it.connectionType == "5"
                }
                // If no stored cloud printer ("3" or "5") has this deviceSn, the local unbind is skipped.
                val printer = list.firstOrNull { it.deviceSn == printerItem.deviceSn }
                // Unbinds by the stored row's id, and unlike the ethernet and Bluetooth path the
                // job is not joined.
                printer?.let { fragment.viewModel.unbindPrinter(it.id) }
                sendEvent(IPrintDeviceCountEvent())
                toastBlack(string(cn.pelvidor.lib.common.R.string.common_printer_unbind))
            }
        }
        PrinterManager.tryDisconnectAllDevices()
        WidgetService.instance.tryConnectAllDevices(this@PrinterDisconnectConfirm.fragment.requireContext())
        dialog.dismiss()
    }
}

/**
 * Builds a new PrinterDisconnectConfirm for each run of the dialog's suspend receiver lambda.
 */
internal fun unbindDevice(
    printerItem: PrintDeviceItem,
    fragment: PrinterManageFragment,
    holder: BindingAdapter.BindingViewHolder
): suspend NoticeDialog.() -> Unit = { PrinterDisconnectConfirm(printerItem, fragment, holder)(this) }

package cn.pelvidor.cashier.widget.printer.ui

import com.drake.brv.BindingAdapter

import cn.pelvidor.cashier.ui_new.printer.PrinterEditActivity
import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceItem
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.toastBlack

/**
 * Opens PrinterEditActivity for the clicked row. Any failure is logged and toasted instead of
 * crashing the list.
 */
internal class PrinterItemClickHandler(
    private val fragment: PrinterManageFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(v: BindingAdapter.BindingViewHolder, i: Int) {
        val printer = v.getModel<PrintDeviceItem>()

        try {

            // The `!!` on connectionType and deviceId throws when either is null. The catch below
            // turns that into a toast.
            PrinterEditActivity.start(
                fragment.requireContext(), PrinterEditActivity.PrinterEditActivityParcel(
                    printer.connectionType!!,
                    printer.deviceId!!,
                    printer.deviceSn,
                    printer.deviceName,
                    printer.deviceIp
                )
            )
        } catch (e: Exception) {
            logE(e)
            toastBlack(e.errMsg())
        }

    }
}

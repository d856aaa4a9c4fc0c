/*
 * Handles a click on a printer row by starting a coroutine on the IO dispatcher, bound to the
 * fragment's lifecycle, and requesting a test print for that row's device. Nothing happens unless
 * the row's PrintDeviceItem has a device id and deviceSubType "1"; the connection type then
 * selects the fragment's test method.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.api.model.PrintDeviceItem
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeLife
import kotlinx.coroutines.Dispatchers

class PrinterManageLaunchClick(private val fragment: PrinterManageFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        fragment.scopeLife(dispatcher = Dispatchers.IO) {
            val model = holder.getModel<PrintDeviceItem>()
            // A null deviceId skips the test entirely.
            model.deviceId?.let { key ->
                if (model.deviceSubType == "1") {
                    // Types "1", "2" and "4" use receiptPrinterTest; any other value, including
                    // null, falls to queryPrinterTest.
                    when (model.connectionType) {
                        "1", "2", "4" -> {
                            fragment.receiptPrinterTest(key)
                        }
                        else -> {
                            fragment.queryPrinterTest(key)
                        }
                    }
                }
            }
        }
    }
}

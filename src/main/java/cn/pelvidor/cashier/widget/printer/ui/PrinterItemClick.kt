/*
 * Reacts to a tap on a found printer by storing it as the fragment's selected printer and opening
 * its port, with separate paths for Bluetooth and Ethernet printers and none for any other type.
 * On the Bluetooth path, the row's link label is swapped for a spinner once the port is opened. A
 * 15-second job, kept in the fragment's loadingJob, then restores the label and watches the view
 * model's loadingState. Both paths set openPortCalled after openPort returns.
 */
package cn.pelvidor.cashier.widget.printer.ui

import cn.pelvidor.cashier.widget.printer.viewmodel.SearchPrinterState
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import cn.pelvidor.lib.device.printer.ethernet.BaseEthernetPrinter
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrinterItemClick(
    private val fragment: SearchPrinterFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // getModel casts the model bound to this row to IPrinter.
        val printer = holder.getModel<IPrinter>()

        if (printer is BaseBTPrinter) {
            logD(fragment.classTag, "selected printer = $printer")
            fragment.selectedPrinter = printer
            fragment.lifecycleScope.launch {
                val btPrinter = PrinterManager.getOrCreateBTPrinter(printer.bluetoothDevice)
                // The spinner is shown only after this call returns.
                btPrinter.openPort(fragment.requireContext())
                holder.findView<TextView>(R.id.tv_link).gone()
                holder.findView<ProgressBar>(R.id.pb_bt_loading).show()
                // Give the Bluetooth connection 15 seconds before reacting
                fragment.loadingJob = fragment.lifecycleScope.launch {
                    // 15000 ms is 15 s. Cancelling loadingJob before then stops the label from
                    // being restored.
                    delay(15000)
                    withContext(Dispatchers.Main) {
                        showLoadingTimeout(holder)
                    }
                    with(fragment) {
                        viewModel.onEach(SearchPrinterState::loadingState) {
                            showLoadingTimeout(holder)
                        }
                    }
                }
                fragment.openPortCalled = true
            }
        } else if (printer is BaseEthernetPrinter) {
            fragment.selectedPrinter = printer
            fragment.lifecycleScope.launch {
                // The Ethernet port is opened on the IO dispatcher, so openPortCalled is set from
                // that thread and not from the main thread.
                withContext(Dispatchers.IO) {
                    val ethernetPrinter =
                        PrinterManager.getOrCreateEthernetPrinter(printer.ipPort)
                    ethernetPrinter.openPort(fragment.requireContext())
                    fragment.openPortCalled = true
                }
            }
        }
    }

    /**
     * Reverses the Bluetooth loading view so that the row shows its link label again.
     */
    private fun showLoadingTimeout(holder: BindingAdapter.BindingViewHolder) {
        holder.findView<ProgressBar>(R.id.pb_bt_loading).gone()
        holder.findView<TextView>(R.id.tv_link).show()
    }
}

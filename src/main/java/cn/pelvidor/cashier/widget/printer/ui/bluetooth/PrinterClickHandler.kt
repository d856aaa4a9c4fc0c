/*
 * Handles a tap on a printer row in the Bluetooth search list. If the row's model is a Bluetooth
 * printer, it stores it as the fragment's selection, gets or creates the printer from
 * PrinterManager, and opens its port. It then hides the row's link text and shows a spinner. A
 * second coroutine, kept in the fragment's loadingJob, restores the row after a fixed wait. After
 * that it subscribes to the view model's bluetoothFinished, so the row is restored again on each
 * emission.
 */
package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.device.IPrinter
import cn.pelvidor.lib.device.printer.PrinterManager
import cn.pelvidor.lib.device.printer.bluetooth.BaseBTPrinter
import com.drake.brv.BindingAdapter.BindingViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PrinterClickHandler(private val fragment: BluetoothPrinterSearchFragment) : (BindingViewHolder, Int) -> Unit {
    /**
     * Latest bluetoothFinished subscription, cancelled before a new one is made so repeated
     * timeouts don't stack callbacks.
     */
    private var stateSubscriptionJob: Job? = null

    override fun invoke(holder: BindingViewHolder, pos: Int) {
        holder.getModel<IPrinter>().let { printer ->
            if(printer is BaseBTPrinter){
                logD(fragment.classTag, "selected printer = $printer")
                fragment.selectedPrinter = printer
                fragment.lifecycleScope.launch {
                    val btPrinter = PrinterManager.getOrCreateBTPrinter(printer.bluetoothDevice)
                    // requireContext throws if the fragment is detached when the coroutine reaches
                    // this point.
                    btPrinter.openPort(fragment.requireContext())
                    holder.findView<View>(R.id.tv_link).gone()
                    holder.findView<View>(R.id.pb_bt_loading).show()
                    // 连接等待超时处理
                    fragment.loadingJob = fragment.lifecycleScope.launch {
                        // 15000 ms is 15 seconds; the row is restored after this wait whether or
                        // not the port opened.
                        delay(15000L)
                        withContext(Dispatchers.Main) {
                            holder.findView<View>(R.id.tv_link).show()
                            holder.findView<View>(R.id.pb_bt_loading).gone()
                        }
                        with(fragment) {
                            this@PrinterClickHandler.stateSubscriptionJob?.cancel()
                            this@PrinterClickHandler.stateSubscriptionJob = viewModel.onEach(SearchBluetoothPrinterState::bluetoothFinished) {
                                holder.findView<View>(R.id.tv_link).show()
                                holder.findView<View>(R.id.pb_bt_loading).gone()
                            }
                        }
                    }
                }
            }
        }
    }

}

/*
 * Once the failed flag is true, hides the row's Bluetooth loading indicator and shows its link
 * view; false does nothing.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View
import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class BluetoothFailedCollector(
    private val holder: BindingAdapter.BindingViewHolder,
) {
    suspend operator fun invoke(value: Boolean) {
        if (value) {
            // Switches to the main dispatcher so the views are changed on the UI thread.
            withContext(Dispatchers.Main) {
                holder.findView<View>(R.id.pb_bt_loading).gone()
                holder.findView<View>(R.id.tv_link).show()
            }
        }
    }
}

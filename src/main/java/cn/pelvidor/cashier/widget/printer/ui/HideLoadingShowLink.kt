/*
 * Hides the row's Bluetooth loading indicator and shows its link view.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View
import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import com.drake.brv.BindingAdapter

private class HideLoadingShowLink(
    private val holder: BindingAdapter.BindingViewHolder,
) {
    /**
     * It does not switch dispatchers, so it must be called on the main thread.
     */
    suspend operator fun invoke() {
        holder.findView<View>(R.id.pb_bt_loading).gone()
        holder.findView<View>(R.id.tv_link).show()
    }
}

package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import com.drake.brv.BindingAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only switches to the main thread when showing; false does nothing and never hides the link.
 */
suspend fun handleLinkVisibility(isVisible: Boolean, viewHolder: BindingAdapter.BindingViewHolder) {
    if (isVisible) {
        withContext(Dispatchers.Main) {
            showLinkAfterLoading(viewHolder)
        }
    }
}

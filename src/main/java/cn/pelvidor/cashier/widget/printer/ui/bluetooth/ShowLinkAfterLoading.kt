package cn.pelvidor.cashier.widget.printer.ui.bluetooth

import android.view.View

import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show

import com.drake.brv.BindingAdapter

/**
 * Swaps the row's loading indicator for the link label; it touches views, so call it on the main
 * thread.
 */
fun showLinkAfterLoading(recyclerHolder: BindingAdapter.BindingViewHolder) {
    recyclerHolder.findView<View>(R.id.pb_bt_loading).gone()
    recyclerHolder.findView<View>(R.id.tv_link).show()
}

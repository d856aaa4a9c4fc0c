/*
 * Binds a PairCheck row by showing the first element of its value pair in tv. The view binding is
 * created on first use and cached on the holder, so later binds reuse it.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.view.View
import cn.telveza.lcpos.template.pkg.databinding.SettingItemPureTextBinding
import com.drake.brv.BindingAdapter

internal object PairTextBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val m = holder.getModel<PrinterAddFragment.PairCheck>()
        // Bind the item view once and cache the binding on the holder
        val vb = if (holder.viewBinding == null) {
            // bind(View) is static, so it is found by reflection and invoked with a null receiver;
            // this lookup happens only while the holder has no cached binding.
            val bound = SettingItemPureTextBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as SettingItemPureTextBinding
            holder.viewBinding = bound
            bound
        } else holder.viewBinding as SettingItemPureTextBinding
        vb.tv.setText(m.value.first)
    }
}

/*
 * Toggles the clicked row's check flag through adapter.setChecked, subject to two guards. A click
 * on the only checked row is ignored. In the printer type list, a fragment that implements
 * IPrinterEdit shows a toast instead of toggling.
 */
package cn.pelvidor.cashier.widget.printer.ui

import androidx.recyclerview.widget.RecyclerView
import cn.telveza.lcpos.template.pkg.R
import cn.pelvidor.cashier.widget.printer.IPrinterEdit
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import com.drake.brv.BindingAdapter

internal class ItemClickListener(
    private val adapter: BindingAdapter,
    private val recyclerView: RecyclerView,
    private val fragment: PrinterAddFragment
) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * Example: with two rows checked, a click on one checked row unchecks it; a later click on the
     * remaining checked row returns early, so at least one row stays checked.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The last checked item cannot be unchecked
        if (holder.getModel<PrinterAddFragment.PairCheck>().checked && adapter.checkedCount == 1) return
        // Only the list with id rvPrinterType is locked during editing; every other list toggles
        // at the model position.
        if (recyclerView.id == R.id.rvPrinterType) {
            // The printer type cannot be changed while editing an existing printer
            if (fragment is IPrinterEdit) toastBlack(holder.string(cn.pelvidor.lib.common.R.string.common_not_support_printer_type)) else
                adapter.setChecked(holder.modelPosition, !holder.getModel<PrinterAddFragment.PairCheck>().checked)
        } else adapter.setChecked(holder.modelPosition, !holder.getModel<PrinterAddFragment.PairCheck>().checked)
    }
}

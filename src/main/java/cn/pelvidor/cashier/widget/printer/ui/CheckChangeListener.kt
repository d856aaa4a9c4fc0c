/*
 * Handles a check change in a list: it saves the flag on the PairCheck at that position, redraws
 * the whole list and reports the list's id, position and flag to the fragment.
 */
package cn.pelvidor.cashier.widget.printer.ui

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

internal class CheckChangeListener(
    private val adapter: BindingAdapter,
    private val fragment: PrinterAddFragment,
    private val recyclerView: RecyclerView
) :
    (Int, Boolean, Boolean) -> Unit {
    /**
     * allChecked is not used.
     */
    override fun invoke(position: Int, checked: Boolean, allChecked: Boolean) {
        adapter.getModel<PrinterAddFragment.PairCheck>(position).checked = checked
        adapter.notifyDataSetChanged()
        fragment.onItemChecked(recyclerView.id, position, checked)
    }
}

package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag a refund pay type up or down: the list order is the order the refund total is split in, so
 * the split is redone after each move.
 */
class DragCallback(private val adapter: RejectedPayTypeAdapter) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {

    override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
        val list = adapter.items.toMutableList()
        val f = from.bindingAdapterPosition
        val t = to.bindingAdapterPosition
        if (f !in list.indices || t !in list.indices) return false
        list.add(t, list.removeAt(f))
        adapter.setData(list, adapter.totalRefundAmt ?: return false)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}

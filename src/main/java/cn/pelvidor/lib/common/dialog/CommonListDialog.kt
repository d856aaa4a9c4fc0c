/*
 * Shows items in a wrap-content popup backed by a vertical RecyclerView. The caller's lambdas
 * inflate and fill each row, and tapping a row reports its item and closes the popup. The recycler
 * is built once in the constructor and becomes the popup's content view.
 */
package cn.pelvidor.lib.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter.BindingViewHolder
import cn.pelvidor.lib.uikit.R
import razerdp.basepopup.BasePopupWindow

class CommonListDialog<T, VB : ViewBinding>(
    context: Context,
    private val list: List<T>,
    private val layout: (LayoutInflater, ViewGroup) -> VB,
    private val showItem: (binding: VB, item: T) -> Unit,
    private val onItemSelected: (item: T) -> Unit
) : BasePopupWindow(context) {

    private var recyclerView: RecyclerView? = null

    init {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackground(0)
        contentView = createContentView(context)
    }

    private fun createContentView(context: Context): View {
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setBackgroundResource(R.drawable.uikit_bg_pop_window_white)
            adapter = object : RecyclerView.Adapter<BindingViewHolder<VB>>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = layout(inflater, parent)
                    val holder = BindingViewHolder(binding)
                    holder.itemView.setOnClickListener {
                        // The position is read at click time because holders are reused across
                        // rows. While the holder is detached or an update is pending, the position
                        // is NO_POSITION and the tap is ignored.
                        val position = holder.bindingAdapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            // The item is reported before dismiss, so the callback runs while the
                            // popup is still showing.
                            onItemSelected(list[position])
                            dismiss()
                        }
                    }
                    return holder
                }

                override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
                    // Rows index straight into the list, and getItemCount uses its size, so the
                    // list's contents must not change while it is shown.
                    showItem(holder.binding, list[position])
                }

                override fun getItemCount(): Int {
                    return list.size
                }
            }
        }
        return recyclerView!!
    }
}

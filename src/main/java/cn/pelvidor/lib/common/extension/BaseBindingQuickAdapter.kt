/*
 * RecyclerView list adapter base that inflates each row's ViewBinding from the subclass's generic
 * VB argument. It hands the binding, the item and the adapter position to convert.
 */
package cn.pelvidor.lib.common.extension

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingQuickAdapter<T : Any, VB : ViewBinding>(val data: MutableList<T> = mutableListOf()) :
    BaseQuickAdapter<T, BaseBindingQuickAdapter.BindingViewHolder<VB>>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T?) {
        // A null item throws here. The position passed on is bindingAdapterPosition, not the
        // position argument, and a null payloads marks a full bind.
        convert(holder.binding, item!!, holder.bindingAdapterPosition, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int, item: T?, payloads: List<Any>) {
        // Partial updates forward the payload list, so convert can refresh only the changed views.
        convert(holder.binding, item!!, holder.bindingAdapterPosition, payloads)
    }

    abstract fun convert(itemBinding: VB, item: T, position: Int, payloads: List<Any>?)

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}

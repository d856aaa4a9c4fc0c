/*
 * Adapter base for a single optional item, which inflates its ViewBinding from the subclass's VB
 * type argument and routes binds to convert.
 */
package cn.pelvidor.lib.common.extension

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.dylanc.viewbinding.base.ViewBindingUtil

abstract class BaseBindingSingleItemAdapter<T: Any, VB : ViewBinding>(val data: T? = null) :
    BaseSingleItemAdapter<T, BaseBindingSingleItemAdapter.BindingViewHolder<VB>>(data) {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(ViewBindingUtil.inflateWithGeneric(this, parent))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, item: T?) {
        // When the item is null, binding is skipped entirely. A null payloads argument marks a
        // full bind rather than a partial one.
        convert(holder.binding, item ?: return, null)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, item: T?, payloads: List<Any>) {
        // Payload binds pass the list through for a partial refresh.
        convert(holder.binding, item ?: return, payloads)
    }

    abstract fun convert(binding: VB, item: T, payloads: List<Any>?)

    class BindingViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}

// Stand-in for BRV (com.drake.brv), which no registry serves: a multi-type RecyclerView adapter with ViewBinding holders, click and check handling.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemExpand

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    /** Model class -> layout chooser (receiver: model, argument: position). */
    val typePool = LinkedHashMap<Class<*>, Any.(Int) -> Int>()
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clicks = HashMap<Int, Pair<Boolean, BindingViewHolder.(Int) -> Unit>>()
    private val checkedPositions = ArrayList<Int>()
    var singleMode = false

    inline fun <reified M> addType(layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        typePool[M::class.java] = { block(this as M, it) }
    }

    fun onBind(block: BindingViewHolder.() -> Unit) = apply { onBind = block }

    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clicks[it] = false to block }
    }

    fun onClick(id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clicks[id] = false to block
    }

    @JvmName("onClickOf")
    fun Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) = onClick(this, block)

    /** Like onClick, but a second click within 500 ms is dropped. */
    fun onFastClick(id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clicks[id] = true to block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /**
     * The list is stored as given. BRV's setter also inserts the itemSublist rows of ItemExpand
     * models whose itemExpand is already true. Here no such rows are inserted, by this setter or
     * by addModels.
     */
    var models: List<Any?>? = null
        set(value) {
            field = value as? ArrayList<Any?> ?: value?.let { ArrayList(it) }
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    @JvmName("replaceModels")
    fun setModels(list: List<Any?>?) {
        models = list
    }

    @Suppress("UNCHECKED_CAST")
    val mutable: MutableList<Any?>
        get() = models as? ArrayList<Any?> ?: ArrayList<Any?>().also { models = it }

    val modelCount: Int get() = models?.size ?: 0

    fun addModels(list: List<Any?>?) {
        if (list.isNullOrEmpty()) return
        val start = modelCount
        mutable.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = models!![position] as M

    inline fun <reified M> getModelOrNull(position: Int): M? = models?.getOrNull(position) as? M

    val checkedCount: Int get() = checkedPositions.size

    fun <M> getCheckedModels(): List<M> = checkedPositions.sorted().map { getModel(it) }

    fun setChecked(position: Int, checked: Boolean) {
        if (position !in 0 until modelCount || checkedPositions.contains(position) == checked) return
        if (checked && singleMode) checkedPositions.toList().forEach { setChecked(it, false) }
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, checkedCount == modelCount)
    }

    fun checkedAll(checked: Boolean = true) {
        if (checked) {
            if (!singleMode) (0 until modelCount).forEach { setChecked(it, true) }
        } else {
            checkedPositions.toList().forEach { setChecked(it, false) }
        }
    }

    /** Shows or hides the itemSublist of the ItemExpand model at position. */
    fun expandOrCollapse(position: Int) {
        val item = getModel<ItemExpand>(position)
        if (item.itemExpand) {
            repeat(shownCount(item)) { mutable.removeAt(position + 1) }
        } else {
            mutable.addAll(position + 1, item.itemSublist.orEmpty())
        }
        item.itemExpand = !item.itemExpand
        checkedPositions.clear()
        notifyDataSetChanged()
    }

    private fun shownCount(item: ItemExpand): Int =
        item.itemSublist.orEmpty().sumOf { 1 + if (it is ItemExpand && it.itemExpand) shownCount(it) else 0 }

    /** No footer is ever added here, so there is nothing to remove. */
    fun clearFooter() {}

    override fun getItemCount() = modelCount

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]!!
        val chooser = typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No addType for ${model.javaClass.name}")
        return model.chooser(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false), this)
        clicks.forEach { (id, click) ->
            var last = 0L
            holder.itemView.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (!click.first || now - last > 500) {
                    last = now
                    click.second(holder, id)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models!![position]
        onBind?.invoke(holder)
    }

    class BindingViewHolder(itemView: View, val adapter: BindingAdapter) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        @JvmField var model: Any? = null
        var viewBinding: ViewBinding? = null
        val modelPosition: Int get() = layoutPosition

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        inline fun <reified B : ViewBinding> getBinding(): B =
            viewBinding as? B ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B)
                .also { viewBinding = it }

        inline fun <reified B : ViewBinding> viewBinding(): B = getBinding()

        fun <V : View> findView(id: Int): V = itemView.findViewById<V>(id)!!
    }
}

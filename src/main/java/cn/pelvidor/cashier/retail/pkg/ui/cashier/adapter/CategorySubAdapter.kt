/*
 * Binds second-level categories as checkable labels, where only the row at `selectedPosition` is
 * checked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemCategorySubBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter

class CategorySubAdapter : BaseBindingQuickAdapter<XProductCategory, ItemCategorySubBinding>() {

    var selectedPosition: Int = 0

    override fun convert(
        itemBinding: ItemCategorySubBinding, item: XProductCategory, position: Int, payloads: List<Any>?
    ) {
        val name = item.pcName
        itemBinding.tv.text = name
        // The checked state is recomputed on every bind, so a changed `selectedPosition` appears
        // only after the caller refreshes the affected rows.
        itemBinding.tv.isChecked = position == selectedPosition
    }
}

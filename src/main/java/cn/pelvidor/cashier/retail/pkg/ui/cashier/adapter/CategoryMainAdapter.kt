/*
 * Binds each top-level product category to a row label. The label is the optional logo followed by
 * the category name. The row's background and the `v` marker depend on how far the row is from
 * `selectedPosition`. The selected row gets a white shape and a visible marker; its two neighbours
 * and all other rows get gray shapes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ItemCategoryMainBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.uikit.R

class CategoryMainAdapter : BaseBindingQuickAdapter<XProductCategory, ItemCategoryMainBinding>() {

    /**
     * No custom setter, so changing this does not redraw anything by itself. The caller must
     * refresh the old and new selected rows and their neighbours so their backgrounds are
     * recomputed.
     */
    var selectedPosition: Int = 0

    override fun convert(
        itemBinding: ItemCategoryMainBinding,
        item: XProductCategory,
        position: Int,
        payloads: List<Any>?
    ) {

        itemBinding.tvFl.text = item.pcName
        // A non-empty logo is joined to the name with one space; for example, logo "A" and name
        // "Tea" show "A Tea".
        if (item.logo.isNotEmpty()) {
            itemBinding.tvFl.text = "${item.logo} ${item.pcName}"
        } else {
            itemBinding.tvFl.text = item.pcName
        }
        // Neighbours of the selected item get rounded corners facing it
        if (position == selectedPosition) {
            itemBinding.root.setBackgroundResource(R.drawable.uikit_shape_white)
            itemBinding.v.visibility = View.VISIBLE
        } else if (position == selectedPosition - 1) {
            itemBinding.root.setBackgroundResource(R.drawable.uikit_shape_gray_f0f2f5_right_bottom_8)
            itemBinding.v.visibility = View.GONE
        } else if (position == selectedPosition + 1) {
            itemBinding.root.setBackgroundResource(R.drawable.uikit_shape_gray_f0f2f5_right_top_8)
            itemBinding.v.visibility = View.GONE
        } else {
            itemBinding.root.setBackgroundResource(R.drawable.uikit_shape_gray_f0f2f5)
            itemBinding.v.visibility = View.GONE
        }
    }

}

/*
 * Binds each order filter option as a pill showing its key, and highlights the option whose value
 * matches the selected option held in current.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderFilterBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderQueryBean
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

class OrderFilterAdapter : BaseBindingQuickAdapter<OrderQueryBean, ItemOrderFilterBinding>() {

    /**
     * The selected option. Matching uses value rather than identity, so a different object with
     * the same value is also highlighted. When this is null, no item is highlighted.
     */
    var current: OrderQueryBean? = null


    override fun convert(
        itemBinding: ItemOrderFilterBinding,
        item: OrderQueryBean,
        position: Int,
        payloads: List<Any>?
    ) {
        itemBinding.tvName.text = item.key

        if (current?.value == item.value) {
            itemBinding.tvName.setTextColor(ColorUtils.getColor(R.color.uikit_main))
            itemBinding.root.setBackgroundResource(R.drawable.uikit_stroke_157cf6_1_r20)
        } else {
            itemBinding.tvName.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
            itemBinding.root.setBackgroundResource(R.drawable.uikit_shape_f4f6f9_r20)
        }
    }

}

/*
 * Binds one row of a product sales ranking, showing name, quantity and amount, plus a rank taken
 * from the row's adapter position. Because the rank comes from the position and not from the item,
 * the list must already be sorted best-first for the medals and numbers to match the sales.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemGoodSaleDetailBinding
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.uikit.R

class GoodSaleDetailAdapter : BaseBindingQuickAdapter<GoodSaleDetailItem, ItemGoodSaleDetailBinding>() {

    override fun convert(
        itemBinding: ItemGoodSaleDetailBinding,
        item: GoodSaleDetailItem,
        position: Int,
        payloads: List<Any>?
    ) {
        itemBinding.apply {
            tvGoodName.text = item.productName
            tvGoodQuantity.text = item.salesQuantity
            tvGoodAmount.text = item.saleAmount.ignoreZero()

            // The top three ranks show a medal icon instead of a number
            if (position < 3) {
                // Both rank views are switched on every bind because a recycled row may have been
                // showing the other one.
                ivRank.show()
                tvRank.gone()
                when (position) {
                    0 -> ivRank.setImageResource(R.drawable.uikit_first_icon)
                    1 -> ivRank.setImageResource(R.drawable.uikit_second_icon)
                    2 -> ivRank.setImageResource(R.drawable.uikit_third_icon)
                }
            } else {
                ivRank.gone()
                tvRank.show()
                // From the fourth row on, ranks are one-based numbers, so position 3 displays "4".
                tvRank.text = (position + 1).toString()
            }
        }
    }
}

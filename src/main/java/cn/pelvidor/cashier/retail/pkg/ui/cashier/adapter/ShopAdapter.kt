/*
 * Renders one shopping-cart row per MultipleQueryProduct, choosing between three layouts: a gift
 * row, a labelled row and a normal row. convert picks the layout from item.isGift and
 * item.getLabel(), then picks how prices show from the bargain and promotion flags. bindTags then
 * sets the VIP tag and the promotion tag, and shows or hides their container. Each branch writes
 * the label, group, count, price and unit views, so no view keeps a value from an earlier bind.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.databinding.ItemShoppingCartBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.promotion.PromotionTypeEnum
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.bindUnderLine
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale

/**
 * 收银购物车商品列表
 */
@SuppressLint("SetTextI18n")
class ShopAdapter : BaseBindingQuickAdapter<MultipleQueryProduct, ItemShoppingCartBinding>() {

    /**
     * Gift rows return early, so the label, promotion price and subtotal rules below never apply
     * to them.
     */
    override fun convert(
        itemBinding: ItemShoppingCartBinding,
        item: MultipleQueryProduct,
        position: Int,
        payloads: List<Any>?
    ) {
        itemBinding.tvProductName.text = item.pName
        // A gift row shows ¥0.00 for both unit price and subtotal, with the sale price struck
        // through as the original price.
        if (item.isGift) {
            itemBinding.tvLabel.isVisible = false
            // INVISIBLE, not GONE, hides the group but keeps its space, so the row layout does not
            // shift between kinds of item.
            itemBinding.group.visibility = View.INVISIBLE
            itemBinding.tvCount.text = item.amount.toPlainString().ignoreZero()
            itemBinding.tvUnitPrice.text = "¥0.00"
            itemBinding.tvTotalPrice.text = "¥0.00"
            itemBinding.tvOriginalPrice.text = "¥${item.salePrice.toBigDecimalWithScale()}"
            itemBinding.tvOriginalPrice.isVisible = true
            itemBinding.tvOriginalPrice.bindUnderLine()
            bindTags(itemBinding, item)
            if (item.unitName.isNotEmpty()) {
                itemBinding.tvProductUnit.text = "/${item.unitName}"
                itemBinding.tvProductUnit.show()
            } else {
                itemBinding.tvProductUnit.text = ""
                itemBinding.tvProductUnit.gone()
            }
            return
        }
        // A non-null label hides the group and moves the unit into the count text; for example
        // amount 2 and unit "kg" give "2/kg", with the amount passed through ignoreZero first.
        item.getLabel()?.let {
            itemBinding.tvLabel.text = it
            itemBinding.tvLabel.isVisible = true
            itemBinding.group.visibility = View.INVISIBLE
            itemBinding.tvCount.text = item.amount.toPlainString().ignoreZero() + "/${item.unitName}"
        } ?: run {
            itemBinding.tvLabel.isVisible = false
            itemBinding.group.visibility = View.VISIBLE
            itemBinding.tvCount.text = item.amount.toPlainString().ignoreZero()
        }

        // 单品改价、会员价或促销时，显示折后单价、折后小计和划线原价
        if (item.isSingleBargain || item.promotionType == PromotionTypeEnum.MEMBER || item.promotionType == PromotionTypeEnum.PROMOTION) {
            // The unit price comes from getCartDisplayPrice, while the subtotal is item.totalPrice
            // as stored, not recomputed here.
            itemBinding.tvUnitPrice.text = "¥${item.getCartDisplayPrice().toBigDecimalWithScale()}"
            itemBinding.tvTotalPrice.text = "¥${item.totalPrice.toBigDecimalWithScale()}"
            itemBinding.tvOriginalPrice.text = "¥${item.salePrice.toBigDecimalWithScale()}"
            itemBinding.tvOriginalPrice.isVisible = true
            itemBinding.tvOriginalPrice.bindUnderLine()
        } else {
            // 其余情况不显示原价
            itemBinding.tvUnitPrice.text = "¥${item.getCartDisplayPrice().toBigDecimalWithScale()}"
            // 小计按商品销售价计算
            itemBinding.tvTotalPrice.text =
                "¥${item.salePrice.toBigDecimalWithScale().multiply(item.amount).toBigDecimalWithScale()}"
            // Here the subtotal is sale price times amount, scaled twice; for example salePrice
            // 3.5 and amount 2 multiply to 7 before the final scaling.
            itemBinding.tvOriginalPrice.isVisible = false
        }

        // Runs for labelled and unlabelled rows alike, after prices are set.
        bindTags(itemBinding, item)

        if (item.unitName.isNotEmpty()) {
            itemBinding.tvProductUnit.text = "/${item.unitName}"
            itemBinding.tvProductUnit.show()
        } else {
            itemBinding.tvProductUnit.text = ""
            itemBinding.tvProductUnit.gone()
        }
    }


    /**
     * The VIP tag and the single promotion tag are worked out independently, then combined to
     * decide llTags visibility.
     */
    private fun bindTags(binding: ItemShoppingCartBinding, item: MultipleQueryProduct) {
        val promotionList = item.promotionList
        // The VIP tag shows when any promotion has activityType "10", whatever the bargain flag.
        binding.vipTag.isVisible = promotionList.any { it.activityType == "10" }
        // With no single-item bargain, the tag is the first non-blank labelText among the other
        // promotions, or empty if none exists; a bargain always shows the fixed common_gaijia
        // string instead.
        val tags = if (!item.isSingleBargain) {
            promotionList
                .filter { it.activityType != "10" } // 类型 10 已由会员标签展示
                .map { it.labelText }
                .firstOrNull { it.isNotBlank() }.orEmpty()
        } else {
            binding.string(R.string.common_gaijia)
        }
        if (tags.isBlank()) {
            binding.tvPromotionTag.text = ""
            binding.tvPromotionTag.gone()
        } else {
            binding.tvPromotionTag.text = tags
            binding.tvPromotionTag.show()
        }
        // This reads the visibility just set on both tags, so it must stay after them; the
        // container hides only when both tags are hidden.
        binding.llTags.isVisible = binding.vipTag.isVisible || binding.tvPromotionTag.isVisible
    }
}

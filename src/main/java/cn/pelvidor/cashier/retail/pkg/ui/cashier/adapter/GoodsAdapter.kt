/*
 * Binds product tiles for the cashier grid, showing name, price, unit, image, the current quantity
 * and sale availability. A bind without payloads rebuilds the whole tile. A bind whose payloads
 * contain "stock" only re-applies the sale-state colours and the `vNo` overlay. Switching
 * `isVipMode` rebinds every row so that prices switch between the sale price and the VIP price.
 * `visibleViews` toggles the `ivSub` and `vSub` pair together.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter

import android.graphics.Paint
import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ItemGoodsBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.ext.toFullImagePath
import cn.pelvidor.cashier.retail.pkg.ext.loadImage
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.invisible
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.visible
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import java.math.BigDecimal

class GoodsAdapter : BaseBindingQuickAdapter<MultipleQueryProduct, ItemGoodsBinding>() {
    /**
     * The setter compares before assigning, so setting the same mode twice triggers no rebind.
     */
    var isVipMode = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        }


    override fun convert(
        itemBinding: ItemGoodsBinding,
        item: MultipleQueryProduct,
        position: Int,
        payloads: List<Any>?
    ) {
        // A null or empty payload list means a full bind; the `else` branch handles partial
        // updates only.
        if (payloads.isNullOrEmpty()) {
            itemBinding.tvProductName.text = item.pName
            if (isVipMode) {
                // In VIP mode a product without a VIP price falls back to the normal layout with
                // the sale price. Otherwise the sale price is shown struck through next to the VIP
                // price.
                if (item.vipPrice.isNullOrEmpty()) {
                    itemBinding.tvOriginalPrice.gone()
                    itemBinding.tvProductPrice.text = "\u00a5${item.salePrice.toBigDecimalWithScale()}"
                    itemBinding.tvProductPrice.show()
                    itemBinding.vipTag.gone()
                } else {
                    itemBinding.tvOriginalPrice.visible()
                    // The strike-through flag is OR'd into the existing paint flags and never
                    // cleared elsewhere in this method. The view is hidden on the other paths,
                    // though.
                    itemBinding.tvOriginalPrice.paint.flags = itemBinding.tvOriginalPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                    itemBinding.tvOriginalPrice.text = "\u00a5${item.salePrice.toBigDecimalWithScale()}"
                    itemBinding.tvProductPrice.text = "\u00a5${item.vipPrice.toBigDecimalWithScale()}"
                    itemBinding.vipTag.visible()
                }
            } else {
                itemBinding.tvOriginalPrice.gone()
                itemBinding.tvProductPrice.text = "\u00a5${item.salePrice.toBigDecimalWithScale()}"
                itemBinding.tvProductPrice.show()
                itemBinding.vipTag.gone()
            }
            // An empty unit name leaves the unit view gone and blank instead of showing a lone
            // "/".
            if (item.unitName.isNotEmpty()) {
                itemBinding.tvProductUnit.text = "/${item.unitName}"
                itemBinding.tvProductUnit.show()
            } else {
                itemBinding.tvProductUnit.text = ""
                itemBinding.tvProductUnit.gone()
            }
            itemBinding.tvCount.text = item.amount.toPlainString().ignoreZero()
            // A blank cover address falls back to the bundled goods icon, so a recycled row does
            // not keep a previous product's image.
            item.coverImageAddress.takeIf { it.isNotBlank() }?.let {
                itemBinding.ivPic.loadImage(it.toFullImagePath())
            } ?: run {
                itemBinding.ivPic.setImageResource(R.drawable.uikit_icon_goods)
            }

            // A non-null label hides the `ivSub` and `vSub` pair and shows the label text. The
            // count is shown only when the amount is non-zero. In that case the unit name is
            // wrapped in '#' marks and passed to `buildSpanned` with a special colour and a 0.6
            // scale.
            val label = item.getLabel()
            if (label != null) {
                visibleViews(itemBinding, false)
                itemBinding.tvLabel.visibility = View.VISIBLE
                itemBinding.tvLabel.text = label
                // `compareTo` is used instead of `equals` so that amounts like 0 and 0.00, which
                // differ in scale, both count as zero.
                if (item.amount.compareTo(BigDecimal.ZERO) == 0) {
                    itemBinding.tvCount.invisible()
                } else {
                    itemBinding.tvCount.visible()
                    itemBinding.tvCount.text = (item.amount.toPlainString().ignoreZero() + "#${item.unitName}#").buildSpanned(
                        specialColor = R.color.uikit_black_666666, specialScale = 0.6f
                    )
                }
            } else {
                // The controls are first made visible, then hidden again when the amount is zero.
                // A zero amount therefore shows neither the controls nor the count.
                visibleViews(itemBinding, true)
                itemBinding.tvLabel.visibility = View.GONE
                if (item.amount.compareTo(BigDecimal.ZERO) == 0) {
                    visibleViews(itemBinding, false)
                    itemBinding.tvCount.invisible()
                } else {
                    itemBinding.ivSub.visible()
                    itemBinding.tvCount.visible()
                    itemBinding.tvCount.text = item.amount.toPlainString().ignoreZero()
                }
            }

            // Products that fail `allowSale` get grey text and the `vNo` overlay shown. Sellable
            // products restore the normal dark and red colours, which resets rows recycled from
            // unsellable items.
            itemBinding.vNo.run {
                if (item.allowSale()) {
                    itemBinding.tvProductName.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
                    itemBinding.tvProductPrice.setTextColor(ColorUtils.getColor(R.color.uikit_red_f14841))
                    itemBinding.tvCount.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
                    visibility = View.GONE
                } else {
                    itemBinding.tvProductName.setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
                    itemBinding.tvProductPrice.setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
                    itemBinding.tvCount.setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
                    visibility = View.VISIBLE
                }
            }
        } else {
            // Only the "stock" payload is handled. Any other non-empty payload leaves the row
            // unchanged.
            if (payloads.contains("stock")) {
                itemBinding.vNo.run {
                    if (item.allowSale()) {
                        itemBinding.tvProductName.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
                        itemBinding.tvProductPrice.setTextColor(ColorUtils.getColor(R.color.uikit_red_f14841))
                        itemBinding.tvCount.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
                        visibility = View.GONE
                    } else {
                        itemBinding.tvProductName.setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
                        itemBinding.tvProductPrice.setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
                        itemBinding.tvCount.setTextColor(ColorUtils.getColor(R.color.uikit_black_999999))
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Hiding uses `invisible()` rather than `gone()`, and `ivSub` and `vSub` always change
     * together.
     */
    private fun visibleViews(binding: ItemGoodsBinding, isVisible: Boolean) {
        if (isVisible) {
            binding.ivSub.visible()
            binding.vSub.visible()
        } else {
            binding.ivSub.invisible()
            binding.vSub.invisible()
        }
    }
}

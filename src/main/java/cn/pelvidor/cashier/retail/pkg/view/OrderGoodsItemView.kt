/*
 * Binds one ProductItem into an order line showing name, picture, quantity, a final amount, a
 * struck-through original subtotal and a row of rounded discount tags. setData is the only entry
 * point and rewrites each of these views on every call, so a recycled view does not keep the last
 * item's state. With isRefund the final amount comes from the paid amount, and both the original
 * price and the tags are hidden. Otherwise it shows the subtotal and builds tags from the discount
 * list. The original price then shows only when it differs from the subtotal or a VIP discount is
 * non-zero.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutOrderGoodsItemViewBinding
import cn.pelvidor.cashier.retail.pkg.ext.loadImage
import cn.pelvidor.cashier.retail.pkg.ext.toFullImagePath
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProductItem
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toNormalAbsPrice
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.extension.toNormalQuantity
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import java.math.BigDecimal

/**
 * 商品信息
 */
class OrderGoodsItemView : ConstraintLayout {
    /**
     * Inflated with this view as root, so the layout is attached as its child as soon as the view
     * is built.
     */
    private val binding: LayoutOrderGoodsItemViewBinding =
        LayoutOrderGoodsItemViewBinding.inflate(LayoutInflater.from(context), this)

    // ---- Tag 样式 ----
    private val cornerRadiusPx = getDimenDp(2).toFloat()
    private val paddingHPx = getDimenDp(4)
    private val paddingVPx = getDimenDp(2)
    /**
     * Inserted before every tag after the first, never before the first one.
     */
    private val tagSpacing = "  " // Tag 之间的间距

    // 字号统一
    private val tagTextSizePx = getDimenSp(9).toFloat()
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // isRefund：是否退款（控制 tvPrice / tvLabel 隐藏）
    // positive：为 true 时金额取绝对值展示
    fun setData(itemView: ProductItem, isRefund: Boolean = false, positive: Boolean = false) {

        binding.tvName.text = itemView.productName

        // The quantity is shown as an absolute value, so a line with -2 reads as 2. The unit name
        // is added only for weight products, and a null unit adds nothing.
        SpanUtils.with(binding.tvCount).append("数量：")
            .setForegroundColor(ColorUtils.getColor(R.color.uikit_black_999999))
            .append("x${itemView.saleQuantity.toSafeBigDecimal().abs().toNormalQuantity()}${if (itemView.isWeightProduct()) (itemView.unitName ?: "") else ""}")
            .setForegroundColor(ColorUtils.getColor(R.color.uikit_black_666666)).create()


        // A null or blank image path falls back to the default goods icon.
        itemView.productImgUrl?.takeIf { it.isNotBlank() }?.let { binding.ivPic.loadImage(it.toFullImagePath()) } ?: binding.ivPic.setImageResource(R.drawable.uikit_icon_goods)

        // positive switches to absolute formatting, so negative amounts display without a sign.
        if (isRefund) {
            binding.tvEndPrice.text =
                if (!positive) itemView.prodPaidAmt.toNormalPrice() else itemView.prodPaidAmt.toNormalAbsPrice()
        } else {
            binding.tvEndPrice.text =
                if (!positive) itemView.prodSubtotalAmt.toNormalPrice() else itemView.prodSubtotalAmt.toNormalAbsPrice()
        }

        // 原价：未返回时按单价 × 数量计算
        val originalSubtotal = itemView.originalSubtotalAmt
            ?: (itemView.prodUnitAmt.toSafeBigDecimal() * itemView.saleQuantity.toSafeBigDecimal()).toPlainString()

        // When originalSubtotalAmt is null, the value above is prodUnitAmt × saleQuantity, e.g.
        // 5.00 × 3 gives "15.00". The strike flag is OR-ed in so existing paint flags are kept.
        binding.tvPrice.text = originalSubtotal.toNormalAbsPrice()
        binding.tvPrice.paintFlags = binding.tvPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG // 给价格加删除横线

        // Refund lines stop here, so the tag list and the strike-price rules below never run for
        // them.
        if (isRefund) {
            binding.tvPrice.gone()
            binding.tvLabel.gone()
            return
        }

        // label：用标签展示优惠原因
        binding.tvLabel.movementMethod = LinkMovementMethod.getInstance()
        // Hidden first and shown again only when some tag has visible text, so a reused view does
        // not keep an earlier item's label.
        binding.tvLabel.gone()

        val labelStr = SpannableStringBuilder("")
        itemView.discDetailList?.forEach {
            // 背景色 / 文字色
            val colorV = if (it.activityType == "10") 0xFFFFF3D1.toInt() else 0xFFFEEFEF.toInt()
            val colorV2 = if (it.activityType == "10") R.color.uikit_fff3d1 else R.color.uikit_f33b04
            val textColor = if (it.activityType == "10") ColorUtils.getColor(R.color.uikit_663605) else ColorUtils.getColor(R.color.uikit_f33b04)
            // A blank labelText falls back to a string resource for type "8" and to empty text for
            // all other types.
            val labelText = it.labelText?.takeIf { t -> t.isNotBlank() } ?: when (it.activityType) {
                "8" -> string(cn.pelvidor.lib.common.R.string.common_gaijia)
                else -> ""
            }

            if (labelStr.isNotEmpty()) labelStr.append(tagSpacing)

            // Example: labels "A" then "B" build "A  B", with spans over 0..1 and 3..4.
            // EXCLUSIVE_EXCLUSIVE keeps later appended text out of the previous span.
            val start = labelStr.length
            labelStr.append(labelText)
            val end = labelStr.length

            val span = TagRoundBackgroundSpan(
                colorV,
                textColor,
                cornerRadiusPx,
                paddingHPx,
                paddingVPx,
                tagTextSizePx,
                color(colorV2),
                getDimenDp("0_5").toFloat()
            )

            labelStr.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // trim drops the separators, so a list whose tags are all empty leaves the label gone.
        if (labelStr.trim().isNotBlank()) binding.tvLabel.show()

        binding.tvLabel.text = labelStr

        // 是否显示原价
        // 两个条件：1.原价与现价不等时显示原价；2.会员产品权益不为0时显示原价
        val hasStrike =
            originalSubtotal.toSafeBigDecimal().compareTo(itemView.prodSubtotalAmt.toSafeBigDecimal()) != 0

        // compareTo ignores scale, so "15.0" and "15.00" count as equal and show no strike price.
        // A VIP item with a non-zero subtotal discount still shows it.
        if (hasStrike) {
            binding.tvPrice.show()
        } else if (itemView.isVip && itemView.prodSubtotalDiscAmt.toSafeBigDecimal()
                .compareTo(BigDecimal.ZERO) != 0
        ) {
            binding.tvPrice.show()
        } else {
            binding.tvPrice.gone()
        }
    }
}

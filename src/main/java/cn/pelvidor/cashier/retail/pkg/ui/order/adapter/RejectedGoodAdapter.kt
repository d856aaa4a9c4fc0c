/*
 * Binds one returned-goods row from its RejectedItemBean: a weighed label, a line of rounded
 * discount tags, image, name, refund amount, quantity and the plus and minus icon states. Each
 * convert resets every view, so a recycled row keeps nothing from its last item. The amount is
 * cbRefundPaidAmount when num equals cbRefundQuantity by compareTo, so 3 and 3.00 match; otherwise
 * it is num times getPrice. With 3 refundable, 27.50 paid and price 10, returning 3 shows 27.50
 * and returning 2 shows 20.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import cn.pelvidor.cashier.retail.pkg.databinding.ItemRejectedGoodsBinding
import cn.pelvidor.cashier.retail.pkg.ext.loadImage
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RejectedItemBean
import cn.pelvidor.cashier.retail.pkg.view.TagRoundBackgroundSpan
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.getDimenSp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.extension.toNormalQuantity
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import java.math.BigDecimal

/**
 * 退货的商品列表item适配器
 */
class RejectedGoodAdapter : BaseBindingQuickAdapter<RejectedItemBean, ItemRejectedGoodsBinding>() {

    /**
     * Tag geometry shared by every span built in convert, computed once per adapter rather than
     * per row.
     */
    private val cornerRadiusPx: Float = 2.getDimenDp().toFloat()
    private val paddingHPx: Int = 4.getDimenDp()
    private val paddingVPx: Int = 2.getDimenDp()
    private val tagSpacing = "  "
    private val tagTextSizePx: Float = 9.getDimenSp().toFloat()

    override fun convert(
        itemBinding: ItemRejectedGoodsBinding,
        item: RejectedItemBean,
        position: Int,
        payloads: List<Any>?
    ) {
        // Both branches set visibility, because a recycled view may still show the label from a
        // weighed item.
        if (item.productItem.isWeight()) {
            itemBinding.tvLabel.text = "称重"
            itemBinding.tvLabel.show()
        } else {
            itemBinding.tvLabel.gone()
        }

        // The tag view is hidden on each bind and shown below only if some tag text is present, so
        // rows without tags never keep a previous row's tags.
        itemBinding.tvGoodsLabel.movementMethod = LinkMovementMethod.getInstance()
        itemBinding.tvGoodsLabel.gone()
        val builder = SpannableStringBuilder("")
        // A null discDetailList leaves the builder empty and the view hidden; activityType "10"
        // picks the other fill and border colours.
        item.discDetailList?.forEach {
            val isBalance = it.activityType == "10"

            val bgColor = if (isBalance) -3119 else -69649

            val textColor = itemBinding.root.color(if (isBalance) R.color.uikit_663605 else R.color.uikit_f33b04)


            val borderColorRes =
                if (isBalance) ColorUtils.getColor(R.color.uikit_663605) else ColorUtils.getColor(R.color.uikit_f33b04)
            // Non-blank labelText wins; otherwise type "8" falls back to the common_gaijia string.
            val content = it.labelText.takeIf { !it.isNullOrBlank() }
                ?: if (it.activityType == "8") itemBinding.string(cn.pelvidor.lib.common.R.string.common_gaijia) else ""
            // Spacing goes only between tags and stays outside their spans: tags "A" then "B" give
            // "A  B" with spans over 0..1 and 3..4.
            if (builder.isNotEmpty()) {
                builder.append(tagSpacing)
            }
            val start = builder.length
            builder.append(content)
            val end = builder.length


            val span = TagRoundBackgroundSpan(
                bgColor, borderColorRes,
                cornerRadiusPx, paddingHPx, paddingVPx,
                tagTextSizePx, textColor, strokeWidthPx = "0_5".getDimenDp().toFloat()
            )
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        if (builder.trim().isNotBlank()) {
            itemBinding.tvGoodsLabel.show()
        }

        //标签
        itemBinding.tvGoodsLabel.text = builder

        //实际 退货商品价格
        val goodsActualRefundPrice =
            if (item.num.compareTo(item.productItem.cbRefundQuantity.toSafeBigDecimal()) == 0) item.productItem.cbRefundPaidAmount.toSafeBigDecimal() else item.num.multiply(
                item.productItem.getPrice().toSafeBigDecimal()
            )

        //商品图片
        itemBinding.ivGoods.loadImage(item.productItem.productImgUrl)

        //商品名称
        itemBinding.tvGoodsName.text = item.productItem.productName

        //退货商品价格
        itemBinding.tvGoodsPrice.text = goodsActualRefundPrice.toNormalPrice()

        itemBinding.tvCount.typeface =
            Typeface.createFromAsset(context.assets, "fonts/OPPOSans-B-2-subfont.ttf")

        //退货数量
        itemBinding.tvCount.text = item.num.toNormalQuantity()


        //数量加号
        val add = item.num.add(BigDecimal(1))
        // Plus greys out once one more unit would pass the refundable quantity: with 3 refundable,
        // num 2 stays active and num 3 greys out.
        if (add > item.productItem.cbRefundQuantity.toSafeBigDecimal()) {
            itemBinding.ivAdd.setImageResource(R.drawable.uikit_icon_add_gary)
        } else {
            itemBinding.ivAdd.setImageResource(R.drawable.uikit_icon_add)
        }
        //数量减号
        val sub = item.num.subtract(BigDecimal(1))
        // Minus is active only while num is at least 1, so num 0.5 greys it; these lines set icons
        // only and do not limit num.
        if (sub >= BigDecimal(0)) {
            itemBinding.ivSub.setImageResource(R.drawable.uikit_icon_sub)
        } else {
            itemBinding.ivSub.setImageResource(R.drawable.uikit_icon_sub_gary)
        }
    }
}

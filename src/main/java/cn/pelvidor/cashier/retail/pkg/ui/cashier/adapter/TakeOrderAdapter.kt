/*
 * Renders one past-order row from a pair of an XOrder and its XOrderDetail lines. Order-level
 * fields fill fixed views: time, cashier, received amount, item count and a masked member phone.
 * The detail lines are built as views at bind time into a container that is first emptied, showing
 * at most three product rows plus a trailing "..." when there are more.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.databinding.ItemTakeOrderBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.sp
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.strMMddHHmm
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.utils.DateUtil
import com.blankj.utilcode.util.ColorUtils
import cn.pelvidor.lib.uikit.R as UikitR

class TakeOrderAdapter : BaseBindingQuickAdapter<Pair<XOrder, List<XOrderDetail>>, ItemTakeOrderBinding>() {

    @SuppressLint("SetTextI18n")
    override fun convert(
        itemBinding: ItemTakeOrderBinding,
        item: Pair<XOrder, List<XOrderDetail>>,
        position: Int,
        payloads: List<Any>?
    ) {
        // createDate is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and reformatted by
        // strMMddHHmm; if parsing yields null the time is left empty.
        itemBinding.tvTime.text =
            DateUtil.strToDate("yyyy-MM-dd HH:mm:ss", item.first.createDate)?.let { strMMddHHmm(it) } ?: ""
        itemBinding.tvName.text = item.first.cashierName
        itemBinding.tvPrice.text = addRmbLabel(item.first.receiveAmt)
        itemBinding.tvCount.text = "共${item.first.prodNum}件"
        // The member view's text is always set, but the view shows only when memberNo is
        // non-empty.
        itemBinding.tvMember.isVisible = item.first.memberNo.isNotEmpty()
        itemBinding.tvMember.text = string(R.string.common_huiyuan3, item.first.consumerPhone.phoneDesensitization())
        with(itemBinding.container) {
            // The container is cleared first, so rebinding never stacks product rows from an
            // earlier order.
            removeAllViews()
            // subList with minOf caps the rows at three; with two details it takes both, and with
            // an empty list it adds nothing.
            item.second.subList(0, minOf(3, item.second.size)).forEach {
                LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    // Width 0 with weight 1 lets the name take the space left after the quantity,
                    // and a long name is cut with an end ellipsis.
                    addView(
                        TextView(context).apply {
                            text = it.productName
                            setTextColor(ColorUtils.getColor(UikitR.color.uikit_black_666666))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(14))
                            setSingleLine()
                            ellipsize = TextUtils.TruncateAt.END
                        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    )
                    addView(
                        TextView(context).apply {
                            // Non-standard products show the quantity with scale 3 and others with
                            // scale 0, so a weighed 1.5 keeps its decimals while counted items
                            // show whole numbers.
                            text = "x${
                                it.salesQuantity.toBigDecimalWithScale(
                                    if (it.isNonStandardProduct()) 3 else 0
                                )
                            }"
                            setTextColor(ColorUtils.getColor(UikitR.color.uikit_black_666666))
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(14))
                        }, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(getDimenDp(12), 0, 0, 0)
                        }
                    )
                }.also {
                    // These margins belong to the product row added to the container, not to the
                    // quantity text inside it.
                    addView(
                        it, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // childCount is read before this row is added, so the first row, with
                            // the container just emptied, gets no top gap and each later row gets
                            // a 6 dp gap.
                            if (childCount > 0) {
                                setMargins(0, getDimenDp(6), 0, 0)
                            }
                        })
                }
            }
            // With five details, three rows are shown and this "..." line is added after them with
            // no top margin.
            if (item.second.size > 3) {
                addView(
                    TextView(context).apply {
                        text = "..."
                        setTextColor(ColorUtils.getColor(UikitR.color.uikit_black_666666))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(14))
                        setSingleLine()
                        ellipsize = TextUtils.TruncateAt.END
                    }, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }
}

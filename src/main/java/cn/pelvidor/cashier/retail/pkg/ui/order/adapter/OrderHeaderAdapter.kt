/*
 * Builds the header for an order-detail screen. It picks a state label and icon by checking
 * refund, then cancelled, then paid, and otherwise marks the order as pending. For a pending
 * share-pay order it adds a countdown to automatic cancellation, measured from the order time. It
 * also shows the total quantity and an expand/collapse toggle when there are more than two product
 * entries. The adapter-level `expand` flag is the state shared with the owner: a tap flips it,
 * updates the toggle in place, and reports the new value through `expandChangeEvent`.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import android.graphics.Typeface
import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderDetailHeaderBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RemainTime
import cn.pelvidor.lib.common.extension.BaseBindingSingleItemAdapter
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

class OrderHeaderAdapter : BaseBindingSingleItemAdapter<OrderDetailEntity, ItemOrderDetailHeaderBinding>() {

    /**
     * Survives rebinding, so the toggle shows the last chosen state whenever `convert` runs again.
     */
    var expand: Boolean = false
    var expandChangeEvent:((Boolean)->Unit)?=null
    override fun convert(
        binding: ItemOrderDetailHeaderBinding,
        item: OrderDetailEntity,
        payloads: List<Any>?
    ) {

        // Hidden first because only the cancelled branch and the share-pay countdown show this
        // view; every other path leaves it gone.
        binding.tvRemainingTime.gone()

        // Counts list entries, not quantities. Only the refund branch sets it here; the non-refund
        // path sets it further down.
        var goodCount=0
        // The branches are checked in order, so a refund order shows as a successful return even
        // if it is also cancelled or paid.
        if (item.isRefoundOrder){
            binding.ivState.setImageResource(R.drawable.uikit_icon_success)
            binding.tvOrderState.text="退货成功"
            goodCount=item.refundProdDetailList?.size?:0
            binding.tvGoodCount.text = "(共${item.getAllQuantity(item.refundProdDetailList)}件)"
        }else if (item.isCanceled) {
            binding.tvOrderState.text = "已取消"
            binding.ivState.setImageResource(R.drawable.uikit_icon_cancel)
            // Shows `refundReason` in brackets in the secondary text colour.
            SpanUtils.with(binding.tvRemainingTime).setTypeface(Typeface.DEFAULT)
                .append("（${item.refundReason}）")
                .setForegroundColor(ColorUtils.getColor(R.color.uikit_333333)).create()
            binding.tvRemainingTime.show()
        }else if (item.isPayed) {
            binding.tvOrderState.text = "收款成功"
            binding.ivState.setImageResource(R.drawable.uikit_icon_success)
        } else {
            binding.tvOrderState.text = "待收款"
            binding.ivState.setImageResource(R.drawable.uikit_icon_wait)
            if (item.isSharePay()){
                // The parsed order time is passed in milliseconds, so the countdown runs from when
                // the order was placed.
                val remainTime = calculateRemainTime(DateUtil.strToDate("yyyy-MM-dd HH:mm:ss",item.orderTime?:"").time)
                // A null result (window already passed, or a parse error) leaves the countdown
                // hidden.
                remainTime?.let {
                    val strBuilder = StringBuilder()
                    // Days appear only when non-zero, and hours appear whenever days do, so 1 day
                    // 0 h 5 min keeps the zero hour. Minutes are always appended, so under an hour
                    // shows only minutes.
                    if (remainTime.days > 0) {
                        strBuilder
                            .append(remainTime.days.toString() + strBuilder.string(cn.pelvidor.lib.common.R.string.common_tian))
                    }

                    if (remainTime.hours > 0 || remainTime.days > 0) {
                        strBuilder
                            .append(remainTime.hours.toString() + strBuilder.string(cn.pelvidor.lib.common.R.string.common_shi))
                    }

                    strBuilder
                        .append(
                            remainTime.minutes.toString() + strBuilder.string(cn.pelvidor.lib.common.R.string.common_fen)
                        )

                    val remainTimeStr=strBuilder.toString()
                    // The brackets and the trailing text use the secondary colour, while the
                    // remaining time itself is highlighted in a separate colour.
                    SpanUtils.with(binding.tvRemainingTime).setTypeface(Typeface.DEFAULT)
                        .append("（")
                        .setForegroundColor(ColorUtils.getColor(R.color.uikit_333333))
                        .append(remainTimeStr)
                        .setForegroundColor(ColorUtils.getColor(R.color.uikit_f14841))
                        .append("后自动取消）").setForegroundColor(ColorUtils.getColor(R.color.uikit_333333))
                        .create()
                    binding.tvRemainingTime.show()
                }
            }
        }

        // Non-refund orders take both the entry count and the quantity label from
        // `prodDetailList`.
        if (!item.isRefoundOrder){
            goodCount=item.prodDetailList?.size?:0
            binding.tvGoodCount.text = "(共${item.getAllQuantity(item.prodDetailList)}件)"
        }

        // The toggle only appears past two entries, so with two or fewer entries the owner never
        // receives a toggle event.
        if (goodCount>2){
            binding.llexpand.show()
            if (expand) {
                binding.tvExpand.text = "收起"
                binding.ivDown.setImageResource(R.drawable.uikit_icon_up_arrow)
            } else {
                binding.tvExpand.text = "展开"
                binding.ivDown.setImageResource(R.drawable.uikit_icon_down_arrow)
            }
        }else{
            binding.llexpand.gone()
        }

        // The label and arrow are updated directly, without rebinding, and the owner is then told
        // to show or hide the extra rows.
        binding.llexpand.setOnClickListener {
            expand = !expand
            if (expand) {
                binding.tvExpand.text = "收起"
                binding.ivDown.setImageResource(R.drawable.uikit_icon_up_arrow)
            } else {
                binding.tvExpand.text = "展开"
                binding.ivDown.setImageResource(R.drawable.uikit_icon_down_arrow)
            }
            expandChangeEvent?.invoke(expand)
        }
        binding.ll.background = createRoundedDrawableWithCorners(
            ColorUtils.getColor(R.color.uikit_ffffff),
            12.dimenDp,12.dimenDp)
    }


    /**
     * 计算剩余时间
     *
     * @param payEndTime 订单开始时间戳
     * @return 剩余时间
     */
    private fun calculateRemainTime(payEndTime: Long?): RemainTime? {
        // Millisecond units used to split the difference into days, hours and minutes.
        val HOUR = 60 * 60 * 1000L
        val DAY = HOUR * 24
        if (payEndTime == null) {
            return null
        }
        try {
            // 下单7天后到期
            val diff = payEndTime + 604800000L - System.currentTimeMillis()
            if (diff > 0) {
                val days = diff / DAY
                val hours = ((diff % DAY) / HOUR)
                val minutes = ((diff % HOUR) / (60 * 1000))
                return RemainTime(days.toInt(), hours.toInt(), minutes.toInt())
            }
        } catch (e: Exception) {
        }
        return null
    }
}

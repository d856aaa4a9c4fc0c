/*
 * Splits a refund total across the original payment flows and lists each flow's share with its
 * index, name and icon. setData stores the total, writes each flow's current share in place, and
 * submits those same objects. The caller's ProdPayFLow instances are therefore changed. A flow
 * with no payName shows a fixed fallback text, and one whose pmSign is null falls back to the
 * generic pay icon.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemRejectedPayTypeBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProdPayFLow
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.network.bean.icon
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R
import java.math.BigDecimal

/**
 * 详情页退货支付金额布局
 */
class RejectedPayTypeAdapter : BaseBindingQuickAdapter<ProdPayFLow, ItemRejectedPayTypeBinding>() {
    var totalRefundAmt: BigDecimal? = null
    fun setData(flows: List<ProdPayFLow>, totalRefundAmt: BigDecimal) {
        this.totalRefundAmt = totalRefundAmt
        submitList(generateRefundPrice(flows, totalRefundAmt))
    }

    /**
     * Fills flows greedily in list order, each taking up to its refundableAmt until the total is
     * used. Total 100 over refundable 60, 70, 30 gives 60, 40 and 0. A null, zero or negative
     * refundableAmt gets 0.
     */
    private fun generateRefundPrice(
        flows: List<ProdPayFLow>,
        totalRefundAmt: BigDecimal,
    ): List<ProdPayFLow> {
        var totalRefundAmt = totalRefundAmt
        for (low in flows) {
            var decimal = low.refundableAmt?.toSafeBigDecimal() ?: BigDecimal.ZERO

            if (decimal <= BigDecimal.ZERO) {
                low.current = BigDecimal.ZERO
            } else if (decimal >= totalRefundAmt) {
                low.current = totalRefundAmt
                // Same as setting the remainder to zero, so every later flow with a positive
                // refundable amount also gets 0.
                totalRefundAmt = totalRefundAmt.subtract(totalRefundAmt)
            } else {
                low.current = decimal
                totalRefundAmt = totalRefundAmt.subtract(decimal)
            }


            logD("RefundCalc", "${low.pmSign} -> current:${low.current} | remaining:${totalRefundAmt}")
        }
        return flows
    }

    override fun convert(
        itemBinding: ItemRejectedPayTypeBinding,
        item: ProdPayFLow, position: Int,
        payloads: List<Any>?
    ) {

        //1 2 3 4
        itemBinding.tvNum.text = "${position + 1}"

        //金额
        itemBinding.tvPrice.text = ":${item.current.toNormalPrice()}"

        //支付类型
        itemBinding.tvType.text =
            if (item.payName.isNullOrEmpty()) "未知付款方式" else item.payName

        //支付方式icon
        itemBinding.ivType.setImageResource(
            item.pmSign?.icon() ?: R.drawable.uikit_icon_pay_other
        )
    }
}

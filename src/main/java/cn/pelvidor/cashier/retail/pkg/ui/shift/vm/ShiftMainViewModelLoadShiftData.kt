/*
 * Builds the summary for one shift number. It reads the shift log and that shift's payment flows
 * and item rows from the repository, and adds them up into income, refund, recharge and item
 * totals. The result is handed to applyShiftRawData. Loading is shown once the shift number is
 * known, and the finally block hides it on every later exit, including the early return when no
 * log is found.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.PayItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRawData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.BusinessTypeEnum
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.PayDirectionEnum
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.toCashModifyRecordList
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toDateTime
import cn.pelvidor.lib.common.utils.toSafeBigDecimal

import java.math.BigDecimal

/**
 * 加载班次统计数据
 */
internal suspend fun ShiftMainViewModel.loadShiftDataAction(shiftNo: String?) {
    // A null shift number returns here, before showLoading, so there is nothing to hide.
    val no = shiftNo ?: return
    showLoading()
    try {
    val log = queryShiftLogById(no) ?: return
    val startTime = log.startTime.toDateTime()
    val endTime = log.endTime.toDateTime()

    val flows = shiftRepo.queryShiftFlowByShiftNo(no)

    // 退款汇总：payDirection=退款 且 businessType=销售 的流水
    val refundPayList =
        flows.filter { it.payDirection == PayDirectionEnum.REFUND.type && it.businessType == BusinessTypeEnum.SALE.type }.map {
            PayItem(
                pmSign = it.pmSign,
                payName = it.payName,
                payCount = it.quantity,
                payAmt = it.amount.toBigDecimalWithScale().toPlainString(),
                payType = it.payType
            )
        }

    // 收款汇总：销售类流水按 pmSign 分组合并
    val incomePayList = flows
        .filter { it.businessType == BusinessTypeEnum.SALE.type }
        .groupBy { it.pmSign }.map { entry ->
            val flowList = entry.value
            // Adds every sale-type flow in this pmSign group, refund-direction rows included, so
            // the group total is net of whatever sign refund amounts are stored with.
            val amt = flowList.fold(BigDecimal.valueOf(0L)) { acc, item ->
                acc.add(item.amount.toSafeBigDecimal())
            }.toBigDecimalWithScale().toPlainString()
            // 取第一条金额为正的流水，没有则取第一条
            val sample = flowList.firstOrNull { it.amount.toSafeBigDecimal() > BigDecimal.ZERO } ?: flowList.first()
            // 笔数加上同 pmSign 的退款笔数
            val refundQtyByPm = refundPayList.associate { it.pmSign to it.payCount }
            // The count is one sample flow's quantity, not a sum over the group, plus the refund
            // count for the same pmSign. For example, a sample quantity of 3 and a refund row with
            // count 1 gives "4". When several refund rows share a pmSign, associate keeps only the
            // last one.
            val sellCount = sample.quantity.toSafeBigDecimal() +
                    (refundQtyByPm[sample.pmSign]?.toSafeBigDecimal() ?: BigDecimal.ZERO)
            PayItem(
                pmSign = sample.pmSign,
                payName = sample.payName,
                payCount = sellCount.toBigDecimalWithScale(0).toPlainString(),
                payAmt = amt,
                payType = sample.payType,
            )
        }

    // The income total adds up the net group amounts, while the refund total adds up the refund
    // rows separately, so refund flows count toward both.
    val totalIncomeFee = incomePayList.fold(BigDecimal.valueOf(0L)) { acc, item ->
        acc.add(item.payAmt.toSafeBigDecimal())
    }.toBigDecimalWithScale().toPlainString()
    val totalRefundFee = refundPayList.fold(BigDecimal.valueOf(0L)) { acc, item ->
        acc.add(item.payAmt.toSafeBigDecimal())
    }.toBigDecimalWithScale().toPlainString()
    val saleOrders = log.saleCount.toBigDecimalWithScale(0).toPlainString()
    val refundOrders = log.refundCount.toBigDecimalWithScale(0).toPlainString()
    // Adds the log's sale and refund order counts after formatting each at scale 0, so 5 and 2
    // give "7".
    val paymentCount = (saleOrders.toSafeBigDecimal() + refundOrders.toSafeBigDecimal())
        .toBigDecimalWithScale(0).toPlainString()

    // 充值汇总：flow 表 businessType=recharge
    val memberRechargeList = flows.filter { it.businessType == BusinessTypeEnum.RECHARGE.type }.map {
        PayItem(
            pmSign = it.pmSign,
            payName = it.payName,
            payCount = it.quantity,
            payAmt = it.amount.toBigDecimalWithScale().toPlainString(),
            payType = it.payType
        )
    }

    // 商品明细：item 表
    val shiftItemsList = shiftRepo.queryShiftItemsByShiftNo(no)

    // 现金变动记录
    val recordList = log.cashModifyRecord.toCashModifyRecordList()
    // Only the first cash-modify record is read; both values are null when there are no records.
    val updateAmt = recordList.firstOrNull()?.updateAmt
    val originAmt = recordList.firstOrNull()?.originAmt

    // Arguments are positional and must follow ShiftRawData's constructor order. The recharge and
    // item counts are row counts, while their amount and quantity figures are sums over those
    // rows.
    val newRawData = ShiftRawData(
        log.shiftNo,
        startTime,
        endTime,
        log.cashierId,
        log.cashierName,
        log.cashierRoleName,
        log.openCashBoxControl == "1",
        log.cashBoxMoney.ifEmpty { "0" },
        totalRefundFee,
        totalIncomeFee,
        paymentCount,
        saleOrders,
        refundOrders,
        incomePayList,
        refundPayList,
        memberRechargeList,
        memberRechargeList.size.toString(),
        memberRechargeList.fold(BigDecimal.valueOf(0L)) { acc, item -> acc.add(item.payAmt.toSafeBigDecimal()) }.toBigDecimalWithScale().toPlainString(),
        shiftItemsList.size.toString(),
        shiftItemsList.fold(BigDecimal.valueOf(0L)) { acc, item -> acc.add(item.amount.toSafeBigDecimal()) }.toBigDecimalWithScale().toPlainString(),
        shiftItemsList.fold(BigDecimal.valueOf(0L)) { acc, item -> acc.add(item.quantity.toSafeBigDecimal()) }.toBigDecimalWithScale().toPlainString(),
        true,
    )

    // This is reached only if every query above returns normally; a thrown exception skips it but
    // still hides loading.
    applyShiftRawData(newRawData, memberRechargeList, updateAmt, originAmt)
    } finally {
        hideLoading()
    }
}

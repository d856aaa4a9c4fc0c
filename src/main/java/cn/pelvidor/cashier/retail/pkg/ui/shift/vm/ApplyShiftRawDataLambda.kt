/*
 * A state reducer that fills the reconciliation and sales-overview sections of ShiftMainState from
 * one ShiftRawData snapshot. The caller passes in ready-built sub-item lists and the expected-cash
 * row pair, and this class only places them into the state. Monetary totals are formatted here.
 * The cashier id comes from the view model, while the other shift info fields come from the raw
 * data.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRawData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.uikit.R

internal class ApplyShiftRawDataLambda(
    private val rawData: ShiftRawData,
    private val model: ShiftMainViewModel,
    private val finalExpectedCashRow: Pair<ShiftItem, List<ShiftItem>>,
    private val lastModifiedValue: String?,
    private val cashSubItems: List<ShiftItem>,
    private val actualAmountSubItems: List<ShiftItem>,
    private val refundAmountSubItems: List<ShiftItem>
) : (ShiftMainState) -> ShiftMainState {

    override fun invoke(state: ShiftMainState): ShiftMainState {
        return state.copy(
            shiftInfo = ShiftInfo(
                shiftNo = rawData.shiftNo,
                cashierId = model.cashierId,
                cashierName = rawData.cashierName,
                cashierRoleName = rawData.cashierRoleName,
                startTime = rawData.startTime,
                endTime = rawData.endTime,
            ),
            reconciliationHeaderItem = ShiftItem(
                "收款对账",
                headerIcon = R.drawable.uikit_skdz_icon,
                showHelpIcon = true,
                rightActionText = "展开全部",
            ),
            expectedCashRow = finalExpectedCashRow.first,
            cashSubItems = if (lastModifiedValue.isNullOrEmpty()) cashSubItems else finalExpectedCashRow.second,
            actualAmountRow = ShiftItem.group(
                label = "实收金额",
                amount = rawData.totalIncomeFee.toBigDecimalWithScale().toPlainString()
            ),
            actualAmountSubItems = actualAmountSubItems,
            refundAmountRow = ShiftItem.group(
                label = "退款金额",
                amount = rawData.totalRefundFee.toBigDecimalWithScale().toPlainString()
            ),
            refundAmountSubItems = refundAmountSubItems,
            paymentCountRow = ShiftItem(
                label = "交易笔数",
                value = rawData.paymentCount,
                valueUnit = "笔"
            ),
            salesHeaderItem = ShiftItem(
                label = "商品销售概览",
                headerIcon = R.drawable.uikit_spxsgl_icon,
                rightActionText = "查看明细",
                rightActionTextColor = R.color.uikit_main,
                showRightArrow = true,
                showHelpIcon = true
            ),
            salesGoodsVarietyCount = rawData.productVarietyCount,
            salesSummaryItems = listOf(
                ShiftItem(
                    label = "实收金额",
                    value = rawData.totalSales,
                    valueUnit = "¥",
                    isHeavyValue = true
                ),
                ShiftItem(
                    label = "商品销量",
                    value = rawData.salesCount,
                    valueUnit = "",
                    isHeavyValue = true
                )
            ),
        )
    }
}

package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftInfo
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRawData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.uikit.R

/**
 * State reducer built from one ShiftRawData snapshot. The cashier code comes from the view model
 * rather than from rawData.
 */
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
        // The expected-cash title always comes from finalExpectedCashRow, but its sub rows are
        // used only when lastModifiedValue is non-empty; a null or empty value falls back to
        // cashSubItems. The income and refund totals go through toPlainString so they never show
        // in exponent notation. Fields not set here keep their value from the given state.
        return state.copy(
            shiftInfo = ShiftInfo(
                shiftCode = rawData.shiftNo,
                cashierCode = model.cashierId,
                cashierName = rawData.cashierName,
                cashierRole = rawData.cashierRoleName,
                shiftStartTime = rawData.startTime,
                shiftEndTime = rawData.endTime,
            ),
            cashCollectTitle = ShiftItem(
                "收款对账",
                actionIconResId = R.drawable.uikit_skdz_icon,
                showGroupSelection = true,
                titleActionText = "展开全部",
            ),
            operationCashTitle = finalExpectedCashRow.first,
            operationCashSubItems = if (lastModifiedValue.isNullOrEmpty()) cashSubItems else finalExpectedCashRow.second,
            actualAmountTitle = ShiftItem.group(
                title = "实收金额",
                totalValue = rawData.totalIncomeFee.toBigDecimalWithScale().toPlainString()
            ),
            actualAmountSubItems = actualAmountSubItems,
            refundAmountTitle = ShiftItem.group(
                title = "退款金额",
                totalValue = rawData.totalRefundFee.toBigDecimalWithScale().toPlainString()
            ),
            refundAmountSubItems = refundAmountSubItems,
            paymentCountTitle = ShiftItem(
                title = "交易笔数",
                value = rawData.paymentCount,
                unit = "笔",
                showDivider = true,
                showValue = false
            ),
            shopSalesOverviewTitle = ShiftItem(
                title = "商品销售概览",
                actionIconResId = R.drawable.uikit_spxsgl_icon,
                titleActionText = "查看明细",
                actionColorResId = R.color.uikit_main,
                showArrow = true,
                showGroupSelection = true
            ),
            productSalesVariety = rawData.productVarietyCount,
            productSalesItems = listOf(
                ShiftItem(
                    title = "实收金额",
                    value = rawData.totalSales,
                    unit = "¥",
                    boldValue = true,
                    showDivider = false
                ),
                ShiftItem(
                    title = "商品销量",
                    value = rawData.salesCount,
                    unit = "",
                    boldValue = true,
                    showDivider = false
                )
            ),
        )
    }
}

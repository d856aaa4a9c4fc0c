/*
 * Turns a ShiftPrintBean into four lists of ShiftReportSubData rows for the shift handover
 * preview: summary figures, payment methods, member statistics and goods. Each list is built
 * inside its own bean.run block. The payment and goods tables are summed with BigDecimal folds and
 * then framed with a header row and a total row. All four lists are written to
 * ShiftViewReportState in a single setState call. setLoadingState lets the base class store a
 * loading value through the same immutable copy pattern.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftReportSubData
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftReportSubType
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftViewReportState
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.appendUnit
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal

import java.math.BigDecimal

/**
 * 交班打印预览 ViewModel
 * 
 * 职责：将 ShiftPrintBean 转换为 ShiftReportSubData 列表并写入 ShiftViewReportState
 */
class ShiftViewReportViewModel(
    initialState: ShiftViewReportState
) : BaseMviViewModel<ShiftViewReportState>(initialState) {

    /**
     * copy replaces only loading, so the report lists already in state survive a loading change.
     */
    override fun setLoadingState(state: ShiftViewReportState, loading: Loading): ShiftViewReportState {
        return state.copy(loading = loading)
    }

    /**
     * 加载并转换打印数据
     * 
     * 内部完成 ShiftPrintBean -> ShiftReportSubData 的转换
     */
    fun loadPreviewPrintData(bean: ShiftPrintBean) {
        // isPreview and isReprint are only logged; nothing below branches on them.
        logI("[ViewReportVM] loadPreviewPrintData: 开始转换打印数据, isPreview=${bean.isPreview}, isReprint=${bean.isReprint}")

        // 汇总概览
        val shiftViewList =
            bean.run {
                // Each amount goes through toBigDecimalWithScale() and then toPlainString(), so
                // large or small values never print in exponent form. The discount row puts ¥ in a
                // string template, whereas the other amount rows use appendUnit.
                listOf(
                    ShiftReportSubData("实收金额", rightText = paidAmt.toBigDecimalWithScale().toPlainString().appendUnit("¥"), type = ShiftReportSubType.SSJE),
                    ShiftReportSubData("净营业额", rightText = originAmt.toBigDecimalWithScale().toPlainString().appendUnit("¥"), type = ShiftReportSubType.JYYE),
                    ShiftReportSubData("优惠合计", rightText = "¥${orderDiscountAmt.toBigDecimalWithScale().toPlainString()}", type = ShiftReportSubType.YHHJ),
                    ShiftReportSubData("交易笔数", rightText = "${tradeCount}笔", type = ShiftReportSubType.JXXL),
                    ShiftReportSubData(
                        "应交金额",
                        rightText = boxCashAmt.toBigDecimalWithScale().toPlainString().appendUnit("¥"),
                        type = ShiftReportSubType.YJXJ
                    ),
                    ShiftReportSubData(
                        "实缴金额",
                        rightText = originBoxCashAmt.toBigDecimalWithScale().toPlainString().appendUnit("¥"),
                        type = ShiftReportSubType.SJXJ
                    ),
                )
            }
        logI("[ViewReportVM] loadPreviewPrintData: 汇总概览已构建, 共${shiftViewList.size}项")

        val actualAmountList =
            bean.run {
                val itemList =
                    payWayList.map {
                        // Columns are the name from getPayNewName, the raw payCount, and payAmt
                        // formatted as a plain decimal.
                        ShiftReportSubData(it.getPayNewName(), it.payCount, it.payAmt.toBigDecimalWithScale().toPlainString())
                    }.toMutableList()
                // 为 actualAmountList 插入一条标题和合计
                val amountCount = payWayList.fold(BigDecimal.valueOf(0)) { acc, payItem -> acc.add(payItem.payCount.toSafeBigDecimal()) }
                    .toBigDecimalWithScale(0).toPlainString()
                // The totals fold over payWayList rather than itemList, so no header or total row
                // is ever counted. For example, payAmt values 10.5 and 4.5 sum to 15 before
                // scaling, and payCount values 2 and 3 give 5, kept at scale 0.
                val amountTotal = payWayList.fold(BigDecimal.valueOf(0)) { acc, payItem -> acc.add(payItem.payAmt.toSafeBigDecimal()) }
                    .toBigDecimalWithScale().toPlainString()
                // The header is inserted after the sums are taken. With an empty payWayList, the
                // table is just this header plus a total row of zeros.
                itemList.add(0, ShiftReportSubData("收款方式", "笔数", "金额", type = ShiftReportSubType.SKFS))
                // Inserting at itemList.size appends the total as the last row.
                itemList.add(itemList.size, ShiftReportSubData("合计", amountCount.toString(), amountTotal, type = ShiftReportSubType.SKHJ))
                itemList
            }
        // The size is payWayList.size + 2 because of the header and total rows.
        logI("[ViewReportVM] loadPreviewPrintData: 收款方式明细已构建, 共${actualAmountList.size}条(含表头和合计)")

        val memberList = bean.run {
            // Member payments are the entries whose pmSign equals PayMode.MEMBER's. They are a
            // subset of payWayList, so their amounts are also part of the payment total above.
            val memberPayList = payWayList.filter { it.pmSign == PayMode.MEMBER.pmSign }
            val memberPayAmt =
                memberPayList.fold(BigDecimal.valueOf(0)) { acc, payItem -> acc.add(payItem.payAmt.toSafeBigDecimal()) }
                    .toBigDecimalWithScale().toPlainString()
            // As with the payment table, the count is held at scale 0 so it shows as a whole
            // number.
            val memberPayCount =
                memberPayList.fold(BigDecimal.valueOf(0)) { acc, payItem -> acc.add(payItem.payCount.toSafeBigDecimal()) }
                    .toBigDecimalWithScale(0).toPlainString()
            // The recharge and memberBl rows come straight from bean fields, while the two pay
            // rows use the sums computed above.
            listOf(
                ShiftReportSubData("会员储值收款", rightText = "¥${memberRechargeAmt.toBigDecimalWithScale().toPlainString()}", type = ShiftReportSubType.HYCZSK),
                ShiftReportSubData("会员储值笔数", rightText = "${memberRechargeCount.toBigDecimalWithScale(0).toPlainString()}笔", type = ShiftReportSubType.HYCZBS),
                ShiftReportSubData("会员补录金额", rightText = "¥${memberBlAmt.toBigDecimalWithScale().toPlainString()}", type = ShiftReportSubType.HYBLJE),
                ShiftReportSubData("会员补录笔数", rightText = "${memberBlCount.toBigDecimalWithScale(0).toPlainString()}笔", type = ShiftReportSubType.HYBLBS),
                ShiftReportSubData("会员支付金额", rightText = "¥${memberPayAmt}", type = ShiftReportSubType.HYZFJE),
                ShiftReportSubData("会员支付笔数", rightText = "${memberPayCount}笔", type = ShiftReportSubType.HYZFBS),
            )
        }
        logI("[ViewReportVM] loadPreviewPrintData: 会员统计已构建, 共${memberList.size}项")

        val goodsList =
            bean.run {
                // Columns are productName, the raw salesQuantity, and saleAmount formatted as a
                // plain decimal.
                val itemList = productList.map {
                    ShiftReportSubData(
                        it.productName,
                        it.salesQuantity,
                        it.saleAmount.toBigDecimalWithScale().toPlainString().appendUnit("¥")
                    )
                }.toMutableList()
                // 为 goodsList 插入一条标题和合计
                val count = productList.fold(BigDecimal.valueOf(0)) { acc, payItem -> acc.add(payItem.salesQuantity.toSafeBigDecimal()) }
                    .toBigDecimalWithScale().toPlainString()
                // Unlike the payment count, the quantity sum keeps the default scale of
                // toBigDecimalWithScale() instead of 0.
                val amountTotal = productList.fold(BigDecimal.valueOf(0)) { acc, payItem -> acc.add(payItem.saleAmount.toSafeBigDecimal()) }
                    .toBigDecimalWithScale().toPlainString()
                itemList.add(0, ShiftReportSubData("商品名称", "净销售量", "净销售额", type = ShiftReportSubType.SPDZ))
                // The quantity total goes through ignoreZero before it becomes the total row's
                // middle column.
                itemList.add(itemList.size, ShiftReportSubData("合计", count.ignoreZero().toString(), amountTotal, type = ShiftReportSubType.SPHJ))
                itemList
            }
        // goodsList.size is always productList.size + 2. For example, three products give five
        // rows.
        logI("[ViewReportVM] loadPreviewPrintData: 商品明细已构建, 共${goodsList.size}条(含表头和合计), 商品数=${bean.productList.size}")

        // A single setState makes all four lists change together, and copy leaves loading and any
        // other fields as they were.
        setState {
            copy(
                shiftViewList = shiftViewList,
                actualAmountList = actualAmountList,
                memberList = memberList,
                goodsList = goodsList,
            )
        }
        logI("[ViewReportVM] loadPreviewPrintData: 数据转换完成, State已更新")
    }
}

/*
 * Builds the ordered list of printer rows for a shift handover receipt from a ShiftPrintBean.
 * getShiftData appends rows top to bottom into one mutable list, so list order is print order. The
 * order is an optional reprint or preview marker, header and cashier details, shift summary,
 * payment breakdown with a total, member details, an optional product reconciliation, then
 * signature, print time, blank feed and a cut. Null text and amount fields are replaced with empty
 * or zero values before formatting. Payment, member and product totals are summed here as
 * BigDecimal rather than read from the bean.
 */
package cn.pelvidor.cashier.retail.pkg.tickets

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.cashier.retail.pkg.view.date.toFormatTime
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.widget.ticktes.BaseShiftCommand
import cn.pelvidor.widget.ticktes.PrintRowEntity
import cn.pelvidor.widget.ticktes.createCutRow
import cn.pelvidor.widget.ticktes.createMutiTextRow
import cn.pelvidor.widget.ticktes.createSeparateRow
import cn.pelvidor.widget.ticktes.createSpaceRow
import cn.pelvidor.widget.ticktes.createTextRow

class ShiftCommand : BaseShiftCommand<ShiftPrintBean> {
    /**
     * Overrides the base hook and returns a fresh list on every call, so the command keeps no
     * state between calls.
     */
    override fun getShiftData(data: ShiftPrintBean): List<PrintRowEntity> {
        val printList = mutableListOf<PrintRowEntity>()
        // Reprint is checked first, so a bean flagged as both reprint and preview prints only the
        // reprint marker; with neither flag no marker row is added.
        if (data.isReprint) {
            printList.add(createTextRow("***(补打)***", "1"))
        } else if (data.isPreview) {
            printList.add(createTextRow("***(预览)***", "1"))
        }
        printList.add(createSpaceRow(1))
        printList.add(createTextRow("交班对账单", "1", "2"))
        printList.add(createSpaceRow(1))
        // Null store, cashier and time fields print as empty text, so the row shows empty
        // parentheses instead of the word null.
        printList.add(createTextRow("门店：${data.storeName ?: ""}(${data.storeCode ?: ""})\n"))
        printList.add(createTextRow("收银员：${data.cashierName ?: ""}(${data.cashierId ?: ""})\n"))
        printList.add(createTextRow("开始时间：${data.startTime ?: ""}\n"))
        printList.add(createTextRow("交班时间：${data.endTime ?: ""}\n"))
        printList.add(createSeparateRow())
        printList.add(createTextRow("交班概览", "1", "1"))
        printList.add(createSpaceRow(1))
        // Each summary amount falls back to zero when null, is then scaled, and is printed with
        // toPlainString so no exponent notation appears.
        printList.add(createMutiTextRow(listOf("实收金额", (data.paidAmt ?: "0").toBigDecimalWithScale().toPlainString()), listOf("0", "2")))
        printList.add(createMutiTextRow(listOf("净营业额", (data.originAmt ?: "0").toBigDecimalWithScale().toPlainString()), listOf("0", "2")))
        printList.add(createMutiTextRow(listOf("优惠合计", (data.orderDiscountAmt ?: "0").toBigDecimalWithScale().toPlainString()), listOf("0", "2")))
        // The trade count is printed as given, not parsed, with the count suffix appended.
        printList.add(createMutiTextRow(listOf("交易笔数", "${data.tradeCount ?: "0"}笔"), listOf("0", "2")))
        printList.add(createMutiTextRow(listOf("应交金额", (data.boxCashAmt ?: "0").toBigDecimalWithScale().toPlainString()), listOf("0", "2")))
        printList.add(createMutiTextRow(listOf("实缴金额", (data.originBoxCashAmt ?: "0").toBigDecimalWithScale().toPlainString()), listOf("0", "2")))
        printList.add(createSeparateRow())
        printList.add(createTextRow("实收金额构成", "1", "1"))
        printList.add(createSpaceRow(1))
        printList.add(createMutiTextRow(listOf("收款方式", "笔数", "金额"), listOf("0", "1", "2")))
        // With an empty payment list only the column header is printed and the total row is
        // skipped.
        if (data.payWayList.isNotEmpty()) {
            data.payWayList.forEach {
                printList.add(createMutiTextRow(
                    listOf(it.payName ?: "", "${it.payCount ?: "0"}", (it.payAmt
                        ?: "0").toBigDecimalWithScale().toPlainString()),
                    listOf("0", "1", "2")
                ))
            }
            // Counts are summed as BigDecimal and shown with scale 0; for example, counts 3 and 2
            // give 5, and amounts 10.5 and 4 give 14.5 before totalAmt is scaled for display.
            val totalCount = data.payWayList.sumOf { (it.payCount ?: "0").toSafeBigDecimal() }
                .toBigDecimalWithScale(0)
                .toPlainString()

            val totalAmt =
                data.payWayList.sumOf { (it.payAmt ?: "0").toSafeBigDecimal() }
            printList.add(
                createMutiTextRow(
                    listOf("合计", totalCount, totalAmt.toBigDecimalWithScale().toPlainString()),
                    listOf("0", "1", "2")
                )
            )
        }
        printList.add(createSeparateRow())
        printList.add(createTextRow("会员明细", "1", "1"))
        printList.add(createSpaceRow(1))
        // The member section is printed whatever the payment list holds. Member pay totals come
        // only from payment rows whose pmSign equals the member mode's, and sumOf over an empty
        // list yields zero, so these totals print as zero when no such row exists.
        val memberList =
            data.payWayList.filter { it.pmSign == PayMode.MEMBER.pmSign }
        val memberTotalAmt = memberList.sumOf { (it.payAmt ?: "0").toSafeBigDecimal() }
            .toBigDecimalWithScale().toPlainString()
        val memberTotalCount = memberList.sumOf { (it.payCount ?: "0").toSafeBigDecimal() }
            .toBigDecimalWithScale(0).toPlainString()
        // These four rows read amounts and counts directly from the bean, unlike the member
        // payment totals computed above from the payment list.
        printList.add(
            createMutiTextRow(
                listOf("会员储值收款", (data.memberRechargeAmt ?: "0")
                    .toBigDecimalWithScale().toPlainString()), listOf("0", "2")
            )
        )
        printList.add(
            createMutiTextRow(
                listOf(
                    "会员储值笔数",
                    "${(data.memberRechargeCount ?: "0").toBigDecimalWithScale(0).toPlainString()}笔"
                ),
                listOf("0", "2")
            )
        )
        printList.add(
            createMutiTextRow(
                listOf("会员补录金额", (data.memberBlAmt ?: "0")
                    .toBigDecimalWithScale().toPlainString()), listOf("0", "2")
            )
        )
        printList.add(
            createMutiTextRow(
                listOf(
                    "会员补录笔数",
                    "${(data.memberBlCount ?: "0").toBigDecimalWithScale(0).toPlainString()}笔"
                ),
                listOf("0", "2")
            )
        )

        printList.add(
            createMutiTextRow(
                listOf("会员支付金额", memberTotalAmt),
                listOf("0", "2")
            )
        )
        printList.add(
            createMutiTextRow(
                listOf("会员支付笔数", memberTotalCount + "笔"),
                listOf("0", "2")
            )
        )

        // The product section appears only when isPrintProduct is set; an empty product list still
        // gets the header but no total row.
        if (data.isPrintProduct) {
            printList.add(createSeparateRow())
            printList.add(createTextRow("商品对账", "1", "1"))
            printList.add(createSpaceRow(1))
            printList.add(
                createMutiTextRow(
                    listOf("商品名称", "净销售量", "净销售额"),
                    listOf("0", "1", "2")
                )
            )
            if (data.productList.isNotEmpty()) {
                data.productList.forEach {
                    printList.add(
                        createMutiTextRow(
                            listOf(
                                it.productName,
                                it.salesQuantity,
                                it.saleAmount.toBigDecimalWithScale().toPlainString()
                            ),
                            listOf("0", "1", "2")
                        )
                    )
                }
                // Quantities and amounts are summed across every product row, and the quantity
                // total passes through ignoreZero before printing.
                val qty = data.productList.sumOf { it.salesQuantity.toSafeBigDecimal() }
                    .toBigDecimalWithScale().toPlainString()
                val amt =
                    data.productList.sumOf { it.saleAmount.toSafeBigDecimal() }

                printList.add(
                    createMutiTextRow(
                        listOf("合计", qty.ignoreZero(), amt.toBigDecimalWithScale().toPlainString()),
                        listOf("0", "1", "2")
                    )
                )
            }
        }
        printList.add(createSeparateRow())
        printList.add(createSpaceRow(2))
        printList.add(createTextRow("收银员签字：      \n"))
        // The print time is the device clock when the rows are built, independent of the shift
        // start and end times.
        printList.add(createTextRow("打印时间：${System.currentTimeMillis().toFormatTime("yyyy-MM-dd HH:mm:ss")}\n"))
        printList.add(createSpaceRow(5))
        // The cut row is appended last, after the blank feed, so it closes the receipt.
        printList.add(createCutRow())
        return printList
    }
}

/*
 * Turns one checkout bill and a print-template configuration into an ordered list of printer rows
 * for a receipt. BillTemplateCommand.getMiddleData walks the template sections in a fixed
 * top-to-bottom order and looks each one up by key in the settings. It adds rows for an entry only
 * when its checked flag is true, and fills them from BillData. Every row passes through a logging
 * list that renders it with readable() before storing it. A non-blank preQCode switches the bill
 * to pre-order form, which relabels times and totals, drops payment methods and appends a payment
 * QR block.
 */
package cn.pelvidor.cashier.retail.pkg.tickets

import cn.pelvidor.widget.ticktes.PrintRowType
import cn.pelvidor.cashier.retail.pkg.api.CashierTemplateKey
import cn.pelvidor.cashier.retail.pkg.bean.XPrintTemplateResp
import cn.pelvidor.cashier.retail.pkg.bean.getDataByKey
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.CheckoutInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.GoodsBean
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.MemberInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.PaymentMethod
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.ReceiptFooterInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.TemplateData
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.TicketHeaderInfo
import cn.pelvidor.cashier.retail.pkg.view.date.toFormatTime
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.blankToNull
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand
import cn.pelvidor.widget.ticktes.PrintRowEntity
import cn.pelvidor.widget.ticktes.createBarCodeRow
import cn.pelvidor.widget.ticktes.createCutRow
import cn.pelvidor.widget.ticktes.createImageRow
import cn.pelvidor.widget.ticktes.createMutiTextRow
import cn.pelvidor.widget.ticktes.createQrCodeRow
import cn.pelvidor.widget.ticktes.createSeparateRow
import cn.pelvidor.widget.ticktes.createTextRow

import java.math.RoundingMode

import kotlin.collections.emptyList
import kotlin.collections.listOf
import kotlin.text.toBigDecimalOrNull

/**
 * Supplies the middle rows of a bill ticket for BasePrintTemplateCommand, typed to BillData as
 * input and XPrintTemplateResp as template settings.
 */
class BillTemplateCommand : BasePrintTemplateCommand<BillTemplateCommand.BillData, XPrintTemplateResp> {
    /**
     * Rows are added in print order, so moving a block here moves it on paper. A section adds
     * nothing when its key is absent from setting.data or its checked flag is null or false.
     * Several separators, the amount row, the printed-time row and the cut row are added
     * unconditionally.
     */
    override fun getMiddleData(data: BillData, setting: XPrintTemplateResp): List<PrintRowEntity> {
        try {
            // Logs the full input bill and template as JSON before any row is built.
            logD("组装结账单打印数据 getMiddleData call() -------------> data = ${data.toGsonString()}; setting = ${setting.toGsonString()}")
            // Anonymous ArrayList subclass that logs each row as readable() text when it is added.
            // Both add overloads are overridden, so appends and indexed inserts are logged alike.
            // ArrayList.addAll does not go through add, so rows added in bulk would not be logged.
            val list = object : ArrayList<PrintRowEntity>() {
                override fun add(element: PrintRowEntity): Boolean {
                    logD("[打印行] ${element.readable()}")
                    return super.add(element)
                }

                override fun add(index: Int, command: PrintRowEntity) {
                    logD("[打印行] ${command.readable()}")
                    super.add(index, command)
                }
            }

            // A non-blank `preQCode` changes the whole ticket. Times are labelled as ordered
            // rather than paid, the total is labelled as payable, payment methods are skipped, and
            // a payment QR block is added near the end.
            val isPreOrder = !data.preQCode.isNullOrBlank()

            // 顶部图片
            setting.data.getDataByKey(CashierTemplateKey.TICKET_HEADER_IMAGE.key)?.apply {
                // checked is nullable, so comparing with true treats a missing flag as off. A
                // checked entry with null content adds no image.
                if (checked == true) {
                    content?.let { imageUrl ->
                        list.add(createImageRow(imageUrl))
                    }
                }
            }

            // 店铺名称
            setting.data.getDataByKey(CashierTemplateKey.STORE_NAME.key)?.apply {
                if (checked == true) {
                    // Passes align "1" and the entry's font size, or "0" when fontStyle or its
                    // fontSize is null; this default pattern repeats for every section below.
                    list.add(createTextRow(data.storeName, align = "1", fontSize = fontStyle?.fontSize ?: "0"))
                }
            }

            // 单据类型
            setting.data.getDataByKey(CashierTemplateKey.DOCUMENT_TYPE.key)?.apply {
                if (checked == true) {
                    // Only an empty documentType falls back to the paid-ticket label; a string of
                    // spaces is not empty and is kept. The reprint suffix goes before the test
                    // suffix. For example, an empty type with isRetry and isTemplateTest both true
                    // gives the paid-ticket label, then the reprint suffix, then the test suffix.
                    val documentType = data.documentType.ifEmpty { string(R.string.common_paid_ticket) }.let {
                        it + if (data.isRetry) string(R.string.common_re_print_p) else ""
                    }.let {
                        it + if (data.isTemplateTest) string(R.string.common_test_p) else ""
                    }
                    list.add(createTextRow(documentType, align = "1", fontSize = fontStyle?.fontSize ?: "0"))
                }
            }

            // 分隔线
            list.add(createSeparateRow())

            // 表头信息
            setting.data.getDataByKey(CashierTemplateKey.TICKET_HEADER_INFO.key)?.apply {
                if (checked == true) {
                    // One font size from the header-info entry is shared by all three child rows;
                    // the children's own font styles are not read.
                    val fontSize = fontStyle?.fontSize ?: "0"
                    // 结账时间
                    blocks.getDataByKey(CashierTemplateKey.CHECK_OUT_TIME.key)?.apply {
                        // Child blocks are looked up inside the parent's blocks and only reached
                        // when the parent is checked, so unchecking the parent hides all of them
                        // and the separator after them.
                        if (checked == true) {
                            list.add(
                                createTextRow(
                                    "${string(if (isPreOrder) R.string.common_ordered_time else R.string.common_paid_time)}: ${data.ticketHeaderInfo.checkOutTime}",
                                    fontSize = fontSize
                                )
                            )
                        }
                    }
                    // 订单号
                    blocks.getDataByKey(CashierTemplateKey.ORDER_NO.key)?.apply {
                        if (checked == true) {
                            list.add(
                                createTextRow(
                                    "${string(R.string.common_dingdanhao)}: ${data.ticketHeaderInfo.orderNo}",
                                    fontSize = fontSize
                                )
                            )
                        }
                    }
                    // 收银员
                    blocks.getDataByKey(CashierTemplateKey.CASHIER_NAME.key)?.apply {
                        if (checked == true) {
                            list.add(
                                createTextRow(
                                    "${string(R.string.common_shouyinyuan)}: ${data.ticketHeaderInfo.cashierName}",
                                    fontSize = fontSize
                                )
                            )
                        }
                    }

                    // 分隔线
                    list.add(createSeparateRow())
                }
            }

            // The product section is built whenever the PRODUCT_INFO entry exists. Its own checked
            // flag is not read, only the checked flags of its UNIT, PRICE and ORIGIN_PRICE
            // children.
            setting.data.getDataByKey(CashierTemplateKey.PRODUCT_INFO.key)?.let {
                // Each flag is true only when the child exists and its checked is true.
                val hasUnit = it.blocks.getDataByKey(CashierTemplateKey.UNIT.key)?.checked == true
                val hasPrice = it.blocks.getDataByKey(CashierTemplateKey.PRICE.key)?.checked == true
                val hasOriginPrice = it.blocks.getDataByKey(CashierTemplateKey.ORIGIN_PRICE.key)?.checked == true

                // colType picks the table layout from the two price flags: 0 shows original and
                // sale price, 1 only original, 2 only sale, 3 neither. For example, ORIGIN_PRICE
                // checked and PRICE unchecked gives 1, a three-column table of original price,
                // quantity and subtotal.
                val colType = when {
                    hasOriginPrice && hasPrice -> 0// 两个都显示
                    hasOriginPrice -> 1// 只显示原价
                    hasPrice -> 2 // 只显示售价
                    else -> 3 // 都不显示
                }
                // Shared by the title line, the header row and every item row of the table.
                val fontSize = it.fontStyle?.fontSize ?: "0"




                // In layouts 0 to 2 each product's name gets its own line above its table row, so
                // a name title line goes above the header. Layout 3 puts the name in the first
                // column instead. An empty goodsBean list still prints the title and header rows.
                if (colType != 3) {
                    list.add(createTextRow(it.string(R.string.common_shangpinmingcheng), fontSize = fontSize))
                }

                // 组装表头数据
                list.add(
                    run {
                        val content = mutableListOf<String>()
                        // Header labels must stay in step with the per-item branches below: the
                        // same colType yields the same number and order of cells. Layout 0 passes
                        // four position values, and the other layouts pass three.
                        when (colType) {
                            0 -> {// 两个都显示
                                content.add(it.string(R.string.common_original_price))
                                content.add(it.string(R.string.common_shoujia))
                                content.add(it.string(R.string.common_shuliang))
                                content.add(it.string(R.string.common_xiaoji))
                                createMutiTextRow(content.toList(), listOf("0", "1", "2", "3"), fontSize)
                            }

                            1 -> {// 只显示原价
                                content.add(it.string(R.string.common_original_price))
                                content.add(it.string(R.string.common_shuliang))
                                content.add(it.string(R.string.common_xiaoji))
                                createMutiTextRow(content.toList(), listOf("0", "1", "2"), fontSize)
                            }

                            2 -> {// 只显示售价
                                content.add(it.string(R.string.common_shoujia))
                                content.add(it.string(R.string.common_shuliang))
                                content.add(it.string(R.string.common_xiaoji))
                                createMutiTextRow(content.toList(), listOf("0", "1", "2"), fontSize)
                            }

                            else -> {// 都不显示
                                content.add(it.string(R.string.common_shangpinmingcheng))
                                content.add(it.string(R.string.common_shuliang))
                                content.add(it.string(R.string.common_xiaoji))
                                createMutiTextRow(content.toList(), listOf("0", "1", "2"), fontSize)
                            }
                        }
                    }
                )

                // 组装商品具体数据
                data.goodsBean.forEach { item ->
                    if (colType != 3) {
                        // 商品名称
                        list.add(createTextRow(text = item.name, fontSize = fontSize))
                    }
                    list.add(
                        run {
                            val content = mutableListOf<String>()
                            when (colType) {
                                0 -> {
                                    // Prices are parsed as decimals and rounded half-up to two
                                    // places, so "12.345" prints as "12.35" and "5" as "5.00". A
                                    // value that does not parse, including an empty string, prints
                                    // "0.00". totalPrice is printed unformatted.
                                    content.add(item.orgPrice.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: "0.00")
                                    content.add(item.salePrice.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: "0.00")
                                    // Quantity and unit are joined without a space when UNIT is
                                    // checked, so num 2 with unit "kg" gives "2kg"; otherwise only
                                    // the number is printed.
                                    content.add("${item.num}${if (hasUnit) item.unit else ""}")
                                    content.add(item.totalPrice)
                                    createMutiTextRow(content.toList(), listOf("0", "1", "2", "3"), fontSize)
                                }

                                1 -> {
                                    content.add(item.orgPrice.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: "0.00")
                                    content.add("${item.num}${if (hasUnit) item.unit else ""}")
                                    content.add(item.totalPrice)
                                    createMutiTextRow(content.toList(), listOf("0", "1", "2"), fontSize)
                                }

                                2 -> {
                                    content.add(item.salePrice.toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toString() ?: "0.00")
                                    content.add("${item.num}${if (hasUnit) item.unit else ""}")
                                    content.add(item.totalPrice)
                                    createMutiTextRow(content.toList(), listOf("0", "1", "2"), fontSize)
                                }

                                else -> {
                                    // Layout 3 has no price column, so the name is the first cell
                                    // and no separate name line was added above this row.
                                    content.add(item.name)
                                    content.add("${item.num}${if (hasUnit) item.unit else ""}")
                                    content.add(item.totalPrice)
                                    createMutiTextRow(content.toList(), listOf("0", "1", "2"), fontSize)
                                }
                            }
                        }
                    )
                }
            }

            // 分隔线
            list.add(createSeparateRow())


            // 结账信息
            setting.data.getDataByKey(CashierTemplateKey.CHECKOUT_INFO.key)?.apply {
                if (checked == true) {
                    // Checkout rows are two-cell rows with positions "0" and "2" for label and
                    // value, the same pair the amount, payment and member rows use. The values are
                    // printed as given.
                    val fontSize = fontStyle?.fontSize ?: "0"
                    // 商品件数
                    blocks.getDataByKey(CashierTemplateKey.PRODUCT_COUNT.key)?.apply {
                        if (checked == true) {
                            list.add(
                                createMutiTextRow(
                                    listOf(string(R.string.common_commodity_sum), data.checkoutInfo.productCount),
                                    listOf("0", "2"),
                                    fontSize
                                )
                            )
                        }
                    }
                    // 原价金额
                    blocks.getDataByKey(CashierTemplateKey.ORIGIN_AMT.key)?.apply {
                        if (checked == true) {
                            list.add(
                                createMutiTextRow(
                                    listOf(string(R.string.common_original_price_amount), data.checkoutInfo.originAmt),
                                    listOf("0", "2"),
                                    fontSize
                                )
                            )
                        }
                    }
                    // 已优惠金额
                    blocks.getDataByKey(CashierTemplateKey.DIS_AMT.key)?.apply {
                        if (checked == true) {
                            list.add(
                                createMutiTextRow(
                                    listOf(string(R.string.common_amount_reduced), data.checkoutInfo.disAmt),
                                    listOf("0", "2"),
                                    fontSize
                                )
                            )
                        }
                    }
                }
            }

            // 实付金额
            list.add(
                createMutiTextRow(
                    listOf(string(if (isPreOrder) R.string.common_payable_amount else R.string.common_amount_actually_paid), data.actualPrice),
                    listOf("0", "2"),
                    setting.data.getDataByKey(CashierTemplateKey.ACTUAL_PRICE.key)?.fontStyle?.fontSize ?: "0"
                )
            )

            // Payment rows are left out for pre-orders. The amount row above is always printed,
            // and it takes its font from the ACTUAL_PRICE entry even when that entry is unchecked,
            // or "0" when the entry is missing.
            if (!isPreOrder){
                // 支付方式
                setting.data.getDataByKey(CashierTemplateKey.PAYMENT_METHOD.key)?.apply {
                    if (checked == true) {
                        // Adds one two-cell row per PaymentMethod in list order. An empty list
                        // adds no rows, but the separator after it is still printed.
                        data.paymentMethod.forEach { item ->
                            list.add(
                                createMutiTextRow(
                                    listOf(item.name, item.price),
                                    listOf("0", "2"),
                                    fontStyle?.fontSize ?: "0"
                                )
                            )
                        }
                    }
                }
            }

            // 分隔线
            list.add(createSeparateRow())

            // 会员信息
            data.memberInfo?.let {
                // Member rows need both a non-null memberInfo and a checked MEMBER_INFO entry.
                // Inside the apply blocks, this is the template entry, while it still refers to
                // the MemberInfo from the outer let, so it.memberName and the rest read bill data.
                setting.data.getDataByKey(CashierTemplateKey.MEMBER_INFO.key)?.apply {
                    // The separator at the end of this block belongs to the member section.
                    // Without member info, the payment separator is followed directly by the
                    // footer.
                    if (checked == true) {
                        val fontSize = fontStyle?.fontSize ?: "0"
                        // 会员名称
                        blocks.getDataByKey(CashierTemplateKey.MEMBER_NAME.key)?.apply {
                            if (checked == true) {
                                list.add(
                                    createMutiTextRow(
                                        listOf(string(R.string.common_hymc), it.memberName),
                                        listOf("0", "2"),
                                        fontSize
                                    )
                                )
                            }
                        }

                        // 会员手机号
                        blocks.getDataByKey(CashierTemplateKey.MEMBER_PHONE.key)?.apply {
                            if (checked == true) {
                                list.add(
                                    createMutiTextRow(
                                        listOf(string(R.string.common_tel_num), it.memberPhone),
                                        listOf("0", "2"),
                                        fontSize
                                    )
                                )
                            }
                        }
                        // 本单消费积分
                        blocks.getDataByKey(CashierTemplateKey.UES_POINTS.key)?.apply {
                            if (checked == true) {
                                list.add(
                                    createMutiTextRow(
                                        listOf(string(R.string.common_hx_score), it.uesPoints),
                                        listOf("0", "2"),
                                        fontSize
                                    )
                                )
                            }
                        }
                        // 积分抵现金额
                        blocks.getDataByKey(CashierTemplateKey.DEDUCT_AMT.key)?.apply {
                            if (checked == true) {
                                list.add(
                                    createMutiTextRow(
                                        listOf(string(R.string.common_dkjf), it.deductAmt),
                                        listOf("0", "2"),
                                        fontSize
                                    )
                                )
                            }
                        }
                        // 本单赠送积分
                        blocks.getDataByKey(CashierTemplateKey.GIVE_POINTS.key)?.apply {
                            // The given-points row prints MemberInfo.productPrintTag as its value.
                            if (checked == true) {
                                list.add(
                                    createMutiTextRow(
                                        listOf(string(R.string.common_zsjf), it.productPrintTag),
                                        listOf("0", "2"),
                                        fontSize
                                    )
                                )
                            }
                        }
                        // 会员剩余积分
                        blocks.getDataByKey(CashierTemplateKey.MEMBER_POINTS.key)?.apply {
                            if (checked == true) {
                                list.add(
                                    createMutiTextRow(
                                        listOf(string(R.string.common_shengyujifen), it.memberPoints),
                                        listOf("0", "2"),
                                        fontSize
                                    )
                                )
                            }
                        }
                        // 会员金额
                        blocks.getDataByKey(CashierTemplateKey.MEMBER_BALANCE.key)?.apply {
                            if (checked == true) {
                                list.add(
                                    createMutiTextRow(
                                        listOf(string(R.string.common_huiyuanyue), it.memberBalance),
                                        listOf("0", "2"),
                                        fontSize
                                    )
                                )
                            }
                        }

                        // 分隔线
                        list.add(createSeparateRow())
                    }
                }
            }

            // 购物小票尾信息
            setting.data.getDataByKey(CashierTemplateKey.RECEIPT_FOOTER_INFO.key)?.apply {
                if (checked == true) {
                    val fontSize = fontStyle?.fontSize ?: "0"
                    // 地址
                    blocks.getDataByKey(CashierTemplateKey.STORE_ADDRESS.key)?.apply {
                        if (checked == true) {
                            // The address comes from bill data only; this entry's content is not
                            // used.
                            list.add(createTextRow("${string(R.string.common_address)}: ${data.receiptFooterInfo.storeAddress}", align = "1", fontSize = fontSize))
                        }
                    }
                    // 电话
                    blocks.getDataByKey(CashierTemplateKey.STORE_PHONE.key)?.apply {
                        if (checked == true) {
                            // Both candidates for the phone value are logged before one is chosen.
                            logI("phone:${content}")
                            logI("storePhone:${data.receiptFooterInfo.storePhone}")
                            // Template content takes precedence. The bill's storePhone is used
                            // when blankToNull returns null for the content.
                            list.add(createTextRow("${string(R.string.common_tel)}: ${content.blankToNull() ?: data.receiptFooterInfo.storePhone}", align = "1", fontSize = fontSize))
                        }
                    }
                    // 备注信息
                    blocks.getDataByKey(CashierTemplateKey.REMARK.key)?.apply {
                        if (checked == true) {
                            // The remark has no bill-side source. Only the template's content is
                            // printed, and no row is added when blankToNull returns null for it.
                            content.blankToNull()?.let {
                                list.add(createTextRow(it, align = "1", fontSize = fontSize))
                            }
                        }
                    }
                    // 条形码
                    blocks.getDataByKey(CashierTemplateKey.BAR_CODE.key)?.apply {
                        if (checked == true) {
                            // The barcode value comes from receiptFooterInfo.barCode whenever this
                            // child is checked.
                            list.add(createBarCodeRow(data.receiptFooterInfo.barCode))
                        }
                    }
                }
            }

            // A top-level entry, not a footer child, so it prints even when the footer section is
            // unchecked. The QR encodes receiptFooterQR, and the caption is the template content
            // or a default string.
            setting.data.getDataByKey(CashierTemplateKey.SHUFFLE_CODE.key)?.apply {
                // 二维码
                if (checked == true) {
                    list.add(createQrCodeRow(data.receiptFooterQR))
                    list.add(createTextRow(content.blankToNull() ?: string(R.string.common_ksmewmjrxs), align = "1", fontSize = fontStyle?.fontSize ?: "0"))
                }
            }


            // Always printed, with no font size argument, showing data.timestamp in the pattern
            // year-month-day hour:minute:second.
            list.add(createTextRow("${string(R.string.common_printed_time)}: ${data.timestamp.toFormatTime("yyyy-MM-dd HH:mm:ss")}", align = "1"))

            // Adds a separator, a QR row for preQCode, a caption with font size "1", and a closing
            // separator. This block comes after the printed time and before the footer image.
            data.preQCode.blankToNull()?.let {
                list.add(createSeparateRow())
                list.add(createQrCodeRow(it))
                list.add(createTextRow(string(R.string.common_wx_zfb_pay), align = "1", fontSize = "1"))
                list.add(createSeparateRow())
            }

            // 底部图片
            setting.data.getDataByKey(CashierTemplateKey.RECEIPT_FOOTER_IMAGE.key)?.apply {
                // Follows the same rule as the header image: a checked entry with null content
                // adds no row.
                if (checked == true) {
                    content?.let { imageUrl ->
                        list.add(createImageRow(imageUrl))
                    }
                }
            }

            // 切纸
            list.add(createCutRow())

            // Logs the finished list as JSON at info level, in addition to the per-row debug
            // lines.
            logI("resultList = ${list.toGsonString()}")
            return list
        } catch (e: Exception) {
            // Any exception while building, such as one from a string lookup or template access,
            // discards the rows built so far. A successful build always holds at least the
            // separators, the amount, the printed time and the cut rows, so an empty result means
            // the build failed.
            e.printStackTrace()
            return emptyList()
        }
    }

    /**
     * Input for one bill ticket. Amounts, counts and quantities arrive as strings and are printed
     * as given, except item prices, which are re-rounded. By default preQCode, isRetry and
     * isTemplateTest give a paid, first-print, non-test ticket. A null memberInfo leaves out the
     * member section.
     */
    data class BillData(
        val storeName: String,
        val documentType: String,
        val ticketHeaderInfo: TicketHeaderInfo,
        val goodsBean: List<GoodsBean>,
        val checkoutInfo: CheckoutInfo,
        val actualPrice: String,
        val paymentMethod: List<PaymentMethod>,
        val memberInfo: MemberInfo?,
        val receiptFooterInfo: ReceiptFooterInfo,
        val receiptFooterQR: String,
        val preQCode: String? = null,
        val isRetry: Boolean = false,
        val isTemplateTest: Boolean = false,
    ) : TemplateData()
}

/**
 * Renders a row as one log line for the logging list in getMiddleData. The when is an expression
 * with no else branch, so a new PrintRowType needs a branch here before this compiles.
 */
fun PrintRowEntity.readable()=when(type) {
    // Text and multi-column rows include font size and alignment from the entity's own helpers; a
    // null value prints as nothing.
    PrintRowType.Text -> "【单列(字体：${getFontSizeStr()})(位置：${getAlignStr()})】${value ?: ""}"
    PrintRowType.MutiText -> "【多列(字体：${getFontSizeStr()})(位置：${getAlignStr()})】${value ?: ""}"
    PrintRowType.Image -> "【图片】${value ?: ""}"
    // A separator with non-empty extras shows them between dashes; otherwise a plain dash line is
    // shown.
    PrintRowType.Separate -> if (extras?.isNotEmpty() == true) "----------${extras}----------"
    else "------------------------------"
    PrintRowType.QrCode -> "【二维码】${value ?: ""}"
    PrintRowType.BarCode -> "【条形码】${value ?: ""}"
    PrintRowType.Cut -> "【切纸】"
    // A Space row with a null value is shown as one line.
    PrintRowType.Space -> "(空行${value ?: 1}行)"
}

/*
 * Turns an order into checkout-ticket rows and sends them to each printer the widget service
 * reports. An order number is first resolved to its detail, toBillData flattens the detail into
 * BillData, BillTemplateCommand lays that out with the cashier-ticket template, and
 * printToAllPrinters builds content per printer. The template is the one marked in use, else the
 * system one, else a default-constructed template.
 */
package cn.pelvidor.cashier.retail.pkg.printer.tickets

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.TemplateType
import cn.pelvidor.cashier.retail.pkg.bean.XPrintTemplateResp
import cn.pelvidor.cashier.retail.pkg.printer.N8PayOrderPrinterTask
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.CheckoutInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.GoodsBean
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.MemberInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.PaymentMethod
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.ReceiptFooterInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.TicketHeaderInfo
import cn.pelvidor.cashier.retail.pkg.tickets.BillTemplateCommand
import cn.pelvidor.cashier.retail.pkg.tickets.PrinterConnectionPool
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository.OrderRepository
import cn.pelvidor.lib.common.devices.printer.PrintTask
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.service.FindPrinterService
import cn.pelvidor.widget.export.WidgetService
import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand.PrintResult
import cn.pelvidor.widget.ticktes.PrintRowEntity
import com.therouter.TheRouter
import java.util.Vector

/** 按订单号打印结账小票 */
suspend fun receiptPrintByOrder(orderNo: String) {
    // An order number with no detail yields null, and nothing is printed.
    OrderRepository().queryOrderDetail(orderNo)?.let { receiptPrintByOrderEntity(it) }
}

/** 打印订单的结账小票: rows from BillTemplateCommand with the template in use, to every stored printer. */
suspend fun receiptPrintByOrderEntity(order: OrderDetailEntity, showReprint: Boolean = false) {
    val dao = AppDataBase.database.xPrintTemplateDao()
    // The first match wins, so a store with no template in use and no system template still prints
    // with an empty XPrintTemplateResp.
    val setting = (dao.getUsed(TemplateType.CASHIER_TICKET.value).firstOrNull() ?: dao.getSysTemplate(TemplateType.CASHIER_TICKET.value).firstOrNull())
        ?.contentData() ?: XPrintTemplateResp()
    val rows = BillTemplateCommand().getMiddleData(order.toBillData(showReprint), setting)
    // Rows are built once and shared by every printer; only the conversion differs per device.
    printToAllPrinters(rows)
}

/** Sends ticket rows to every stored printer, each in the form its kind takes (N8, ESC/POS bytes or cloud content). */
internal suspend fun printToAllPrinters(rows: List<PrintRowEntity>) {
    // A task whose execute does nothing; only its printer call is used, to send bytes or cloud
    // content to one device.
    val task = object : PrintTask { override suspend fun execute() {} }
    // A missing service or printer list prints nothing; printers are handled one after another,
    // each with content built for its kind.
    TheRouter.get(WidgetService::class.java)?.getAllPrinters()?.forEach { d ->
        when (val r = PrinterConnectionPool.getReceiptPrintContent(rows, d)) {
            is PrintResult.N8ByteData -> N8PayOrderPrinterTask(r.data).execute()
            else -> {
                // ByteData arrives as chunks, flattened in order into one sequence; other results
                // give an empty sequence, and a cloud printer receives its content instead.
                val bytes = Vector<Byte>().apply { (r as? PrintResult.ByteData)?.data?.forEach { b -> addAll(b.toList()) } }
                // A cloud printer is addressed by its cloud device id, looked up by its SN.
                val target = if (r is PrintResult.CloudContent) d.deviceSn?.let { FindPrinterService.instance?.getCloudId(it) } else d.deviceIp
                // A null target or connection type is passed as an empty string.
                task.printer(bytes, target ?: "", d.connectionType ?: "", d.deviceSn, (r as? PrintResult.CloudContent)?.content ?: "")
            }
        }
    }
}

/** The same, called on the order. */
@JvmName("receiptPrintOrder")
suspend fun OrderDetailEntity.receiptPrintByOrderEntity(showReprint: Boolean = false) = receiptPrintByOrderEntity(this, showReprint)

/** The ticket data of an order; a refund order keeps its goods and pay flows in the refund lists. */
fun OrderDetailEntity.toBillData(isRetry: Boolean = false) = (if (isRefoundOrder) refundProdDetailList else prodDetailList).orEmpty().let { goods -> BillTemplateCommand.BillData(
    storeName = storeName ?: InitCache.storeName,
    documentType = "",
    ticketHeaderInfo = TicketHeaderInfo(orderTime.orEmpty(), orderNo.orEmpty(), cashierName.orEmpty()),
    goodsBean = goods.map {
        // Null product fields print as empty text.
        GoodsBean(it.productName.orEmpty(), it.saleQuantity.orEmpty(), it.unitName.orEmpty(), it.prodSubtotalAmt.orEmpty(), it.prodUnitAmt.orEmpty(), it.prodPrice.orEmpty())
    },
    checkoutInfo = CheckoutInfo(getAllQuantity(goods), prodAmt ?: "0", discAmt ?: "0"),
    actualPrice = paidAmt ?: receiveAmt ?: "0",
    paymentMethod = (if (isRefoundOrder) refundPayFlowList else payFlowList).orEmpty().map { PaymentMethod(it.payName.orEmpty(), it.paidAmt ?: "0") },
    memberInfo = memberNo?.takeIf { it.isNotEmpty() }?.let {
        // Built only when memberNo is non-empty; the discount shown is that of the first discount
        // entry with activityType "11", or "0" when there is none.
        MemberInfo(consumerName.orEmpty(), consumerPhone.orEmpty(), uesPoints,
            discDetailList?.firstOrNull { d -> d.activityType == "11" }?.discAmt ?: "0", givePoints, memberPoints, memberBalance)
    },
    receiptFooterInfo = ReceiptFooterInfo("", "", orderNo.orEmpty()),
    receiptFooterQR = "",
    preQCode = preQCode,
    isRetry = isRetry,
) }

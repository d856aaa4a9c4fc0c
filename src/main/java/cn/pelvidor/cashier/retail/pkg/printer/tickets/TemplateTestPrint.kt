/*
 * Builds a fixed sample checkout ticket and prints it with a given template, so a template can be
 * tried on real printers. The sample figures agree: quantities 3+2+1+1 make 7, subtotals
 * 9+10+12+24 make 55.00, 64.50 minus 9.50 is 55.00, and the two payments 25+30 also make 55.00.
 */
package cn.pelvidor.cashier.retail.pkg.printer.tickets

import cn.pelvidor.cashier.retail.pkg.bean.XPrintTemplateResp
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.CheckoutInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.GoodsBean
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.MemberInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.PaymentMethod
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.ReceiptFooterInfo
import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.TicketHeaderInfo
import cn.pelvidor.cashier.retail.pkg.tickets.BillTemplateCommand
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.DateUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 模板预览与试打印用的示例结账单数据 */
fun getDefaultTemplateData() = BillTemplateCommand.BillData(
    storeName = XCache.storeName ?: InitCache.storeName,
    documentType = "结账单",
    ticketHeaderInfo = TicketHeaderInfo(DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss"), "XS000000000001", InitCache.userName),
    goodsBean = listOf(
        GoodsBean("可口可乐", "3", "瓶", "9.00", "3.00", "3.50"),
        GoodsBean("薯片", "2", "袋", "10.00", "5.00", "6.00"),
        GoodsBean("饼干", "1", "盒", "12.00", "12.00", "15.00"),
        GoodsBean("矿泉水", "1", "箱", "24.00", "24.00", "28.00"),
    ),
    checkoutInfo = CheckoutInfo("7", "64.50", "9.50"),
    actualPrice = "55.00",
    paymentMethod = listOf(PaymentMethod("现金", "25.00"), PaymentMethod("微信", "30.00")),
    memberInfo = MemberInfo("张三", "138****8888", "100", "1.00", "", "1000", "200.00"),
    receiptFooterInfo = ReceiptFooterInfo(XCache.storeAddress.orEmpty(), XCache.storePhone.orEmpty(), "XS000000000001"),
    receiptFooterQR = XCache.storeQRCode ?: "XS000000000001",
    isTemplateTest = true,
)

/** 用此模板打印示例结账单到所有已绑定的打印机 */
fun XPrintTemplateResp.testReceiptPrint() {
    // Rows are laid out on the calling thread; only the sending moves to IO.
    val rows = BillTemplateCommand().getMiddleData(getDefaultTemplateData(), this)
    // The scope is not tied to a screen, so the print continues after the caller leaves and its
    // failures do not reach the caller.
    CoroutineScope(Dispatchers.IO).launch { printToAllPrinters(rows) }
}

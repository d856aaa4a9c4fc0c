package cn.pelvidor.cashier.retail.pkg.printer.tickets

import cn.pelvidor.cashier.retail.pkg.tickets.PrinterConnectionPool
import cn.pelvidor.cashier.retail.pkg.tickets.ShiftCommand
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftPrintBean
import cn.pelvidor.lib.common.devices.printer.PrintTask
import cn.pelvidor.widget.export.WidgetService
import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand.PrintResult
import com.therouter.TheRouter
import java.util.Vector

/**
 * 打印交班小票: the rows come from ShiftCommand and go to every stored printer.
 */
suspend fun ShiftPrintBean.receiptShiftPrint() {
    val rows = ShiftCommand().getShiftData(this)
    val task = object : PrintTask { override suspend fun execute() {} }
    TheRouter.get(WidgetService::class.java)?.getAllPrinters()?.forEach { d ->
        val r = PrinterConnectionPool.getReceiptPrintContent(rows, d)
        val bytes = Vector<Byte>().apply { (r as? PrintResult.ByteData)?.data?.forEach { b -> addAll(b.toList()) } }
        task.printer(bytes, d.deviceIp ?: "", d.connectionType ?: "", d.deviceSn, (r as? PrintResult.CloudContent)?.content ?: "")
    }
}

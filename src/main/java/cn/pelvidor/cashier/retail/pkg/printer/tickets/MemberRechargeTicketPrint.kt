package cn.pelvidor.cashier.retail.pkg.printer.tickets

import cn.pelvidor.cashier.retail.pkg.tickets.MemberRechargeCommand
import cn.pelvidor.cashier.retail.pkg.tickets.PrinterConnectionPool
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import cn.pelvidor.lib.common.devices.printer.PrintTask
import cn.pelvidor.widget.export.WidgetService
import cn.pelvidor.widget.ticktes.BasePrintTemplateCommand.PrintResult
import com.therouter.TheRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Vector

/**
 * 打印会员充值小票: the rows come from MemberRechargeCommand and go to every stored printer.
 */
fun MemberRechargeReturnData.receiptMemberRechargePrint() {
    val rows = MemberRechargeCommand().getMemberRechargeData(MemberRechargeCommand.MemberData(listOf(this)))
    val task = object : PrintTask { override suspend fun execute() {} }
    CoroutineScope(Dispatchers.IO).launch {
        TheRouter.get(WidgetService::class.java)?.getAllPrinters()?.forEach { d ->
            val r = PrinterConnectionPool.getReceiptPrintContent(rows, d)
            val bytes = Vector<Byte>().apply { (r as? PrintResult.ByteData)?.data?.forEach { b -> addAll(b.toList()) } }
            task.printer(bytes, d.deviceIp ?: "", d.connectionType ?: "", d.deviceSn, (r as? PrintResult.CloudContent)?.content ?: "")
        }
    }
}

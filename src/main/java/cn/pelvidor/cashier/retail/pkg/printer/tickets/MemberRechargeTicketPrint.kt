package cn.pelvidor.cashier.retail.pkg.printer.tickets

import cn.pelvidor.cashier.retail.pkg.tickets.MemberRechargeCommand
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 打印会员充值小票: the rows come from MemberRechargeCommand and go to every stored printer (printToAllPrinters).
 */
fun MemberRechargeReturnData.receiptMemberRechargePrint() {
    val rows = MemberRechargeCommand().getMemberRechargeData(MemberRechargeCommand.MemberData(listOf(this)))
    CoroutineScope(Dispatchers.IO).launch { printToAllPrinters(rows) }
}

/*
 * Prints a member recharge receipt only when the result is present and has a trade number;
 * otherwise it does nothing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptMemberRechargePrint
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData

internal fun printRecord(result: MemberRechargeReturnData?) {
    if (result != null && result.tradeNo != null) {
        result.receiptMemberRechargePrint()
    }
}

/*
 * Returns a transformer that copies a MemberInfo with its balance set to the payment result's
 * balance and keeps every other field.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData

internal fun memberWithPayResultBalance(payResult: MemberRechargeReturnData): (MemberInfo) -> MemberInfo =
    { member: MemberInfo -> member.copy(balance = payResult.balance) }

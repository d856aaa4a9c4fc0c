package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData

/**
 * Balance is always replaced. Example: remainScore "12.5" fails toIntOrNull, so member.score
 * stays.
 */
internal fun memberWithRechargeResult(data: MemberRechargeReturnData): (MemberInfo) -> MemberInfo =
    { member: MemberInfo ->
        member.copy(
            balance = data.balance,
            // Keep the current score when the returned one is missing or not a number
            score = data.remainScore?.toIntOrNull() ?: member.score
        )
    }

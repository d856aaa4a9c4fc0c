package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ActivityQuickCashBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo

internal class MemberInfoUpdater(private val activity: QuickCashActivity) : (MemberInfo?) -> Unit {
    /**
     * Null info is passed through; the cast throws if binding is another type.
     */
    override fun invoke(info: MemberInfo?) {
        (activity.binding as ActivityQuickCashBinding).memberInfoView.updateMemberData(info)
    }
}

package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.lib.base.log.logI

/**
 * Undoes a pending member-discount switch: clears the cancel-price-adjustment flag and restores
 * the member's discount switch to the opposite of isChecked.
 */
internal class MemberDiscountCancelAdjust(
    private val fragment: MemberPayFragment,
    private val isChecked: Boolean,
) : () -> Unit {
    override fun invoke() {
        logI("[MemberPay] 取消撤销改价，回滚开关状态")
        fragment.payViewModel.isCancelAdjustPrice = false
        // If member is null it stays null; otherwise only isOpenMemberDiscount changes, so
        // isChecked true restores false.
        fragment.memberBinding.member = fragment.memberBinding.member?.copy(
            isOpenMemberDiscount = !isChecked
        )
    }
}

/*
 * Applies a member-discount switch change.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberPayBinding
import cn.pelvidor.lib.base.log.logI

/**
 * When isAdjustPrice is true, the order's price adjustment is first dropped in the view model;
 * then the discount is opened with a warning or closed, depending on isChecked.
 */
internal class MemberDiscountToggle(
    private val isAdjustPrice: Boolean,
    private val fragment: MemberPayFragment,
    private val isChecked: Boolean,
    private val binding: FragmentMemberPayBinding,
) : () -> Unit {
    override fun invoke() {
        if (isAdjustPrice) {
            logI("[MemberPay] 确认撤销订单改价")
            fragment.payViewModel.isAdjustPrice = false
            // Marks that an adjustment was cancelled, which MemberDiscountCancelAdjust resets to
            // false.
            fragment.payViewModel.isCancelAdjustPrice = true
        } else {
            logI("[MemberPay] 无改价，直接切换开关状态")
        }
        if (isChecked) {
            fragment.memberBinding.openMemberDiscountWithWarning()
        } else {
            fragment.memberBinding.openMemberDiscount(false)
            // The closing path also sets the switch to unchecked directly.
            binding.sbMemberDiscount.isChecked = false
        }
    }
}

/*
 * Waits 30 ms, then reads the current state and compares the typed amount with each recharge
 * rule's threshold. It selects the matching tier or clears the selection.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.lib.common.utils.toSafeBigDecimal

import java.math.BigDecimal

import kotlinx.coroutines.delay

/**
 * 延迟30毫秒，检查已勾选档位是否正确
 */
internal suspend fun MemberRechargeViewModel.checkMemberActionPositionAfterDelay(inputAmt: String?) {
    delay(30)
    // A null input, or a null parse result, counts as zero, so it takes the reset path below.
    val inputAmtBig = inputAmt?.toSafeBigDecimal() ?: BigDecimal.ZERO
    // 输入不大于0，重置档位
    if (inputAmtBig <= BigDecimal.ZERO) {
        resetCheckMemberAction()
        return
    }
    // With no rule list in the state, the function leaves everything unchanged.
    val list = awaitState().memberRechargeRuleList ?: return
    val position = list.indexOfFirst {
        val rule = it.thresholdAmt
        if (rule == null) {
            return@indexOfFirst false
        }
        val thresholdAmt = rule.toSafeBigDecimal()
        // compareTo ignores scale, so a threshold "100.00" matches input "100"; only the first
        // equal rule is used.
        return@indexOfFirst thresholdAmt?.compareTo(inputAmtBig) == 0
    }
    // 找到其中一个，设置确认项
    if (position != -1) {
        setCheckMemberActionPosition(position, true)
        return
    }
    resetCheckMemberAction()
}

/*
 * Shows a member's summary figures in a bottom dialog, in either a points mode or a stored-value
 * mode chosen by isShowScore. Callers set isShowScore and memberSummary before the views are
 * built. initView uses the flag to pick the visible layouts and the title, and loadData copies the
 * summary values into the text views. Both the close icon and the confirm button only dismiss the
 * dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.dialog

import android.view.Gravity
import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.DialogMemberStatisticInfoBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberSummary
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale

class MemberStatisticInfoDialog : BaseBindingDialogFragment<DialogMemberStatisticInfoBinding>() {

    // 会员汇总信息
    var memberSummary: MemberSummary? = null

    //是否显示积分信息
    var isShowScore: Boolean = false


    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        // The points layout and the two recharge layouts are exclusive: exactly one group is
        // visible for a given flag value.
        binding.llScoreLayout.visibility = if (isShowScore) View.VISIBLE else View.GONE
        binding.llRechargeLayout1.visibility = if (isShowScore) View.GONE else View.VISIBLE
        binding.llRechargeLayout2.visibility = if (isShowScore) View.GONE else View.VISIBLE
        binding.tvTitle.text = if (isShowScore) "积分信息" else "储值信息"

        binding.ivClose.alphaWhenPress()
        binding.ivClose.setOnClickListenerFilterFast {
            dismissAllowingStateLoss()
        }
        binding.tvKnow.alphaWhenPress()
        binding.tvKnow.setOnClickListenerFilterFast {
            dismissAllowingStateLoss()
        }
    }

    override fun loadData() {
        binding.run {
            // A null summary leaves every field at its layout default.
            memberSummary?.let {
                // Amounts are turned into BigDecimal and printed with toPlainString, so large or
                // small values never appear in exponent notation.
                tvActAmt.text = it.rechargeBalance.toBigDecimalWithScale().toPlainString()
                tvRechargeGive.text = it.giveBalance.toBigDecimalWithScale().toPlainString()
                tvMemberBalance.text = it.balance.toBigDecimalWithScale().toPlainString()
                tvTotalActAmt.text = it.rechargeAmt.toBigDecimalWithScale().toPlainString()
                tvTotalRechargeGive.text = it.rechargeGiveAmt.toBigDecimalWithScale().toPlainString()
                tvTotalRechargeAmt.text = it.rechargeBalanceAmt.toBigDecimalWithScale().toPlainString()

                // Point fields are filled in both modes, even though their layout is hidden in
                // stored-value mode.
                tvTotalScore.text = it.inScore.empty2Str("0")
                tvTotalEffectScore.text = it.expireScore.empty2Str("0")
                tvTotalXhScore.text = it.useScore.empty2Str("0")
                tvScoreBalance.text = it.score.empty2Str("0")
            }
        }

    }

    companion object {

        fun newInstance(): MemberStatisticInfoDialog = MemberStatisticInfoDialog()
    }
}

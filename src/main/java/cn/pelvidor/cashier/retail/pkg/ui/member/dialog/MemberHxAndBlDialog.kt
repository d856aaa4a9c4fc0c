/*
 * Shows a bottom dialog of fixed height where the user picks one of two tabs in hxAndBlView,
 * enters amounts and a password, and confirms. Callers must set memberInfo and goHxOrBl before the
 * view is built, because initView reads memberInfo once to prefill the balances and score. On
 * confirm, checkAndCallback hands back the entered values. The password is then hashed and
 * encrypted by rsaPassword, goHxOrBl receives everything, and the dialog dismisses itself.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogMemberHxAndBlBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.util.MD5
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.utils.RSAHelper
import com.blankj.utilcode.util.KeyboardUtils

class MemberHxAndBlDialog : BaseBindingDialogFragment<DialogMemberHxAndBlBinding>() {

    companion object {
        fun newInstance() = MemberHxAndBlDialog()
    }

    var memberInfo: MemberInfo? = null

    /**
     * isHx is true for the tab labelled 确认核销. payPassword arrives already encrypted, or empty when
     * nothing was typed.
     */
    var goHxOrBl: ((isHx: Boolean, totalAmt: String, originAmt: String, giveAmt: String, totalScore: String, payPassword: String) -> Unit)? = null

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun initView() {
        binding.run {
            clRoot.setOnClickListenerFilterFast {
                hxAndBlView.hideSoft()
            }
            tvConfirmUpdate.text = "确认核销"
            tvConfirmUpdate.alphaWhenPress()
            tvConfirmUpdate.setOnClickListenerFilterFast {
                // Dismissal sits inside the callback, so the dialog closes only when
                // checkAndCallback invokes it.
                hxAndBlView.checkAndCallback { isHx, totalAmt, originAmt, giveAmt, totalScore, payPassword ->
                    logI("isHx = $isHx, totalAmt = $totalAmt, originAmt=$originAmt, giveAmt=$giveAmt, score=$totalScore")
                    goHxOrBl?.invoke(isHx, totalAmt, originAmt, giveAmt, totalScore, payPassword.rsaPassword())
                    dismissAllowingStateLoss()
                }
            }
            tvCancel.alphaWhenPress()
            tvCancel.setOnClickListenerFilterFast {
                dismissAllowingStateLoss()
            }
            clRoot.setOnClickListenerFilterFast {
                KeyboardUtils.hideSoftInput(binding.clRoot)
            }
            ivClose.alphaWhenPress()
            ivClose.setOnClickListenerFilterFast {
                dismissAllowingStateLoss()
            }
            // The confirm label follows the selected tab and starts as 确认核销.
            hxAndBlView.selectTabCallback = { isHx ->
                binding.tvConfirmUpdate.text = if (isHx) "确认核销" else "确认补录"
            }
            hxAndBlView.showSelectLayout(true)
            val balance = memberInfo?.payBalance
            val giveBalance = memberInfo?.giveBalance
            // If memberInfo is null, nulls are passed straight to the view.
            hxAndBlView.setBalanceAndGiveAmt(balance, giveBalance, memberInfo?.score?.toString())
            hxAndBlView.showSoft()
        }
    }

    override fun loadData() {
    }

    override fun height() = getDimenDp(500)

    override fun gravity(): Int = Gravity.BOTTOM

    //补录和核销时的密码加密
    fun String.rsaPassword(): String {
        return if (isNotEmpty()){
            RSAHelper.encrypt(
                MD5.MD5Encode(this),
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAhPY3q+IEZDRfW4IN8OSMqdZf+lOWJECJYBad2S6nZQ1rMLMbq2Wze6yx5JTveJ4Zy4T0OvcdlEA/y5LfJZOS6rLJiaZfL67FIYAUwrXJddxEgox1YRSXEL4V5jakQPf+KKqsiB/841DHouqmiVhLUTNP0T8xdDRF5xYLoig+FvQz425DGN6v/gHcBu4ty3C5plvTbY9sSALGlJQc39A3WVehxTgOIix4GvFdPTnAFsGE3+C+4BKzu1ed7LOKu8BRsluBtbGA/shXVYuM+g+MHCCq9OMnmsdvYl8GR5kPbIYy2snSXaKi835HV7chK/KKwZAiEHnDrFDyZyWB1PDPkQIDAQAB"
            )
        }else{
            ""
        }
    }

}

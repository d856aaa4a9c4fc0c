/*
 * A bottom-anchored dialog where the cashier enters how much of a combined payment goes to one
 * payment mode. newInstance packs the total fee, mode name, pm sign and checkout session id into
 * the arguments, and the delegated properties read them back. loadData prefills the input and a
 * text watcher keeps the remaining-amount label current. On confirm the amount is checked against
 * the total and, for member pay, the member balance, then the scaled amount goes to
 * confirmCallback and the dialog closes; a null callback still closes it without passing anything.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.databinding.DialogInputModePayAmountBinding
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.safetyMoney
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.BigDecimalUtils
import cn.pelvidor.lib.common.utils.KeyboardUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import java.math.BigDecimal

class InputModePayAmountDialog : BaseBindingDialogFragment<DialogInputModePayAmountBinding>() {

    // 按参数中的结算会话 id 取会员绑定
    private val memberBinding get() = CheckoutMemberBinding(arguments?.getString("CHECKOUT_SESSION_ID") ?: "")

    /**
     * Read without an explicit key, matching addArgs(totalFee) in newInstance, which also passes
     * none.
     */
    private val totalFee by args<String>()
    private val modeName by argsOrNull<String>(PAY_MODE_NAME)
    /**
     * Compared with PayMode.MEMBER.pmSign to decide whether balance limits apply on confirm and in
     * the prefill.
     */
    private val pmSign by argsOrNull<String>(PAY_PM_SIGN)
    // 确认回调：点确认后把输入金额（字符串）回传
    var confirmCallback: ((String) -> Unit)? = null

    companion object {
        const val PAY_MODE_NAME = "pay_mode_name"
        const val PAY_PM_SIGN = "pay_pm_sign"

        /**
         * The session id goes under the literal "CHECKOUT_SESSION_ID", the same key memberBinding
         * reads, so both strings must change together.
         */
        fun newInstance(
            totalFee: String,
            payModeName: String,
            pmSign: String,
            sessionId: String = ""
        ): InputModePayAmountDialog {
            val instance = InputModePayAmountDialog()
            val bundle = Bundle().apply {
                addArgs(totalFee)
                addArgs(payModeName, PAY_MODE_NAME)
                addArgs(pmSign, PAY_PM_SIGN)
                addArgs(sessionId, "CHECKOUT_SESSION_ID")
            }
            instance.arguments = bundle
            logD("组合支付拉起支付金额弹窗  totalFee = $totalFee  payModeName = $payModeName")
            return instance
        }
    }

    override fun gravity() = Gravity.BOTTOM

    /**
     * Reports the dialog as not cancelable, leaving the close icon and a successful confirm as the
     * dismiss paths in this class.
     */
    override fun isCancelable() = false

    override fun initView() {
        binding.includeTitle.tvTitle.text = modeName ?: "现金支付"

        binding.includeTitle.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Each preset fills its value only when the total is at least that much; with a total of
        // 15 the 10 button works but 20 shows the toast, and an unparseable total counts as 0 so
        // all presets are refused.
        binding.tvPayExample10.setOnClickListenerFilterFast {
            if ((totalFee.toDoubleOrNull() ?: 0.0) >= 10.0) {
                binding.etInput.setText("10")
                binding.etInput.setEndSelection()
            } else {
                toastBlack("总金额不可超过应收金额")
            }
        }
        binding.tvPayExample20.setOnClickListenerFilterFast {
            if ((totalFee.toDoubleOrNull() ?: 0.0) >= 20.0) {
                binding.etInput.setText("20")
                binding.etInput.setEndSelection()
            } else {
                toastBlack("总金额不可超过应收金额")
            }
        }
        binding.tvPayExample50.setOnClickListenerFilterFast {
            if ((totalFee.toDoubleOrNull() ?: 0.0) >= 50.0) {
                binding.etInput.setText("50")
                binding.etInput.setEndSelection()
            } else {
                toastBlack("总金额不可超过应收金额")
            }
        }
        binding.tvPayExample100.setOnClickListenerFilterFast {
            if ((totalFee.toDoubleOrNull() ?: 0.0) >= 100.0) {
                binding.etInput.setText("100")
                binding.etInput.setEndSelection()
            } else {
                toastBlack("总金额不可超过应收金额")
            }
        }

        with(binding.etInput) {
            applyOppOFont()
            KeyboardUtils.disableShowInput(this)
            setFocus(true)
            requestFocus()
            // Caps typed values at the total, and the on-screen keyboard view replaces the system
            // keyboard disabled just above.
            configureDecimalInput(maxValue = totalFee.toDoubleOrNull() ?: 0.0)
            binding.ckKeyBroad.bindInputViews(this)
        }

        // Every edit, including the setText calls from presets and loadData, recalculates the
        // remaining label.
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateRemainingAmount()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Checks run in order: empty input, then amount above total (total 30, input 35 is
        // rejected), then member limits; each failure toasts and keeps the dialog open.
        binding.etInput.setComfirmEventListener {
            if (binding.etInput.textStr().isEmpty()) {
                toastBlack("请输入金额")
                return@setComfirmEventListener
            } else if (!((totalFee.toDoubleOrNull() ?: 0.0) >=
                (safetyMoney(binding.etInput.textStr()).toDoubleOrNull() ?: 0.0))) {
                toastBlack("总金额不可超过应收金额")
                return@setComfirmEventListener
            }
            logD("组合支付拉起支付金额弹窗  totalFee = $totalFee  payModeName = $modeName  etInput.textStr() = ${binding.etInput.textStr()}")
            if (pmSign == PayMode.MEMBER.pmSign) {
                // 会员支付：输入金额不可大于会员余额
                val member = memberBinding.member
                // A missing member means the order's member is gone, so member pay cannot proceed.
                if (member == null) {
                    toastBlack("订单会员已退出，请重新登录")
                    return@setComfirmEventListener
                }
                val inputAmount = safetyMoney(binding.etInput.textStr()).toDoubleOrNull() ?: 0.0
                // A null or unparseable balance counts as 0, so any positive amount fails; balance
                // 12.5 with input 20 shows insufficient balance.
                val balance = member.balance?.let { safetyMoney(it) }?.toDoubleOrNull() ?: 0.0
                if (inputAmount > balance) {
                    logD("组合支付拉起支付金额弹窗 ：会员支付，会员余额不足")
                    toastBlack("会员余额不足")
                    return@setComfirmEventListener
                }
                confirmPay()
            } else {
                confirmPay()
            }
        }
    }

    /**
     * 确认支付：把输入金额回传给 [confirmCallback]，再关弹窗。
     */
    private fun confirmPay() {
        // The amount is passed through toBigDecimalWithScale so the callback gets a normalized
        // decimal string.
        confirmCallback?.invoke(
            toBigDecimalWithScale(safetyMoney(binding.etInput.textStr())).toString()
        )
        dismissAllowingStateLoss()
    }

    override fun loadData() {
        updateRemainingAmount()
        // Subtracting "0" turns the total into the value the input is prefilled with for
        // non-member modes.
        val remaining = BigDecimalUtils().subtract(totalFee, "0")
        // A negative balance is lifted to zero, so member pay prefills min(total, balance): total
        // 80 with balance 50 gives 50, balance -5 gives 0.
        val memberMax = toSafeBigDecimal(memberBinding.member?.balance).max(BigDecimal.ZERO)
        val targetAmount = if (pmSign == PayMode.MEMBER.pmSign) {
            toBigDecimalWithScale(toSafeBigDecimal(totalFee).min(memberMax))
        } else {
            remaining
        }

        binding.etInput.setText(targetAmount.toString())
        // Selecting everything lets the first keypress replace the prefilled amount.
        binding.etInput.selectTextAll()
    }

    /**
     * Shows total minus the current input followed by 元; total 100 with input 30 shows the
     * difference 70.
     */
    private fun updateRemainingAmount() {
        binding.tvRemainingPrice.setText(
            "${BigDecimalUtils().subtract(totalFee, binding.etInput.textStr())}元"
        )
    }
}

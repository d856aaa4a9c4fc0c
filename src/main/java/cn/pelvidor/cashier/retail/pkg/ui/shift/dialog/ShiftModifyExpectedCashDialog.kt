/*
 * Shows a bottom-anchored dialog where the operator replaces a shift's paid-in cash amount with a
 * new value and gives a required reason. newInstance puts the original amount into the arguments
 * bundle, and amountValue reads it back. initView fills in that amount, selects it and opens the
 * keyboard. The confirm button checks both fields before it passes them to onComplete and closes.
 * Set onComplete before the user confirms, or the values are dropped while the dialog still
 * closes.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity

import androidx.core.text.buildSpannedString
import androidx.core.text.color

import cn.pelvidor.cashier.retail.pkg.databinding.DialogShiftModifyExpectedCashBinding
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.safetyMoney
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils

import java.math.BigDecimal

class ShiftModifyExpectedCashDialog : BaseBindingDialogFragment<DialogShiftModifyExpectedCashBinding>() {

    /**
     * The original amount from newInstance, used both to prefill the field and as the value the
     * confirm check compares against.
     */
    private val amountValue by args<String>()

    /**
     * Receives the new amount and reason as typed strings, and is invoked only after every confirm
     * check passes.
     */
    var onComplete: ((newAmount: String, reason: String) -> Unit)? = null

    override fun gravity(): Int = Gravity.BOTTOM

    companion object {
        fun newInstance(amountValue: String): ShiftModifyExpectedCashDialog {
            return ShiftModifyExpectedCashDialog().apply {
                arguments = Bundle().apply {
                    // Stores the amount in the bundle that the amountValue delegate reads when the
                    // dialog builds its view.
                    addArgs(amountValue)
                }
                logD("[ShiftModifyExpectedCash] 拉起实缴金额弹窗, 原始金额 = $amountValue")
            }

        }

    }


    override fun initView() {
        binding.ivClose.alphaWhenPress()
        binding.ivClose.setOnClickListener {
            logD("[ShiftModifyExpectedCash] 用户点击关闭")

            dismissAllowingStateLoss()
        }

        binding.tvOperator.text = "操作人：${InitCache.loginInfo?.accountName ?: ""}"


        binding.tvAmountLabel.text = buildSpannedString {
            append("实缴金额")
            color(ColorUtils.getColor(R.color.uikit_f33b04)) { append(" *") }
        }

        // Use the custom digit font on the amount field only while it has content
        Typeface.createFromAsset(requireContext().assets, "fonts/OPPOSans-H-2-subfont.ttf").let {
            binding.etAmountValue.configureDecimalInput {
                binding.etAmountValue.typeface = if (binding.etAmountValue.textStr().isNotEmpty()) it else null
            }
        }

        binding.etAmountValue.setText(amountValue.safetyMoney().ignoreZero())


        // post runs the selection after the field has been laid out with its prefilled text, and
        // focus plus keyboard wait a further 500 ms so they happen once the dialog is showing.
        binding.etAmountValue.post {
            binding.etAmountValue.selectAll()

            binding.etAmountValue.postDelayed({
                binding.etAmountValue.requestFocus()
                KeyboardUtils.showSoftInput(binding.etAmountValue)
            }, 500)
        }


        binding.tvReasonLabel.text = buildSpannedString {
            append("修改原因")
            color(ColorUtils.getColor(R.color.uikit_f33b04)) { append(" *") }
        }


        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Updates the length counter after each edit. This watcher only displays the count
                // against 50 and does not limit what can be typed.
                binding.tvReasonLen.text = binding.etReason.textStr().length.toString() + "/50"
            }

        })


        binding.btnCancel.alphaWhenPress()
        binding.btnCancel.setOnClickListener {
            logD("[ShiftModifyExpectedCash] 取消修改实缴金额")
            dismissAllowingStateLoss()
        }

        binding.btnConfirm.alphaWhenPress()
        binding.btnConfirm.setOnClickListener {
            val amount = binding.etAmountValue.textStr()
            val reason = binding.etReason.textStr()

            // The checks run in this order: amount empty, amount unchanged, reason empty. The
            // first failure shows a toast and leaves the dialog open.
            if (amount.isEmpty()) {
                toastBlack("请输入实缴金额")
                return@setOnClickListener
            }

            // The comparison is numeric, not textual, so "10.00" entered against an original of
            // "10" gives a difference of zero and is rejected as unchanged.
            if (amount.toSafeBigDecimal().subtract(amountValue.toSafeBigDecimal()).compareTo(BigDecimal.ZERO) == 0) {
                toastBlack("修改后的实缴金额不能和原金额一致")
                return@setOnClickListener
            }


            if (reason.isEmpty()) {
                toastBlack("请填写修改原因")
                return@setOnClickListener
            }


            logI("[ShiftModifyExpectedCash] 确认修改, 原金额=$amountValue → 新金额=$amount, 原因=$reason")
            // The typed amount is passed as entered, not the normalized form used in the
            // comparison, and the dialog closes right after the callback returns.
            onComplete?.invoke(amount, reason)
            dismissAllowingStateLoss()
        }

    }

    override fun loadData() {
    }

}

/*
 * Bottom dialog that collects the cash box's opening amount from an on-screen keypad instead of
 * the system keyboard, then hands it to the caller. Either of the two confirm controls reads the
 * field, converts it with toSafeBigDecimal and formats it with toPlainString. It then passes the
 * result to onComplete and dismisses. The close icon dismisses without calling onComplete.
 * onComplete must be set before a confirm tap, or the amount goes nowhere.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogOpenCashBoxBinding
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.utils.KeyboardUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal

class OpenCashBoxDialog : BaseBindingDialogFragment<DialogOpenCashBoxBinding>() {

    /**
     * 仅返回初始金额（不含「元」等后缀单位）
     */
    var onComplete: ((String) -> Unit)? = null

    override fun gravity(): Int = Gravity.BOTTOM

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun initView() {
        binding.apply {
            includeTitle.tvTitle.text = "钱箱初始金额"

            includeTitle.ivClose.alphaWhenPress()
            includeTitle.ivClose.setOnClickListenerFilterFast {
                logI("OpenCashBoxDialog 用户点击关闭")
                dismissAllowingStateLoss()
            }

            etInput.applyOppOFont()
            // The system soft keyboard is suppressed so input comes from ckKeyBroad, which is
            // bound to this field below. Focus is still requested so the field receives those
            // keys.
            KeyboardUtils.disableShowInput(etInput)
            etInput.setFocus(true)
            etInput.requestFocus()
            etInput.configureDecimalInput()
            ckKeyBroad.bindInputViews(etInput)

            llOpenCashBox.alphaWhenPress()
            llOpenCashBox.setOnClickListenerFilterFast {
                // toPlainString keeps the string free of exponent notation, so the callback
                // receives plain digits.
                val amount = etInput.textStr().toSafeBigDecimal().toPlainString()
                logI("OpenCashBoxDialog 点击开钱箱确认, 初始金额 = $amount")
                onComplete?.invoke(amount)
                dismissAllowingStateLoss()
            }

            tvConfirm.alphaWhenPress()
            tvConfirm.setOnClickListenerFilterFast {
                val amount = etInput.textStr().toSafeBigDecimal().toPlainString()
                logI("OpenCashBoxDialog 点击确定按钮, 初始金额 = $amount")
                onComplete?.invoke(amount)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun loadData() {
    }

    companion object {
        fun newInstance() = OpenCashBoxDialog()
    }
}

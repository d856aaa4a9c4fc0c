/*
 * Shows a bottom-anchored dialog that collects a payment code in etInput and passes it to
 * confirmCallback. The close icon dismisses without calling back, and cancel only clears the
 * field. Confirm rejects empty text with a toast and otherwise invokes the callback before
 * dismissing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogInputPayCodeBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.KeyboardUtils

class InputPayCodeDialog : BaseBindingDialogFragment<DialogInputPayCodeBinding>() {

    /**
     * The caller sets this before confirm is tapped; if it is null, a non-empty confirm still
     * dismisses and the code is dropped.
     */
    var confirmCallback: ((String) -> Unit)? = null

    override fun initView() {
        binding.etInput.apply {
            applyOppOFont()
            KeyboardUtils.disableShowInput(this)
            setFocus(true)
            requestFocus()
        }
        binding.ckKeyBroad.bindInputViews(binding.etInput)
        binding.ivClose.setOnClickListenerFilterFast {
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListenerFilterFast {
            // Unlike ivClose, this keeps the dialog open and only empties the field.
            binding.etInput.setText("")
        }
        binding.tvConfirm.setOnClickListenerFilterFast {
            if (binding.etInput.textStr().isEmpty()) {
                toastBlack("付款码不能为空")
                return@setOnClickListenerFilterFast
            }
            confirmCallback?.invoke(binding.etInput.textStr())
            dismissAllowingStateLoss()
        }
    }

    override fun loadData() {

    }

    override fun gravity(): Int = Gravity.BOTTOM
}

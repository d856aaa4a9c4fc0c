/*
 * Bottom action sheet for a print template, offering set-as-template, test print and cancel.
 * newInstance takes no arguments, so callers assign the name, visibility flags and callbacks
 * before the dialog shows. initView reads them only once. Each action runs its callback and then
 * dismisses, allowing state loss.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.dialog

import android.view.Gravity
import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.databinding.DialogTemplateOperationBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast

class TemplateOperationDialog : BaseBindingDialogFragment<DialogTemplateOperationBinding>() {

    companion object {
        fun newInstance(): TemplateOperationDialog {
            return TemplateOperationDialog()
        }
    }

    /**
     * Read only in initView, so assigning it after the view is built has no visible effect.
     */
    var currentTemplateName: String = ""
    var showSetTemplate: Boolean = true
    var showTryPrint: Boolean = true
    var onSetTemplateClick: (() -> Unit)? = null
    var onTryPrintClick: (() -> Unit)? = null

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        binding.tvTemplateName.text = currentTemplateName

        // Each option's paired view is shown or hidden together with its text.
        binding.tvSetTemplate.isVisible = showSetTemplate
        binding.viewSetTemplate.isVisible = showSetTemplate

        binding.tvTryPrint.isVisible = showTryPrint
        binding.viewTryPrint.isVisible = showTryPrint

        // The callback runs before dismissal, while the dialog is still attached.
        binding.tvSetTemplate.setOnClickListenerFilterFast {
            onSetTemplateClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvTryPrint.setOnClickListenerFilterFast {
            onTryPrintClick?.invoke()
            dismissAllowingStateLoss()
        }

        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun loadData() {

    }

}

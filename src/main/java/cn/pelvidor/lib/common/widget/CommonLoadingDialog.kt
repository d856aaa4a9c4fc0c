/*
 * Shows a small centered loading dialog with a message on a transparent, undimmed window.
 * newInstance stores the settings in the arguments, initView styles the window and applies
 * cancelability, and loadData fills in the message text.
 */
package cn.pelvidor.lib.common.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.databinding.CommonDialogLoadingBinding
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.getDimenDp

/**
 * content and isCancelOut are kept in the arguments Bundle, so they survive recreation.
 */
class CommonLoadingDialog : BaseBindingDialogFragment<CommonDialogLoadingBinding>() {

    companion object{
        fun newInstance(content: String, isCancelOut: Boolean) : CommonLoadingDialog {
            return CommonLoadingDialog().apply { arguments = Bundle().addArgs(content).addArgs(isCancelOut, "isCancelOut") }
        }
    }

    val content: String by args()
    val isCancelOut: Boolean by args("isCancelOut")

    override fun initView() {
        // A transparent background and zero dim leave only the inflated layout visible, with
        // nothing darkened behind it.
        dialog?.window?.run {
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.attributes?.let { params ->
                params.dimAmount = 0f
            }
        }
        // The same flag also feeds setCanceledOnTouchOutside, so false blocks both back-press and
        // outside-tap dismissal.
        setCancelable(isCancelOut)
    }

    override fun loadData() {
        binding.tv.text = content
    }

    override fun width(): Int {
        // A fixed width from getDimenDp(120), while the height follows the content.
        return getDimenDp(120)
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return isCancelOut
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }
}

package cn.pelvidor.lib.common.widget

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.databinding.CommonDialogLoadingBinding
import cn.pelvidor.lib.common.extension.getDimenDp

/**
 * content is kept as a constructor property, not in the arguments Bundle.
 */
class CommonLoadingDialog(val content: String, val isCancelOut:Boolean = true) : BaseBindingDialogFragment<CommonDialogLoadingBinding>() {

    companion object{
        fun newInstance(content: String, isCancelOut: Boolean) : CommonLoadingDialog {
            return CommonLoadingDialog(content, isCancelOut)
        }
    }

    override fun initView() {
        dialog?.window?.run {
            this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.attributes?.let { params ->
                params.dimAmount = 0f
            }
        }
        // The same flag drives both the back key and outside touches (see
        // setCanceledOnTouchOutside).
        setCancelable(isCancelOut)
    }

    override fun loadData() {
        binding.tv.text = content
    }

    override fun width(): Int {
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

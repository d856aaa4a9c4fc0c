/*
 * Shows an update prompt with a version label and release notes, and reports the user's choice
 * through a listener set by the caller. newInstance packs its three values into a parcelable and
 * sets it as the fragment arguments, and loadData reads them back through parcel. When the update
 * is forced, the "next" button is hidden, cancelling by back press or outside touch is turned off,
 * and the submit button no longer closes the dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.update

import android.content.DialogInterface
import android.os.Parcelable
import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentCheckUpdateBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.uikit.R.color.uikit_ffffff
import com.blankj.utilcode.util.ColorUtils.getColor
import kotlinx.parcelize.Parcelize

class CheckUpdateDialog :
    BaseBindingDialogFragment<FragmentCheckUpdateBinding>() {
    companion object {
        fun newInstance(version: String, info: String, forceUpdate:Boolean): CheckUpdateDialog {
            return CheckUpdateDialog().apply {
                setArgs(CheckUpdateDialogParcel(version, info,forceUpdate))
            }
        }
    }

    val parcel by args<CheckUpdateDialogParcel>()

    interface OnDownloadListener {
        fun onSubmit()
        fun onCancel()
        fun onDismiss()
    }

    /**
     * This is a plain field, not part of the arguments, and each callback is skipped while it is
     * null.
     */
    var listener: OnDownloadListener? = null

    override fun initView() {
        binding.llContent.background = createRoundedRectDrawable(
            getColor(uikit_ffffff),
            getDimenDp(16)
        )
    }

    override fun loadData() {

        // 在每个分号（半角或全角）后换行
        val b = StringBuffer()
        // Each semicolon, half-width or full-width, is kept and followed by a line break, so
        // "a;b；c" shows as three lines: "a;", "b；" and "c".
        parcel.info.forEach {
            b.append(it)
            if (it.toString() == ";"||it.toString() == "；") {
                b.appendLine()
            }
        }

        binding.tvVersion.text = parcel.version
        binding.tvContent.text = b.toString()

        var forceUpdate = parcel.forceUpdate

        if (forceUpdate){
            binding.tvNext.isVisible = false
            isCancelable = false
        }

        // With forceUpdate set, the dialog stays on screen after onSubmit is called.
        binding.ivUpdate.setOnClickListenerFilterFast {
            listener?.onSubmit()
            if (!forceUpdate){
                dismissAllowingStateLoss()
            }
        }
        binding.tvNext.setOnClickListenerFilterFast {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Runs on every dismissal, including the ones the buttons trigger, so the listener gets
     * onDismiss after onSubmit or onCancel.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun width(): Int {
        return getDimenDp(292)
    }

    @Parcelize
    class CheckUpdateDialogParcel(
        var version: String,
        var info: String,
        var forceUpdate: Boolean
    ) : Parcelable
}

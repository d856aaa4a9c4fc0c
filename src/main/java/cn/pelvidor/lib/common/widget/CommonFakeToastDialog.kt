/*
 * Shows a short toast-like dialog whose text, dismissal delay and icon style come from arguments,
 * then dismisses itself on a timer. newInstance packs the values into the arguments Bundle and
 * stores the dismissal callback in the companion, which holds one callback shared by every
 * instance, so the latest newInstance call sets it. initView picks the layout and icon from type,
 * and loadData starts a lifecycle-bound interval whose finish dismisses the dialog and fires the
 * callback once.
 */
package cn.pelvidor.lib.common.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.databinding.CommonDialogFakeToastBinding
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.loadPic
import cn.pelvidor.lib.uikit.R
import com.drake.net.time.Interval
import java.util.concurrent.TimeUnit

class CommonFakeToastDialog : BaseBindingDialogFragment<CommonDialogFakeToastBinding>() {

    companion object{

        const val CONTENT = "content"
        const val TIME = "time"
        const val TYPE = "type"

        var onDismissCallback: (()->Unit)? = null

        /**
         * A null title or time is left out of the Bundle, so the matching property later reads
         * null; type is always stored, defaulting to 0.
         */
        fun newInstance(title: String? = null, time: Long? = null, type: Int = 0, onDismiss: (()->Unit)? = null): CommonFakeToastDialog {
            val args = Bundle()
            title?.let {
                args.addArgs(it, CONTENT)
            }
            time?.let {
                args.addArgs(it, TIME)
            }
            args.addArgs(type, TYPE)
            val fragment = CommonFakeToastDialog()
            fragment.arguments = args
            onDismissCallback = onDismiss
            return fragment
        }
    }

    val title by argsOrNull<String>(CONTENT)
    val time by argsOrNull<Long>(TIME)
    val type by argsOrNull<Int>(TYPE)

    /**
     * Lazy, so time is first read from the arguments when loadData starts the interval; a null
     * time falls back to 3, ticking once per second, and life(this) ties the interval to this
     * fragment's lifecycle.
     */
    private val interval : Interval by lazy {
        Interval(time ?: 3, 1, TimeUnit.SECONDS)
            .life(this)
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun createView( inflater: LayoutInflater, container: ViewGroup?): View {
        // Window features must be requested before the dialog's content is set, so this runs ahead
        // of super.createView; a dim amount of 0 leaves the screen behind undimmed.
        getDialog()?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.decorView?.setPadding(0, 0, 0, 0)
            //设置窗口背景色透明度
            window?.setDimAmount(0f)
        }
        return super.createView(inflater, container)
    }

    override fun initView() {
        binding.tv.text = title
        // Types 2 and 3 hide the top block and show the left row with its own copy of the title;
        // any other value, including a null type, falls to the white success icon.
        when(type){
            0 ->{
                binding.iv.loadPic(R.drawable.uikit_icon_toast_success_white)
            }
            1 ->{
                binding.iv.loadPic(R.drawable.uikit_icon_toast_warning_white)
            }
            2, 3 ->{
                binding.llLeft.visibility = View.VISIBLE
                binding.clTop.visibility = View.GONE
                binding.tvLl.text = title
                binding.ivLl.loadPic(if (type == 3) R.drawable.uikit_icon_pay_success else R.drawable.uikit_icon_warn)
            }
            else ->{
                binding.iv.loadPic(R.drawable.uikit_icon_toast_success_white)
            }
        }

    }

    override fun loadData() {
        interval.finish{ _, _ ->
            if(isAdded){
                dismissAllowingStateLoss()
            }
            // The callback is cleared before it is invoked, so a callback that calls newInstance
            // keeps the new callback that call sets.
            val callback = onDismissCallback
            onDismissCallback = null
            callback?.invoke()
        }.start()
    }

    override fun width(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun height(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

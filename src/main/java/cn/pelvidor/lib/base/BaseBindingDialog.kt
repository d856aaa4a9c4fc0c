/*
 * Dialog base that inflates its generic ViewBinding in onCreate, then applies the width, height,
 * outside-touch cancel and gravity hooks, immersive flags and a transparent background before
 * calling initView and then loadData. binding is lateinit, so reading it before onCreate throws.
 * Subclasses override the hooks to change size and placement and implement initView and loadData.
 */
package cn.pelvidor.lib.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ViewBindingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren

abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    lateinit var binding: VB
    /**
     * Coroutines running in this scope are cancelled in onStop; the scope itself stays active, so
     * work launched after the dialog is shown again still runs.
     */
    protected val dialogScope = CoroutineScope(Dispatchers.Main.immediate)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation uses the VB type argument the subclass declares, with this dialog's
        // layoutInflater.
        binding = ViewBindingUtil.inflateWithGeneric(this, this.layoutInflater)
        setContentView(binding.root)
        // Sizing comes after setContentView so it applies to the window that holds the inflated
        // root.
        window?.setLayout(width(), height())
        setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY     // 设置显示无物理按键导航栏的状态
        // 设置背景为透明
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置 dialog 显示的位置  参考 Gravity.BOTTOM 等，也可以自己控制
        window?.setGravity(gravity())
        // By this point binding is set and the window is configured, so initView can use both.
        initView()
        loadData()
    }

    override fun onStop() {
        super.onStop()
        dialogScope.coroutineContext.cancelChildren()
    }

    /**
     * 设置是否点击外部关闭
     */
    open fun setCanceledOnTouchOutside() = true

    /**
     * 设置宽度
     */
    open fun width() = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * 设置高度
     */
    open fun height() = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Dialog显示的位置
     */
    open fun gravity() = Gravity.CENTER

    /**
     * 绑定数据
     */
    abstract fun initView()

    /**
     * 加载数据
     */
    abstract fun loadData()
}

/*
 * Dialog fragment base that sets up a transparent window with the navigation bar hidden and
 * hook-chosen gravity in onCreateView, asks the subclass for its view, and then runs handleArgs,
 * initView and loadData once the view exists. Size and outside-touch cancel are applied in
 * onStart, before super.onStart shows the dialog. The show variants tag the fragment with its
 * class simple name, ignore a fragment that is already added, dismiss any fragment already under
 * that tag, and commit while allowing state loss. onDismiss runs the optional callback after the
 * framework has handled the dismissal.
 */
package cn.pelvidor.lib.base

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.pelvidor.lib.base.log.logI
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * Base Dialog Fragment
 */
@SuppressLint("CommitTransaction")
abstract class BaseDialogFragment : DialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        logI("${this::class.java.simpleName} onCreateView() called")
        val immersionBar = ImmersionBar.with(this)
        // 仅隐藏导航栏 而不隐藏状态栏
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()

        // 设置背景为透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置 dialog 显示的位置  参考 Gravity.BOTTOM 等，也可以自己控制
        dialog?.window?.setGravity(gravity())
        // Subclasses supply the view; BaseBindingDialogFragment returns the binding root.
        return createView(inflater, container)
    }

    /**
     * 创建视图
     */
    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?): View?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleArgs()
        initView()
        loadData()
    }

    /**
     * Optional callback that the caller sets; it runs on every dismissal and is never cleared
     * here.
     */
    var onDismiss: (() -> Unit)? = null

    override fun onStart() {
        // 设置 dialog 的大小
        dialog?.window?.setLayout(width(), height())
        // 设置 dialog 是否点击外部关闭
        dialog?.setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        super.onStart()
    }

    /**
     * 展示
     */
    fun show(manager: FragmentManager) {
        this.show(manager, this::class.java.simpleName)
    }
    /**
     * 立即展示
     */
    fun showNow(manager: FragmentManager) {
        this.showNow(manager, this::class.java.simpleName)
    }
    /**
     * 展示 Tag 为动态参数
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        logI("${this::class.java.simpleName} show() called with:tag = $tag")
        // Repeated show calls return quietly instead of adding the same instance twice.
        if (this.isAdded ||
            fragmentManager.fragments.contains(this))
            return
        // Any fragment already under the tag is closed first; it must be a DialogFragment, or the
        // cast throws.
        fragmentManager.findFragmentByTag(tag)?.let {
            (it as DialogFragment).dismissAllowingStateLoss()
        }
        // Allowing state loss lets show run after onSaveInstanceState without an exception, but
        // this add may be lost if state is restored.
        fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun showNow(fragmentManager: FragmentManager, tag: String?) {
        logI("${this::class.java.simpleName} show() called with:tag = $tag")
        if (this.isAdded ||
            fragmentManager.fragments.contains(this))
            return
        fragmentManager.findFragmentByTag(tag)?.let {
            (it as DialogFragment).dismissAllowingStateLoss()
        }
        // The commit runs synchronously, so the fragment is added when showNow returns.
        fragmentManager.beginTransaction().add(this, tag).commitNowAllowingStateLoss()
    }

    /**
     * 以最近的状态显示弹窗
     */
    fun showAllowingStateLoss(manager: FragmentManager) {
        logI("${this::class.java.simpleName} showAllowingStateLoss() called")
        // 标记为显示
        setBooleanField("mDismissed", false)
        setBooleanField("mShownByMe", true)
        val ft = manager.beginTransaction()
        ft.add(this, this::class.java.simpleName)
        ft.commitAllowingStateLoss()
    }

    private fun setBooleanField(fieldName: String, value: Boolean) {
        // If the field cannot be found or set, the exception is swallowed and the transaction
        // still commits.
        try {
            val field = DialogFragment::class.java.getDeclaredField(fieldName)
            field.isAccessible = true
            field.setBoolean(this, value)
        } catch (ignored: Exception) { }
    }

    /**
     * 处理参数
     */
    open fun handleArgs() {}

    /**
     * 绑定数据
     */
    abstract fun initView()

    /**
     * 加载（请求）数据
     */
    abstract fun loadData()

    /**
     * 设置全屏
     */
    private fun fullScreen(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * 设置是否点击外部关闭
     */
    open fun setCanceledOnTouchOutside(): Boolean = true

    /**
     * 设置是否点击外部关闭
     */
    open fun setCanceledOnTouchOutside(cancel: Boolean) {
        // This changes only the live dialog, and does nothing if it is null. onStart reapplies the
        // no-argument hook each time, which overrides a value set here.
        logI("${this::class.java.simpleName} setCanceledOnTouchOutside() called with: cancel = $cancel")
        dialog?.setCanceledOnTouchOutside(cancel)
    }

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

    override fun onDismiss(dialog: DialogInterface) {
        logI("${this::class.java.simpleName} onDismiss() called")
        super.onDismiss(dialog)
        // The callback runs after the framework's dismissal handling.
        onDismiss?.invoke()
    }
}

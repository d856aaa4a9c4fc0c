/*
 * Abstract activity that runs a fixed setup sequence in onCreate and keeps the navigation bar
 * hidden. onCreate hides the navigation bar through ImmersionBar, registers the lifecycle
 * observers a subclass returns, locks portrait orientation and runs TheRouter injection. It then
 * calls setRootLayout, handleArgs, initView, loadData and initListener in that order, and hides
 * the system UI once more. Because initView receives mContentView straight after setRootLayout, a
 * subclass must assign mContentView there or initView gets null. Regaining window focus repeats
 * the hiding, and lifecycle callbacks log under the concrete class's simple name.
 */
package cn.pelvidor.lib.base

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleEventObserver
import cn.pelvidor.lib.base.log.logI
import com.blankj.utilcode.util.ScreenUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.therouter.TheRouter

/**
 * Base Activity
 */
abstract class BaseActivity : AppCompatActivity() {
    protected var mContentView: View? = null
    protected var mActivity: Activity? = null
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        val currentActivity = this
        // Assigned before super.onCreate, so mActivity is already set for anything that runs
        // during the rest of creation.
        mActivity = this
        super.onCreate(savedInstanceState)
        printLifeCycle("onCreate called")
        val immersionBar = ImmersionBar.with(currentActivity)
        // 仅隐藏导航栏 而不隐藏状态栏
        immersionBar.hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()

        val observers = addObservers()
        // A null result from addObservers skips registration entirely, the same as an empty list.
        observers?.forEach {
            lifecycle.addObserver(it)
        }
        ScreenUtils.setPortrait(currentActivity)
        // Injection runs before the template hooks, so injected fields are ready by handleArgs and
        // initView.
        TheRouter.inject(currentActivity)

        setRootLayout()
        handleArgs(savedInstanceState)
        // mContentView is whatever setRootLayout stored; if a subclass skipped that, null is
        // passed here.
        initView(savedInstanceState, mContentView)
        loadData()
        initListener()
        hideSystemUI()
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        printLifeCycle("onWindowFocusChanged() called with: hasFocus = $hasFocus")

        // The bars are hidden again only when focus is gained, because focus changes such as
        // closing a dialog can bring the navigation bar back.
        if (hasFocus) {
            ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)  // hide navigation bar
                .init()

            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Only API 31 and above take the WindowInsetsController path; API 30 and below use the
        // deprecated visibility flags.
        if (Build.VERSION.SDK_INT > 30) {
            // If insetsController is null, nothing is hidden on this path.
            window.insetsController?.let { window ->
                run {
                    // With this behavior a swipe shows the bars temporarily, and they hide again
                    // without app code.
                    window.systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    window.hide(WindowInsets.Type.navigationBars())
                }
            }
        } else {
            // just hide navigation bar
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    override fun onResume() {
        super.onResume()
        printLifeCycle("onResume() called")
    }

    override fun onPause() {
        super.onPause()
        printLifeCycle("onPause() called")
    }

    override fun onDestroy() {
        super.onDestroy()
        printLifeCycle("onDestroy() called")
    }

    private fun printLifeCycle(msg: String) {
        val className = this::class.java.simpleName
        logI(className, msg)
    }

    /**
     * 设置根布局
     */
    abstract fun setRootLayout()

    /**
     * 处理参数
     */
    open fun handleArgs(savedInstanceState: Bundle?) {}

    /**
     * 初始化视图
     */
    abstract fun initView(savedInstanceState: Bundle?, contentView: View?)

    /**
     * 加载数据
     */
    abstract fun loadData()

    /**
     * 初始化监听
     */
    open fun initListener() {}


    /**
     * Return null or an empty list to register no observers.
     */
    abstract fun addObservers(): List<LifecycleEventObserver>?
}

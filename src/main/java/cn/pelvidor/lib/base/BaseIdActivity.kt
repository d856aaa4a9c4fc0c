/*
 * Activity base that inflates the layout resource id a subclass returns, stores the result in
 * mContentView and sets it as the content view.
 */
package cn.pelvidor.lib.base

import android.view.LayoutInflater
import android.view.View

/**
 * About  : 使用 RootLayout 以及 xml 布局文件的 Activity 基类
 */
abstract class BaseIdActivity : BaseActivity() {

    override fun setRootLayout() {
        val layoutId = getLayoutId()
        // A zero or negative id skips inflation, leaving the content view unset.
        if (layoutId <= 0) return
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        mContentView = view
        setContentView(view)
    }

    /**
     * 获取布局文件的id
     */
    abstract fun getLayoutId(): Int

}

/*
 * Activity base that fills BaseActivity's template with view binding: setRootLayout inflates
 * through the binding delegate and stores the root in mContentView, and initView forwards to the
 * viewCreated hook. It also watches touches and hides the soft keyboard when a press lands outside
 * the focused view, or when nothing has focus. Subclasses can turn that off through
 * hideKeyboardByTouchOutSideInputView.
 */
package cn.pelvidor.lib.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate

/**
 * Base activity with view binding
 */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity(),
    ActivityBinding<VB> by ActivityBindingDelegate() {
    override fun setRootLayout() {
        setContentViewWithBinding()
        // Storing the root here is what gives BaseActivity a non-null content view for initView.
        mContentView = binding.root
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        viewCreated(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The hook is checked on every dispatched event, but only ACTION_DOWN can trigger hiding,
        // so moves and releases never close the keyboard.
        if (hideKeyboardByTouchOutSideInputView()) {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                val v: View? = currentFocus
                if (v != null) {
                    if (!isTouchInsideView(v, ev)) {
                        // 点击不在当前焦点视图上，隐藏键盘
                        hideKeyboard(this)
                    }
                }else{
                    hideKeyboard(this)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val currentFocusView = activity.currentFocus ?: View(activity) // 获取当前获得焦点的 View
        inputMethodManager.hideSoftInputFromWindow(currentFocusView.windowToken, 0)
    }


    /**
     * 判断点击事件是否在指定视图内部
     */
    private fun isTouchInsideView(view: View, event: MotionEvent): Boolean {
        // Both the view position and rawX/rawY are screen coordinates. For example, a 50x30 view
        // at (100, 200) accepts x from 100 to 150 and y from 200 to 230, edges included.
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        return event.rawX in left.toFloat()..right.toFloat() && event.rawY in top.toFloat()..bottom.toFloat()
    }

    /**
     * No lifecycle observers are registered by default.
     */
    override fun addObservers(): List<LifecycleEventObserver>? {
        return null
    }

    /**
     * 是否在点击输入框以外的地方时隐藏键盘
     */
    open fun hideKeyboardByTouchOutSideInputView(): Boolean {
        return true
    }
    /**
     * View is ready， do something
     */
    open fun viewCreated(savedInstanceState: Bundle?) {
    }

    override fun loadData() {}

}

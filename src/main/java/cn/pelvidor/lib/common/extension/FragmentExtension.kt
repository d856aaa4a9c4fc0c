/*
 * Extension helpers for a Fragment: close the host activity (optionally with RESULT_OK), swap or
 * show/hide child fragments in a container through childFragmentManager, cast the host or parent
 * to a given type, and show or dismiss one loading dialog found by tag. Fragment transactions use
 * commitAllowingStateLoss, so they do not throw if run after the state is saved.
 */
package cn.pelvidor.lib.common.extension

import android.app.Activity
import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.lib.common.widget.CommonLoadingDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/**
 * 关闭页面
 */
fun Fragment.finishActivity() {
    activity?.finish()
}

/**
 * 关闭页面
 */
fun Fragment.finishActivityOk(intent: Intent? = null) {
    // The result is set before finish so the caller receives it; with no host activity both calls
    // do nothing.
    activity?.setResult(Activity.RESULT_OK, intent)
    activity?.finish()
}

/**
 * 替换Fragment
 */
fun Fragment.replaceFragment(@IdRes containerViewId: Int, fragment: Fragment): Fragment {
    val transaction = childFragmentManager.beginTransaction()
    transaction.replace(containerViewId, fragment)
    transaction.commitAllowingStateLoss()
    return fragment
}

/**
 * 切换Fragment
 */
fun Fragment.switchFragment(@IdRes containerViewId: Int, targetClazz: KClass<out Fragment>) {
    val transaction = childFragmentManager.beginTransaction()
    // Every child is hidden first, so only the target is visible after commit; hidden fragments
    // stay added and keep their state.
    childFragmentManager.fragments.forEach { transaction.hide(it) }
    // Reuses the first child of the target class; otherwise it creates one through the no-argument
    // constructor and adds it in this same transaction.
    val fragment = childFragmentManager.fragments.firstOrNull { targetClazz.isInstance(it) }
        ?: targetClazz.java.newInstance().apply { transaction.add(containerViewId, this) }
    transaction.show(fragment)
    transaction.commitAllowingStateLoss()
}


/**
 * 以指定类型获取宿主 Activity，类型不符时返回 null
 */
inline fun <reified A> Fragment.activity() = activity as? A

/**
 * 类比新增 parentFragment<AFragment>()
 */
inline fun <reified F> Fragment.parentFragment() = parentFragment as? F

/**
 * 显示或关闭加载弹窗，duration 大于 0 时到时自动关闭
 */
fun Fragment.loading(
    isShow: Boolean = true,
    content: String = "加载中",
    isCancel: Boolean = true,
    duration: Long = 0
) {
    var loadingDialog: CommonLoadingDialog? = null
    try {
        // If the tag matches a fragment of another type, the failed cast is caught and the dialog
        // stays null, so a new one is shown.
        loadingDialog =
            childFragmentManager.findFragmentByTag("CommonLoadingDialog") as CommonLoadingDialog?
    } catch (t: Exception) {
    }

    if (isShow) {
        // Only one dialog at a time: a repeat show call while one exists keeps the existing dialog
        // and its text.
        if (loadingDialog == null) {
            loadingDialog = CommonLoadingDialog.newInstance(content, isCancel)
            loadingDialog.showNow(childFragmentManager)
            if (duration > 0) {
                // The coroutine runs in the fragment's lifecycleScope and is cancelled with it;
                // for example, a duration of 1500 dismisses the dialog after 1.5 s.
                lifecycleScope.launch() {
                    delay(duration)
                    loadingDialog?.dismissAllowingStateLoss()
                }
            }
        }
    } else {
        loadingDialog?.dismissAllowingStateLoss()
    }
}

/*
 * Headless fragment that is shown and removed like a dialog. showAllowingStateLoss replaces any
 * existing instance tagged with the subclass's simple name and adds this one synchronously.
 * dismissAllowingStateLoss removes it through the manager it was shown with, and data loads in
 * onCreate.
 */
package cn.pelvidor.lib.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import timber.log.Timber

/**
 * About  :不可见的Fragment，类似于 DialogFragment ，可用于弹窗/权限获取等
 */
abstract class BaseInvisibleFragment : BaseFragment() {

    private var fm: FragmentManager? = null

    fun showAllowingStateLoss(manager: FragmentManager) {
        fm = manager
        // Any reflection failure, such as a missing field, is caught and ignored, so showing
        // continues either way.
        setBooleanField("mDismissed", false)
        setBooleanField("mShownByMe", true)
        val tag = this.javaClass.simpleName
        Timber.d("showAllowingStateLoss:tag=$tag")
        val fragment = manager.findFragmentByTag(tag)
        Timber.d("showAllowingStateLoss:findFragmentByTag=$fragment")
        // Keeps one instance per tag by removing the earlier one first; the cast throws if a
        // different fragment type holds that tag.
        if (fragment != null) {
            (fragment as BaseInvisibleFragment).dismissAllowingStateLoss()
        }
        // commitNow adds the fragment synchronously, so it is attached when this method returns.
        manager.beginTransaction().add(this,tag).commitNowAllowingStateLoss()
    }

    /**
     * Uses parentFragmentManager if the fragment was never shown through showAllowingStateLoss.
     * onDismiss runs right after the removal is scheduled, before the asynchronous commit
     * executes.
     */
    fun dismissAllowingStateLoss(onDismiss: (() -> Unit)? = null) {
        (fm ?: parentFragmentManager).beginTransaction().remove(this).commitAllowingStateLoss()
        onDismiss?.invoke()
    }

    private fun setBooleanField(fieldName: String, value: Boolean) {
        try {
            val dismissField = Fragment::class.java.getDeclaredField(fieldName)
            dismissField.isAccessible = true
            dismissField.setBoolean(this, value)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When a view is also created, BaseFragment's onViewCreated calls loadData a second time.
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?, view: View) {

    }


}

/*
 * Picks a Context for a LifecycleOwner: a BaseActivity itself, a BaseFragment's context (throws if
 * detached), or else the application context.
 */
package cn.pelvidor.lib.common.extension

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.lib.base.BaseActivity
import cn.pelvidor.lib.base.BaseFragment
import com.blankj.utilcode.util.Utils

fun LifecycleOwner.context(): Context {
    return when (this) {
        is BaseActivity -> this
        is BaseFragment -> this.requireContext()
        else -> Utils.getApp().applicationContext
    }
}

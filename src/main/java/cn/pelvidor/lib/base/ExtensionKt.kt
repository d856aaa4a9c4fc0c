/*
 * Shortcuts on FragmentActivity for replacing, adding, removing, showing and hiding fragments,
 * plus null-tolerant log strings for Bundle and Intent. Each fragment transaction is committed
 * with commitAllowingStateLoss, so it still commits after the activity state is saved, and the
 * change can be lost if that state is restored.
 */
@file:JvmName("ExtensionKt")

package cn.pelvidor.lib.base

import android.content.Intent
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.pelvidor.lib.base.log.ObjectToStringUtil

/**
 * Extension function | spec: 替换Fragment
 */
inline fun FragmentActivity.replaceFragment(
    @IdRes containerViewId: Int, fragment: Fragment
) {
    // The simple class name becomes the tag, so showFragment(tag) can find it later, and two
    // instances of one class share that tag.
    supportFragmentManager.beginTransaction()
        .replace(containerViewId, fragment, fragment.javaClass.simpleName).commitAllowingStateLoss()
}

/**
 * Extension function | spec: 添加Fragment
 */
inline fun FragmentActivity.addFragment(
    @IdRes containerViewId: Int, fragment: Fragment, tag: String? = null, addBackStack: Boolean = false
) {
    supportFragmentManager.beginTransaction().setCustomAnimations(
        android.R.anim.fade_in, android.R.anim.fade_out
    ).add(containerViewId, fragment, tag ?: fragment.javaClass.simpleName).apply {
        // addToBackStack(null) lets the back button undo this add.
        if (addBackStack) {
            addToBackStack(null)
        }
    }.commitAllowingStateLoss()
}

/**
 * Extension function | spec: 移除Fragment
 */
inline fun FragmentActivity.removeFragment(fragment: Fragment) {
    supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
}

/**
 * Adds the fragment, as addFragment does, or shows it if this instance is already added.
 */
inline fun FragmentActivity.addOrShowFragment(
    @IdRes containerViewId: Int, fragment: Fragment, tag: String? = null, addBackStack: Boolean = false
) {
    supportFragmentManager.beginTransaction().setCustomAnimations(
        android.R.anim.fade_in, android.R.anim.fade_out
    ).apply {
        // A fragment instance that is already added is only shown again, so calling this twice
        // does not add it twice.
        if (fragment.isAdded) {
            show(fragment)
        } else {
            add(containerViewId, fragment, tag ?: fragment.javaClass.simpleName)
        }
        if (addBackStack) {
            addToBackStack(null)
        }
    }.commitAllowingStateLoss()
}

inline fun FragmentActivity.showFragment(fragment: Fragment, show: Boolean) {
    supportFragmentManager.beginTransaction().apply {
        if (show) {
            show(fragment)
        } else {
            hide(fragment)
        }
    }.commitAllowingStateLoss()
}

inline fun FragmentActivity.showFragment(tag: String, show: Boolean = true) {
    // If no fragment has this tag, nothing is committed.
    val fragment = supportFragmentManager.findFragmentByTag(tag) ?: return
    supportFragmentManager.beginTransaction().apply {
        if (show) {
            show(fragment)
        } else {
            hide(fragment)
        }
    }.commitAllowingStateLoss()
}

/**
 * Extension function | spec: 将Bundle转成String
 */
inline fun Bundle?.logStr(): String {
    // A null receiver returns the literal text "null" without calling the converter.
    if (null == this) return "null"
    val sb: String = ObjectToStringUtil.bundleToString(this)
    return sb
}


/**
 * Extension function | spec: 将Intent转成String
 */
inline fun Intent?.logStr(): String {
    if (null == this) return "null"
    val sb: String = ObjectToStringUtil.intentToString(this)
    return sb
}

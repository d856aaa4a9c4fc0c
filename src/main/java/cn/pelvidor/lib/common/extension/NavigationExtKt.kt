/*
 * Helpers that find the NavController, throttle repeated navigation, and defer navigation until
 * the fragment's view is resumed.
 */
package cn.pelvidor.lib.common.extension

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.nav(): NavController {
    return NavHostFragment.findNavController(this)
}

fun View.nav(): NavController {
    return findNavController()
}

/**
 * This is shared by every NavController, so navigateAction calls anywhere in the app are throttled
 * together.
 */
var lastNavTime = 0L

fun NavController.navigateAction(
    @IdRes resId: Int,
    bundle: Bundle? = null,
    interval: Long = 500
) {
    val now = System.currentTimeMillis()
    if (now >= lastNavTime + interval) {
        // The time is recorded before navigating, so a navigate that throws still blocks calls for
        // the interval.
        lastNavTime = now
        try {
            this.navigate(resId, bundle)
        } catch (ignore: Exception) {

        }
    }
}

fun Fragment.safeNavigate(actionId: Int) {
    // 利用 Fragment 视图的生命周期来决定
    val lifecycle = viewLifecycleOwner.lifecycle

    // viewLifecycleOwner throws when the fragment has no view, so this must run between
    // onCreateView and onDestroyView.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        nav().navigate(actionId)
    } else {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                nav().navigate(actionId)
                // The observer removes itself, so the deferred navigation fires on the first
                // resume only.
                lifecycle.removeObserver(this)
            }
        })
    }
}

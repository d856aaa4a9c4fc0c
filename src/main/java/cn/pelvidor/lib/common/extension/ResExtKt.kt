/*
 * Resolves color and drawable resource ids through ContextCompat. It uses the fragment's context
 * (requireContext throws when detached) or the view's own context, so themed values resolve
 * against that context.
 */
package cn.pelvidor.lib.common.extension

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.color(@ColorRes id: Int): Int {
    return ContextCompat.getColor(requireContext(), id)
}

fun Fragment.drawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(requireContext(), id)
}

fun View.color(@ColorRes id: Int): Int {
    return ContextCompat.getColor(context, id)
}

fun View.drawable(@DrawableRes id: Int): Drawable? {
    return ContextCompat.getDrawable(context, id)
}

/*
 * Loads an Int resource id or a Drawable into the ImageView through Glide, bound to the view's
 * lifecycle, and loadPicFitCenter adds fitCenter scaling.
 */
package cn.pelvidor.lib.common.extension

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadPic(any: Any?) {
    // Any other type, null included, starts no request and leaves the current image in place.
    if (any is Int) {
        Glide.with(this)
            .load(any)
            .into(this)
    } else if (any is Drawable) {
        Glide.with(this)
            .load(any)
            .into(this)
    }
}

fun ImageView.loadPicFitCenter(any: Any?){
    if (any is Int) {
        Glide.with(this)
            .load(any)
            .fitCenter()
            .into(this)
    } else if (any is Drawable) {
        Glide.with(this)
            .load(any)
            .fitCenter()
            .into(this)
    }
}

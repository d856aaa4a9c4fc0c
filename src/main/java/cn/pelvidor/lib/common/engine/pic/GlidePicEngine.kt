/*
 * Injectable IPicEngine that loads a URL into an ImageView with Glide, bound to that view's
 * lifecycle.
 */
package cn.pelvidor.lib.common.engine.pic

import android.widget.ImageView
import com.bumptech.glide.Glide
import javax.inject.Inject

/**
 * @des Glide 图片加载
 */
class GlidePicEngine @Inject constructor() : IPicEngine {
    override fun loadPic(iv: ImageView, url: String) {
        Glide.with(iv).load(url).into(iv)
    }
}

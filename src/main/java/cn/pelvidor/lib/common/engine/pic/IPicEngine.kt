/*
 * Contract for showing the picture found at url inside the given ImageView.
 */
package cn.pelvidor.lib.common.engine.pic

import android.widget.ImageView

/**
 * @des 图片加载引擎
 */
interface IPicEngine {
    fun loadPic(iv:ImageView,url:String)
}

/*
 * Image view that scales its drawable by one uniform factor so that it fills the view width,
 * anchored at the top-left, so any extra height is cut off at the bottom.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 按宽度缩放图片并从顶部开始显示
 */
class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * Runs on each layout; a drawable with zero intrinsic width keeps its previous matrix.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        drawable?.takeIf { it.intrinsicWidth > 0 }?.let {
            val scale = (r - l).toFloat() / it.intrinsicWidth
            imageMatrix = Matrix().apply { setScale(scale, scale) }
        }
        return super.setFrame(l, t, r, b)
    }
}

/*
 * Glide bitmap transformation that scales the source by one factor to the target width and draws
 * it from the top into a pooled bitmap of the target size, so anything below the target height is
 * cropped.
 */
package cn.pelvidor.cashier.retail.pkg.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 按宽度缩放，保留图片顶部
 */
class TopCropTransformation : BitmapTransformation() {
    /**
     * For example, a 500-wide source with outWidth 250 scales by 0.5, so a 1000-high source
     * becomes 500 high and loses its lower 200 pixels when outHeight is 300.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val scale = outWidth.toFloat() / toTransform.width
        val out = pool.get(outWidth, outHeight, toTransform.config ?: Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(toTransform, Matrix().apply { setScale(scale, scale) }, Paint(Paint.FILTER_BITMAP_FLAG))
        return out
    }

    /**
     * The cache key, equality and hash all rest on the same ID string, so Glide treats every
     * instance as the same transformation and can reuse cached results.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(ID.toByteArray())
    override fun equals(other: Any?) = other is TopCropTransformation
    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "cn.pelvidor.cashier.retail.pkg.view.TopCropTransformation"
    }
}

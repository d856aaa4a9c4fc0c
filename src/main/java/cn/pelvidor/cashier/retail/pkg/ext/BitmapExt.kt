/*
 * Compresses a Bitmap into a byte array with the given format and quality, returning null if an
 * exception is thrown.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

fun Bitmap.toByteArray(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
    autoRecycle: Boolean = true,
): ByteArray? {
    var result: ByteArray? = null
    try {
        ByteArrayOutputStream().use { stream ->
            compress(format, quality, stream)
            result = stream.toByteArray()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Runs on success and failure alike, so with autoRecycle the caller must not use the
        // bitmap afterwards.
        if (autoRecycle && !isRecycled) recycle()
    }
    return result
}

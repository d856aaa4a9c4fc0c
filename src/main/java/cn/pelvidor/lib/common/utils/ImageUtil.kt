/*
 * Loads a remote image into a Bitmap synchronously through Glide and scales bitmaps to a printable
 * width chosen by ticket type.
 */
package cn.pelvidor.lib.common.utils

import android.graphics.Bitmap
import cn.pelvidor.lib.common.widget.TicketType
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import java.util.concurrent.Executors

object ImageUtil {

    /**
     * 通过URL直接获取bitmap
     */
    fun loadBitmapFromUrl(imageUrl: String): Bitmap? {
        if (imageUrl.isBlank()) return null
        // A fresh executor per call; Glide's blocking get runs on its thread, while the caller
        // still blocks on the outer get.
        val executorService = Executors.newSingleThreadExecutor()
        return try {
            val app = Utils.getApp()
            executorService.submit<Bitmap> {
                Glide.with(app).asBitmap().load(imageUrl).submit().get()
            }.get()
        } catch (e: Exception) {
            // Load errors and interruption both end up here and yield null.
            null
        } finally {
            // Shutting down in finally frees the thread on both the success and the failure path.
            executorService.shutdown()
        }
    }

    /**
     * 打印图片内容安全压缩，按票据类型等比缩放到可打印宽度
     */
    fun scaleBitmapForPrint(bitmap: Bitmap, ticketType: TicketType): Bitmap {
        val safeWidth = when (ticketType) {
            TicketType.type_80 -> 32 * 9
            else -> 32 * 6
        }
        // Wider and narrower images both land on safeWidth with the aspect ratio kept: a 576x300
        // bitmap on type_80 becomes 288x150.
        val ratio = safeWidth.toFloat() / bitmap.width
        return Bitmap.createScaledBitmap(
            bitmap,
            safeWidth,
            (bitmap.height * ratio).toInt(),
            true
        )
    }
}

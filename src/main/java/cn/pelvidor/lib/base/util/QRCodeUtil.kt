/*
 * Renders text as a black-on-white ARGB QR bitmap of exactly the requested size with ZXing,
 * encoding it as UTF-8 with a quiet zone chosen by the caller; createQRBitmap2 fixes that margin
 * at 1.
 */
package cn.pelvidor.lib.base.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

/**
 * 二维码生成
 */
object QRCodeUtil {
    fun createQRBitmap(content: String, width: Int, height: Int, margin: Int): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to margin)
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Pixels fill row by row: with width 5, index 7 reads column 2 of row 1.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    fun createQRBitmap2(content: String, width: Int, height: Int): Bitmap = createQRBitmap(content, width, height, 1)
}

// Stand-in for the GPrinter SDK's ESC/POS builder (com.gprinter), which no registry serves: appends standard ESC/POS bytes to [command].
package com.gprinter.command

import android.graphics.Bitmap
import android.graphics.Color
import java.nio.charset.Charset
import java.util.Vector

class EscCommand {
  val command = Vector<Byte>()

  enum class JUSTIFICATION(val value: Int) { LEFT(0), CENTER(1), RIGHT(2) }

  /**
   * Only NO_PRINT exists in this stub, while the GPrinter SDK also offers HRI positions above the
   * barcode, below it, or both.
   */
  enum class HRI_POSITION(val value: Int) { NO_PRINT(0) }

  fun addUserCommand(bytes: ByteArray) {
    bytes.forEach { command.add(it) }
  }

  private fun add(vararg b: Int) = addUserCommand(ByteArray(b.size) { b[it].toByte() })

  fun addText(text: String) = addUserCommand(text.toByteArray(Charset.forName("GBK")))

  fun addPrintAndLineFeed() = add(0x0A)

  fun addPrintAndFeedLines(n: Byte) = add(0x1B, 0x64, n.toInt())

  fun addSelectJustification(just: JUSTIFICATION) = add(0x1B, 0x61, just.value)

  fun addSelectPrintingPositionForHRICharacters(position: HRI_POSITION) = add(0x1D, 0x48, position.value)

  fun addSetBarcodeHeight(height: Byte) = add(0x1D, 0x68, height.toInt())

  fun addSetBarcodeWidth(width: Byte) = add(0x1D, 0x77, width.toInt())

  /** GS k 70: ITF barcode with a length byte. */
  fun addITF(content: String) {
    add(0x1D, 0x6B, 70, content.length)
    addText(content)
  }

  fun addSelectSizeOfModuleForQRCode(n: Byte) = add(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x43, n.toInt())

  fun addSelectErrorCorrectionLevelForQRCode(n: Byte) = add(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x45, n.toInt())

  fun addStoreQRCodeData(content: String) {
    val data = content.toByteArray(Charset.forName("GBK"))
    val len = data.size + 3
    add(0x1D, 0x28, 0x6B, len and 0xFF, len shr 8, 0x31, 0x50, 0x30)
    addUserCommand(data)
  }

  fun addPrintQRCode() = add(0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30)

  /** GS v 0: the bitmap scaled to [nWidth] dots wide, dark pixels printed. */
  fun addRastBitImage(bitmap: Bitmap, nWidth: Int, nMode: Int) {
    val height = bitmap.height * nWidth / bitmap.width
    val bmp = if (nWidth == bitmap.width) bitmap else Bitmap.createScaledBitmap(bitmap, nWidth, height, true)
    val bytesPerRow = (nWidth + 7) / 8
    add(0x1D, 0x76, 0x30, nMode, bytesPerRow and 0xFF, bytesPerRow shr 8, height and 0xFF, height shr 8)
    for (y in 0 until height) for (x in 0 until bytesPerRow) {
      var b = 0
      for (bit in 0 until 8) {
        val px = x * 8 + bit
        if (px < nWidth) {
          val c = bmp.getPixel(px, y)
          val dark = Color.alpha(c) > 127 && (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 < 128
          if (dark) b = b or (0x80 shr bit)
        }
      }
      command.add(b.toByte())
    }
  }
}

package cn.pelvidor.lib.common.devices.printer.utils

import java.nio.charset.Charset

object ESCUtil {

  /** ESC @: reset the printer. */
  fun init_printer() = byteArrayOf(0x1B, 0x40)

  /** FS &: Chinese character mode. */
  fun setChinese() = byteArrayOf(0x1C, 0x26)

  /** Printed width in half-width columns: a Chinese character takes two. */
  fun bLength(text: String) = text.toByteArray(Charset.forName("GBK")).size

  /** A negative count gives an empty string. */
  fun getSpaceString(count: Int) = " ".repeat(count.coerceAtLeast(0))
}

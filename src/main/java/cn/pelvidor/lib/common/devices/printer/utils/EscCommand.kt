package cn.pelvidor.lib.common.devices.printer.utils

import java.nio.charset.Charset
import java.util.Vector

/**
 * ESC/POS command buffer; every add appends bytes to [command] in call order.
 */
class EscCommand {
  val command = Vector<Byte>()

  fun addArrayToCommand(bytes: ByteArray) {
    bytes.forEach { command.add(it) }
  }

  fun addUserCommand(bytes: ByteArray) = addArrayToCommand(bytes)

  /** Text in GBK, the code page of Chinese thermal printers. */
  fun addText(text: String) = addArrayToCommand(text.toByteArray(Charset.forName("GBK")))

  /** ESC d n: print the buffer and feed n lines. */
  fun addPrintAndFeedLines(lines: Byte) = addArrayToCommand(byteArrayOf(0x1B, 0x64, lines))
}

/*
 * Builds an ordered list of printer operations. Each add method checks or normalises its arguments
 * and turns them into strings. It then appends one PrintCommand, or three for sized text, to a
 * private list. Callers add commands in print order and read the finished sequence through
 * getCommand.
 */
package cn.pelvidor.lib.common.devices.printer.n8

class N8PrintCommand {
  /**
   * Entries are only ever appended, never removed or reordered, so insertion order is print order.
   */
  private val commandList = mutableListOf<PrintCommand>()

  /**
   * Returns the backing list itself typed as read-only, so commands added later also show up
   * through a reference obtained earlier.
   */
  fun getCommand(): List<PrintCommand> = commandList

  fun addCutAndFeedPaperCommand(lines: Int) {
    commandList.add(PrintCommand("addCutAndFeedPaper", mutableListOf(lines.toString())))
  }

  fun addCutPaperCommand() {
    commandList.add(PrintCommand("addCutPaper", mutableListOf()))
  }

  fun addSetAbsolutePrintPositionCommand(position: Int) {
    commandList.add(PrintCommand("addSetAbsolutePrintPosition", mutableListOf(position.toString())))
  }

  fun addSelectJustificationCommand(alignment: String) {
    val allowedValues = listOf("LEFT", "CENTER", "RIGHT")
    // The check ignores case, and a bad value throws IllegalArgumentException before anything is
    // appended, leaving the list unchanged; the stored argument is upper-cased, so "center"
    // becomes "CENTER".
    require(allowedValues.contains(alignment.uppercase())) {
      "Invalid alignment value. Must be one of: $allowedValues"
    }
    commandList.add(PrintCommand("addSelectJustification", mutableListOf(alignment.uppercase())))
  }

  fun addAddTextCommand(text: String) {
    // A newline is added only when missing: "abc" becomes "abc\n" while "abc\n" is kept, so padded
    // rows that already end in a newline get no blank line after them.
    val textWithNewLine = if (text.endsWith("\n")) text else "$text\n"
    commandList.add(PrintCommand("addText", mutableListOf(textWithNewLine)))
  }

  fun addPrintAndFeedLinesCommand(lines: Int) {
    commandList.add(PrintCommand("addPrintAndFeedLines", mutableListOf(lines.toString())))
  }

  fun addRastBitImageCommand(base64Str: String, widthStr: String, type: String) {
    commandList.add(PrintCommand("addRastBitImage", mutableListOf(base64Str, widthStr, type)))
  }

  fun addSelectPrintModesCommand(
    font: String,
    emphasized: String,
    doubleHeight: String,
    doubleWidth: String,
    underline: String
  ) {
    // All five checks run before the add, so one invalid flag rejects the whole command and
    // nothing is queued.
    require(listOf("FONTA", "FONTB").contains(font.uppercase())) {
      "Invalid font value. Must be 'FONTA' or 'FONTB'."
    }
    require(listOf("ON", "OFF").contains(emphasized.uppercase())) {
      "Invalid emphasized value. Must be 'ON' or 'OFF'."
    }
    require(listOf("ON", "OFF").contains(doubleHeight.uppercase())) {
      "Invalid doubleHeight value. Must be 'ON' or 'OFF'."
    }
    require(listOf("ON", "OFF").contains(doubleWidth.uppercase())) {
      "Invalid doubleWidth value. Must be 'ON' or 'OFF'."
    }
    require(listOf("ON", "OFF").contains(underline.uppercase())) {
      "Invalid underline value. Must be 'ON' or 'OFF'."
    }
    commandList.add(
      PrintCommand(
        "addSelectPrintModes",
        mutableListOf(
          font.uppercase(),
          emphasized.uppercase(),
          doubleHeight.uppercase(),
          doubleWidth.uppercase(),
          underline.uppercase()
        )
      )
    )
  }

  fun addCODE128(code: String) {
    commandList.add(PrintCommand("addCODE128", mutableListOf(code)))
  }

  fun addQrCode(code: String, size: String = "300") {
    commandList.add(PrintCommand("addStoreQRCodeDataGeneral", mutableListOf(code, size)))
  }

  /**
   * 添加带尺寸（字体大小）的文本
   *
   * @param text 要打印的文本
   * @param fontSize 字体大小，0 为正常，1 为高，2 为大，其他值视为正常
   */
  fun addTextWithSizeCommand(text: String, fontSize: Int = 0) {
    // 根据 fontSize 设置 doubleHeight 和 doubleWidth
    val (doubleHeight, doubleWidth) = when (fontSize) {
      1 -> Pair("ON", "OFF")  // 高
      2 -> Pair("ON", "ON")   // 大
      else -> Pair("OFF", "OFF") // 正常
    }

    // 设置为默认样式（FONTA, 非加粗, 非下划线）
    addSelectPrintModesCommand("FONTA", "OFF", doubleHeight, doubleWidth, "OFF")

    // 添加带格式的文本
    addAddTextCommand(text)

    // 重置为默认样式
    addSelectPrintModesCommand("FONTA", "OFF", "OFF", "OFF", "OFF")
  }

  /**
   * 添加分隔线
   *
   * @param pattern 分隔线模式，默认为 "-"
   * @param width 分隔线总宽度（字符数），默认为 32
   */
  fun addSeparateLineCommand(pattern: String = "-", width: Int = 32) {
    val lineWidth = pattern.length
    // Over-repeats and then truncates: pattern "=-" with width 32 gives 32/2+1 = 17 copies, 34
    // characters, cut to 32. The pattern length is the divisor, so an empty pattern throws
    // ArithmeticException.
    val repeatCount = width / lineWidth + 1 // 确保填满宽度
    val lineContent = pattern.repeat(repeatCount).substring(0, width) + "\n"
    commandList.add(PrintCommand("addText", mutableListOf(lineContent)))
  }

}

/*
 * Lays out receipt rows and control sequences for two builders: EscCommand rows go straight to
 * addText, while N8PrintCommand rows are queued through addAddTextCommand. Each row is built in a
 * StringBuilder. ESCUtil.bLength measures each value, and ESCUtil.getSpaceString pads it into
 * fixed columns that sum to 32.
 */
@file:JvmName("EscCommandExtKt")

package cn.pelvidor.lib.common.devices.printer.utils

import cn.pelvidor.lib.common.devices.printer.n8.N8PrintCommand

fun EscCommand.initCenterAlign() {
  // Sends the init and setChinese byte arrays, then feeds three lines; no justification is set
  // here.
  addArrayToCommand(ESCUtil.init_printer())
  addArrayToCommand(ESCUtil.setChinese())
  addPrintAndFeedLines(3.toByte())
}

fun EscCommand.printTicketListItem(v1: String, v2: String, v3: String, v4: String) {
  val sb = StringBuilder()
  // Widths 12+6+6+8 = 32: v1 is left-aligned, v2 centred, and v3 and v4 right-aligned in their
  // columns.
  val title = intArrayOf(12, 6, 6, 8)
  val v1Len = ESCUtil.bLength(v1)
  val v2Len = ESCUtil.bLength(v2)
  val v3Len = ESCUtil.bLength(v3)
  val v4Len = ESCUtil.bLength(v4)
  // An over-wide v1 takes its own line, then 12 spaces keep the remaining columns aligned on the
  // next line.
  if (v1Len <= title[0]) {
    sb.append(v1 + ESCUtil.getSpaceString(title[0] - v1Len))
  } else {
    sb.append(v1)
    sb.append("\n")
    sb.append(ESCUtil.getSpaceString(title[0]))
  }
  // Both v2 pads use the floored half, so an odd remainder is lost: bLength 1 gives 2+1+2 = 5 of
  // the 6 columns.
  sb.append(ESCUtil.getSpaceString((title[1] - v2Len) / 2)).append(v2)
    .append(ESCUtil.getSpaceString((title[1] - v2Len) / 2)).append(ESCUtil.getSpaceString(title[2] - v3Len)).append(v3)
    .append(ESCUtil.getSpaceString(title[3] - v4Len)).append(v4).append("\n")
  addText(sb.toString())
}

fun EscCommand.printTicketListItem(v1: String, v2: String, v3: String) {
  val sb = StringBuilder()
  val title = intArrayOf(12, 10, 10)
  val v1Len = ESCUtil.bLength(v1)
  val v2Len = ESCUtil.bLength(v2)
  val v3Len = ESCUtil.bLength(v3)
  if (v1Len <= title[0]) {
    sb.append(v1 + ESCUtil.getSpaceString(title[0] - v1Len))
  } else {
    sb.append(v1)
    sb.append("\n")
    sb.append(ESCUtil.getSpaceString(title[0]))
  }
  // v2 gets only its left half-pad, so the row falls short of 32: v2 bLength 4 gives 3+4 = 7
  // columns, 29 in all.
  sb.append(ESCUtil.getSpaceString((title[1] - v2Len) / 2)).append(v2).append(ESCUtil.getSpaceString(title[2] - v3Len))
    .append(v3).append("\n")
  addText(sb.toString())
}

fun N8PrintCommand.printTicketListItem(v1: String, v2: String, v3: String, v4: String) {
  val sb = StringBuilder()
  val title = intArrayOf(12, 6, 6, 8)
  val v1Len = ESCUtil.bLength(v1)
  val v2Len = ESCUtil.bLength(v2)
  val v3Len = ESCUtil.bLength(v3)
  val v4Len = ESCUtil.bLength(v4)
  if (v1Len <= title[0]) {
      sb.append(v1 + ESCUtil.getSpaceString(title[0] - v1Len))
  } else {
      // 如果 v1 超过侧栏宽度（12个字符），则换行缩进
      sb.append(v1)
      sb.append("\n")
      sb.append(ESCUtil.getSpaceString(title[0]))
  }
  val str = sb.append(ESCUtil.getSpaceString((title[1] - v2Len) / 2)).append(v2)
    .append(ESCUtil.getSpaceString((title[1] - v2Len) / 2)).append(ESCUtil.getSpaceString(title[2] - v3Len)).append(v3)
    .append(ESCUtil.getSpaceString(title[3] - v4Len)).append(v4).append("\n").toString()

  addAddTextCommand(str)
}

fun N8PrintCommand.printTicketListItem(v1: String, v2: String, v3: String) {
  val sb = StringBuilder()
  val title = intArrayOf(12, 10, 10)
  val v1Len = ESCUtil.bLength(v1)
  val v2Len = ESCUtil.bLength(v2)
  val v3Len = ESCUtil.bLength(v3)
  if (v1Len <= title[0]) {
    // 如果 v1 小于等于侧栏宽度（12个字符），直接拼接空格
    sb.append(v1 + ESCUtil.getSpaceString(title[0] - v1Len))
  } else {
    // 如果 v1 超过侧栏宽度（12个字符），则换行缩进
    sb.append(v1)
    sb.append("\n")
    sb.append(ESCUtil.getSpaceString(title[0]))
  }
  val str = sb.append(ESCUtil.getSpaceString((title[1] - v2Len) / 2)).append(v2).append(ESCUtil.getSpaceString(title[2] - v3Len))
    .append(v3).append("\n").toString()
  addAddTextCommand(str)
}

fun N8PrintCommand.print58TicketLineContent(left: String, right: String) {
  // Pads between the two so the text ends at column 32: "Total" and "12.00", five each, get 22
  // spaces; the newline comes from addAddTextCommand.
  addAddTextCommand(left + ESCUtil.getSpaceString((32 - ESCUtil.bLength(left) - ESCUtil.bLength(right))) + right)
}

fun N8PrintCommand.printTicketListItem3(v1: String, v2: String, v3: String) {
  val sb = StringBuilder()
  val title = intArrayOf(14, 8, 10)
  val v1Len = ESCUtil.bLength(v1)
  val v2Len = ESCUtil.bLength(v2)
  val v3Len = ESCUtil.bLength(v3)
  if (v1Len <= title[0]) {
      sb.append(v1)
      sb.append(ESCUtil.getSpaceString(title[0] - v1Len))
  } else {
      // 如果 v1 超过侧栏宽度（14个字符），则换行缩进
      sb.append(v1)
      sb.append("\n")
      sb.append(ESCUtil.getSpaceString(title[0]))
  }
  val left = (title[1] - v2Len) / 2
  // The right pad takes the remainder, so v2's column totals 8: bLength 3 gives left 2 and right
  // 3, unlike the floored pair used above.
  val right = title[1] - v2Len - left
  sb.append(ESCUtil.getSpaceString(left))
  sb.append(v2)
  sb.append(ESCUtil.getSpaceString(right))
  // Pads only when v3 fits its 10 columns; a longer v3 is appended as is.
  if (title[2] >= v3Len) {
      sb.append(ESCUtil.getSpaceString(title[2] - v3Len))
  }
  sb.append(v3).append("\n")
  addAddTextCommand(sb.toString())
}

fun EscCommand.cutAndFeedPaper(length: Byte, cutMode: Int = 1) {
  val V = 0x56.toByte() // "V" 的十六进制码

  // cutMode 0 only prints three newlines and sends no cut bytes. Modes 1 and 2 send a four-byte GS
  // V sequence with different mode bytes plus the given length. Any other cutMode adds nothing.
  when (cutMode) {
    0 -> {
      // 假切
      addText("\n\n\n")
    }

    1 -> {
      // 切纸
      addUserCommand(
        byteArrayOf(
          0x1D.toByte(), V, 1, length
        )
      )
    }

    2 -> {
      // 走纸后切纸
      addUserCommand(
        byteArrayOf(
          0x1D.toByte(), V, 66, length
        )
      )
    }
  }
}

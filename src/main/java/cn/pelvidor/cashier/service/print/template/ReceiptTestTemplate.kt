/*
 * Builds the self-test receipt for a configured printer as ESC/POS bytes. Device codes are first
 * mapped to display text and a layout size, then a gprinter EscCommand is filled with a centered
 * bold title, left-aligned device details, three sample font sizes, a paper feed and a cut. Its
 * command buffer is then converted to bytes.
 */
package cn.pelvidor.cashier.service.print.template

import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.widget.TicketType
import cn.pelvidor.widget.add2ColumnFeeTexts
import cn.pelvidor.widget.addTextAndEnter
import cn.pelvidor.widget.cutAndFeedPaper
import cn.pelvidor.widget.initialize
import cn.pelvidor.widget.lineFeed
import cn.pelvidor.widget.selectFontA
import cn.pelvidor.widget.setBold

import com.gprinter.command.EscCommand

class ReceiptTestTemplate(val device: PrintDevice) : ESCPrintTemplate() {
    override fun escCommand(): ByteArray {
        val printTypeName =
            when (device.connectionType) {
                "2" -> string(R.string.common_net_port)
                "4" -> string(R.string.common_bluetooth)
                else -> "-"
            }
        val deviceSubTypeName =
            when (device.deviceSubType) {
                "1" -> string(R.string.common_ticket_printer)
                "2" -> string(R.string.common_label_printer)
                else -> "-"
            }
        val printWidthText =
            when (device.devicePrintWidth) {
                2 -> "80mm" // 80mm纸宽
                3 -> "76mm" // 76mm纸宽
                else -> "58mm" // 默认 1/其他为 58mm
            }
        // Only width code 2 selects the 80mm layout, so a 76mm printer (code 3) is laid out as
        // 58mm.
        val ticketSize =
            when (device.devicePrintWidth) {
                2 -> TicketType.type_80
                else -> TicketType.type_58
            }
        return EscCommand().run {
            initialize()
            selectFontA()
            setBold(true)
            addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
            addTextAndEnter(string(R.string.common_printer_test_single_print))
            setBold(false)
            lineFeed()
            addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
            addTextAndEnter(string(R.string.common_linked_method_c) + printTypeName)
            addTextAndEnter(string(R.string.common_printer_name) + "：" + device.deviceName)
            addTextAndEnter(string(R.string.common_dyjleixing) + "：" + deviceSubTypeName)
            // The serial number line is printed only when it is present and not blank; the model
            // line below follows the same rule.
            device.deviceSn?.takeIf { it.isNotBlank() }?.let { addTextAndEnter("${string(R.string.common_robot_num)}：$it") }
            addTextAndEnter(string(R.string.common_devices_brand) + "：" + device.deviceBrandName)
            // A missing feed count is shown as "4", matching the feed default used before cutting.
            addTextAndEnter("走纸行数：${device.getFeedLineText(device.paperLinesNum ?: "4")}")
            addTextAndEnter("切纸方式：${device.getCutTypeText(device.paperCutType ?: "0")}")
            device.deviceModelName?.takeIf { it.isNotBlank() }?.let { addTextAndEnter(string(R.string.common_device_type_c) + it) }
            addTextAndEnter(string(R.string.common_zhikuan) + "：" + printWidthText)
            addTextAndEnter(string(R.string.common_small_font))
            addTextAndEnter(string(R.string.common_middle_font), 1)
            setBold(true)
            addTextAndEnter(string(R.string.common_big_font), 2)
            // Only the first character is read as a digit: "6" feeds 6 lines, while null or empty
            // feeds 4.
            lineFeed(device.paperLinesNum?.firstOrNull()?.digitToInt() ?: 4)
            // A null or non-numeric cut type falls back to 1.
            cutAndFeedPaper(length = 1, device.paperCutType?.toIntOrNull()?.let { it } ?: 1)
            add2ColumnFeeTexts(null, null, ticketSize, 0)
            // run returns the builder's accumulated command buffer, which is converted to the byte
            // array this template returns.
            command
        }.toByteArray()
    }
}

/*
 * Turns a list of PrintRowEntity rows into printer output in one of three forms: ESC/POS byte
 * chunks built through assembleData, cloud printer markup built on a CloudContentCommand, or a
 * list of N8 PrintCommand objects. getPrintResult picks the form from the device connection type
 * and isN8(), runs getByteData, getCouldContent or getN8Content, and wraps the output in the
 * matching PrintResult subclass. All three converters walk the rows in order, dispatch on
 * PrintRowType, and parse the string fields align, fontSize and line counts with fallbacks. Row
 * types a converter does not handle add nothing. Implementers build the rows from their own data
 * and settings through getMiddleData.
 */
package cn.pelvidor.widget.ticktes

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.devices.printer.n8.N8PrintCommand
import cn.pelvidor.lib.common.devices.printer.n8.PrintCommand
import cn.pelvidor.lib.common.devices.printer.utils.printTicketListItem
import cn.pelvidor.lib.common.devices.printer.utils.printTicketListItem3
import cn.pelvidor.lib.common.devices.printer.utils.print58TicketLineContent
import cn.pelvidor.lib.common.entity.PrintDevice
import cn.pelvidor.lib.common.utils.ImageUtil
import cn.pelvidor.widget.assembleData
import cn.pelvidor.widget.initialize
import cn.pelvidor.widget.selectFontA
import cn.pelvidor.widget.ticketType
import cn.pelvidor.widget.addSelectJustification
import cn.pelvidor.widget.addTextAndEnter
import cn.pelvidor.widget.add4ColumnTexts
import cn.pelvidor.widget.add3ColumnTexts
import cn.pelvidor.widget.add2ColumnFeeTexts
import cn.pelvidor.widget.addQRCode
import cn.pelvidor.widget.lineFeed
import cn.pelvidor.widget.addLine
import cn.pelvidor.widget.addBarCodePic
import cn.pelvidor.widget.addBarCode
import cn.pelvidor.widget.cutAndFeedPaper
import cn.pelvidor.widget.addBitmapToPrint
import cn.pelvidor.widget.cloudPrinterCommand.CloudContentAlignment
import cn.pelvidor.widget.cloudPrinterCommand.CloudContentCommand
import cn.pelvidor.widget.cloudPrinterCommand.initialize
import cn.pelvidor.widget.cloudPrinterCommand.addTextAndEnter
import cn.pelvidor.widget.cloudPrinterCommand.add4ColumnTexts
import cn.pelvidor.widget.cloudPrinterCommand.add3ColumnTexts
import cn.pelvidor.widget.cloudPrinterCommand.add2ColumnFeeTexts
import cn.pelvidor.widget.cloudPrinterCommand.addQRCode
import cn.pelvidor.widget.cloudPrinterCommand.addLine
import cn.pelvidor.widget.cloudPrinterCommand.lineFeed
import cn.pelvidor.widget.cloudPrinterCommand.cutAndFeedPaper
import cn.pelvidor.widget.cloudPrinterCommand.addBarcode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gprinter.command.EscCommand
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Accepts a digit from 0 to 9, either alone or followed by 行 with or without one space, and
 * returns the bare digit. Anything else gives null, including null, multi-digit numbers and
 * negatives. Example: "3 行" gives "3" and "10" gives null.
 */
fun lineTransformer(feedLineValue: String?): String? = when (feedLineValue) {
    "0", "0行", "0 行" -> "0"
    "1", "1行", "1 行" -> "1"
    "2", "2行", "2 行" -> "2"
    "3", "3行", "3 行" -> "3"
    "4", "4行", "4 行" -> "4"
    "5", "5行", "5 行" -> "5"
    "6", "6行", "6 行" -> "6"
    "7", "7行", "7 行" -> "7"
    "8", "8行", "8 行" -> "8"
    "9", "9行", "9 行" -> "9"
    else -> null
}

/**
 * T is the source data type and K the settings type for getMiddleData; every method has a default
 * body, so implementers override only what they need.
 */
interface BasePrintTemplateCommand<T, K>{

    enum class PrintMode {
        BYTE_DATA,
        CLOUD_CONTENT, // 云打印内容模式
        N8_BYTE_DATA
    }

    /**
     * Each subclass fixes its mode in the constructor, so callers can branch either on mode or on
     * the subclass type.
     */
    sealed class PrintResult(val mode: PrintMode) {
        data class ByteData(val data: ArrayList<ByteArray>) : PrintResult(PrintMode.BYTE_DATA)
        data class CloudContent(val content: String) : PrintResult(PrintMode.CLOUD_CONTENT)
        data class N8ByteData(val data: List<PrintCommand>) : PrintResult(PrintMode.N8_BYTE_DATA)
    }

    /**
     * The builder passed to assembleData supplies the command helpers used inside. The ticket
     * value that ticketType derives from devicePrintWidth is passed to every justification,
     * column, separator and bitmap call, so layout follows the device width.
     */
    fun getByteData(rows: MutableList<PrintRowEntity>, printDevice: PrintDevice): ArrayList<ByteArray> {
        return assembleData {
            val ticket = ticketType(printDevice.devicePrintWidth)
            initialize()
            selectFontA()
            // alignValue and fontSize are reused scratch values; in later branches fontSize also
            // holds the line count and the cut mode.
            var alignValue: Int
            var fontSize: Int
            for (i in rows) {
                when (i.type) {
                    PrintRowType.Text -> {
                        // A null or non-numeric align or fontSize falls back to 0; align 1 means
                        // center, 2 means right, and any other value means left.
                        alignValue = (i.align?.toIntOrNull() ?: 0)
                        fontSize = (i.fontSize?.toIntOrNull() ?: 0)
                        addSelectJustification(when (alignValue) {
                            1 -> {
                                EscCommand.JUSTIFICATION.CENTER
                            }

                            2 -> {
                                EscCommand.JUSTIFICATION.RIGHT
                            }

                            else -> {
                                EscCommand.JUSTIFICATION.LEFT
                            }
                        }, ticket)
                        addTextAndEnter(i.value ?: "", fontSize)
                    }

                    PrintRowType.MutiText -> {
                        // value must be a JSON array of strings. A parse failure is printed as a
                        // stack trace and, like a null value, leaves an empty array.
                        val split = try {
                            Gson().fromJson<Array<String>>(
                                i.value,
                                object : TypeToken<Array<String>>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        } ?: arrayOf()
                        fontSize = (i.fontSize?.toIntOrNull() ?: 0)
                        // Only 2, 3 or 4 columns print; any other count, an empty array included,
                        // adds nothing for this row.
                        when (split.size) {
                            2 -> {
                                add2ColumnFeeTexts(
                                    split[0],
                                    split[1],
                                    ticket,
                                    fontSize
                                )
                            }

                            3 -> {
                                add3ColumnTexts(
                                    split[0],
                                    split[1],
                                    split[2],
                                    ticket,
                                    fontSize
                                )
                            }

                            4 -> {
                                add4ColumnTexts(
                                    split[0],
                                    split[1],
                                    split[2],
                                    split[3],
                                    ticket,
                                    fontSize )
                            }
                        }
                    }

                    PrintRowType.QrCode -> {
                        // The QR code is centered with a line fed before and after it.
                        addSelectJustification(
                            EscCommand.JUSTIFICATION.CENTER, ticket
                        )
                        lineFeed()
                        addQRCode(
                            8.toByte(), 0x31.toByte(), i.value ?: ""
                        )
                        lineFeed()

                    }

                    PrintRowType.Separate -> {
                        addLine(ticket)
                    }

                    PrintRowType.Space -> {
                        // Here the value is the number of lines to feed, defaulting to 1. It is
                        // passed through lineTransformer first, falling back to the raw number.
                        fontSize = (lineTransformer(i.value)?.toIntOrNull() ?: i.value?.toIntOrNull() ?: 1)
                        lineFeed(fontSize)
                    }

                    PrintRowType.Cut -> {
                        addSelectJustification(
                            EscCommand.JUSTIFICATION.CENTER, ticket
                        )
                        // Before the cut, this feeds as many lines as the first character of
                        // paperLinesNum, or 6 when it is null or empty. That character must be a
                        // digit, because digitToInt throws otherwise. Example: "4行" feeds 4 lines.
                        lineFeed(printDevice.paperLinesNum?.firstOrNull()?.digitToInt() ?: 6)
                        // Here a null or non-numeric paperCutType defaults to 1, while
                        // getCouldContent defaults it to 0.
                        fontSize = (printDevice.paperCutType?.toIntOrNull() ?: 1)
                        cutAndFeedPaper(1.toByte(), fontSize)
                    }

                    PrintRowType.BarCode -> {
                        addSelectJustification(
                            EscCommand.JUSTIFICATION.CENTER, ticket
                        )
                        lineFeed()
                        // When Build.BRAND contains "alps" and the printer deviceIp equals this
                        // fixed value, the barcode is added as a picture; every other combination
                        // uses the barcode command.
                        if (Build.BRAND.contains("alps") && printDevice.deviceIp == "00:AA:11:BB:22:CC") {
                            addBarCodePic(i.value ?: "")
                        } else {
                            addBarCode(i.value ?: "")
                        }
                        lineFeed()
                    }

                    PrintRowType.Image -> {
                        // The image is loaded from the URL held in value, and a null bitmap skips
                        // the row. The finally block recycles the bitmap even when adding it to
                        // the print data throws.
                        val bitmap = ImageUtil.loadBitmapFromUrl(i.value ?: "")
                        if (bitmap != null) {
                            try {
                                addBitmapToPrint(bitmap, ticket)
                            } finally {
                                bitmap.recycle()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Builds one markup string for cloud printers. No paper width is passed, and Image rows fall
     * into the empty else branch, so they add nothing.
     */
    fun getCouldContent(rows: MutableList<PrintRowEntity>, cyPrinterDevice: PrintDevice): String {
        val couldContentCommand = CloudContentCommand()
        couldContentCommand.initialize()
        var alignValue: Int
        var fontSize: Int
        for (i in rows) {
            when (i.type) {
                PrintRowType.Text -> {
                    alignValue = (i.align?.toIntOrNull() ?: 0)
                    fontSize = (i.fontSize?.toIntOrNull() ?: 0)
                    // Alignment maps 1 to CENTER, 2 to RIGHT and any other value to LEFT; bold
                    // keeps its default of false.
                    couldContentCommand.addTextAndEnter(i.value ?: "", fontSize, when (alignValue) {
                        1 -> CloudContentAlignment.CENTER
                        2 -> CloudContentAlignment.RIGHT
                        else -> CloudContentAlignment.LEFT
                    })
                }

                PrintRowType.MutiText -> {
                    val split = try {
                        Gson().fromJson<Array<String>>(
                            i.value,
                            object : TypeToken<Array<String>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: arrayOf()
                    fontSize = (i.fontSize?.toIntOrNull() ?: 0)
                    when (split.size) {
                        2 -> {
                            couldContentCommand.add2ColumnFeeTexts(
                                split[0],
                                split[1],
                                fontSize
                            )
                        }

                        3 -> {
                            couldContentCommand.add3ColumnTexts(
                                split[0],
                                split[1],
                                split[2],
                                fontSize
                            )
                        }

                        4 -> {
                            couldContentCommand.add4ColumnTexts(
                                split[0],
                                split[1],
                                split[2],
                                split[3],
                                fontSize
                            )
                        }
                    }
                }

                PrintRowType.QrCode -> {
                    couldContentCommand.addQRCode(i.value?: "")
                }

                PrintRowType.Separate -> {
                    couldContentCommand.addLine()
                }

                PrintRowType.Space -> {
                    // Unlike getByteData, there is no fallback to the raw number, so a value such
                    // as "12" feeds just 1 line.
                    alignValue = (lineTransformer(i.value)?.toIntOrNull() ?: 1)
                    couldContentCommand.lineFeed(alignValue)
                }

                PrintRowType.Cut -> {
                    // The first digit of paperLinesNum, or 6, sets the feed before the cut.
                    // lineTransformer applied to the whole paperLinesNum then gives the lines
                    // passed to cutAndFeedPaper, falling back to 2. Example: "3行" feeds 3 lines,
                    // then 3 more before the cut markup.
                    couldContentCommand.lineFeed(cyPrinterDevice.paperLinesNum?.firstOrNull()?.digitToInt() ?: 6)
                    alignValue = (lineTransformer(cyPrinterDevice.paperLinesNum)?.toIntOrNull() ?: 2)
                    // A null or non-numeric paperCutType gives 0.
                    fontSize = (cyPrinterDevice.paperCutType?.toIntOrNull() ?: 0)
                    // With a cut type of 0 or less, only the feed rows are added and no cut markup
                    // is written.
                    couldContentCommand.cutAndFeedPaper(alignValue, fontSize)
                }

                PrintRowType.BarCode -> {
                    couldContentCommand.addBarcode(i.value ?: "")
                }

                else -> {}
            }
        }
        return couldContentCommand.result ?: ""
    }

    /**
     * Collects N8 commands without any device argument. Cut rows only feed a fixed 5 lines, and
     * MutiText rows ignore the row fontSize.
     */
    fun getN8Content(rows: MutableList<PrintRowEntity>): List<PrintCommand> {
        val n8PrintCommand = N8PrintCommand()
        var alignValue: Int
        var fontSize: Int
        for (i in rows) {
            when (i.type) {
                PrintRowType.Text -> {
                    alignValue = (i.align?.toIntOrNull() ?: 0)
                    fontSize = (i.fontSize?.toIntOrNull() ?: 0)
                    // The same codes as elsewhere become the strings CENTER, RIGHT or LEFT: 1 for
                    // center, 2 for right, anything else for left.
                    n8PrintCommand.addSelectJustificationCommand(
                        when (alignValue) {
                            1 -> {
                                "CENTER"
                            }

                            2 -> {
                                "RIGHT"
                            }

                            else -> {
                                "LEFT"
                            }
                        }
                    )
                    n8PrintCommand.addTextWithSizeCommand(i.value ?: "", fontSize)
                }

                PrintRowType.MutiText -> {
                    val split = try {
                        Gson().fromJson<Array<String>>(
                            i.value,
                            object : TypeToken<Array<String>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    } ?: arrayOf()
                    // Two, three or four columns go to the shared line helpers; any other count
                    // adds nothing.
                    when (split.size) {
                        2 -> {
                            n8PrintCommand.print58TicketLineContent(
                                split[0],
                                split[1]
                            )
                        }

                        3 -> {
                            n8PrintCommand.printTicketListItem3(
                                split[0],
                                split[1],
                                split[2]
                            )
                        }

                        4 -> {
                            n8PrintCommand.printTicketListItem(
                                split[0],
                                split[1],
                                split[2],
                                split[3])
                        }
                    }
                }

                PrintRowType.QrCode -> {
                    n8PrintCommand.addQrCode(i.value ?: "")
                }

                PrintRowType.Separate -> {
                    n8PrintCommand.addSeparateLineCommand()
                }

                PrintRowType.Space -> {
                    alignValue = (lineTransformer(i.value)?.toIntOrNull() ?:1)
                    n8PrintCommand.addPrintAndFeedLinesCommand(alignValue)
                }

                PrintRowType.Cut -> {
                    n8PrintCommand.addPrintAndFeedLinesCommand(5)
                }

                PrintRowType.BarCode -> {
                    n8PrintCommand.addCODE128(i.value ?: "")
                }

                PrintRowType.Image -> {
                    val bitmap = ImageUtil.loadBitmapFromUrl(i.value ?: "")
                    if (bitmap != null) {
                        // 按 192 像素宽等比缩放
                        val scale = 192.toFloat() / bitmap.width
                        // The height keeps the aspect ratio and is truncated toward zero. Example:
                        // a 384 by 200 bitmap gives a scale of 0.5 and a 192 by 100 result.
                        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 192, (bitmap.height * scale).toInt(), true)
                        try {
                            n8PrintCommand.addSelectJustificationCommand("CENTER")
                            val output = ByteArrayOutputStream()
                            scaledBitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                100,
                                output as OutputStream
                            )

                            // The scaled image is sent as a Base64 PNG string without line breaks,
                            // with 192 as the width argument.
                            n8PrintCommand.addRastBitImageCommand(
                                Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP),
                                192.toString(),
                                "0"
                            )
                        } finally {
                            // createScaledBitmap can return the source bitmap itself when the size
                            // already matches. The scaled copy is therefore recycled only when it
                            // is a different object, and the source is recycled in every case.
                            if (scaledBitmap != bitmap) {
                                scaledBitmap.recycle()
                            }
                            bitmap.recycle()
                        }
                    }
                }

                else -> {}
            }
        }
        return n8PrintCommand.getCommand()
    }

    /**
     * The default returns no rows; implementers override it to turn their data and settings into
     * template rows.
     */
    fun getMiddleData(data: T, setting: K): List<PrintRowEntity> {
        return listOf()
    }

    // 按连接类型选择云打印内容、N8 指令或字节数据
    fun getPrintResult(rows: MutableList<PrintRowEntity>, cyPrinterDevice: PrintDevice): PrintResult {
        logD("打印结果转换开始, 总行数=${rows.size}, 打印机=${cyPrinterDevice.deviceName}, 连接类型=${cyPrinterDevice.connectionType}")
        // Only connection types "3" and "5" take the cloud path. Every other type gets N8 commands
        // when isN8() is true and ESC/POS bytes otherwise.
        return if(cyPrinterDevice.connectionType == "3" || cyPrinterDevice.connectionType == "5") {
            PrintResult.CloudContent(getCouldContent(rows, cyPrinterDevice))
        } else {
            if (isN8()) {
                PrintResult.N8ByteData(getN8Content(rows))
            } else {
                PrintResult.ByteData(getByteData(rows, cyPrinterDevice))
            }
        }
    }
}

/*
 * Builds receipt print jobs as extension functions on the gprinter EscCommand: each helper appends
 * raw ESC/POS bytes or text to the command buffer, and assembleData runs a caller's block on a
 * fresh command and returns the collected bytes. Paper width comes from TicketType, where type_80
 * lines hold 48 small characters and other types 32, and every column layout pads with spaces so
 * that a small-size row fills exactly that width. Helpers that enlarge text reset the size to
 * small afterwards, so later calls start from the small size. Images are loaded with Glide or
 * drawn as CODE_128 barcodes with ZXing, then scaled and raster-printed.
 */
package cn.pelvidor.widget

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64

import cn.pelvidor.lib.base.BaseApp
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.devices.printer.utils.EscCommand as LibEscCommand
import cn.pelvidor.lib.common.widget.FontSize
import cn.pelvidor.lib.common.widget.TicketType
import cn.pelvidor.widget.utils.PrinterUtils

import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.gprinter.command.EscCommand

import java.util.Vector
import java.util.concurrent.Callable
import java.util.concurrent.Executors

import org.apache.commons.lang3.ArrayUtils

/**
 * Maps a template size code to a font size: 1 gives MEDIUM, 2 gives BIG, and every other value,
 * including the default 0, gives SMALL.
 */
fun fondSize(templateSize: Int) = when (templateSize) {
    1 -> {
        TemplateFontSize.MEDIUM
    }

    2 -> {
        TemplateFontSize.BIG
    }

    else -> {
        TemplateFontSize.SMALL
    }
}

fun EscCommand.initialize() {
    val byte = byteArrayOf(0x1B, 0x40)
    addUserCommand(byte)
}

fun EscCommand.selectFontA() {
    val byte = byteArrayOf(0x1B, 0x4D, 0x00)
    addUserCommand(byte)
}

fun EscCommand.addSelectJustification(
    just: EscCommand.JUSTIFICATION,
    ticketType: TicketType
) {
    val command = byteArrayOf(
        0x1B.toByte(),
        0x61.toByte(),
        just.value.toByte()
    )
    addUserCommand(command)
}

/**
 * @param width 1-8
 * @param height 1-8
 */
fun EscCommand.setTextSize(
    width: Int = FontSize.SMALL.value,
    height: Int = FontSize.SMALL.value) {
    // Rejects sizes outside 1..8 with IllegalArgumentException before any byte is appended, so the
    // buffer is left unchanged on bad input.
    require(width in 1..8 && height in 1..8) { logI("Size must be 1-8") }
    // Packs width into the high nibble and height into the low nibble, both zero-based; for
    // example width 2 and height 2 give (1 shl 4) or 1 = 0x11.
    val command = byteArrayOf(0x1D, 0x21, ((width - 1) shl 4 or (height - 1)).toByte())
    addUserCommand(command)
}

fun EscCommand.setBold(enable: Boolean = true) {
    val command = byteArrayOf(0x1B, 0x45, if (enable) 1 else 0)
    addUserCommand(command)
}

/**
 * 打印分隔线
 * @param pattern 分隔符类型 -
 */
fun EscCommand.addLine(ticketType: TicketType, pattern: String = "-") {
    // The character counts below assume the small size, so the size is reset first whatever an
    // earlier call left set.
    setTextSize(FontSize.SMALL.value, FontSize.SMALL.value) // 强制设置为小体积
    val sum = if (ticketType == TicketType.type_58) {
        32
    } else {
        48
    }
    // Repeats the pattern enough times to cover the width, then cuts it to exactly sum characters;
    // "-=" on 58 mm repeats 17 times (34 chars) and is cut to 32.
    addText(pattern.repeat(sum / pattern.length + 1).substring(0, sum) + "\n")
}


/**
 * 打印并走纸
 * @param lines 行数
 */
fun EscCommand.lineFeed(lines: Int = 1) {
    // One line uses the single-byte form; any other count uses the three-byte form whose last byte
    // holds the count.
    val command = if (lines == 1) {
        byteArrayOf(10) // 单行用简洁命令
    } else {
        byteArrayOf(0x1B, 0x64, lines.toByte()) // 打印后走纸 lines 行
    }
    addUserCommand(command)
}

/**
 * 打印并走纸
 * @param lines 行数  ->大体积*2
 */
fun EscCommand.feedLine(lines: Int = 1, fontSizeValue: Int = 0) {
    val size = fondSize(fontSizeValue)
    // Enlarged text takes two lines of height, so MEDIUM and BIG double the feed; for example
    // lines = 2 with BIG sends a count of 4.
    val reLine = if (size == TemplateFontSize.SMALL) {
        lines
    } else {
        lines * 2
    }

    val command = if (reLine == 1) {
        byteArrayOf(10) // 单行用简洁命令
    } else {
        byteArrayOf(0x1B, 0x64, reLine.toByte()) // 打印后走纸 lines 行
    }
    addUserCommand(command)
}

fun EscCommand.setDefaultLineSpacing() {
    addUserCommand(byteArrayOf("1B".toInt(16).toByte(), "32".toInt(16).toByte()))
}

/**
 * 设置行距
 * @param n 行距 0 -255
 */
fun EscCommand.setLineSpacing(n: Int) {
    // Only 0..255 fits in the single parameter byte, so other values throw instead of being
    // truncated.
    if (n !in 0..255) {
        throw IllegalArgumentException("Line spacing value must be between 0 and 255")
    }
    val command = byteArrayOf(
        0x1B.toByte(),
        0x33.toByte(),
        n.toByte()
    )
    addUserCommand(command)
}

fun EscCommand.feedLines(n: Int, per: Int = 16) {
    // The feed is given in dots: n lines times per dots each, so n = 3 with the default 16 gives
    // 48, and n = 16 gives 256, which throws.
    val dotValue = n * per
    if (dotValue !in 0..255) {
        throw IllegalArgumentException("Feed lines value must be between 0 and 255")
    }
    addUserCommand(byteArrayOf("1B".toInt(16).toByte(), "4A".toInt(16).toByte(), dotValue.toByte()))
}


/**
 * 插入一行文字并换行
 * @param text 文本
 * @param fontSizeValue 尺寸
 */
fun EscCommand.addTextAndEnter(text: String, fontSizeValue: Int = 0) {
    val size = fondSize(fontSizeValue)
    // Prints one line at the mapped size, then restores the small size so the next text is not
    // enlarged.
    setTextSize(size.width, size.height)
    addTextEnter(text)
    setTextSize(FontSize.SMALL.value, FontSize.SMALL.value) // 强制设置为小体积
}

/**
 * 插入二维码
 * @param size     [1-8]
 * @param level    [0,1,2,3]
 * @param content  二维码数据
 */
fun EscCommand.addQRCode(size: Byte, level: Byte, content: String) {
    // Only the module size is range-checked; the level byte is passed through as given.
    require(size in 1..8) { logI("Size must be 1-8") }
    // 设置大小
    addSelectSizeOfModuleForQRCode(size)
    // 设置误差纠正级别
    addSelectErrorCorrectionLevelForQRCode(level)
    // 设置二维码内容
    addStoreQRCodeData(content)
    // 打印二维码
    addPrintQRCode()
}


fun EscCommand.cutPaper() {
    val command = byteArrayOf(
        0x1B,
        0x6D
    )
    addUserCommand(command)
}

/**
 * 切纸
 * @param cutMode  0: 仅换行  1: 部分切纸  2: 走纸 + 部分切纸
 */
fun EscCommand.cutAndFeedPaper(length: Byte, cutMode: Int  = 1) {
    // Any cutMode other than 0, 1 or 2 appends nothing. In modes 1 and 2 length becomes the last
    // byte of the cut command.
    when(cutMode){
        0 -> {
            addText("\n\n\n")
        }
        1 -> {
            // 部分切纸
            val command = byteArrayOf(
                0x1D,
                0x56,
                0x01,
                length
            )
            addUserCommand(command)
        }
        2 -> {
            // 走纸 + 部分切纸
            val command = byteArrayOf(
                0x1D,
                0x56,
                0x42,
                length // 走纸距离（点）
            )
            addUserCommand(command)
        }
    }


}

fun EscCommand.lineAndText(
    text: String,
    ticketType: TicketType?,
    templateFontSize: Int = 0
) {
    // Centres text between dashes. BIG characters are twice as wide, so only half as many fit: 48
    // becomes 24 on 80 mm and 32 becomes 16 otherwise.
    val size = fondSize(templateFontSize)
    // 总长度
    val total = if (ticketType == TicketType.type_80){
        48
    } else {
        32
    }
    // 2号字体是1号字体的2倍
    var length = total
    if (size == TemplateFontSize.BIG){
        length /= 2
    }

    // 文字长度
    val textLength = PrinterUtils.blength(text)
    // 边界长度
    val diff = (length - textLength).coerceAtLeast(0)
    // 左边的边界
    val left = diff / 2
    // 右边的边界
    val right = diff - left

    //  ---- 服务员到了 ----
    val content = "-".repeat(left) + text + "-".repeat(right)
    setTextSize(size.width, size.height)
    addTextEnter(content)
    setTextSize(FontSize.SMALL.value, FontSize.SMALL.value) // 强制设置为小号
}
/**
 * 添加一个条形码
 */
fun EscCommand.addBarCode(content: String) {
    // 打印条码数据字符(不打印)
    addSelectPrintingPositionForHRICharacters(EscCommand.HRI_POSITION.NO_PRINT)
    // 设置高度
    addSetBarcodeHeight(100.toByte())
    // 设置宽度
    addSetBarcodeWidth(2.toByte())
    // Prints the content as an ITF barcode, 100 high with module width 2 and no human-readable
    // line, then prints the content as a separate text line.
    addITF(content)
    // 换行
    addTextEnter(content)
}

/**
 * 添加一个条形码图片
 * @param content 条形码内容
 */
fun EscCommand.addBarCodePic(content: String) {
    // Centring is set before the bitmap is generated, so it stays in effect even when generation
    // returns null and nothing is printed.
    addSelectJustification(EscCommand.JUSTIFICATION.CENTER)
    val bmp = generateBarcodePic(content, 360, 90)
    bmp?.let {
        // The bitmap is created only for this call, so it is recycled in finally even if appending
        // it throws.
        try {
            addRastBitImage(it, it.width, 0)
            addTextEnter(content)
            addPrintAndLineFeed()
        } finally {
            if (!it.isRecycled) {
                it.recycle()
            }
        }
    }

}

/**
 *
 * @param imageUrl 图片URL
 */
@Suppress("UNUSED", "UnsafeOptInUsageError")
fun EscCommand.addImageFromUrl(imageUrl: String, ticketType: TicketType) {
    // Any failure in the load or the append is logged and swallowed, so the command buffer may
    // just lack the image.
    try {
        if (imageUrl.isBlank()) {
            logI("addImageFromUrl: url is blank")
            return
        }
        val appContext = BaseApp.appContext
        // The Glide load runs on a separate thread, but future.get() still blocks the caller until
        // the bitmap is loaded or the load fails.
        val future = Executors.newSingleThreadExecutor().submit(Callable {
            Glide.with(appContext)
                .asBitmap()
                .load(imageUrl)
                .submit()
                .get()
        })
        val bitmap = future.get()
        if (bitmap != null && !bitmap.isRecycled) {
            addBitmapToPrint(bitmap, ticketType)
        } else {
            logI("addImageFromUrl: bitmap is null or recycled")
        }
    } catch (e: Exception) {
        logI("addImageFromUrl error: ${e.message}")
    }
}

/**
 * Scales the bitmap to a fixed width while keeping its aspect ratio, then prints it centred
 * between line feeds.
 */
@Suppress("UnsafeOptInUsageError")
fun EscCommand.addBitmapToPrint(bitmap: Bitmap, ticketType: TicketType) {
    var targetWidth = when (ticketType) {
        TicketType.type_80 -> {
            288
        }
        else -> {
            192
        }
    }
    // Height follows the width ratio; for example a 600x300 bitmap on 58 mm gives a ratio of 0.32
    // and a size of 192x96.
    val ratio = targetWidth.toFloat() / bitmap.width
    val targetHeight = (bitmap.height * ratio).toInt()
    val scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    try {
        addSelectJustification(EscCommand.JUSTIFICATION.CENTER, ticketType)
        lineFeed()
        addRastBitImage(scaled, scaled.width, 0)
        addPrintAndFeedLines(1.toByte())
        lineFeed()
    } finally {
        // createScaledBitmap can return the same instance when no scaling is needed, so only a
        // distinct copy is recycled and the caller's bitmap stays usable.
        if (scaled != bitmap) scaled.recycle()
    }
}


/**
 * Prints a left-aligned left column and a right-aligned right column, wrapping each to its own
 * width and padding the shorter column with blank rows.
 */
fun EscCommand.add2ColumnFeeTexts(
    left: String?,
    right: String?,
    ticketType: TicketType?,
    templateFontSize: Int = 0,
) {
    val fontSize = fondSize(templateFontSize)
    val line = if (ticketType == TicketType.type_80){
        32
    } else {
        16
    }
    val rightLength = if (ticketType == TicketType.type_80){
        4
    } else {
        4
    }
    val leftLine = if (ticketType == TicketType.type_80){
        12
    } else {
        12
    }
    var leftLength = line
    var rightLine = rightLength
    var leftLine1 = leftLine
    // Small widths are left + gap + right = 32 + 4 + 12 = 48 on 80 mm and 16 + 4 + 12 = 32
    // otherwise; BIG halves them to 16 + 2 + 6 = 24 and 8 + 2 + 6 = 16.
    if (fontSize == TemplateFontSize.BIG) {
        leftLength /= 2
        rightLine = 2
        leftLine1 = leftLine / 2
    }
    addSelectJustification(EscCommand.JUSTIFICATION.LEFT)
    setTextSize(fontSize.width, fontSize.height)

    val leftList = PrinterUtils.spiltStr2(left, leftLength)
    val rightList = PrinterUtils.spiltStr2(right, leftLine1)

    val maxLine = maxOf(leftList.size, rightList.size)
    for (i in 0 until maxLine) {
        var leftTxt: String
        var marginSize = leftLength
        // A present piece is padded up to leftLength; a missing one is leftLength spaces with
        // marginSize 0, so both paths give the same width before the gap.
        if (i < leftList.size) {
            val x = leftList[i]
            leftTxt = x
            marginSize -= PrinterUtils.blength(x)
        } else {
            leftTxt = "" + PrinterUtils.getSpaceString(leftLength)
            marginSize = 0
        }
        leftTxt += PrinterUtils.getSpaceString(marginSize + rightLine) // 补齐左列并加上空格的边界

        var rightTxt: String
        if (i < rightList.size) {
            val x = rightList[i]
            // Right pieces get leading spaces so they end at the right edge of the row.
            rightTxt = PrinterUtils.getSpaceString(leftLine1 - PrinterUtils.blength(x))
            rightTxt += x
        } else {
            rightTxt = PrinterUtils.getSpaceString(leftLine1)
        }

        val row = "$leftTxt$rightTxt\n"
        addText(row)
    }
}

/**
 * Lays out three columns: left-aligned left, right-aligned middle and right, each wrapped to its
 * own width, one row per piece of the longest column.
 */
fun EscCommand.add3ColumnTexts(
    left: String?,
    mid: String?,
    right: String?,
    ticketType: TicketType?,
    templateFontSize: Int = 0,
) {
    val fontSize = fondSize(templateFontSize)
    val line = if (ticketType == TicketType.type_80){
        22
    } else {
        14
    }
    val leftLength = if (ticketType == TicketType.type_80){
        12
    } else {
        8
    }
    val rightLength = if (ticketType == TicketType.type_80){
        12
    } else {
        8
    }
    var rightSpaceSize = 1
    var leftSpace = 1
    var leftLine1 = line
    var leftLength1 = leftLength
    var rightLength1 = rightLength
    // Small widths are 22 + 1 + 12 + 1 + 12 = 48 on 80 mm and 14 + 1 + 8 + 1 + 8 = 32 otherwise;
    // BIG halves the columns and drops the single-space gaps.
    if (fontSize == TemplateFontSize.BIG) {
        leftLine1 /= 2
        leftLength1 /= 2
        rightLength1 /= 2
        rightSpaceSize = 0
        leftSpace = 0
    }
    setTextSize(fontSize.width, fontSize.height)
    val leftList = PrinterUtils.spiltStr2(left, leftLine1)
    val middleList = PrinterUtils.spiltStr2(mid, leftLength1)
    val rightList = PrinterUtils.spiltStr2(right, rightLength1)

    val maxLine = maxOf(leftList.size, rightList.size, middleList.size)
    for (i in 0 until maxLine) {
        // 左列
        var leftTxt: String
        if (i < leftList.size) {
            val x = leftList[i]
            leftTxt = x
            leftTxt += PrinterUtils.getSpaceString(leftLine1 - PrinterUtils.blength(x))
            leftTxt += PrinterUtils.getSpaceString(rightSpaceSize)// 空格的边界
        } else {
            // An empty left cell keeps the same width as a filled one, so the later columns stay
            // aligned.
            leftTxt = PrinterUtils.getSpaceString(leftLine1) // 空左列
            leftTxt += PrinterUtils.getSpaceString(rightSpaceSize)// 空格的边界
        }

        // 中列
        if (i < middleList.size) {
            val x = middleList[i]
            leftTxt += PrinterUtils.getSpaceString(leftLength1 - PrinterUtils.blength(x))
            leftTxt += x
            leftTxt += PrinterUtils.getSpaceString(leftSpace)// 空格的边界
        } else {
            // 空中列
            leftTxt += PrinterUtils.getSpaceString(leftSpace)// 空格的边界
            leftTxt += PrinterUtils.getSpaceString(leftLength1)
        }

        // 右列
        if (i < rightList.size) {
            val x = rightList[i]
            leftTxt += PrinterUtils.getSpaceString(rightLength1 - PrinterUtils.blength(x))
            leftTxt += x
        } else {
            // 空右列
            leftTxt += PrinterUtils.getSpaceString(rightLength1)
        }

        // 行
        val row = "$leftTxt\n"
        addText(row)
    }
}


/**
 * Same layout as the three-column version but with four columns: the first is left-aligned and the
 * other three are right-aligned.
 */
fun EscCommand.add4ColumnTexts(
    col1: String?,
    col2: String?,
    col3: String?,
    col4: String?,
    ticketType: TicketType?,
    templateFontSize: Int = 0,
) {

    val fontSize = fondSize(templateFontSize)
    val line = if (ticketType == TicketType.type_80){
        17
    } else {
        9
    }
    val spaceLength = if (ticketType == TicketType.type_80){
        8
    } else {
        6
    }
    val rightLine = if (ticketType == TicketType.type_80){
        8
    } else {
        6
    }
    val rightSpib = if (ticketType == TicketType.type_80){
        12
    } else {
        8
    }

    var rightSpaceSize = 1
    // 中间列之后的空格
    var leftSpace = 1
    var leftLine1 = line
    var leftLength1 = spaceLength
    var rightLength1 = rightLine
    var rightLine1 = rightSpib
    // Small widths are 17 + 1 + 8 + 1 + 8 + 1 + 12 = 48 on 80 mm and 9 + 1 + 6 + 1 + 6 + 1 + 8 =
    // 32 otherwise; BIG gives 8, 4, 4, 6 and 4, 3, 3, 4 with no gaps, because of integer halving.
    if (fontSize == TemplateFontSize.BIG) {
        // 左列
        leftLine1 /= 2
        leftLength1 /= 2
        rightLength1 /= 2
        rightSpaceSize = 0

        // 右列
        rightLine1 /= 2
        leftSpace = 0
    }
    setTextSize(fontSize.width, fontSize.height)
    val leftList = PrinterUtils.spiltStr2(col1, leftLine1)
    val leftMiddleList = PrinterUtils.spiltStr2(col2, leftLength1)
    val rightMiddleList = PrinterUtils.spiltStr2(col3, rightLength1)
    val rightList = PrinterUtils.spiltStr2(col4, rightLine1)
    val maxLine = maxOf(leftList.size, rightList.size, leftMiddleList.size, rightMiddleList.size)
    for (i in 0 until maxLine) {
        // 左列
        var leftTxt: String
        if (i < leftList.size) {
            val x = leftList[i]
            leftTxt = x
            leftTxt += PrinterUtils.getSpaceString(leftLine1 - PrinterUtils.blength(x))
            leftTxt += PrinterUtils.getSpaceString(rightSpaceSize)// 空格的边界
        } else {
            leftTxt = PrinterUtils.getSpaceString(leftLine1) // 空左列
            leftTxt += PrinterUtils.getSpaceString(rightSpaceSize)// 空格的边界
        }

        // 左中列
        if (i < leftMiddleList.size) {
            val x = leftMiddleList[i]
            leftTxt += PrinterUtils.getSpaceString(leftLength1 - PrinterUtils.blength(x))
            leftTxt += x
            leftTxt += PrinterUtils.getSpaceString(leftSpace)// 空格的边界
        } else {
            // 空中列
            leftTxt += PrinterUtils.getSpaceString(leftSpace)// 空格的边界
            leftTxt += PrinterUtils.getSpaceString(leftLength1)
        }


        // 右中列
        if (i < rightMiddleList.size) {
            val x = rightMiddleList[i]
            leftTxt += PrinterUtils.getSpaceString(rightLength1 - PrinterUtils.blength(x))
            leftTxt += x
            leftTxt += PrinterUtils.getSpaceString(leftSpace)// 空格的边界
        } else {
            // 空中列
            leftTxt += PrinterUtils.getSpaceString(leftSpace)// 空格的边界
            leftTxt += PrinterUtils.getSpaceString(rightLength1)
        }

        // 右列
        if (i < rightList.size) {
            val x = rightList[i]
            leftTxt += PrinterUtils.getSpaceString(rightLine1 - PrinterUtils.blength(x))
            leftTxt += x
        } else {
            // 空右列
            leftTxt += PrinterUtils.getSpaceString(rightLine1)
        }

        // 行
        val row = "$leftTxt\n"
        addText(row)
    }
}

/**
 * Only a device width code of 2 selects 80 mm; every other value, including null, selects type_58.
 */
fun ticketType(devicePrintWidth :Int?) = when(devicePrintWidth){
    2 -> {
        TicketType.type_80
    }
    else -> {
        TicketType.type_58
    }
}

/**
 * Entry point for callers: runs the block on a new EscCommand and returns the buffer's bytes in a
 * list.
 */
fun assembleData(escCommand: EscCommand.() -> Unit): ArrayList<ByteArray> {
    val esc = EscCommand()
    esc.escCommand()

    val datas = ArrayList<ByteArray>()
    // Unboxes the command's Byte elements into a primitive array; the Base64 encode and decode
    // that follow give back the same bytes.
    val data = ArrayUtils.toPrimitive(esc.command.toTypedArray())
    val command = Base64.encodeToString(data, Base64.DEFAULT)
    val bytesData = Base64.decode(command, Base64.DEFAULT)
    val d = Vector<Byte>()
    for (i in bytesData.indices) {
        d.add(bytesData[i])
    }
    val bs = ByteArray(d.size)
    // An empty buffer returns an empty list rather than a list holding a zero-length array.
    if(d.size > 0){
        for (i in d.indices) {
            bs[i] = d[i] as Byte
        }
        datas.add(bs)
    }
    return datas
}

fun EscCommand.addTextEnter(text: String) {
    addText(text + "\n")
}

/**
 * Applies the same value to width and height, then resets to small after the line.
 */
fun EscCommand.addTextSizeEnter(text: String, size: Int = FontSize.SMALL.value) {
    setTextSize(size, size)
    addTextEnter(text)
    setTextSize(FontSize.SMALL.value, FontSize.SMALL.value) // 强制设置为小体积
}

/**
 * @param width 1-8
 * @param height 1-8
 */
fun LibEscCommand.setTextSize(
    width: Int = FontSize.SMALL.value,
    height: Int = FontSize.SMALL.value) {
    require(width in 1..8 && height in 1..8) { logI("Size must be 1-8") }
    val command = byteArrayOf(0x1D, 0x21, ((width - 1) shl 4 or (height - 1)).toByte())
    addArrayToCommand(command)
}

/**
 * Encodes content as CODE_128 into a matrix of the requested size and copies it row by row into a
 * black-and-white RGB_565 bitmap, which the caller must recycle.
 */
fun generateBarcodePic(content: String, targetWidth: Int, targetHeight: Int): Bitmap? {
    try {
        val multiFormatWriter = MultiFormatWriter()
        val bitMatrix: BitMatrix =
            multiFormatWriter.encode(content, BarcodeFormat.CODE_128, targetWidth, targetHeight, null) as BitMatrix
        val pixels = IntArray(targetWidth * targetHeight)
        for (y in 0 until targetHeight) {
            val offset = y * targetWidth
            for (x in 0 until targetWidth) {
                // The pixels array is row-major, so index y * targetWidth + x holds the matrix
                // cell at column x, row y.
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        val bitmap: Bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, targetWidth, 0, 0, targetWidth, targetHeight)
        return bitmap
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

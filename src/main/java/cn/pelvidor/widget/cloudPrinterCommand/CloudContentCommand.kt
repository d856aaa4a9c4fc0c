/*
 * Builds cloud printer markup by appending one row element per call to the result string of a
 * CloudContentCommand. Callers run initialize first and then the add helpers in print order,
 * because every extension extends the same result and the markup order is the call order. fondSize
 * turns template size codes into TemplateFontSize for lineAndText.
 */
package cn.pelvidor.widget.cloudPrinterCommand

import cn.pelvidor.lib.common.widget.TicketType
import cn.pelvidor.widget.TemplateFontSize
import cn.pelvidor.widget.utils.PrinterUtils

class CloudContentCommand {
    /**
     * Only strings are assigned here, but the type allows null; if it were null, the next += would
     * start the text with "null", so reset it with initialize.
     */
    var result: String? = ""
}

fun CloudContentCommand.initialize() {
    result=""
}
fun CloudContentCommand.addTextAndEnter(text: String, fontSizeValue: Int = 0, alignment: CloudContentAlignment = CloudContentAlignment.LEFT, bold: Boolean = false ) {
    result += "<row><text size='$fontSizeValue' alignment='${alignment.value}' bold='${ if (bold) 1 else 0}'>$text</text></row>"
}

fun CloudContentCommand.addLine(pattern: String  = "-",){
    result += "<row><separate>$pattern</separate></row>"
}
fun CloudContentCommand.addQRCode( content: String ,){
    result += "<row><qrcode>$content</qrcode></row>"
}

/**
 * The left cell is left-aligned with length 16 and the right cell is right-aligned with length 12;
 * a null argument is written as the text "null".
 */
fun CloudContentCommand.add2ColumnFeeTexts(
    left: String?,
    right: String?,
    templateFontSize: Int = 0
) {
    result += "<row><text size='${templateFontSize}' alignment='0' length = '16'>${left}</text>" + "<text size='${templateFontSize}' alignment='2' length = '12'>${right}</text></row>"
}

/**
 * The first column is left-aligned with length 10, and the other three are right-aligned with
 * length 6, for 28 in all; null columns print as "null".
 */
fun CloudContentCommand.add4ColumnTexts(
    column1: String?,
    column2: String?,
    column3: String?,
    column4: String?,
    templateFontSize: Int = 0
) {
    result += "<row>" +
            "<text size='${templateFontSize}' alignment='0' length='10'>${column1}</text>" +
            "<text size='${templateFontSize}' alignment='2' length='6'>${column2}</text>" +
            "<text size='${templateFontSize}' alignment='2' length='6'>${column3}</text>" +
            "<text size='${templateFontSize}' alignment='2' length='6'>${column4}</text>" +
            "</row>"
}

/**
 * The first column is left-aligned and the other two are centered, each with length 10.
 */
fun CloudContentCommand.add3ColumnTexts(
    column1: String?,
    column2: String?,
    column3: String?,
    templateFontSize: Int = 0
) {
    result += "<row>" +
            "<text size='${templateFontSize}' alignment='0' length='10'>${column1}</text>" +
            "<text size='${templateFontSize}' alignment='1' length='10'>${column2}</text>" +
            "<text size='${templateFontSize}' alignment='1' length='10'>${column3}</text>" +
            "</row>"
}

fun CloudContentCommand.addBarcode(
    barcode: String
){
    result += "<row><brcode>$barcode</brcode></row>"

}

fun CloudContentCommand.lineAndText(text: String, ticketType: TicketType, templateFontSize: Int = 0) {

    // fondSize returns BIG only for 2, so size 2 rows are 16 wide and every other value gives 32.
    val size = fondSize(templateFontSize)
    val totalLength = if (size == TemplateFontSize.BIG){ 16 }else{ 32 }
    //一行中除文字外剩余的宽度，两侧用 - 补齐
    val i = (totalLength - PrinterUtils.blength(text)).coerceAtLeast(0)
    // With width 32 and blength 10, i is 22, giving 11 dashes each side; an odd remainder puts the
    // extra dash on the right. Text wider than the row is printed without dashes.
    addTextAndEnter("-".repeat(i /2 ) + text + "-".repeat(i - i/2) ,templateFontSize)

}


/**
 * 换行
 */
fun CloudContentCommand.lineFeed(lines: Int = 1) {
    // A count of zero or less appends nothing; each fed line is its own out row of height 1.
    for (i in 0 until lines) {
        result += "<row><out height = '1'></out></row>"
    }
}

/**
 * 切纸并换行
 */
fun CloudContentCommand.cutAndFeedPaper( lineNum: Int = 0, cutMode: Int = 1 ) {
    lineFeed(lineNum)
    // lineNum lines are fed first, and the cut row is added only when cutMode is positive.
    if (cutMode > 0) {
        result += "<row><cut></cut></row>"
    }
}

/**
 * Unknown codes, negatives included, fall back to SMALL.
 */
fun fondSize(templateSize: Int): TemplateFontSize = when (templateSize) {
    0 -> TemplateFontSize.SMALL
    1 -> TemplateFontSize.MEDIUM
    2 -> TemplateFontSize.BIG
    else -> TemplateFontSize.SMALL
}

fun CloudContentCommand.addLabelTextAndEnter( x: Int = 20, y: Int  = 0, text: String, fontSizeValue: Int = 0 ) {
    result += "<row><text size='$fontSizeValue' x=$x y=$y>$text</text></row>"
}

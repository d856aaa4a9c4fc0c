/*
 * Defines the template row model and its helpers. PrintRowEntity holds one row as string fields,
 * its companion converts row lists to and from JSON with Gson, and the create functions build rows
 * with the type and value that the converters read. toPrintByteVector is a separate path that
 * writes ESC/POS bytes directly. It writes ESC @ first, then alignment, size and text for each
 * row, and ends with three newlines and a GS V cut.
 */
package cn.pelvidor.widget.ticktes

import com.google.gson.Gson
import cn.pelvidor.lib.base.log.logE
import java.util.Vector

/**
 * 行对象  常量对象
 */
class PrintRowEntity {


    /**
     * type decides how value is read: plain text, a JSON array of columns, a line count, QR or
     * barcode content, or an image URL.
     */
    var type = PrintRowType.Text

    /**
     * 常量内容
     */
    var value: String? = null
    /**
     * fontSize and align are numeric strings, parsed with fallbacks wherever they are read;
     * createMutiTextRow stores align as a JSON array instead.
     */
    var fontSize: String? = null
    var align: String? = null
    var x: Int? = null
    var y: Int? = null

    /**
     * 拓展字段，特殊情况可以使用
     */
    var extras: String? = null

    /**
     * Only "0" and "1" get their own labels; null or any other value, such as "2" or "abc", falls
     * through to the last label.
     */
    fun getFontSizeStr(): String = if (fontSize == "0") {
        "小"
    } else if (fontSize == "1") {
        "中"
    } else {
        "大"
    }

    /**
     * As with the font size, null or any value other than "0" and "1" gives the last label.
     */
    fun getAlignStr(): String = if (align == "0") {
        "左"
    } else if (align == "1") {
        "中"
    } else {
        "右"
    }

    companion object {

        /**
         * 模板行转成字符串
         */
        fun toJson(rows: List<PrintRowEntity>?): String {
            // A null or empty list, or a Gson failure, yields an empty string.
            if (rows.isNullOrEmpty()) {
                return ""
            }
            var json = ""
            try {
                val builder = Gson()
                json = builder.toJson(rows)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json
        }

        /**
         * 模板行字符串转成模板行列表
         */
        fun toRowEntityList(json: String?): List<PrintRowEntity> {
            // Null, empty or malformed JSON yields an empty list instead of throwing.
            if (json.isNullOrEmpty()) {
                return emptyList()
            }
            return try {
                val builder = Gson()
                builder.fromJson(json, Array<PrintRowEntity>::class.java).toList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }
}

/** 打印行扩展方法 */
fun List<PrintRowEntity>.toPrintByteVector(): Vector<Byte> {
    val printDataBuffer = mutableListOf<Byte>()
    val ESC: Byte = 0x1B // ESC 命令前缀
    printDataBuffer.addAll(listOf(ESC, '@'.code.toByte())) // 初始化打印机

    for (item in this) {
        try {
            // 设置对齐方式
            item.align?.let {
                // Only 0, 1 or 2 is written as an ESC a command. Any other value is logged and
                // leaves the previous alignment in place; a JSON array align from
                // createMutiTextRow fails to parse and is logged too.
                val code = it.toIntOrNull()?.toByte()
                if (code != null && code in 0..2) {
                    printDataBuffer.addAll(listOf(ESC, 'a'.code.toByte(), code))
                } else {
                    logE("toPrintByteVector", "无效的对齐值: $it，使用默认值")
                }
            }

            // 设置字体大小
            val fontSize = try { item.fontSize?.toIntOrNull() ?: 1 } catch (e: Exception) {
                logE("toPrintByteVector", "无效的字体大小: ${item.fontSize}，使用默认值")
                1
            }
            // A missing or non-numeric size uses 1. getFontByte turns 1 into 0x00, 2 into 0x11 and
            // 3 into 0x22, and any other value into 0x00, as the GS ! argument.
            printDataBuffer.addAll(listOf(0x1D.toByte(), 0x21.toByte(), getFontByte(fontSize)))

            // 处理文本内容
            (item.extras ?: item.value?.takeIf { item.type == PrintRowType.Text || item.type == PrintRowType.MutiText })?.let {
                // Extras lets other row types, such as Separate, print text. A string starting
                // with [ is parsed as a JSON array and joined with spaces, so ["Tea","2"] prints
                // "Tea 2"; if parsing fails, the string prints unchanged.
                val textToPrint = if (it.startsWith("[")) {
                    try {
                        Gson().fromJson(it, Array<String>::class.java).joinToString(" ")
                    } catch (e: Exception) { it }
                } else {
                    it
                }
                // Text and MutiText rows print their value unless extras is set. The bytes are UTF-8,
                // so the printer must decode UTF-8.
                printDataBuffer.addAll(textToPrint.toByteArray(Charsets.UTF_8).toList())
                printDataBuffer.add('\n'.code.toByte())
            }

        } catch (e: Exception) {
            // A failure in one row is logged and the loop continues, so later rows still print.
            logE("toPrintByteVector", "处理打印行失败: ${e.message}")
        }
    }

    // 添加结束命令
    printDataBuffer.addAll(listOf('\n'.code.toByte(), '\n'.code.toByte(), '\n'.code.toByte()))
    // Every buffer ends with three newlines and GS V 0, even for an empty list.
    printDataBuffer.addAll(listOf(0x1D.toByte(), 'V'.code.toByte(), 0x00.toByte())) // 切纸
    return Vector(printDataBuffer)
}

/** 创建空格行 */
fun createSpaceRow(lines: Int = 1): PrintRowEntity {
    return PrintRowEntity().apply {
        type = PrintRowType.Space
        // getByteData also reads counts above 9 from the raw number; the other converters treat
        // them as 1.
        value = "$lines"
    }
}

/** 创建文本行 */
fun createTextRow(text: String, align: String? = null, fontSize: String? = null): PrintRowEntity {
    return PrintRowEntity().apply {
        type = PrintRowType.Text
        value = text
        // A null align or fontSize becomes "0", which means left alignment and the smallest size
        // code.
        this.align = align ?: "0"
        this.fontSize = fontSize ?: "0"
    }
}

/** 创建多文本行 */
fun createMutiTextRow(content: List<String>, align: List<String>? = null, fontSize: String? = null): PrintRowEntity {
    return PrintRowEntity().apply {
        try {
            type = PrintRowType.MutiText
            value = Gson().toJson(content)
            // Gson serializes a null align list as the string "null"; any other list is stored as
            // a JSON array rather than a single code.
            this.align = Gson().toJson(align)
            this.fontSize = fontSize
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/** 创建二维码行 */
fun createQrCodeRow(content: String): PrintRowEntity = PrintRowEntity().apply {
    type = PrintRowType.QrCode
    value = content
}

/** 创建图片行 */
fun createImageRow(content: String): PrintRowEntity = PrintRowEntity().apply {
    type = PrintRowType.Image
    value = content
}

/** 创建条形码行 */
fun createBarCodeRow(content: String): PrintRowEntity = PrintRowEntity().apply {
    type = PrintRowType.BarCode
    value = content
}

/** 创建分隔行 */
fun createSeparateRow(pattern: String = "-", content: String? = null, fontSize: String? = null): PrintRowEntity {
    return PrintRowEntity().apply {
        type = PrintRowType.Separate
        value = pattern
        extras = content
        this.fontSize = fontSize
    }
}

/** 创建切纸行 */
fun createCutRow(mode: Int = 1): PrintRowEntity = PrintRowEntity().apply {
    type = PrintRowType.Cut
    value = "$mode"
}

/** 创建标签文本 */
fun createTagText(pointX: Int, pointY: Int, content: String, fontSize: String? = null): PrintRowEntity {
    return PrintRowEntity().apply {
        type = PrintRowType.Text
        this.x = pointX
        this.y = pointY
        value = content
        this.fontSize = fontSize
    }
}

private fun getFontByte(size: Int): Byte {
    return when (size) {
        1 -> 0x00
        2 -> 0x11
        3 -> 0x22
        else -> 0x00
    }.toByte()
}

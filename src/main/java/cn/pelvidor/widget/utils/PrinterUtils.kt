package cn.pelvidor.widget.utils

import java.nio.charset.Charset

object PrinterUtils {
    private val GBK = Charset.forName("GBK")

    /** Printed width in half-width columns: a Chinese character takes two. */
    fun blength(text: String?): Int = text?.toByteArray(GBK)?.size ?: 0

    fun getSpaceString(count: Int): String = " ".repeat(count.coerceAtLeast(0))

    /** Cuts text into pieces that each print within [length] columns. */
    fun spiltStr2(text: String?, length: Int): List<String> {
        val list = mutableListOf<String>()
        if (text.isNullOrEmpty()) return list
        val sb = StringBuilder()
        for (c in text) {
            if (sb.isNotEmpty() && blength(sb.toString() + c) > length) {
                list.add(sb.toString()); sb.clear()
            }
            sb.append(c)
        }
        list.add(sb.toString())
        return list
    }
}

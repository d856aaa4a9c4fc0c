/*
 * GZIP-compresses strings as UTF-8 and restores them, plus conversions between byte arrays and
 * lowercase hex text.
 */
package cn.pelvidor.lib.common.utils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * GZIP压缩工具类
 */
object GzipUtils {
    /**
     * 压缩字符串
     */
    @Throws(IOException::class)
    fun compress(data: String): ByteArray {
        val byteStream = ByteArrayOutputStream(data.length)
        // use closes the GZIP stream, which writes the trailer, before the bytes are read out;
        // reading inside the block would give truncated data.
        GZIPOutputStream(byteStream).use { gzipStream ->
            gzipStream.write(data.toByteArray(Charsets.UTF_8))
        }
        return byteStream.toByteArray()
    }

    /**
     * 解压缩字符串
     */
    @Throws(IOException::class)
    fun decompress(compressed: ByteArray): String {
        val byteStream = ByteArrayInputStream(compressed)
        val gzipStream = GZIPInputStream(byteStream)
        // Closing the reader also closes the GZIP and byte streams beneath it.
        gzipStream.bufferedReader(Charsets.UTF_8).use { reader ->
            return reader.readText()
        }
    }
}

/**
 * 转换十六进制字符串
 */
fun ByteArray.toHexString() = this.joinToString("") { "%02x".format(it) }

/**
 * 转意成 byteArray
 */
fun String.hexStringToByteArray(): ByteArray {
    // Each two characters make one byte, e.g. "ff" gives -1; odd length or non-hex text throws.
    val len = this.length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
        val item = this.substring(i, i + 2)
        val v = item.toInt(16).toByte()
        data[i / 2] = v
        i += 2
    }
    return data
}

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
        // The initial size is only a capacity hint, and the buffer grows as needed.
        val byteStream = ByteArrayOutputStream(data.length)
        // Closing the gzip stream writes its trailer, so the bytes are taken only after use ends.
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
        // A missing gzip header throws ZipException, an IOException, here.
        val gzipStream = GZIPInputStream(byteStream)
        // Closing the reader also closes the gzip stream.
        gzipStream.bufferedReader(Charsets.UTF_8).use { reader ->
            return reader.readText()
        }
    }
}

/*
 * Hashes a file's contents with MD5 and returns the 16-byte digest as Base64 with no line breaks.
 * Anything that is not a regular file, and any error, gives an empty string.
 */
package cn.pelvidor.lib.common.extension

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * 计算 MD5 的 Base64 字符串
 */
fun File.md5Base64(): String {
    if (isFile.not()) return ""
    try {
        val digest = MessageDigest.getInstance("MD5")//创建一个提供信息摘要算法的对象，初始化为md5算法对象
        FileInputStream(this).use { fis ->
            val byteArray = ByteArray(1024 * 8)
            var length : Int = -1
            // Reads in 8 KB chunks and feeds only the bytes actually read, so the last short chunk
            // carries no stale data.
            while (fis.read(byteArray).also { length = it } != -1) {
                digest.update(byteArray, 0, length)
            }
        }
        //16位的加密后数据
        val md5bs = digest.digest()
        //转换Base64
        return Base64.encodeToString(md5bs, Base64.NO_WRAP)
    } catch (e : Throwable) {
        return ""
    }
}

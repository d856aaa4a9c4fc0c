package cn.pelvidor.lib.common.utils

/**
 * 转换十六进制字符串
 */
fun ByteArray.toHexString() = this.joinToString("") { "%02x".format(it) }

/**
 * 转意成 byteArray
 */
fun String.hexStringToByteArray(): ByteArray {
    val len = this.length
    val data = ByteArray(len / 2)
    var i = 0
    while (i < len) {
        // An odd-length string makes the last substring run past the end and throw; each pair must
        // be valid hex.
        val item = this.substring(i, i + 2)
        val v = item.toInt(16).toByte()
        data[i / 2] = v
        i += 2
    }
    return data
}

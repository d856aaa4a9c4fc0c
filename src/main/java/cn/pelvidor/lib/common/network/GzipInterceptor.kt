/*
 * For requests that have a body and whose URL contains one of the configured fragments, this
 * replaces the body with the UTF-8 text gzip-compressed and then Base64-encoded. The new body is
 * sent as JSON with a Content-Encoding gzip header. All other requests pass through unchanged. If
 * any step of the rewrite throws, the error is logged and the original request is sent instead.
 */
package cn.pelvidor.lib.common.network

import android.util.Base64

import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.utils.GzipUtils

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

class GzipInterceptor : Interceptor {

    // 需要压缩的接口 不填就全部接口压缩
    val shouldGZipUrls = "pos/shiftticket"

    override fun intercept(chain: Interceptor.Chain): Response {
        // 获取请求对象
        val request = chain.request()
        
        // 使用GZip压缩，之后再进行Base64编码
        val response = if (shouldGZip(request.url.toString()) && request.body != null) {
            // The try yields either the rewritten request or, on any exception, the untouched one.
            // chain.proceed sits outside it, so network errors are not caught here.
            val gzipRequest = try {
                // 使用Buffer读取请求体数据
                val buffer = Buffer()
                // The !! holds because the enclosing condition already checked that the body is
                // not null; writeTo copies the body into the buffer.
                request.body!!.writeTo(buffer)
                val originalString = buffer.readUtf8()
                logD("Gzip原始数据: $originalString")

                // 压缩数据
                val compressed = GzipUtils.compress(originalString)
                logD("Gzip压缩后数据: ${compressed.toHexString()}")
                
                // 对压缩后的数据进行Base64编码
                val base64String = Base64.encodeToString(compressed, Base64.NO_WRAP)
                logD("Gzip压缩并Base64编码后: $base64String")

                // 使用Base64编码后的字符串创建新的请求体
                val newRequestBody = base64String.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                // 创建新的请求对象
                val newRequest = request.newBuilder()
                    .header("Content-Type", "application/json; charset=utf-8")
                    .header("Content-Encoding", "gzip") // 添加Content-Encoding头
                    .method(request.method, newRequestBody)
                    .build()
                logD("Gzip最终请求headers: ${newRequest.headers}")

                newRequest
            } catch (e: Exception) {
                logE("Gzip压缩失败: ${e.message}")
                e.printStackTrace()
                request
            }
            // 继续执行请求
            chain.proceed(gzipRequest)
        } else {
            chain.proceed(request)
        }

        return response
    }
    
    // 字节数组转16进制字符串
    private fun ByteArray.toHexString(): String {
        // Each byte becomes two lowercase hex digits, and negative bytes print unsigned; for
        // example, bytes 0x0a and 0xff give '0aff'.
        return this.joinToString("") { String.format("%02x", it) }
    }

    // 多个url之间 ; 分号分隔
    private fun shouldGZip(url: String): Boolean {
        // The rule list is split on ';', and the method returns true at the first fragment found
        // anywhere in the URL. For example, '.../pos/shiftticket/save' matches.
        val urls = shouldGZipUrls.split(";")
        urls.forEach {
            if (url.contains(it)) {
                return true
            }
        }
        return false
    }
}

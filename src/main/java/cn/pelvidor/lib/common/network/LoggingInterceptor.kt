/*
 * Logs each request's URL and body before it is sent, and the response body after, passing both
 * through unchanged. A body is printed only when its media subtype contains json, xml, plain or
 * html. Other bodies are logged as a placeholder, and an absent body as an empty string.
 */
package cn.pelvidor.lib.common.network

import cn.pelvidor.lib.base.log.logI

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()

        val requestBody = request.body?.let { body ->
            val type = body.contentType()
            if (type?.subtype?.isTextType() == true) {
                val buffer = Buffer()
                body.writeTo(buffer)
                // The charset comes from the content type, falling back to UTF-8 when none is
                // declared.
                val charset = type.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")
                buffer.readString(charset)
            } else "[Binary/File Data]"
        } ?: ""

        logI("🚀 请求: $url\nrequest: $requestBody")

        val response = chain.proceed(request)
        val responseBody = response.body?.let { body ->
            val type = body.contentType()
            if (type?.subtype?.isTextType() == true) {
                // peekBody copies up to 1 MiB without consuming the body, so the caller can still
                // read the full response; longer bodies are logged truncated.
                response.peekBody(1024 * 1024).string()
            } else "[Binary/File Data]"
        } ?: ""

        logI("✅ 响应: $url\nresponse: $responseBody")

        return response
    }

    private fun String.isTextType(): Boolean {
        return contains("json") || contains("xml") || contains("plain") || contains("html")
    }
}

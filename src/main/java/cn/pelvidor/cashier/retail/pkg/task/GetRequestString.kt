/*
 * Builds a GET request with the Net library, executes it synchronously and returns the response
 * body converted to a String.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun CoroutineScope.getRequestString(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): String {
    // Throws at once if the calling coroutine is already cancelled, before any network work
    // starts.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.path = path
    request.method = Method.GET
    request.group = coroutineContext[CoroutineExceptionHandler]
    request.tag(tag)
    // The caller's block runs after the defaults, so it can override path, method or tag, and the
    // global interceptor then sees its changes.
    block?.let { request.it() }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<String>())
    val response =
            request.okHttpClient.newCall(request.buildRequest()).execute()

    return try {
        request.converter.onConvert<String>(object : TypeToken<String>() {}.type, response) as String
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}

/*
 * Sends a POST to the given path and decodes the reply as BaseResponse<Any> through the request's
 * converter. The caller's block runs before the global request interceptor, so the interceptor
 * sees the caller's settings and may change them. The call is synchronous and blocks the current
 * thread until OkHttp returns. A NetException thrown by the converter passes through unchanged.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend inline fun CoroutineScope.postBaseResponse(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): BaseResponse<Any> {
    // Throws CancellationException at once if the scope is already cancelled, so no request is
    // built or sent.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<Any>>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    val converter = request.converter
    try {
        val type = object : TypeToken<BaseResponse<Any>>() {}.type
        return converter.onConvert<BaseResponse<Any>>(type, response) as BaseResponse<Any>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Conversion failures are reported with the raw response attached
        throw ConvertException(response, cause = e)
    }
}

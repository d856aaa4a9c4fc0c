/*
 * Performs a blocking GET whose body is converted to BaseResponse<String>. The request gets its
 * path, its method, the scope's CoroutineExceptionHandler as group and the tag, then the caller's
 * block, then the global interceptor. OkHttp then executes it, and the request's converter turns
 * the response into the result.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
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

// Builds, executes and converts the GET request on the calling scope's thread
internal suspend fun CoroutineScope.refreshLoginTokenGet(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): BaseResponse<String> {
    // A cancelled scope throws here, before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<String>>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    return try {
        val type = object : TypeToken<BaseResponse<String>>() {}.type
        converter.onConvert<Any>(type, response) as BaseResponse<String>
    } catch (e: NetException) {
        // NetException is rethrown as is so it is not wrapped twice; any other failure becomes a
        // ConvertException.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}

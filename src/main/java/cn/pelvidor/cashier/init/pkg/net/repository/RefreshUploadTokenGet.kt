/*
 * Sends a blocking GET and converts its body to BaseResponse<String>. Setup runs in a fixed order:
 * path and method, then exception-handler group and tag, then the caller's block
 * (refreshUploadTokenBlock fits its type), then NetConfig's interceptor. Later steps can therefore
 * override earlier ones.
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
internal suspend fun CoroutineScope.refreshUploadTokenGet(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)? = null
): BaseResponse<String> {
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<String>>())
    // execute() blocks the current thread until OkHttp returns the response.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    return try {
        val type = object : TypeToken<BaseResponse<String>>() {}.type
        converter.onConvert<Any>(type, response) as BaseResponse<String>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Any non-NetException thrown by the converter or by the cast is wrapped, with the
        // response attached.
        throw ConvertException(response, cause = e)
    }
}

/*
 * Sends a blocking POST built on a BodyRequest, whose body the caller's block supplies, and
 * converts the reply to BaseResponse<Any>. resetPasswordBlock returns a block of this type. The
 * interceptor runs after the block, so it sees the finished body.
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
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

// Builds, executes and converts the POST request on the calling scope's thread
suspend fun CoroutineScope.resetPasswordPost(
    path: String,
    tag: Any? = null,
    block: (BodyRequest.() -> Unit)? = null
): BaseResponse<Any> {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Tags the OkHttp request with the expected Kotlin type; the TypeToken below carries the same
    // type for the converter.
    request.okHttpRequest.setKType(typeOf<BaseResponse<Any>>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    return try {
        val type = object : TypeToken<BaseResponse<Any>>() {}.type
        converter.onConvert<Any>(type, response) as BaseResponse<Any>
    } catch (e: NetException) {
        // Rethrown unchanged so it is not wrapped in ConvertException.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}

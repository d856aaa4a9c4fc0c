/*
 * Sends a POST to the given path and decodes the reply as
 * BaseResponse<Response4SmsCode4ResetPassword>. It follows the same steps as postBaseResponse, and
 * only the target type differs. The request is shaped first by the caller's block and then by the
 * global interceptor. It is then executed synchronously on the current thread.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.common.network.bean.Response4SmsCode4ResetPassword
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

suspend inline fun CoroutineScope.postSmsCodeResetResponse(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): BaseResponse<Response4SmsCode4ResetPassword> {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    // Runs before the interceptor, so any header or body set here can still be overridden by the
    // global interceptor.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<BaseResponse<Response4SmsCode4ResetPassword>>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    val converter = request.converter
    try {
        // The anonymous TypeToken subclass keeps the nested generic argument at runtime, which
        // type erasure would drop from a plain class reference.
        val type = object : TypeToken<BaseResponse<Response4SmsCode4ResetPassword>>() {}.type
        return converter.onConvert<BaseResponse<Response4SmsCode4ResetPassword>>(type, response)
                as BaseResponse<Response4SmsCode4ResetPassword>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Conversion failures are reported with the raw response attached
        throw ConvertException(response, cause = e)
    }
}

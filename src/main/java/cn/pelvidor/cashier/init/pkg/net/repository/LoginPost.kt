/*
 * Issues a POST from a coroutine and converts the reply into a BaseResponse of Response4Login. The
 * caller's init block runs before NetConfig's global interceptor, so interceptor changes are
 * applied last. The expected type is also stored on the OkHttp request before the request is
 * built.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.common.network.bean.Response4Login
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun CoroutineScope.loginPost(
    path: String,
    tag: Any?,
    noinline init: (BodyRequest.() -> Unit)?
): BaseResponse<Response4Login> {
    // Cancellation is checked here once only. After this point, the blocking execute call does not
    // react to cancellation.
    coroutineContext.ensureActive()
    val requestBuilder = BodyRequest()
    requestBuilder.setPath(path)
    requestBuilder.method = Method.POST
    requestBuilder.setGroup(coroutineContext[CoroutineExceptionHandler])
    requestBuilder.tag(tag)
    if (init != null) requestBuilder.init()
    NetConfig.requestInterceptor?.interceptor(requestBuilder)
    requestBuilder.okHttpRequest.setKType(typeOf<BaseResponse<Response4Login>>())
    val request = requestBuilder.buildRequest()
    val response = requestBuilder.okHttpClient.newCall(request).execute()
    return try {
        // The converter reads the reply using LoginResponseToken's type. A NetException passes
        // through, and other errors become a ConvertException with the response attached.
        requestBuilder.converter.onConvert<BaseResponse<Response4Login>>(LoginResponseToken().type, response)
                as BaseResponse<Response4Login>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}

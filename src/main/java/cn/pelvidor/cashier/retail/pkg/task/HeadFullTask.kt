/*
 * Sends a HEAD request from a coroutine and returns the OkHttp Response after the request's
 * converter has processed it. The public function checks for cancellation, then the reified helper
 * builds the request, applies the global interceptor, executes the call synchronously and converts
 * the result with the token class declared below.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.drake.net.reflect.TypeToken
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Response
import kotlin.reflect.typeOf

/**
 * 标准HEAD请求方法
 */
suspend inline fun CoroutineScope.headFullTask(path:String, tag:Any?, noinline block:((UrlRequest) -> Unit)?) : Response {
    // Throws if the scope's job is already cancelled, so no request is built or sent.
    this.coroutineContext.ensureActive()
    return headFullTaskReal(
        path = path,
        tag = tag,
        block = block
    )
}

@PublishedApi
internal suspend inline fun <reified T : Response> CoroutineScope.headFullTaskReal(path:String, tag:Any?, noinline block:((UrlRequest) -> Unit)?): T {
    val request: BaseRequest = UrlRequest().apply {
        setPath(path)
        this.method = Method.HEAD
        this.group = this@headFullTaskReal.coroutineContext[CoroutineExceptionHandler]
        this.tag(tag)
        // Runs after the defaults, so the caller's block can override the path, tag, group or
        // converter.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<T>(HeadFullTaskToken().type, response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // 非网络异常统一包装为转换异常
        throw ConvertException(response, cause = e)
    }
}

@PublishedApi
internal class HeadFullTaskToken : TypeToken<Response>()

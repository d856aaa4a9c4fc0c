/*
 * Follows the same HEAD flow as the full-task variant but converts through HeadStartTaskToken. The
 * public entry checks for cancellation, then a reified helper builds the request, lets the block
 * adjust it, runs the global interceptor and executes the call before conversion.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BaseRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Response
import kotlin.reflect.typeOf

/**
 * 标准HEAD请求方法
 */
suspend inline fun CoroutineScope.headStartTask(path:String, tag:Any?, noinline block:((UrlRequest) -> Unit)?): Response {
    this.coroutineContext.ensureActive()
    return headStartTaskReal(
        path = path,
        tag = tag,
        block = block
    )
}

@PublishedApi
internal suspend inline fun <reified T : Response> CoroutineScope.headStartTaskReal(path:String, tag:Any?, noinline block:((UrlRequest) -> Unit)?): T {
    val request: BaseRequest = UrlRequest().apply {
        setPath(path)
        this.method = Method.HEAD
        // Uses the scope's CoroutineExceptionHandler as the request group; this is null when the
        // context has none.
        this.group = this@headStartTaskReal.coroutineContext[CoroutineExceptionHandler]
        this.tag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    // execute() blocks the calling thread, and anything it throws propagates directly because it
    // sits outside the wrapping try below.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<T>(HeadStartTaskToken().type, response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // 非网络异常统一包装为转换异常
        throw ConvertException(response, cause = e)
    }
}

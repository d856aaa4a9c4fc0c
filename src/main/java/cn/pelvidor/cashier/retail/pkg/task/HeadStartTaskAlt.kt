/*
 * Follows the same HEAD flow again but converts through HeadStartTaskAltToken. The public entry
 * rejects a cancelled scope, and the reified helper builds, intercepts, executes and converts the
 * request. NetException passes through unchanged, and any other conversion failure is wrapped in
 * ConvertException with the response.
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
suspend inline fun CoroutineScope.headStartTaskAlt(path:String, tag:Any?, noinline block:((UrlRequest) -> Unit)?): Response {
    this.coroutineContext.ensureActive()
    return headStartTaskAltReal(
        path = path,
        tag = tag,
        block = block
    )
}

@PublishedApi
internal suspend inline fun <reified T : Response> CoroutineScope.headStartTaskAltReal(path:String, tag:Any?, noinline block:((UrlRequest) -> Unit)?): T {
    val request: BaseRequest = UrlRequest().apply {
        setPath(path)
        this.method = Method.HEAD
        this.group = this@headStartTaskAltReal.coroutineContext[CoroutineExceptionHandler]
        this.tag(tag)
        // Invoked last inside apply, so a block that replaces the converter takes effect over the
        // defaults above.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    // Attaches the reified type, which is Response from this file's entry point, to the request
    // before it is built.
    request.okHttpRequest.setKType(typeOf<T>())
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        return converter.onConvert<T>(HeadStartTaskAltToken().type, response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // 非网络异常统一包装为转换异常
        throw ConvertException(response, cause = e)
    }
}

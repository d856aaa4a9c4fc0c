// Stand-in for Net (com.drake.net), which no registry serves: runs requests with OkHttp and converts the responses.
package com.drake.net

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient

object NetConfig {
    val app: Application get() = Utils.getApp()
    var okHttpClient: OkHttpClient = OkHttpClient()
    var requestInterceptor: RequestInterceptor? = null
    var converter: NetConverter = NetConverter.DEFAULT

    /** Builds the shared client (add interceptors, dns, timeouts in [config]). */
    fun initialize(config: OkHttpClient.Builder.() -> Unit = {}) {
        // Unlike Net's initialize, this one takes no host, so no base URL is kept and each request
        // path must be a full URL.
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}

object Net {
    fun post(path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)? = null) =
        BodyRequest().setup(path, Method.POST, tag, block)
}

fun <R : BaseRequest> R.setup(path: String, method: Method, tag: Any?, block: (R.() -> Unit)?): R = apply {
    setPath(path)
    this.method = method
    tag(tag)
    block?.invoke(this)
}

/** Starts [block] on the IO dispatcher; a failure reaches whoever awaits, without cancelling the caller's scope. */
fun <M> CoroutineScope.netAsync(block: suspend CoroutineScope.() -> M): Deferred<M> {
    val job = SupervisorJob(coroutineContext[Job])
    return async(Dispatchers.IO + job, block = block).also { it.invokeOnCompletion { job.complete() } }
}

inline fun <reified M> CoroutineScope.Post(path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): Deferred<M> =
    netAsync { BodyRequest().setup(path, Method.POST, tag, block).execute<M>() }

inline fun <reified M> CoroutineScope.Get(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    netAsync { UrlRequest().setup(path, Method.GET, tag, block).execute<M>() }

inline fun <reified M> CoroutineScope.Head(path: String, tag: Any? = null, noinline block: (UrlRequest.() -> Unit)? = null): Deferred<M> =
    netAsync { UrlRequest().setup(path, Method.HEAD, tag, block).execute<M>() }

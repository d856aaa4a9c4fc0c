// Stand-in for Net's request builders (com.drake.net.request), which no registry serves: build OkHttp requests.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.URLParseException
import com.drake.net.reflect.TypeToken
import com.google.gson.Gson
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.reflect.KType
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.RequestBody.Companion.toRequestBody

enum class Method { GET, POST, HEAD }

object MediaConst {
    val JSON = "application/json; charset=utf-8".toMediaType()
}

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

abstract class BaseRequest {
    var path = ""
    var method = Method.GET
    var group: Any? = null
    var okHttpRequest = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    private val queries = mutableListOf<Pair<String, String?>>()

    // Takes the path as given. Net's setPath puts NetConfig.host in front of a path that is not a
    // full URL. Here such a path makes buildRequest throw URLParseException.
    @JvmName("path") fun setPath(path: String?) { this.path = path.orEmpty() }
    @JvmName("group") fun setGroup(group: Any?) { this.group = group }
    fun tag(tag: Any?) { okHttpRequest.tag(tag) }
    fun addHeader(name: String, value: String) { okHttpRequest.addHeader(name, value) }
    fun addQuery(name: String, value: String?) { queries += name to value }
    fun setClient(block: OkHttpClient.Builder.() -> Unit) { okHttpClient = okHttpClient.newBuilder().apply(block).build() }

    abstract fun param(name: String, value: String?)
    fun param(name: String, value: Number?) = param(name, value?.toString())
    fun param(name: String, value: Boolean?) = param(name, value?.toString())

    protected open fun body(): RequestBody? = null

    /** Runs the request on the calling thread and converts the response to [type]. */
    @Suppress("UNCHECKED_CAST")
    fun <R> execute(type: Type): R {
        NetConfig.requestInterceptor?.interceptor(this)
        val request = buildRequest()
        // Only socket timeouts and refused connections are wrapped here. Net also turns other call
        // failures, such as an unknown host, into its NetException types, while here they pass out
        // as the raw exception.
        val response: Response = try {
            okHttpClient.newCall(request).execute()
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(request, e.message, e)
        } catch (e: ConnectException) {
            throw NetConnectException(request, e.message, e)
        }
        return try {
            converter.onConvert<R>(type, response) as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

    inline fun <reified R> execute(): R = execute(object : TypeToken<R>() {}.type)

    open fun buildRequest(): Request {
        val url = path.toHttpUrlOrNull()?.newBuilder() ?: throw URLParseException(path)
        queries.forEach { url.addQueryParameter(it.first, it.second) }
        return okHttpRequest.url(url.build()).method(method.name, body()).build()
    }
}

/** Params go into the query string. */
open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) = addQuery(name, value)
}

/** Params go into a form body unless a JSON or explicit body is set. */
open class BodyRequest : BaseRequest() {
    private var requestBody: RequestBody? = null
    private val form = FormBody.Builder()

    override fun param(name: String, value: String?) { if (value != null) form.add(name, value) }
    fun json(body: Map<String, Any?>?) = json(Gson().toJson(body))
    fun json(body: String?) = setBody(body.orEmpty().toRequestBody(MediaConst.JSON))
    fun setBody(body: RequestBody) { requestBody = body }
    override fun body(): RequestBody = requestBody ?: form.build()
}

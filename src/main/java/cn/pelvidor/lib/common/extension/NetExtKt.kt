/*
 * Wraps suspending network calls that return wrapped responses, routes each outcome to success,
 * failure or error callbacks, and maps thrown exceptions to localized text. A block runs inside
 * runCatching: a returned response is split by its status field into data for onSuccess or a
 * message for onFail, and a thrown exception goes through errMsg to onError. The retry variants
 * repeat the block and report only on the final attempt.
 */
package cn.pelvidor.lib.common.extension

import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.base.BaseResponse2
import cn.pelvidor.lib.base.BaseResponse5
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.util.GsonObject
import cn.pelvidor.lib.common.R
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NetworkingException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.google.gson.reflect.TypeToken
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLException
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Makes a single attempt. A code equal to BaseResponse.SUCCESS yields data to onSuccess, any other
 * code passes msg (or an empty string) to onFail, and an exception reaches onError as errMsg text.
 */
suspend inline fun <reified T, reified U : BaseResponse<T>> request(
    noinline block: suspend () -> U,
    noinline onSuccess: ((T) -> Unit),
    noinline onFail: ((String) -> Unit)? = null,
    noinline onError: ((String) -> Unit)? = null
) {
    runCatching {
        block()
    }.onSuccess {
        it.parseState(
            onSuccess = {
                onSuccess(it)
            },
            onFail = {
                onFail?.invoke(it)
            }
        )
    }.onFailure {
        onError?.invoke(it.errMsg() ?: "未知错误!")
    }
}

/**
 * Stops at the first response whose success is true and decodes its data with Gson; reified T lets
 * the anonymous TypeToken keep the full generic type. With retryCount 3, indexes 0 and 1 fail
 * silently and only index 2 calls onFail or onError; with retryCount 0 no callback runs.
 */
suspend inline fun <reified T, reified U : BaseResponse5> retryRequest5(
    noinline block: suspend () -> U,
    noinline onSuccess: (suspend ((T) -> Unit)),
    noinline onFail: (suspend ((String) -> Unit)),
    noinline onError: (suspend ((String) -> Unit)),
    retryCount: Int = 20, delayTime: Long = 2000
) {

    for (index in 0 until retryCount) {
        var errMsg = "未知错误!";

        runCatching {
            block()
        }.onSuccess {
            if (it.success == true) {
                logD(
                    msg = "BaseResponse5" +
                            " data=${it.data} " +
                            ""
                )
                onSuccess(GsonUtils.fromJson(it.data, object : TypeToken<T>() {}.type))
                // Leaves the whole function, skipping the delay and any later attempts.
                return@retryRequest5
            } else {
                if (index == retryCount - 1)
                    onFail(it.message ?: "未知错误!")
            }
        }.onFailure {
            if (index == retryCount - 1)
                onError(it.errMsg() ?: errMsg)
        }

        // This runs after every failed attempt, including the last. With the defaults, 20 attempts × 2000
        // ms gives up to 40 s of waiting.
        delay(delayTime)
    }


}

/**
 * Allows up to three attempts with no pause, but only a thrown exception leads to another try. Any
 * returned response, even one with a non-200 code, is parsed once and ends the loop. onError runs
 * only when the third attempt throws.
 */
suspend fun <T, U : BaseResponse2<T>> retryRequest(
    block: suspend () -> U,
    onSuccess: suspend ((T) -> Unit),
    onFail: ((String) -> Unit)? = null,
    onError: ((String) -> Unit)? = null
) {
    for (index in 0 until 3) {
        runCatching {
            block()
        }.onSuccess {
            it.parseState2(
                onSuccess = {
                    onSuccess(it)
                },
                onFail = {
                    onFail?.invoke(it)
                }
            )
            return@retryRequest
        }.onFailure {
            if (index == 2 && onError != null)
                onError(it.errMsg() ?: "未知错误!")
        }
    }
}

/**
 * Because T is erased, the cast to T is not checked here, so data reaches onSuccess as stored.
 */
suspend fun <T> BaseResponse<T>.parseState(
    onSuccess: suspend (T) -> Unit,
    onFail: suspend (String) -> Unit = {}
) {
    if (code != BaseResponse.SUCCESS) {
        onFail(msg ?: "")
    } else {
        onSuccess(data as T)
    }
}

/**
 * Uses the same split as parseState, but success is the literal code 200 and the failure text
 * comes from message.
 */
suspend fun <T> BaseResponse2<T>.parseState2(
    onSuccess: suspend (T) -> Unit,
    onFail: suspend (String) -> Unit
) {

    if (code != 200) {
        onFail(message ?: "")
    } else {
        onSuccess(data as T)
    }
}

/**
 * Applies the same decode step as retryRequest5 to one response. A false or null success sends
 * message, or the fallback text, to onFail.
 */
suspend inline fun <reified T> BaseResponse5.parseState5(
    noinline onSuccess: suspend (T) -> Unit,
    noinline onFail: suspend (String) -> Unit
) {

    if (success == true) {
        logD(
            msg = "BaseResponse5" +
                    " data=${data} " +
                    ""
        )
        onSuccess(GsonUtils.fromJson(data, object : TypeToken<T>() {}.type))
    } else {
        onFail(message ?: "未知错误!")
    }
}


/**
 * Serializes the object with GsonObject and sets it as the body with the JSON media type.
 */
fun BodyRequest.gson(any: Any) {
    setBody(GsonObject.serialize(any).toRequestBody(MediaConst.JSON))
}

/**
 * Sets write, read and connect timeouts to 300 seconds on the client for this request only.
 */
fun BodyRequest.longTimeOut() {
    setClient {
        val builder: OkHttpClient.Builder = this
        builder.writeTimeout(300, TimeUnit.SECONDS)
        builder.readTimeout(300, TimeUnit.SECONDS)
        builder.connectTimeout(300, TimeUnit.SECONDS)
    }
}

/**
 * Branches are checked in order and the first match wins, so NetException and else see only what
 * earlier checks missed. The timeout text is formatted with the exception message, and
 * CancellationException yields an empty string.
 */
fun Exception.errMsg(): String {

    return when (this) {

        is UnknownHostException -> {//域名解析错误
            NetConfig.app.getString(R.string.net_host_error)
        }
        is URLParseException -> {//url错误
            NetConfig.app.getString(R.string.net_url_error)
        }
        is NetConnectException -> {//无网络
            NetConfig.app.getString(R.string.net_connect_error)
        }
        is NetworkingException -> {//网络异常
            NetConfig.app.getString(R.string.net_networking_error)
        }
        is NetSocketTimeoutException -> {//请求超时
            NetConfig.app.getString(R.string.net_connect_timeout_error, message)
        }
        is SSLException -> {//ssl
            NetConfig.app.getString(R.string.net_ssl_error)
        }
        is DownloadFileException -> {//文件下载错误
            NetConfig.app.getString(R.string.net_download_error)
        }
        is ConvertException -> {//接口数据解析失败
            NetConfig.app.getString(R.string.net_parse_error)
        }
        is RequestParamsException -> {//参数上传错误
            NetConfig.app.getString(R.string.net_request_error)
        }
        is ServerResponseException -> {//服务器响应错误
            NetConfig.app.getString(R.string.net_server_error)
        }
        is NullPointerException -> {//返回null
            NetConfig.app.getString(R.string.net_null_error)
        }
        is NoCacheException -> {//缓存不存在
            NetConfig.app.getString(R.string.net_no_cache_error)
        }
        is ResponseException -> {//接口业务错误
            message ?: NetConfig.app.getString(R.string.common_net_other_error, message)
        }
        is HttpFailureException -> {//请求失败异常
            NetConfig.app.getString(R.string.request_failure)
        }
        is NetException -> {//其他网络请求异常
            NetConfig.app.getString(R.string.net_error)
        }
        is CancellationException -> {//Kotlin协程取消异常
            ""
        }
        else -> {
            NetConfig.app.getString(R.string.common_net_other_error, this.message)
        }
    }
}

/**
 * Needs a separate JVM name because this function and Throwable.errMsg would both compile to a
 * static errMsg(Throwable) in the same file class.
 */
@JvmName("errMsgOf")
fun errMsg(t: Throwable) = t.errMsg()

/**
 * Smart cast sends every Exception to Exception.errMsg. Other throwables get the generic text
 * formatted with their message.
 */
fun Throwable.errMsg(): String {
    return when (this) {
        is Exception -> errMsg()
        else -> NetConfig.app.getString(R.string.common_net_other_error, this.message)
    }
}

/**
 * A null message shows nothing. A BaseResponse shows its msg, an Exception its mapped text, and
 * any other value its toString.
 */
fun showToast(message: Any?) {
    if (message == null)
        return
    when (message) {
        is BaseResponse<*> -> {
            toastBlack(message.msg)
        }
        is Exception -> {
            toastBlack(message.errMsg())
        }
        else -> {
            toastBlack(message.toString())
        }
    }
}

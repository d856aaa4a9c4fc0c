/*
 * Defines a serializable response envelope whose code, msg and data are all nullable, and adds
 * params extensions for requests. A body request gets the whole map as JSON, while a URL request
 * gets each map entry as its own parameter.
 */
package cn.pelvidor.lib.base

import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse<T> {

    val code: Int? = null
    val msg: String? = null
    val data: T? = null

    companion object {
        const val SERVICE_ERROR = 0
        const val SUCCESS = 200
    }

    /**
     * code 为空或不等于 SUCCESS 时返回 true
     */
    fun isNotSuccessByCode(): Boolean {
        return code == null || code != SUCCESS
    }

    override fun toString(): String {
        return "BaseResponse(code=$code, msg=$msg, data=$data)"
    }

}

fun BodyRequest.params(map: Map<String, Any>) {
    json(map)
}

fun UrlRequest.params(map: Map<String, Any>) {
    map.entries.forEach {
        // Strings, booleans and numbers use their typed param overloads, and any other value is
        // sent as its toString() text.
        when (val value = it.value) {
            is String -> {
                this.param(it.key, value)
            }
            is Boolean -> {
                this.param(it.key, value)
            }
            is Number -> {
                this.param(it.key, value)
            }
            else -> {
                this.param(it.key, value.toString())
            }
        }
    }
}

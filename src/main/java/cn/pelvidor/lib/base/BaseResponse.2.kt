package cn.pelvidor.lib.base

import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest

/**
 * The whole map is sent as one JSON body.
 */
fun BodyRequest.params(map: Map<String, Any>) {
    json(map)
}

fun UrlRequest.params(map: Map<String, Any>) {
    map.entries.forEach {
        // Strings, booleans and numbers use their typed param overloads; any other value is sent
        // as its toString() text.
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

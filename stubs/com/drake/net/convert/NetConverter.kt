// Stand-in for Net's converter (com.drake.net.convert), which no registry serves: turns an OkHttp response into the requested type.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Gives the Response itself, or for 2xx the body as String. */
        val DEFAULT: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? {
                val code = response.code
                return when {
                    succeed == Response::class.java -> response
                    code in 400..499 -> throw RequestParamsException(response, code.toString())
                    code !in 200..299 -> throw ServerResponseException(response, code.toString())
                    succeed == String::class.java -> response.body?.string()
                    else -> throw ConvertException(response, "No converter for $succeed")
                } as R?
            }
        }
    }
}

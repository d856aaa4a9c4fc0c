/*
 * Converts a Net response body into the requested type with one shared Gson instance built with
 * serializeNulls. Only HTTP 200 with a non-empty body reaches parsing. Any other status, or an
 * empty or missing body, throws ServerResponseException with the status code as its message; for
 * example, a 500 gives '500'. Gson parse errors propagate to the caller.
 */
package cn.pelvidor.lib.common.network

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Type

import okhttp3.Response

class GsonConverter : NetConverter {
    companion object {
        private val gson: Gson = GsonBuilder().serializeNulls().create()
    }

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val code = response.code
        if (code == 200) {
            val body = response.body?.string()
            if (body.isNullOrEmpty()) {
                throw ServerResponseException(response, "$code")
            }
            return try {
                parseBody(body, succeed)
            } catch (e: Exception) {

                throw e
            }
        }
        throw ServerResponseException(response, "$code")
    }

    private fun <R> parseBody(text: String, succeed: Type): R? {
        return gson.fromJson<R>(text, succeed)
    }
}

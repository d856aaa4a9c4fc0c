/*
 * Holds a server reply whose payload is a JSON string, parsed on demand into a caller-chosen type
 * through Gson.
 */
package cn.pelvidor.lib.base

import cn.pelvidor.lib.base.log.logD
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse3(
    val success: Boolean? = null,
    val code: Int? = null,
    val message: String? = null,
    val data: String? = null
) {
    fun isSuccess(): Boolean {
        // Success needs both flags: a null success or any code other than 200 counts as failure.
        return success == true && code == 200
    }

    inline fun <reified T> data(): T? {
        logD("BaseResponse3 data=$data ")
        try {
            val aClass = object : TypeToken<T>() {}.type
            return GsonUtils.fromJson(data, aClass)
        } catch (e: Exception) {
            logD("BaseResponse3 catch e=$e ")
            e.printStackTrace()
        }
        // Reached only when parsing threw; the error is logged and null is returned.
        return null;
    }

    override fun toString(): String {
        return "BaseResponse3(success=$success, code=$code, message=$message, data=$data)"
    }
}

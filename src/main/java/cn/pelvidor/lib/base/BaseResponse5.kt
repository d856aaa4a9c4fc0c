/*
 * Same reply shape as BaseResponse3, but with a looser success check and a parser that lets errors
 * escape.
 */
package cn.pelvidor.lib.base

import cn.pelvidor.lib.base.log.logD
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.Serializable

/**
 * 泛型必须使用inline函数
 */
@Serializable
open class BaseResponse5(
    val success: Boolean? = null,
    val code: Int? = null,
    val message: String? = null,
    val data: String? = null
) {
    fun isSuccess(): Boolean {
        // Only the success flag counts here; code is ignored.
        return success == true
    }

    inline fun <reified T> data(): T {
        logD("BaseResponse5 data=$data ")
        val aClass = object : TypeToken<T>() {}.type
        // There is no catch here, so a parse exception reaches the caller instead of becoming
        // null.
        return GsonUtils.fromJson(data, aClass)
    }

    override fun toString(): String {
        return "BaseResponse3(success=$success, code=$code, message=$message, data=$data)"
    }
}

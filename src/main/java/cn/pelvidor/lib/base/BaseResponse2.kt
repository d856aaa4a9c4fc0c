/*
 * Serializable response envelope holding a success flag, code, message and data, each nullable.
 */
package cn.pelvidor.lib.base

import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse2<T> {
    val success: Boolean? = null
    val code: Int? = null
    val message: String? = null
    val data: T? = null
}

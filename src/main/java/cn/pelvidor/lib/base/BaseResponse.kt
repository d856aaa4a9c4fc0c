package cn.pelvidor.lib.base

import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse<T> {

    /**
     * Defaults make every field optional, so a body missing any key still decodes, leaving that
     * field null.
     */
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

/*
 * Groups user fields: untyped user_info plus six nullable strings, all defaulting to null.
 */
package cn.pelvidor.lib.common.network.bean

data class Response4UserInfo(
    val user_info: Any? = null,
    val userId: String? = null,
    val accountName: String? = null,
    val roleName: String? = null,
    val userType: String? = null,
    val roleType: String? = null,
    val fid: String? = null
)

/*
 * Pairs two optional strings, smsCodeInfo and token, both defaulting to null.
 */
package cn.pelvidor.lib.common.network.bean

data class Response4SmsCode4ResetPassword(
    val smsCodeInfo: String? = null,
    val token: String? = null
)

/*
 * Login response holding agent, brand, merchant, terminal, token, expiry, user and role values;
 * every property is a nullable String defaulting to null, so any of them may be absent.
 */
package cn.pelvidor.lib.common.network.bean

data class ResponseLoginAgain constructor(
    val agentId: String? = null,
    val brandId: String? = null,
    val brandNo: String? = null,
    val merchantNo: String? = null,
    val merchantName: String? = null,
    val terminalNo: String? = null,
    val terminalToken: String? = null,
    val expireDate: String? = null,
    val buyType: String? = null,
    val userId: String? = null,
    val accountName: String? = null,
    val roleName: String? = null,//角色名称
    val userType: String? = null,
    val roleType: String? = null,
    val loginToken: String? = null,//登录凭证
)

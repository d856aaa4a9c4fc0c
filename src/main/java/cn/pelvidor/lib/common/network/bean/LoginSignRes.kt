/*
 * Carries a login or sign-in response as one flat holder: merchant, brand and store identity,
 * terminal and device credentials, the user's role, and the login and refresh tokens.
 */
package cn.pelvidor.lib.common.network.bean

/**
 * Every property is nullable and defaults to null, so Kotlin also generates a no-argument
 * constructor; only accessStatus cannot be reassigned after construction.
 */
data class LoginSignRes(
    var agentId:String? = null,
    var brandId:String? = null,
    var brandNo:String? = null,
    var merchantNo:String? = null,
    var merchantName:String? = null,
    var storeId:String? = null,
    var storeCode:String? = null,
    var storeName:String? = null,
    var terminalNo:String? = null,
    var terminalToken:String? = null,
    var productkey:String? = null,
    var deviceName:String? = null,
    var deviceSecret:String? = null,
    var accountName:String? = null,
    var roleName:String? = null,
    var cashierRoleName:String? = null,
    var roleType:String? = null,
    var userType:String? = null,
    var userId:String? = null,
    var loginToken:String? = null,
    var keySign:String? = null,
    var activationStatus:Int? = null,
    var deviceExpireDate:String? = null,
    var refreshToken:String? = null,
    val accessStatus:String? = null,
    var posNo:String? = null,
    var posToken:String? = null
)

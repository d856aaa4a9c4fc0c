/*
 * Builds the cashier's login-related HTTP calls: account or SMS login, second-confirmation login,
 * sending SMS codes, resetting and changing the password, refreshing tokens, logging out and
 * fetching the permission list. Each request function starts a call with the Net library's Post or
 * Get builder and returns a Deferred that the caller awaits for a BaseResponse. Device identity
 * comes from InitCache and AppUtils. Most requests also carry a millisecond timestamp and a fresh
 * traceNo. Passwords pass through rsaEncrypt, and updatePwd hashes them with md5 first.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import android.os.Build
import cn.pelvidor.cashier.init.pkg.ext.md5
import cn.pelvidor.cashier.init.pkg.ext.rsaEncrypt
import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.bean.Response4Login
import cn.pelvidor.lib.common.network.bean.Response4Permission
import cn.pelvidor.lib.common.network.bean.Response4SmsCode4ResetPassword
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.Get
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import java.util.UUID

/**
 * Alias of LoginType.ACCOUNT, so the first branch in login matches exactly the value
 * LoginType.ACCOUNT.
 */
const val LOGIN_TYPE_FROM_PASSWORD = LoginType.ACCOUNT

/**
 * 客户端登录
 * @param loginType Int
 * @param params Pair<String, String>
 * @return Deferred<BaseResponse<Response4Login>>
 */
suspend fun login(loginType: Int, params: Pair<String, String>): Deferred<BaseResponse<Response4Login>> {
    // Read once before the request, so the ip and requestIp params always carry the same value;
    // true asks for an IPv4 address.
    val ipAddress = NetworkUtils.getIPAddress(true)
    // coroutineScope waits for its child coroutines, so login suspends until the Post finishes and
    // hands back an already completed Deferred.
    return coroutineScope {
        logI("客户端登录 -> url: ${Api.LOGIN_API}")
        // 新壳体账号+密码登录
        Post<BaseResponse<Response4Login>>(Api.LOGIN_API) {
            param("apiVer", "121")
            param("deviceMainPartId", InitCache.machineNumber)
            param("deviceMac", InitCache.terminalSN)
            param("deviceVersion", AppUtils.getAppVersionName())
            param("deviceVersionCode", AppUtils.getAppVersionCode())
            param("deviceType", "puzhang")
            param("imei", InitCache.terminalSN)
            param("ip", ipAddress)
            param("latitude", "")
            param("longitude", "")
            param("operateSystem", Build.VERSION.RELEASE)
            param("operateSystemVersion", "0")
            param("requestIp", ipAddress)
            param("timestamp", System.currentTimeMillis().toString())
            param("terminalSn", InitCache.terminalSN)
            // A random UUID without hyphens gives a 32-character hex trace id, new for each
            // request.
            param("traceNo", UUID.randomUUID().toString().replace("-", ""))
            // The account and SMS types add loginType and credentials; any other value sends only
            // the device fields above.
            when (loginType) {
                // 账号密码登录
                LOGIN_TYPE_FROM_PASSWORD -> {
                    param("loginType", LOGIN_TYPE_FROM_PASSWORD)
                    param("username", params.first)
                    // Only the account password is RSA-encrypted here, with no md5 step, unlike
                    // updatePwd.
                    param("password", rsaEncrypt(params.second))
                }
                // 短信登录: the phone and the code as typed
                LoginType.SMS -> {
                    param("loginType", LoginType.SMS)
                    param("username", params.first)
                    param("password", params.second)
                }
                else -> {}
            }
        }
    }
}

/**
 * 二次确认登录
 *
 * @param userId
 * @return
 */
suspend fun loginAgain(userId: String): Deferred<BaseResponse<Response4Login>> {
    // Sends no credentials, only userId plus the device, time and trace fields, a smaller set than
    // login.
    val ipAddress = NetworkUtils.getIPAddress(true)
    return coroutineScope {
        logI("客户端二次确认登录 -> url: ${Api.LOGIN_AGAIN}")
        Post<BaseResponse<Response4Login>>(Api.LOGIN_AGAIN) {
            param("apiVer", "121")
            param("operateSystem", Build.VERSION.RELEASE)
            param("timestamp", System.currentTimeMillis().toString())
            param("ip", ipAddress)
            param("traceNo", UUID.randomUUID().toString().replace("-", ""))
            param("terminalSn", InitCache.terminalSN)
            param("deviceVersionCode", AppUtils.getAppVersionCode())
            param("requestIp", ipAddress)
            param("userId", userId)
        }
    }
}

/**
 * Uses apiVer 100 and sends no traceNo or device fields. The response body is left untyped as Any.
 */
suspend fun sendSmdCode(phoneNumber: String): Deferred<BaseResponse<Any>> {
    return coroutineScope {
        logI("发送验证码 -> url: ${Api.SEND_SMS}")
        Post<BaseResponse<Any>>(Api.SEND_SMS) {
            param("apiVer", "100")
            param("mobile", phoneNumber)
            param("bizLine", "CASHIER")
        }
    }
}

/**
 * Same mobile and bizLine fields as sendSmdCode, but with apiVer 121 and a typed
 * Response4SmsCode4ResetPassword body.
 */
suspend fun sendSmdCodeReset(phoneNumber: String): Deferred<BaseResponse<Response4SmsCode4ResetPassword>> {
    return coroutineScope {
        logI("重置密码发送验证码 -> url: ${Api.SEND_SMS_RESET}")
        Post<BaseResponse<Response4SmsCode4ResetPassword>>(Api.SEND_SMS_RESET) {
            param("apiVer", "121")
            param("bizLine", "CASHIER")
            param("mobile", phoneNumber)
        }
    }
}

/**
 * The caller supplies the SMS authCode and the token. The new password is RSA-encrypted without
 * hashing.
 */
suspend fun resetPassword(
    account: String,
    password: String,
    code: String,
    token: String
): Deferred<BaseResponse<Any>> {
    return coroutineScope {
        logI("重置密码 -> url: ${Api.RESET_PASSWORD}")
        Post<BaseResponse<Any>>(Api.RESET_PASSWORD) {
            param("apiVer", "121")
            param("username", account)
            param("newPassword", rsaEncrypt(password))
            param("authCode", code)
            param("token", token)
            param("traceNo", UUID.randomUUID().toString().replace("-", ""))
        }
    }
}

/**
 * 刷新token
 */
suspend fun refreshLoginToken(): Deferred<BaseResponse<String>> {
    return coroutineScope {
        // Sends no params. The two refresh calls differ only in endpoint and in the tokenType
        // header, 0 here and 1 in refreshUploadToken.
        Get<BaseResponse<String>>(Api.REFRESH_TOKEN) {
            addHeader("tokenType", "0")
        }
    }
}
/**
 * 刷新token
 */
suspend fun refreshUploadToken(): Deferred<BaseResponse<String>> {
    return coroutineScope {
        Get<BaseResponse<String>>(Api.REFRESH_FC_TOKEN) {
            addHeader("tokenType", "1")
        }
    }
}
/**
 * From here the functions are CoroutineScope extensions rather than suspend functions, so they
 * return the in-flight Deferred at once and run in the caller's scope.
 */
fun CoroutineScope.logoutRequest(
    storeId: String?,
    tenantId: String?
): Deferred<BaseResponse<Any>> {
    val ipAddress = NetworkUtils.getIPAddress(true)
    return  Post<BaseResponse<Any>>(Api.LOGOUT) {
        // The body is sent as JSON built from the map through gson, instead of the form params
        // used above. storeId and tenantId may be null.
        gson(hashMapOf<String,Any?>().also{
            it["apiVer"]                = "122"
            it["deviceMac"]             = InitCache.terminalSN
            it["deviceType"]            = "1"
            it["deviceVersion"]         = AppUtils.getAppVersionCode()
            it["requestIp"]             = ipAddress
            it["storeId"]               = storeId
            it["tenantId"]              = tenantId
            it["timestamp"]             = System.currentTimeMillis().toString()
            it["traceNo"]               = UUID.randomUUID().toString().replace("-","")
            // isOffline goes as the number 1, while the other flags here are strings.
            it["isOffline"]             = 1
        })
    }
}

fun CoroutineScope.findAuthList(): Deferred<BaseResponse<Response4Permission>> {
    // The builder block is empty, so no parameters of its own are sent.
    return  Post<BaseResponse<Response4Permission>>(Api.AUTH_LIST) {

    }
}


fun CoroutineScope.updatePwd(
    oldPassword:String,
    newPassword:String
): Deferred<BaseResponse<Any>> {
    logI("修改密码 -> url: ${Api.UPDATE_PASSWORD}")
    return  Post<BaseResponse<Any>>(Api.UPDATE_PASSWORD) {
        gson(hashMapOf<String,Any?>().also{
            it["apiVer"]         =  "100"
            // Each password is md5-hashed first and the hash is then RSA-encrypted, unlike login
            // and resetPassword, which encrypt the raw text.
            it["oldPassword"]    = rsaEncrypt(oldPassword.md5())
            it["newPassword"]    = rsaEncrypt(newPassword.md5())
            it["requestType"]    = "4"
        })
    }
}

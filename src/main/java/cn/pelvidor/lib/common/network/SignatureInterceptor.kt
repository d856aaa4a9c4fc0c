/*
 * Verifies the signature on login and login-confirm responses. When the HTTP status and the JSON
 * code are both 200 and at most one account is returned, the data field is parsed into two beans.
 * A signature is computed from the key fields plus the user's posNo and posToken, then compared
 * with the RSA-decrypted keySign. On a mismatch the body is replaced with a failure JSON; all
 * other responses pass through unchanged.
 */
package cn.pelvidor.lib.common.network

import cn.pelvidor.lib.common.network.bean.LoginSignRes
import cn.pelvidor.lib.common.network.bean.Response4Login
import cn.pelvidor.lib.common.network.ext.cRsaDecrypt

import com.drake.net.request.MediaConst
import com.google.gson.Gson

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONObject

class SignatureInterceptor : Interceptor {
    companion object {
        const val loginUrl = "/saas/login"
        const val loginAgain = "/saas/loginConfirm"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        if (request.url.toUrl().path.contains(loginUrl) || request.url.toUrl().path.contains(loginAgain)) {
            when (response.code) {
                200 -> {
                    //验签
                    val responseBody = JSONObject(response.body!!.string())
                    response = response.newBuilder().body(responseBody.toString().toResponseBody(MediaConst.JSON)).build()
                    // getInt throws a JSONException when the body has no integer code field.
                    val code = responseBody.getInt("code")
                    if (code == 200) {
                        val data = responseBody.get("data")
                        val userInfo = Gson().fromJson(data.toString(), Response4Login::class.java)
                        // 多账号时不验签
                        if (userInfo?.userList?.size?: 0 > 1) {
                            return response
                        }
                        val keySign = Gson().fromJson(data.toString(), LoginSignRes::class.java)
                        // posNo and posToken come from user_info rather than the top level of
                        // data, and they must be set before the signature is computed.
                        keySign.posNo = userInfo.user_info?.posNo
                        keySign.posToken = userInfo.user_info?.posToken
                        val mySign = RequestParamUtil.alphabetOrderSignWithoutToken(keySign)

                        // When keySign is absent, receivedSign stays null and fails the comparison
                        // against any non-null computed signature.
                        val receivedSign = userInfo?.keySign?.let { cRsaDecrypt(it) }
                        if (mySign != receivedSign) {
                            // The replacement keeps HTTP 200 but sets code 0 and an error msg, so
                            // callers see a business failure rather than a transport error.
                            response = response.newBuilder().body(JSONObject("{\"code\":${0},\"msg\":\"签名验证失败!\"}").toString().toResponseBody(MediaConst.JSON)).build()
                        }
                    }
                }

                else -> {}
            }
        }
        return response
    }
}

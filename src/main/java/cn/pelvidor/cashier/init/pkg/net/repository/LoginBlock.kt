package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.cashier.init.pkg.ext.rsaEncrypt
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.ext.bRsaEncrypt
import com.blankj.utilcode.util.AppUtils
import com.drake.net.request.BodyRequest
import java.util.UUID

/**
 * A loginType other than ACCOUNT, SMS or AUTO sends no loginType or password field.
 */
class LoginBlock(
    private val params: Pair<String, String>,
    private val loginType: Int,
    private val ipAddress: String
) : ((BodyRequest) -> Unit) {
    override fun invoke(request: BodyRequest) {
        // This local map shadows the constructor pair, so the pair must be read as this.params.
        val params: MutableMap<String, Any?> = hashMapOf<String, Any?>(
            "userName" to this.params.first
        )
        // Login types: ACCOUNT and AUTO send an RSA-encrypted password, SMS sends it as is
        when (loginType) {
            LoginType.ACCOUNT -> {
                params["loginType"] = "1"
                params["password"] = rsaEncrypt(this.params.second)
            }

            LoginType.SMS -> {
                params["loginType"] = "2"
                params["password"] = this.params.second
            }

            LoginType.AUTO -> {
                params["loginType"] = "1"
                params["password"] = rsaEncrypt(this.params.second)
            }
        }
        // The UUID without hyphens is 32 hex characters and is new on each call.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        params["traceNo"] = uuid
        params["apiVer"] = "133"
        params["deviceMac"] = InitCache.terminalSN
        params["deviceVersion"] = AppUtils.getAppVersionCode()
        params["deviceType"] = "4"
        params["requestIp"] = ipAddress
        // All fields set so far, including this millisecond timestamp, go into the signature.
        params["timestamp"] = System.currentTimeMillis().toString()
        // Sign the alphabetically ordered params and attach the encrypted signature
        val sign = RequestParamUtil.mapAlphabetOrderSignWithoutToken(params)
        // keySign is added after signing, so it is not part of the signed content; any field set
        // after this would go unsigned.
        params["keySign"] = sign.bRsaEncrypt()
        request.gson(params)
    }
}

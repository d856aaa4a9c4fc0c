/*
 * Builds the signed body for logging in again as a known user. It gathers device and app details,
 * a timestamp and a random dashless trace number, then signs them and sends them as JSON.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.ext.bRsaEncrypt
import com.blankj.utilcode.util.AppUtils
import com.drake.net.request.BodyRequest
import java.util.UUID

class LoginAgainBlock(private val userId: String, private val ipAddress: String) : ((BodyRequest) -> Unit) {
    override fun invoke(request: BodyRequest) {
        val map = hashMapOf<String, Any?>(
            "userId" to userId,
            "apiVer" to "133",
            "deviceMac" to InitCache.terminalSN,
            "deviceVersion" to AppUtils.getAppVersionCode(),
            "deviceType" to "4",
            "requestIp" to ipAddress,
            "timestamp" to System.currentTimeMillis().toString(),
            "traceNo" to UUID.randomUUID().toString().replace("-", "")
        )
        // Sign the alphabetically ordered params and attach the encrypted signature
        val sign = RequestParamUtil.mapAlphabetOrderSignWithoutToken(map)
        // The signature is computed before keySign is in the map. Any field added after this line
        // is not part of what was signed.
        map["keySign"] = sign.bRsaEncrypt()
        request.gson(map)
    }
}

/*
 * Builds a signed JSON POST that downloads pay mode data for this POS and returns it as a Deferred
 * started in the caller's coroutine scope. Fixed api and sign-type values, plus the cached POS
 * number and user id, are signed with the POS access token before serialization with gson.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class DbDownloadRepo {

    /* Downloads the pay mode data; the request body is signed with the POS access token */
    fun CoroutineScope.downloadPayMode(): Deferred<BaseResponse3> =
        Post(Api.PAY_MODE_DOWNLOAD) {
            mutableMapOf(
                "api_ver" to "140",
                "trace_no" to traceNo(),
                "sign_type" to "4",

                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId
            ).let {
                // The signature is computed before key_sign is inserted, so it covers only the
                // other five entries, taken in alphabetical key order.
                val verifySign = RequestParamUtil.alphabetOrderSign(it, AESUtils.posAccessToken())
                it["key_sign"] = verifySign
                gson(it)
            }
        }

    companion object {
        const val DEFAULT_RETRY_COUNT = 3
    }
}

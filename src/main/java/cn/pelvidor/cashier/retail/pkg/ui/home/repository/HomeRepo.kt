/*
 * Posts two signed requests whose bodies parse as BaseResponse5. Each fills a map with API
 * version, trace number, cached POS, user and terminal ids and sign type "4". It then signs that
 * map with the POS access token, stores the result as key_sign and returns the map passed through
 * gson.
 */
package cn.pelvidor.cashier.retail.pkg.ui.home.repository

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.lib.base.BaseResponse5
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import cn.pelvidor.lib.common.network.RequestParamUtil

import com.drake.net.Post

import kotlinx.coroutines.coroutineScope

class HomeRepo {
    /** 查询h5页面链接 */
    suspend fun getPromotionJsUrl() = coroutineScope {
        Post<BaseResponse5>(RetailApi.GET_PROMOTION_JS_URL) { // 修改请求体
            // The payload becomes a JSON string first, so it is signed and sent as one string
            // field, "data", in the outer map.
            val dataJosn = mutableMapOf(
                "industryId" to 0
            ).toGsonString()
            val map = mutableMapOf(
                "api_ver" to "100",
                "trace_no" to traceNo(),
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "sign_type" to "4",
                "terminal_no" to InitCache.terminalNo,
                "data" to dataJosn
            )
            // The signature is taken before key_sign is added, so key_sign is not part of what it
            // signs.
            val keySign = RequestParamUtil.alphabetOrderSign(map, AESUtils.posAccessToken())
            map["key_sign"] = keySign
            gson(map)
        }
    }

    /** 查询活动 */
    suspend fun queryActivity() = coroutineScope {
        Post<BaseResponse5>(RetailApi.QUERY_PROMOTION_ACTIVITY) { // 修改请求体
            // Unlike the URL query there is no data entry, so only these six fields are signed.
            val map = mutableMapOf(
                "api_ver" to "100",
                "trace_no" to traceNo(),
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "sign_type" to "4",
                "terminal_no" to InitCache.terminalNo
            )
            val keySign = RequestParamUtil.alphabetOrderSign(map, AESUtils.posAccessToken())
            map["key_sign"] = keySign
            gson(map)
        }
    }
}

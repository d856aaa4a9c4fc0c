/*
 * Builds signed POST requests to two retail stock endpoints: a batch inventory lookup by product
 * spec IDs and an automatic unboxing request. Each method fills a parameter map with API version,
 * POS number, user ID, a fresh trace number and the payload as a JSON string, signs it, stores the
 * signature under key_sign, then passes the finished map to gson.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.stock

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.cashier.retail.pkg.net.bean.AutoUnBoxingReq
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

class StockCommonRepo {

    /**
     * 获取商品库存
     */
    suspend fun getBatchInventory(specIdList: List<String>) = coroutineScope {
        logI("getBatchInventory() called with: url = ${RetailApi.BATCH_INVENTORY}")
        Post<BaseResponse3>(RetailApi.BATCH_INVENTORY) {
            val map = hashMapOf(
                "api_ver" to "130",
                "data" to hashMapOf("productSpecIdList" to specIdList).toGsonString(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "trace_no" to traceNo(),
                "user_id" to InitCache.userId
            )
            // The signature is taken before key_sign is added, so it never covers itself; any
            // parameter put into the map after this line stays unsigned.
            val s = RequestParamUtil.alphabetOrderSign(map, AESUtils.posAccessToken())
            map["key_sign"] = s
            gson(map)
        }
    }

    /**
     * 自动拆箱
     */
    suspend fun autoUnboxing(req: AutoUnBoxingReq) = coroutineScope {
        Post<BaseResponse3>(RetailApi.AUTO_UNBOXING) {
            val map = mutableMapOf(
                "api_ver" to "100",
                "trace_no" to traceNo(),
                "sign_type" to "4",
                "pos_no" to InitCache.posNo,
                "user_id" to InitCache.userId,
                "data" to req.toGsonString()
            )
            val keySign = RequestParamUtil.alphabetOrderSign(map, AESUtils.posAccessToken())
            map["key_sign"] = keySign
            gson(map)
        }
    }
}

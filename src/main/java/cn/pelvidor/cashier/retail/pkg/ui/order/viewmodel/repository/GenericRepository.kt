/*
 * Fetches three lookup lists from the retail backend (payment modes, order sources and cashiers)
 * and stores any non-empty result in CommonDataConfiguration for use elsewhere. Each method builds
 * the same base parameter map, signs it, posts it as JSON, awaits the reply and turns it into a
 * mutable list. An unsuccessful reply or any caught exception yields an empty list, so callers
 * cannot tell a failure from an empty result.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.viewmodel.repository

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.CashierBean
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.CashierResp
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.CommonDataConfiguration
import cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity.EnumItemBean
import cn.pelvidor.lib.base.BaseResponse2
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.network.traceNo
import cn.pelvidor.lib.common.utils.AESUtils
import cn.pelvidor.lib.common.utils.GsonHelper
import com.drake.net.Post
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.coroutineScope

class GenericRepository {

    val db = AppDataBase.getDatabase()

    /**
     * Loads the payment modes. The reply's data is parsed as a JSON list of EnumItemBean.
     */
    suspend fun queryPmSignList():
            MutableList<EnumItemBean> = coroutineScope {
        try {
            logD("queryPmSignList: ${RetailApi.QUERY_PMSIGN_LIST}")
            val response: BaseResponse3 = Post<BaseResponse3>(RetailApi.QUERY_PMSIGN_LIST) {
                gson(
                    mutableMapOf(
                        "api_ver" to "131",
                        "trace_no" to traceNo(),
                        "sign_type" to "4",
                        "pos_no" to InitCache.posNo,
                        "user_id" to InitCache.loginInfo?.userId,
                    ).let {
                        // key_sign is added after the other entries because it is computed over
                        // the map as it stands at this point. Any parameter added after this line
                        // would not be covered by the signature.
                        it["key_sign"] = RequestParamUtil.alphabetOrderSign(it, AESUtils.posAccessToken())
                        it
                    }
                )
            }.await()
            // success must be exactly true. Both false and null take the else branch and return an
            // empty list.
            if (response.success == true) { // 数据从后台获取
                // 获取支付类型
                var payModes = GsonHelper.fromJson<MutableList<EnumItemBean>>(response.data,
                    object : TypeToken<MutableList<EnumItemBean>>() {}.type)
                // GsonHelper may return null, for example when data is absent, so null is
                // normalised to an empty list.
                if (payModes == null) {
                    payModes = mutableListOf()
                }
                // Only a non-empty list replaces the cached payModes. An empty reply leaves
                // earlier cached values in place, while the caller still receives the empty list.
                if (payModes.isNotEmpty()) {
                    CommonDataConfiguration.payModes = payModes
                }
                payModes
            } else {
                mutableListOf()
            }
        } catch (e: Exception) {
            // Request and parse errors are printed and turned into an empty list. The cached
            // configuration is left unchanged.
            e.printStackTrace()
            mutableListOf()
        }

    }

    /**
     * Loads the order sources. It uses the same request, signing and caching scheme as
     * queryPmSignList, but against GET_ORDER_SOURCE.
     */
    suspend fun queryOrderSourceList():
            MutableList<EnumItemBean> = coroutineScope {
        try {
            logD("queryOrderSourceList: ${RetailApi.GET_ORDER_SOURCE}")
            val response: BaseResponse3 = Post<BaseResponse3>(RetailApi.GET_ORDER_SOURCE) {
                gson(
                    mutableMapOf(
                        "api_ver" to "131",
                        "trace_no" to traceNo(),
                        "sign_type" to "4",
                        "pos_no" to InitCache.posNo,
                        "user_id" to InitCache.loginInfo?.userId,
                    ).let {
                        it["key_sign"] = RequestParamUtil.alphabetOrderSign(it, AESUtils.posAccessToken())
                        it
                    }
                )
            }.await()
            if (response.success == true) { // 数据从后台获取
                var orderSources = GsonHelper.fromJson<MutableList<EnumItemBean>>(response.data,
                    object : TypeToken<MutableList<EnumItemBean>>() {}.type)
                if (orderSources == null) {
                    orderSources = mutableListOf()
                }
                // As with payment modes, an empty reply does not clear the previously cached
                // orderSources.
                if (orderSources.isNotEmpty()) {
                    CommonDataConfiguration.orderSources = orderSources
                }
                orderSources
            } else {
                mutableListOf()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }

    }

    /**
     * Loads the cashiers. The reply is typed as BaseResponse2<CashierResp>, and the list is read
     * from data.records.
     */
    suspend fun queryCashierList():
            MutableList<CashierBean> = coroutineScope {
        try {
            logD("queryCashierList: ${RetailApi.QUERY_CASHIER_LIST}")
            // Only the first page is requested, with pageNum 1 and pageSize 100. Any cashiers
            // beyond that page are not fetched.
            val response: BaseResponse2<CashierResp> = Post<BaseResponse2<CashierResp>>(RetailApi.QUERY_CASHIER_LIST) {
                gson(
                    mutableMapOf(
                        "api_ver" to "131",
                        "trace_no" to traceNo(),
                        "sign_type" to "4",
                        "pos_no" to InitCache.posNo,
                        "pageNum" to "1",
                        "pageSize" to "100",
                        "user_id" to InitCache.loginInfo?.userId,
                    ).let {
                        it["key_sign"] = RequestParamUtil.alphabetOrderSign(it, AESUtils.posAccessToken())
                        it
                    }
                )
            }.await()
            // Success here is judged by the numeric code. Only 200 is handled; every other code
            // returns an empty list.
            when (response.code) {
                200 -> {
                    // The cashier cache is replaced only when records is present and non-empty.
                    if (response.data?.records != null && response.data?.records.isNullOrEmpty().not()) {
                        CommonDataConfiguration.cashiers = response.data?.records!!
                    }
                    // toMutableList returns a new list. The caller can change it without touching
                    // the cached records, and a missing data or records falls back to an empty
                    // list.
                    response.data?.records?.toMutableList() ?: mutableListOf()
                }
                else -> {
                    mutableListOf()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }

    }
}

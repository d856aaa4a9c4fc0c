/*
 * Builds three signed POST requests to the retail API, each parsed as BaseResponse3. Each body is
 * a JSON-serialized parameter map passed through ApiTool.requestMap, signed alphabetically with
 * the POS access token under key_sign, then serialized with gson.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository

import cn.pelvidor.cashier.retail.pkg.net.api.RetailApi
import cn.pelvidor.lib.base.BaseResponse3
import cn.pelvidor.lib.common.base.ApiTool
import cn.pelvidor.lib.common.extension.gson
import cn.pelvidor.lib.common.network.RequestParamUtil
import cn.pelvidor.lib.common.utils.AESUtils
import com.drake.net.Post
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 获取系统模版列表
 * @param templateType
 */
fun CoroutineScope.templatePrintList(templateType: String?) = Post<BaseResponse3>(RetailApi.PRINT_RECEIPT_TEMPLATE) {
    val map = mutableMapOf(
        "systemTemplateFlag" to 1,
        "templateType" to templateType
    )
    val data = ApiTool.requestMap(Gson().toJson(map))
    // The sign is computed before key_sign is inserted, so it covers only the other entries.
    val sign = RequestParamUtil.alphabetOrderSign(data, AESUtils.posAccessToken())
    data["key_sign"] = sign
    gson(data)
}

/**
 * 根据模版id将其应用起来传id
 * @param id
 * @param templateType
 */
suspend fun templatePrintApply(id: String, templateType: String) = coroutineScope {
    // coroutineScope supplies the scope Post needs and does not return until that request's
    // coroutine completes.
    Post<BaseResponse3>(RetailApi.TEMPLATE_PRINT_APPLY) {
        val map = mutableMapOf(
            "id" to id,
            "templateType" to templateType
        )
        val data = ApiTool.requestMap(Gson().toJson(map))
        val sign = RequestParamUtil.alphabetOrderSign(data, AESUtils.posAccessToken())
        data["key_sign"] = sign
        gson(data)
    }
}

/**
 * 根据StoreId获得hgid门店ID
 */
fun CoroutineScope.getShopCodeByStoreId() = Post<BaseResponse3>(RetailApi.GET_SHOP_CODE_BY_STORE_ID) {
    // With no business parameters, only what requestMap yields for null is signed and sent.
    val map = ApiTool.requestMap(null)
    val sign = RequestParamUtil.alphabetOrderSign(map, AESUtils.posAccessToken())
    map["key_sign"] = sign
    gson(map)
}

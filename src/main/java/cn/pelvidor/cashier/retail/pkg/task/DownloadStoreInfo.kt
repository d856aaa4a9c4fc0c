/*
 * Fetches the store's details from the server and, when the call succeeds, copies four fields of
 * the parsed reply into XCache; failures and exceptions are only logged.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.bean.ShopCodeByStoreIdResp
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.repository.getShopCodeByStoreId
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.utils.GsonHelper
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.downloadStoreInfo() {
    try {
        getShopCodeByStoreId().await().apply {
            // success is nullable, so a null flag takes the failure branch, the same as false.
            if (success == true) {
                val resp =
                    GsonHelper.fromJson<ShopCodeByStoreIdResp>(
                        data,
                        object : TypeToken<ShopCodeByStoreIdResp>() {}.type
                    )
                // If data parses to null, XCache keeps whatever values it held before.
                if (resp != null) {
                    XCache.storeName = resp.storeName
                    XCache.storePhone = resp.mobile
                    XCache.storeAddress = resp.address
                    XCache.storeQRCode = resp.shuffleCode
                }
            } else {
                logE("downloadShopCodeByStoreId failed", message)
            }

        }
    } catch (e: Exception) {
        // Exceptions from the request, await or parsing are logged and swallowed here, so the
        // caller does not see them.
        logE("downloadShopCodeByStoreId catch", e.message)
    }
}

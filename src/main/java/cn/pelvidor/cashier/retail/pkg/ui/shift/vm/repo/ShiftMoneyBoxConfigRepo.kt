/*
 * Loads the shift money-box configuration over HTTP and lets callers wait for the result without
 * handling exceptions themselves. A caller hands the Deferred from queryShiftMoneyBoxConfig to
 * tryR and gets back the parsed BaseResponse, or null after a logged exception.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MoneyBoxStoreConfig
import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.network.api.Api
import com.drake.net.Get
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

suspend fun queryShiftMoneyBoxConfig(): Deferred<BaseResponse<MoneyBoxStoreConfig>>{
    return coroutineScope{
        // Get starts the request as a child of this scope, and coroutineScope returns only after
        // that child finishes.
        return@coroutineScope Get<BaseResponse<MoneyBoxStoreConfig>>(
            Api.QUERY_MONEY_BOX_CONFIG
        )
    }
}

/** Awaits the deferred result, returning null if it fails with an exception. */
suspend fun <T> tryR(deferred: Deferred<T>): T? {
    return coroutineScope {
        try {
            return@coroutineScope deferred.await()
        } catch (e: Exception) {
            logE("tryR e=$e")
            return@coroutineScope null
        }
    }
}

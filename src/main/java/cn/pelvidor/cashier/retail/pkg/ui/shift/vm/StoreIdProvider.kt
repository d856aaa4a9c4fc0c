/*
 * Reads InitCache.storeId on every invocation instead of capturing it once.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.lib.common.mmkv.InitCache

/**
 * 读取缓存中的门店 storeId
 */
object StoreIdProvider : () -> String {
    override fun invoke(): String {
        return InitCache.storeId
    }
}

/*
 * Supplies the cashier id by reading the cached user id on every call.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.lib.common.mmkv.InitCache

internal object CashierIdProvider : () -> String {
    override fun invoke(): String {
        return InitCache.userId
    }
}

/*
 * Fetches the order DAO from ShiftManager.db on first use, then caches it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

internal val orderDao by lazy {
    ShiftManager.db.xOrderDao()
}

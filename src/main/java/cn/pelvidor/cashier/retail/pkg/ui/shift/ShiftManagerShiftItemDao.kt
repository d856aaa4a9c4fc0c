/*
 * Fetches the shift item DAO from ShiftManager.db on first use, then caches it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

internal val shiftItemDao by lazy {
    ShiftManager.db.xShiftItemDao()
}

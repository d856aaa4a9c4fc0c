/*
 * Fetches the shift flow DAO from ShiftManager.db on first use, then caches it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

internal val shiftFlowDao by lazy {
    ShiftManager.db.xShiftFlowDao()
}

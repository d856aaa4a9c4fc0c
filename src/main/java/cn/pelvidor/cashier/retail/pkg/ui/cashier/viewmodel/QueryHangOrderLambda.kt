/*
 * Reducer built with a list of hung orders that replaces the state's hangOrders with that list
 * when invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder

internal class QueryHangOrderLambda(
    private val hangOrders: List<XOrder>,
) : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(hangOrders = hangOrders)
    }
}

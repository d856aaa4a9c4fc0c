/*
 * Reducer that only sets hasMore to false and leaves the page number unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

internal object FetchGoodsResetLambda : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(hasMore = false)
    }
}

/*
 * Reducer that advances pageNo by one, for example 2 to 3, and sets hasMore to true.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

internal object FetchGoodsNextPageLambda : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(
            pageNo = state.pageNo + 1,
            hasMore = true,
        )
    }
}

/*
 * Reducer returning a copy of the state with loading on and a fixed message.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

internal object AutoUnboxingLoadingLambda : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(loading = Loading(true, "自动拆箱中"))
    }
}

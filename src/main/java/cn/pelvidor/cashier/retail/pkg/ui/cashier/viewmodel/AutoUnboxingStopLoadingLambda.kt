/*
 * Reducer that copies the state with loading off, matching AutoUnboxingDoneLambda's result.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

internal object AutoUnboxingStopLoadingLambda : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(loading = Loading(false))
    }
}

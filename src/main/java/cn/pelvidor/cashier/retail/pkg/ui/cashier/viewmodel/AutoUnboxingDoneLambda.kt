/*
 * Reducer returning a copy of the state with loading switched off.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

internal object AutoUnboxingDoneLambda : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(loading = Loading(false))
    }
}

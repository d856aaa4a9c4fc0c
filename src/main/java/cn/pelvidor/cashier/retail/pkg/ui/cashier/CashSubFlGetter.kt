/*
 * Function object that returns a CashState's subFl list, with elements left untyped.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState

internal object CashSubFlGetter : (CashState) -> List<*> {
    override fun invoke(state: CashState): List<*> = state.subFl
}

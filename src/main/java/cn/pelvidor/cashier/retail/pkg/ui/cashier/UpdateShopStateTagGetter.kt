/*
 * Selector function that returns a CashState's updateShopStateTag, widened to Any; it is private
 * to this file.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState

private object UpdateShopStateTagGetter : (CashState) -> Any {
    override fun invoke(state: CashState): Any {
        return state.updateShopStateTag
    }
}

/*
 * Holds a property reference to CashState.fl that can be passed wherever a function from state to
 * value is expected.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState

internal val cashStateFl = CashState::fl

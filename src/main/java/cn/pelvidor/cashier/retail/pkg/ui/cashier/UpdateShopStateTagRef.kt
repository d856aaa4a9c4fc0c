/*
 * Holds a reusable property reference to CashState.updateShopStateTag inside this module.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashState

internal val UpdateShopStateTagRef = CashState::updateShopStateTag

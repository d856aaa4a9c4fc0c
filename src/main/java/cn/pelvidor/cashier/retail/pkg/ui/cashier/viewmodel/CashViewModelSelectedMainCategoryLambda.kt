/*
 * Reducer that sets selectedMainCategory, possibly to null, leaving pageNo and every other field
 * unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory

class CashViewModelSelectedMainCategoryLambda(private val category: XProductCategory?) : (CashState) -> CashState {
    override fun invoke(old: CashState): CashState {
        return old.copy(selectedMainCategory = category)
    }

}

/*
 * Reducer that sets selectedSubCategory, which may be null, and also resets pageNo to 0; other
 * fields stay as copied.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory

class CashViewModelSelectedSubCategoryLambda(private val category: XProductCategory?) : (CashState) -> CashState {
    override fun invoke(old: CashState): CashState {
        return old.copy(selectedSubCategory = category, pageNo = 0)
    }

}

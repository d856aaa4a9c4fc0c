/*
 * Reducer built with a fetched category list that replaces the state's main categories with it and
 * leaves the other fields unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory

internal class FetchMainCategoryLambda(
    private val categories: List<XProductCategory>,
) : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(mainCategories = categories)
    }
}

/*
 * Reducer that replaces the subcategory list with a new, empty list.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

internal object ClearSubCategoryLambda : (CashState) -> CashState {
    override fun invoke(state: CashState): CashState {
        return state.copy(subCategories = arrayListOf())
    }
}

/*
 * Reducer that clears both category selections and sets updateGoodsUpdateTag and pageNo back to 0,
 * keeping other fields.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

object CashViewModelResetLambda : (CashState) -> CashState {
    override fun invoke(old: CashState): CashState {
        return old.copy(
            selectedMainCategory = null,
            selectedSubCategory = null,
            updateGoodsUpdateTag = 0L,
            pageNo = 0
        )
    }

}

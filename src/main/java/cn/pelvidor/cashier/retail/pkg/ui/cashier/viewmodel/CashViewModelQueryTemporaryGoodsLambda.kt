/*
 * Reducer that swaps in the given list as temporaryGoodsResult, leaving every other CashState
 * field as copy keeps it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

class CashViewModelQueryTemporaryGoodsLambda(private val goodsResult: List<MultipleQueryProduct>) : (CashState) -> CashState {
    override fun invoke(old: CashState): CashState {
        return old.copy(temporaryGoodsResult = goodsResult)
    }

}

/*
 * Reducer that replaces queryGoodsResult with the given list without touching
 * updateGoodsUpdateTag, unlike CashViewModelUpdateGoodsWithTag.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

class CashViewModelUpdateGoodsProducts(private val goodsResult: List<MultipleQueryProduct>) : (CashState) -> CashState {
    override fun invoke(old: CashState): CashState {
        return old.copy(queryGoodsResult = goodsResult)
    }

}

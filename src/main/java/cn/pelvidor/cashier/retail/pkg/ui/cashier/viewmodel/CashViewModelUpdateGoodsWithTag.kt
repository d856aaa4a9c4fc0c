/*
 * Reducer that replaces queryGoodsResult and bumps updateGoodsUpdateTag by one, so the tag changes
 * even for an identical list, e.g. 3 becomes 4.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct

class CashViewModelUpdateGoodsWithTag(private val goodsResult: List<MultipleQueryProduct>) : (CashState) -> CashState {
    override fun invoke(old: CashState): CashState {
        return old.copy(queryGoodsResult = goodsResult, updateGoodsUpdateTag = old.updateGoodsUpdateTag + 1 )
    }

}

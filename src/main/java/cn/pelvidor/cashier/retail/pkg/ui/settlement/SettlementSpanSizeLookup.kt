/*
 * When the grid's span count is two, the first item takes a whole row and later items sit two per
 * row.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.recyclerview.widget.GridLayoutManager

/**
 * 结算SpanSizeLookup，用于控制RecyclerView中每个item占用的SpanSize
 */
class SettlementSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // 第一个item占用2个span，其他item占用1个span
        return if (position == 0) 2 else 1
    }
}

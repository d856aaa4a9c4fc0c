/*
 * Supplies a new SubItemAdapter on each call, as a no-argument function object.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.SubItemAdapter

internal object ActualAmountSubAdapterProvider : () -> SubItemAdapter {
    override fun invoke() = SubItemAdapter()
}

/*
 * Returns a new SubItemAdapter on each call, so no instance is shared.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.SubItemAdapter

internal object CashSubAdapterProvider : () -> SubItemAdapter {
    override fun invoke() = SubItemAdapter()
}

/*
 * Each invocation builds a new SubItemAdapter, so callers never share one instance.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.SubItemAdapter

internal val PaymentCountSubAdapterFactory = { SubItemAdapter() }

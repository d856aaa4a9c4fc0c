/*
 * Creates a new goods adapter with both flags false on every invocation, from a single shared
 * object.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderGoodsAdapter

internal object RejectAdapterFactory : () -> OrderGoodsAdapter {
    override fun invoke(): OrderGoodsAdapter = OrderGoodsAdapter(false, false)
}

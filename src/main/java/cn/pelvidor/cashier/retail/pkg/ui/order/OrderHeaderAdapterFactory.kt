/*
 * Creates a new order header adapter on every invocation, from a single shared object.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderHeaderAdapter

internal object OrderHeaderAdapterFactory : () -> OrderHeaderAdapter {
    override fun invoke(): OrderHeaderAdapter = OrderHeaderAdapter()
}

/*
 * Produces a new reject header adapter on each call, from a single shared object.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderRejectHeaderAdapter

internal object RejectHeaderAdapterFactory : () -> OrderRejectHeaderAdapter {
    override fun invoke(): OrderRejectHeaderAdapter = OrderRejectHeaderAdapter()
}

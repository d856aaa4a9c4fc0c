/*
 * Supplies a new OrderFooterAdapter each time it is invoked, acting as a no-argument factory
 * function.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderFooterAdapter

class OrderDetailFooterAdapterFactory : () -> OrderFooterAdapter {

    override fun invoke(): OrderFooterAdapter {
        return OrderFooterAdapter()
    }

}

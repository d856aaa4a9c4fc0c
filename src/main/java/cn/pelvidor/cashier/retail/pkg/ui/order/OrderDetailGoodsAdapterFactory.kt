/*
 * Supplies a new OrderGoodsAdapter each time it is invoked, acting as a no-argument factory
 * function.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.ui.order.adapter.OrderGoodsAdapter

class OrderDetailGoodsAdapterFactory : () -> OrderGoodsAdapter {

    override fun invoke(): OrderGoodsAdapter {
        return OrderGoodsAdapter()
    }

}

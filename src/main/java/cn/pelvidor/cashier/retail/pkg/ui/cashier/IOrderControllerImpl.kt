/*
 * Implements IOrderController by forwarding each call directly to the OrderManager object. As a
 * result, every instance shares one order state and nothing is stored here.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager

internal class IOrderControllerImpl : IOrderController {


    /**
     * This refers to the object itself, so each getter returns what OrderManager holds at the
     * moment of the call.
     */
    private val orderManager = OrderManager

    override fun createNewOrder() {
        orderManager.createNewOrder()
    }

    override fun getOrderNo(): String {
        // Returns an empty string instead of null when there is no current order.
        return orderManager.xOrder?.orderNo ?: ""
    }

    override fun resetOrderNo() {
        orderManager.resetOrderNo()
    }

    override fun getXOrder(): XOrder? {
        return orderManager.xOrder
    }

    override fun getXOrderItem(): List<XOrderDetail> {
        return orderManager.xOrderItem
    }

    override fun getXOrderDiscount(): List<XOrderDiscount> {
        return orderManager.xOrderDiscount
    }

    override fun getXOrderFlow(): List<XOrderFlow> {
        return orderManager.xOrderFlow
    }

    override fun clearOrder() {
        orderManager.clearOrder()
    }

    override suspend fun hangOrder(products: List<MultipleQueryProduct>) {
        orderManager.hangOrder(products)
    }

    /**
     * Returns the cart products that OrderManager rebuilds from the hung order.
     */
    override suspend fun takeOrder(originalOrder: XOrder): List<MultipleQueryProduct> {
        return orderManager.takeOrder(originalOrder)
    }
}

/*
 * Declares the order operations the cashier relies on: creating and clearing the current order,
 * reading its number, header, detail lines, discounts and payment flows, and suspending calls to
 * hang a cart and take an order back.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow

interface IOrderController {

    fun createNewOrder()

    fun getOrderNo(): String

    fun resetOrderNo()

    fun getXOrder(): XOrder?

    fun getXOrderItem(): List<XOrderDetail>

    fun getXOrderDiscount(): List<XOrderDiscount>

    fun getXOrderFlow(): List<XOrderFlow>

    fun clearOrder()

    suspend fun hangOrder(products: List<MultipleQueryProduct>)

    suspend fun takeOrder(originalOrder: XOrder): List<MultipleQueryProduct>
}

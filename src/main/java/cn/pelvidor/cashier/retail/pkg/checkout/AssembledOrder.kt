/*
 * Bundles an order row with its detail lines and discount rows so they travel together as one
 * value.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount

data class AssembledOrder(
    val order: XOrder,
    val details: List<XOrderDetail>,
    val discounts: List<XOrderDiscount>,
)

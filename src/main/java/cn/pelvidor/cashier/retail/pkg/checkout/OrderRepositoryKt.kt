/*
 * Converts a checkout payment snapshot into database entities. The order header is parsed from the
 * snapshot's JSON order data, and each snapshot line and discount becomes one detail or discount
 * row. Child rows copy the order number, tenant, store and audit fields from the header, so the
 * header is parsed and checked before any row is built. OrderRepository.commit uses the result and
 * overwrites payment and time fields on the header afterwards.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import com.google.gson.Gson

fun CheckoutPaymentSnapshot.toOrderEntities(): AssembledOrder {
    // A null parse result fails with IllegalStateException instead of yielding an order without a
    // header.
    val order = Gson().fromJson(orderData, XOrder::class.java) ?: error("订单快照缺少订单头")
    // Every child row takes its orderNo from the header, so the header must agree with the
    // snapshot's own order number.
    require(order.orderNo == orderNo) { "订单快照标识不一致" }
    val details = lines.mapIndexed { index, line ->
        XOrderDetail().apply {
            this.id = line.detailId
            this.productSaleNo = line.productSaleNo
            this.orderNo = order.orderNo
            this.tenantId = order.tenantId
            this.storeId = order.storeId
            // Display numbers follow snapshot line order starting at 1, e.g. the third line gets
            // "3".
            this.showNumber = (index + 1).toString()
            this.productId = line.productId
            this.productName = line.productName
            this.productType = line.productType
            this.packageType = line.packageType
            this.specType = line.specType
            this.weightWay = line.weightWay
            this.priceVolatile = line.priceVolatile
            this.barCode = line.barCode
            this.productImgUrl = line.productImgUrl
            this.subNo = line.subNo
            this.unitId = line.unitId
            this.unitName = line.unitName
            this.shortName = line.shortName
            this.specId = line.specId
            this.specName = line.specName
            this.categoryId = line.categoryId
            this.categoryName = line.categoryName
            this.brandId = line.brandId
            this.brandName = line.brandName
            this.salesQuantity = line.quantity
            // For product type "1" with weight way "1" or "2", quantity is fixed at "1" while
            // salesQuantity keeps the snapshot value, e.g. "0.35"; every other line copies
            // salesQuantity.
            this.quantity = if (this.productType == "1" && this.weightWay in setOf("1", "2")) "1" else this.salesQuantity
            this.prodUnitAmt = line.originalUnitPrice
            this.prodSalesAmt = line.salesAmount
            this.originalSubtotalAmt = line.originalAmount
            this.prodPrice = line.salesUnitPrice
            this.prodSubtotalAmt = line.promotionSubtotalAmount
            this.prodSubtotalDiscAmt = line.promotionDiscountAmount
            this.prodPaidAmt = line.paidAmount
            this.prodDiscAmt = line.totalDiscountAmount
            this.promotionInfo = line.promotionInfo
            // Gift lines store their sales quantity in discountAmount; other lines keep the
            // entity's default.
            if (line.isGift) this.discountAmount = this.salesQuantity
            this.createUser = order.createUser
            this.createDate = order.createDate
            this.modifyUser = order.modifyUser
            // Audit dates come from the JSON header as parsed, before commit replaces the header's
            // modifyDate with the commit time.
            this.modifyDate = order.modifyDate
        }
    }.toMutableList()
    // this.discounts reads the snapshot's list, since the local being declared has the same name.
    val discounts = this.discounts.map { value ->
        XOrderDiscount().apply {
            this.orderNo = order.orderNo
            this.tenantId = order.tenantId
            this.storeId = order.storeId
            this.activityType = value.activityType
            this.activityName = value.activityName
            this.discountType = value.discountType
            this.productSaleNo = value.productSaleNo
            this.discAmt = value.amount
            this.activityId = value.activityId
            this.ruleTagType = value.ruleTagType
            this.labelText = value.labelText
            this.memo = value.activityId
            // Discount timestamps likewise reuse the parsed header dates, not the commit time.
            this.createTime = order.createDate
            this.updateTime = order.modifyDate
        }
    }.toMutableList()
    return AssembledOrder(order, details, discounts)
}

package cn.pelvidor.cashier.retail.pkg.entity

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.lib.common.mmkv.InitCache

class OrderDTO {
    companion object {
        /**
         * merchantNo and terminalNo come from InitCache at call time, not from xOrder. All other
         * fields are copied from the arguments, and packageAmt and packagePaidAmt are always null.
         */
        fun createOrderDTO(
            xOrder: XOrder,
            details: List<XOrderDetail>,
            flows: List<XOrderFlow>,
            discounts: List<XOrderDiscount>,
        ): Order {
            return Order(
                storeId = xOrder.storeId,
                merchantNo = InitCache.merchantNo,
                terminalNo = InitCache.terminalNo,
                cashierId = xOrder.cashierId,
                cashierName = xOrder.cashierName,
                cashierNo = xOrder.posNo,
                posNo = xOrder.posNo,
                orderNo = xOrder.orderNo,
                refundOrderNo = xOrder.refundOrderNo,
                refundReason = xOrder.refundReason,
                traceNo = xOrder.traceNo,
                traceTime = xOrder.traceTime,
                orderSource = xOrder.orderSource,
                ipAddress = xOrder.ipAddress,
                orderStatus = xOrder.orderStatus,
                orderTime = xOrder.orderTime,
                businessDate = xOrder.businessDate,
                payStatus = xOrder.payStatus,
                payPosNo = xOrder.posNo,
                payMemo = xOrder.memo,
                orderAmt = xOrder.amt,
                orderDiscAmt = xOrder.discAmt,
                orderPaidAmt = xOrder.paidAmt,
                payDiscAmt = xOrder.discAmt,
                payAmt = xOrder.receiveAmt,
                productAmt = xOrder.prodAmt,
                productPaidAmt = xOrder.prodPaidAmt,
                packageAmt = null,
                packagePaidAmt = null,
                shiftNo = xOrder.shiftNo,
                shiftDetailNo = xOrder.shiftNo,
                memberNo = xOrder.memberNo,
                memberName = xOrder.consumerName,
                memberPhone = xOrder.consumerPhone,
                operatorId = xOrder.cashierId,
                refundStatus = xOrder.refundStatus,
                refundPaidAmt = xOrder.refundPaidAmt,
                refundProdPaidAmt = xOrder.refundProdPaidAmt,
                refundPackagePaidAmt = xOrder.refundPackagePaidAmt,
                refundQuantity = xOrder.refundQuantity,
                memberCardNo = xOrder.memberCardNo,
                memberBalance = xOrder.memberBalance,
                memberPoints = xOrder.memberPoints,
                memberUsePoints = xOrder.uesPoints,
                memberGivePoints = xOrder.givePoints,
                memberGiveExperienceValue = xOrder.giveExp,
                orderDetailList = createProductDTO(details),
                payFlowList = createPayFlowDTO(flows),
                disDetailList = createDiscountDTO(discounts)
            )
        }

        /**
         * subNo fills both subNo and skuNo. prodPaidAmt fills both prodPaidAmt and salesPrice.
         * parentId and productId map to productParentId and productGoodsId.
         */
        private fun createProductDTO(orderDetailList: List<XOrderDetail>): MutableList<ProductInfo> {
            val list = mutableListOf<ProductInfo>()
            orderDetailList.forEach {
                list.add(ProductInfo(
                    orderNo = it.orderNo,
                    productSaleNo = it.productSaleNo,
                    subNo = it.subNo,
                    prodPrice = it.prodPrice,
                    purchasePrice = it.purchasePrice,
                    bargainReason = it.bargainReason,
                    productType = it.productType,
                    weightWay = it.weightWay,
                    priceVolatile = it.priceVolatile,
                    productParentId = it.parentId,
                    productGoodsId = it.productId,
                    productGoodsName = it.productName,
                    shortName = it.shortName,
                    barCode = it.barCode,
                    skuNo = it.subNo,
                    productImgUrl = it.productImgUrl,
                    brandId = it.brandId,
                    brandName = it.brandName,
                    specId = it.specId,
                    specName = it.specName,
                    categoryId = it.categoryId,
                    categoryName = it.categoryName,
                    unitId = it.unitId,
                    unitName = it.unitName,
                    memo = it.memo,
                    quantity = it.quantity,
                    salesQuantity = it.salesQuantity,
                    prodUnitAmt = it.prodUnitAmt,
                    prodSalesAmt = it.prodSalesAmt,
                    prodSubtotalDiscAmt = it.prodSubtotalDiscAmt,
                    originalSubtotalAmt = it.originalSubtotalAmt,
                    prodSubtotalAmt = it.prodSubtotalAmt,
                    prodDiscAmt = it.prodDiscAmt,
                    prodPaidAmt = it.prodPaidAmt,
                    salesPrice = it.prodPaidAmt,
                    productPromotionMap = it.promotionInfo,
                    invStatus = it.invStatus,
                    refundStatus = it.refundStatus,
                    refundProdPaidAmt = it.refundProdPaidAmt,
                    refundPackagePaidAmt = it.refundPackagePaidAmt,
                    refundProdTotalPaidAmt = it.refundProdTotalPaidAmt,
                    refundProdDiscAmt = it.refundProdDiscAmt,
                    refundProdSalesAmt = it.refundProdSalesAmt,
                    refundQuantity = it.refundQuantity
                ))
            }
            return list
        }

        /**
         * One PayFlowInfo per flow, in the same order. pmSign is copied into pmsIgn unchanged.
         */
        private fun createPayFlowDTO(orderFlowList: List<XOrderFlow>): MutableList<PayFlowInfo> {
            val list = mutableListOf<PayFlowInfo>()
            orderFlowList.forEach {
                list.add(
                    PayFlowInfo(
                        payFlowNo = it.payFlowNo,
                        payType = it.payType,
                        pmsIgn = it.pmSign,
                        outTradeNo = it.outTradeNo,
                        paymentAmt = it.paymentAmt,
                        discAmt = it.discAmt,
                        changeAmt = it.changeAmt,
                        paidAmt = it.paidAmt,
                        poundageAmt = it.poundageAmt,
                        payStatusCode = it.payStatusCode,
                        traceTime = it.traceTime,
                        payTime = it.payTime,
                        refundAmt = it.refundAmt,
                        refundStatus = it.refundStatus
                    )
                )
            }
            return list
        }

        /**
         * discountMode becomes discountModel, activityName becomes activityTitle, and activityId
         * becomes activityNo. Every other field keeps its name.
         */
        private fun createDiscountDTO(discountList: List<XOrderDiscount>): MutableList<DiscountInfo> {
            val list = mutableListOf<DiscountInfo>()
            discountList.forEach {
                list.add(
                    DiscountInfo(
                        productSaleNo = it.productSaleNo,
                        discAmt = it.discAmt,
                        activityType = it.activityType,
                        ruleTagType = it.ruleTagType,
                        labelText = it.labelText,
                        discountType = it.discountType,
                        discountModel = it.discountMode,
                        discountRatio = it.discountRatio,
                        activityTitle = it.activityName,
                        activityNo = it.activityId
                    )
                )
            }
            return list
        }
    }
}

/*
 * Converts stored order records (header, detail lines, payment flows and discounts) into the Order
 * transfer object, which uses abbreviated field names. createOrderDTO maps the header field by
 * field and calls three private helpers, each of which turns a list of records into a new mutable
 * list of ProductInfo, PayFlowInfo or DiscountInfo in input order. Merchant and terminal numbers
 * come from InitCache rather than from the order, so the result depends on what that cache holds
 * at the time of the call.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.lib.common.mmkv.InitCache

/**
 * Has no instance state; all of its work is done through companion functions.
 */
class OrderDTO {
    companion object {
        /**
         * All list arguments are non-null, and an empty list gives an empty list in the Order.
         * Several target fields share one source: posNo fills ccd, pno and tno; cashierId fills
         * wid and uid; shiftNo fills sno and sname; and discAmt fills dsc and dsa.
         */
        fun createOrderDTO(
            xOrder: XOrder,
            details: List<XOrderDetail>,
            flows: List<XOrderFlow>,
            discounts: List<XOrderDiscount>,
        ): Order {
            // The arguments are named, so the order of these lines does not matter. The refund
            // fields copy the header's stored refund totals as they are, and nothing is summed
            // from the detail lines or flows.
            return Order(
                sid = xOrder.storeId,
                lpm = InitCache.merchantNo,
                lpt = InitCache.terminalNo,
                wid = xOrder.cashierId,
                wname = xOrder.cashierName,
                ccd = xOrder.posNo,
                pno = xOrder.posNo,
                ono = xOrder.orderNo,
                rfono = xOrder.refundOrderNo,
                rfrsn = xOrder.refundReason,
                trc = xOrder.traceNo,
                tmt = xOrder.traceTime,
                osrc = xOrder.orderSource,
                ip = xOrder.ipAddress,
                osts = xOrder.orderStatus,
                otm = xOrder.orderTime,
                odt = xOrder.businessDate,
                sts = xOrder.payStatus,
                tno = xOrder.posNo,
                memo = xOrder.memo,
                amt = xOrder.amt,
                dsc = xOrder.discAmt,
                paid = xOrder.paidAmt,
                dsa = xOrder.discAmt,
                rcv = xOrder.receiveAmt,
                pamt = xOrder.prodAmt,
                ppaid = xOrder.prodPaidAmt,
                pkamt = null,
                pkpaid = null,
                sno = xOrder.shiftNo,
                sname = xOrder.shiftNo,
                mno = xOrder.memberNo,
                cname = xOrder.consumerName,
                cphone = xOrder.consumerPhone,
                uid = xOrder.cashierId,
                rfsts = xOrder.refundStatus,
                rfpamt = xOrder.refundPaidAmt,
                rfppamt = xOrder.refundProdPaidAmt,
                rfpapamt = xOrder.refundPackagePaidAmt,
                rfqnt = xOrder.refundQuantity,
                mdno = xOrder.memberCardNo,
                mb = xOrder.memberBalance,
                mp = xOrder.memberPoints,
                up = xOrder.uesPoints,
                gp = xOrder.givePoints,
                ge = xOrder.giveExp,
                products = createProductDTO(details),
                payFlows = createPayFlowDTO(flows),
                discList = createDiscountDTO(discounts)
            )
        }

        /**
         * Builds exactly one ProductInfo per detail record and keeps list order, including records
         * that have a parentId. subNo fills both snb and sn, and prodPaidAmt fills both ppamt and
         * ptpaid.
         */
        private fun createProductDTO(orderDetailList: List<XOrderDetail>): MutableList<ProductInfo> {
            val list = mutableListOf<ProductInfo>()
            orderDetailList.forEach {
                list.add(ProductInfo(
                    opno = it.orderNo,
                    psno = it.productSaleNo,
                    snb = it.subNo,
                    pdpce = it.prodPrice,
                    pcpce = it.purchasePrice,
                    bgrsn = it.bargainReason,
                    ptyp = it.productType,
                    wway = it.weightWay,
                    pcevli = it.priceVolatile,
                    prtid = it.parentId,
                    pid = it.productId,
                    pname = it.productName,
                    stname = it.shortName,
                    bc = it.barCode,
                    sn = it.subNo,
                    cimg = it.productImgUrl,
                    bid = it.brandId,
                    bname = it.brandName,
                    spid = it.specId,
                    spname = it.specName,
                    cid = it.categoryId,
                    cname = it.categoryName,
                    unit = it.unitId,
                    uname = it.unitName,
                    memo = it.memo,
                    qnt = it.quantity,
                    snum = it.salesQuantity,
                    puamt = it.prodUnitAmt,
                    psamt = it.prodSalesAmt,
                    psdsc = it.prodSubtotalDiscAmt,
                    ostamt = it.originalSubtotalAmt,
                    amt = it.prodSubtotalAmt,
                    disamt = it.prodDiscAmt,
                    ppamt = it.prodPaidAmt,
                    ptpaid = it.prodPaidAmt,
                    ptinfo = it.promotionInfo,
                    invsts = it.invStatus,
                    rfsts = it.refundStatus,
                    rfpdpamt = it.refundProdPaidAmt,
                    rfpdapamt = it.refundPackagePaidAmt,
                    rfpdtpamt = it.refundProdTotalPaidAmt,
                    rfpdamt = it.refundProdDiscAmt,
                    rfpdsamt = it.refundProdSalesAmt,
                    rfpdqnt = it.refundQuantity
                ))
            }
            // The caller gets a fresh list that it can change without touching orderDetailList.
            return list
        }

        /**
         * Maps each payment flow one to one, in input order. Amounts and statuses are copied as
         * they are, so the Order's paid value comes from the header's paidAmt and not from adding
         * up these flows.
         */
        private fun createPayFlowDTO(orderFlowList: List<XOrderFlow>): MutableList<PayFlowInfo> {
            val list = mutableListOf<PayFlowInfo>()
            orderFlowList.forEach {
                list.add(
                    PayFlowInfo(
                        pfno = it.payFlowNo,
                        pt = it.payType,
                        ps = it.pmSign,
                        otn = it.outTradeNo,
                        amt = it.paymentAmt,
                        dsc = it.discAmt,
                        chg = it.changeAmt,
                        paid = it.paidAmt,
                        pdamt = it.poundageAmt,
                        sts = it.payStatusCode,
                        tt = it.traceTime,
                        ptm = it.payTime,
                        rfamt = it.refundAmt,
                        rfsts = it.refundStatus
                    )
                )
            }
            return list
        }

        /**
         * Maps each discount record one to one, in input order. psno takes productSaleNo, the same
         * source field that createProductDTO uses for ProductInfo.psno.
         */
        private fun createDiscountDTO(discountList: List<XOrderDiscount>): MutableList<DiscountInfo> {
            val list = mutableListOf<DiscountInfo>()
            discountList.forEach {
                list.add(
                    DiscountInfo(
                        psno = it.productSaleNo,
                        dsc = it.discAmt,
                        actp = it.activityType,
                        ltp = it.ruleTagType,
                        ltt = it.labelText,
                        dtp = it.discountType,
                        dmd = it.discountMode,
                        drt = it.discountRatio,
                        ana = it.activityName,
                        an = it.activityId
                    )
                )
            }
            // As with the other helpers, this is a new list that is separate from the discountList
            // argument.
            return list
        }
    }
}

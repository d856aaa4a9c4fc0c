/*
 * Spreads an order-level discount over the order lines by overwriting each XOrderDetail's paid
 * amount and discount amount, and turns discount beans into XOrderDiscount rows for one order.
 * shareAdjust first computes the receivable amount as originFee minus discountFee. It then takes
 * one of three paths: it zeroes every line when nothing is left to pay, it gives the whole
 * discount to a lone line, or it splits the discount in proportion. In the split, running totals
 * of the discount and paid amount already shared carry from line to line, and the last line takes
 * the remainder.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.utils

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.state.ActivityType
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.str
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.BigDecimalUtils
import java.util.Date

class ComputeAdjustUtil {

    //将总优惠分摊到各个商品中
    companion object {
        /**
         * Works in place and returns the same list with the same elements. Paid amounts sum to the
         * receivable amount only when originFee equals the sum of the lines' prodSubtotalAmt,
         * because every share is scaled by originFee.
         */
        fun shareAdjust(
            orderDetailList: List<XOrderDetail>,
            originFee: String,
            discountFee: String
        ): List<XOrderDetail> {
            logD("shareAdjust call()：originFee = $originFee  discountFee = $discountFee ")
            // This can be null. A null result skips the zero check, becomes an empty string in the
            // single-line branch, and otherwise returns the list untouched.
            val receivableOriginFee = BigDecimalUtils().subtract(originFee, discountFee)
            logD("实收金额：$receivableOriginFee")
            //已经优惠处理过的实收金额
            var alreadyShareReceivableOriginFee = "0.00"
            //已经优惠处理过的金额
            var alreadyShareDiscountFee = "0.00"

            /*
             * 1.判断是否优惠到0元
             */
            if (receivableOriginFee != null) {
                // This runs when the discount reaches or exceeds the original fee, for example
                // 100.00 minus 120.00. Every line then pays 0.00 and counts its whole subtotal as
                // discount.
                if (receivableOriginFee.toDouble() <= 0) {
                    logD("1.判断是否优惠到0元")
                    for (product in orderDetailList) {
                        product.prodPaidAmt = "0.00"

                        //分摊优惠=商品原价-实付金额
                        product.prodDiscAmt = product.prodSubtotalAmt

                    }
                    return orderDetailList
                }
            }

            /*
             * 2.判断是否是单个商品
             */
            if (orderDetailList.size == 1) {
                logD("2.判断是否是单个商品")
                // This branch runs before the null check. The lone line takes the whole
                // discountFee.
                val product = orderDetailList[0]
                //实收金额
                product.prodPaidAmt = receivableOriginFee ?: ""
                //分摊优惠
                product.prodDiscAmt = discountFee
                return orderDetailList
            }

            /*
             * 3.正常分摊逻辑
             */
            logD("3.正常分摊逻辑")
            if (null == receivableOriginFee) {
                return orderDetailList
            } else {
                for ((i, product) in orderDetailList.withIndex()) {

                    logD("alreadyShareReceivableOriginFee =  $alreadyShareReceivableOriginFee  alreadyShareDiscountFee = $alreadyShareDiscountFee ")

                    if (i != orderDetailList.size - 1) {

                        logD("商品【" + product.productName + "】优惠等于 （商品价格*优惠价格）/订单价格== (${product.prodSubtotalAmt} * $discountFee) /$originFee")

                        // The share is subtotal × discountFee ÷ originFee. With subtotals 60.00
                        // and 40.00, originFee 100.00 and discountFee 10.00, the first line gets
                        // 600 ÷ 100 = 6.00 off and pays 54.00.
                        val tempDiscountPrice =
                            BigDecimalUtils().multiply(product.prodSubtotalAmt, discountFee)

                        logD("商品【" + product.productName + "】优惠过渡结果 tempDiscountPrice = $tempDiscountPrice")

                        var productDiscountPrice =
                            BigDecimalUtils().divideDown(tempDiscountPrice, originFee)

                        logD("商品【" + product.productName + "】优惠计算结果 productDiscountPrice = $productDiscountPrice")

                        // 最终售价
                        logD("商品【" + product.productName + "】售价小计：product.prodSubtotalAmt = ${product.prodSubtotalAmt}")

                        var newProductTotalPrice =
                            BigDecimalUtils().subtract(product.prodSubtotalAmt, productDiscountPrice)

                        logD("商品【" + product.productName + "】实付金额:newProductTotalPrice = $newProductTotalPrice")
                        //当多个商品平均分摊优惠时，商品的实付总和可能大于订单的实收，大于的情况，取订单实收减去已经分摊的实付金额
                        val shouldFee = BigDecimalUtils().subtract(receivableOriginFee, alreadyShareReceivableOriginFee)

                        // When the amount the order still has to collect is not above this line's
                        // computed payment, the line pays exactly that amount. Its discount is
                        // then recomputed from its subtotal. In the example, 90.00 against 54.00
                        // leaves the line uncapped.
                        if (shouldFee.toBigDecimalWithScale()
                                .compareTo(newProductTotalPrice.toBigDecimalWithScale()) != 1
                        ) {
                            newProductTotalPrice = shouldFee
                            productDiscountPrice = BigDecimalUtils().subtract(product.prodSubtotalAmt, shouldFee)
                        }


                        // These totals feed the next line. The discount sum sets the last line's
                        // remainder, and the paid sum sets the next shouldFee. A null sum keeps
                        // the previous total.
                        alreadyShareDiscountFee = BigDecimalUtils().add(
                            alreadyShareDiscountFee,
                            productDiscountPrice
                        ) ?: alreadyShareDiscountFee

                        logD("商品【" + product.productName + "】计算后，新已优惠金额 alreadyShareDiscountFee = $alreadyShareDiscountFee")

                        alreadyShareReceivableOriginFee =
                            BigDecimalUtils().add(alreadyShareReceivableOriginFee, newProductTotalPrice)
                                ?: alreadyShareReceivableOriginFee

                        logD("商品【" + product.productName + "】计算后，新已分摊实付金额 alreadyShareReceivableOriginFee = $alreadyShareReceivableOriginFee")

                        //实付金额
                        newProductTotalPrice?.run {
                            product.prodPaidAmt = this
                        }
                        //分摊优惠
                        productDiscountPrice?.run {
                            product.prodDiscAmt = this
                        }

                        logD("商品【" + product.productName + "】分摊优惠后实收 prodPaidAmt = " + product.prodPaidAmt + "，分摊优惠 product.prodDiscAmt = " + product.prodDiscAmt)
                    } else {
                        // The last line takes the discount that is left, here 10.00 − 6.00 = 4.00.
                        // It then pays 40.00 − 4.00 = 36.00, so the paid total reaches 90.00.
                        val productDiscountPrice =
                            BigDecimalUtils().subtract(discountFee, alreadyShareDiscountFee)

                        logD("最后一个商品【" + product.productName + "】剩余优惠：productDiscountPrice = $productDiscountPrice")

                        productDiscountPrice?.run {
                            product.prodDiscAmt = this
                        }

                        // This reads prodDiscAmt back, so a null remainder leaves the line's
                        // earlier discount in force.
                        val productTotalPrice = BigDecimalUtils().subtract(product.prodSubtotalAmt, product.prodDiscAmt)

                        productTotalPrice?.run {
                            product.prodPaidAmt = this
                        }

                        logD("最后一个商品【" + product.productName + "】实收金额：product.prodPaidAmt = " + product.prodPaidAmt)

                    }

                }
            }
            return orderDetailList
        }

        //抽取优惠信息
        fun getXDiscountList(discounts: MutableList<DiscountBean>, orderNo: String): MutableList<XOrderDiscount> =
            mutableListOf<XOrderDiscount>().apply {
                // Produces one row per bean in input order, skipping beans whose activityType is
                // "10". Each row is stamped with orderNo and with the tenant and store ids from
                // InitCache.
                discounts.forEach {
                    if (it.activityType != "10") {
                        add(XOrderDiscount().apply {
                            this.orderNo = orderNo
                            //营销活动类型
                            activityType = it.activityType
                            //优惠类型
                            discountType = it.discountType
                            //营销活动名称
                            activityName = ActivityType.fromTypeByStr(it.activityType)
                            //优惠金额
                            discAmt = it.discountAmt
                            tenantId = InitCache.tenantId
                            storeId = InitCache.storeId
                            // A single timestamp serves both fields, so createTime equals
                            // updateTime.
                            val string = Date().str()
                            createTime = string
                            updateTime = string

                        })
                    }
                }
            }

    }
}

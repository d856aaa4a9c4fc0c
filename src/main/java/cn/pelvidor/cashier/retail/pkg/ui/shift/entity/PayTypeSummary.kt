/*
 * Summarizes one payment method's sales and refunds, storing amounts as strings and deriving net
 * figures on every read. actualAmount subtracts the refund's absolute value, so a refund of 5.00
 * or -5.00 turns a 20.00 sale into 15.00; actualCount simply adds both counts.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.PayTypeEnum
import cn.pelvidor.lib.common.utils.toSafeBigDecimal

/**
 * 支付方式汇总项
 */
data class PayTypeSummary(
    /** 支付标识 */
    val pmSign: String? = null,
    /** 支付方式名称 */
    val payName: String? = null,
    /** 实收金额 */
    val saleAmount: String = "0.00",
    /** 实退金额 */
    val refundAmount: String = "0.00",
    /** 订单数 */
    val payCount: Int = 0,
    /** 退单数 */
    val refundCount: Int = 0,
    /** 支付类型，见 PayTypeEnum */
    val payType: String? = null,
) {
    /** 实际金额 = 实收金额 - |实退金额| */
    val actualAmount: String
        get() = saleAmount.toSafeBigDecimal().subtract(refundAmount.toSafeBigDecimal().abs()).toString()
    
    /** 实际单量 = 订单数 + 退单数 */
    val actualCount: Int
        get() = payCount + refundCount

    /**
     * Name resolution is shared with PayItem through PayTypeEnum.toPayName.
     */
    fun getPayNewName() = PayTypeEnum.toPayName(payType , payName)
}

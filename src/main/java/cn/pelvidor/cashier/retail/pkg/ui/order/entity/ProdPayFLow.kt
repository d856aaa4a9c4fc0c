/*
 * Holds one payment flow of an order as nullable strings, plus a mutable BigDecimal `current`.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

import java.math.BigDecimal

data class ProdPayFLow(
        var payType: String? = null,
        var payFlowNo: String? = null,
        var paidAmt: String? = null,
        var refundableAmt: String? = null,
        var refundedAmt: String? = null,
        var pmSign: String? = null,
        var outTradeNo: String? = null,
        var payName: String? = null,
) {
    /**
     * Declared in the class body, so the generated equals, hashCode, toString and copy ignore it.
     */
    var current: BigDecimal? = null
}

/*
 * Holds one product line of an order for refunding, with amounts and quantities kept as nullable
 * strings, and derives a per-unit price and product-type checks from them.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

import cn.pelvidor.lib.common.utils.BigDecimalUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import java.math.BigDecimal

data class ProdRefundDetail(
        var productId: String? = null,
        var productName: String? = null,
        var productType: String? = null,
        var weightWay: String? = null,
        var productImgUrl: String? = null,
        var parentId: String? = null,
        var productSaleNo: String? = null,
        var quantity: String? = null,
        var cbRefundQuantity: String? = null,
        var paidAmount: String? = null,
        var cbRefundPaidAmount: String? = null,
        var saleQuantity: String? = null,
        var unitName: String? = null,
) {
    /**
     * True only when both codes are "1", so every product passing this also passes isNoStandard.
     */
    fun isWeight(): Boolean {
        return productType == "1" && weightWay == "1"
    }

    // Paid amount per unit; null when the quantity is blank or zero
    fun getPrice(): String? {
        return quantity?.let {
            // A null quantity skips let and yields null; blank text is rejected before conversion,
            // and the zero check keeps divide from receiving a zero divisor.
            if (it.isNotBlank() && it.toSafeBigDecimal().compareTo(BigDecimal.ZERO) != 0) {
                BigDecimalUtils().divide(paidAmount, quantity)
            } else null
        }
    }

    fun isNoStandard(): Boolean {
        return this.productType == "1"
    }
}

package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

/** 单号级明细行。 */
data class CheckoutLineRow(
    val rowId: String,
    val cartNo: String = "",
    val quantity: BigDecimal,
    val originalAmount: BigDecimal,
    val promotionDiscount: BigDecimal,
    val payableAmount: BigDecimal,
    val promotions: List<CheckoutPromotionDetail>
)

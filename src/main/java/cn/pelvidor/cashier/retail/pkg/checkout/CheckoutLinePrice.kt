package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

/** 结算明细行金额。 */
data class CheckoutLinePrice(
    val sourceLineId: String,
    val cartNo: String = "",
    val originalAmount: BigDecimal,
    val manualPriceAdjustment: BigDecimal,
    val promotionDiscount: BigDecimal,
    val payableAmount: BigDecimal,
    val promotions: List<CheckoutPromotionDetail>,
    val rows: List<CheckoutLineRow> = emptyList()
)

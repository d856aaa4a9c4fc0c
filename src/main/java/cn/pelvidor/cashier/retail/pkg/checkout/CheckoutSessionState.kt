/*
 * Holds one checkout session's full state as a single immutable value: cart lines and gift picks,
 * the attached member, order adjustment and rounding, points deduction, pricing status and quote,
 * promotion activities and hits, manual activity selection, trial reference data, the
 * ended-promotion notice, the payment draft and the product lists. Every field except the session
 * and order numbers has a default, so a fresh session starts empty. Changes are made by copying
 * with new values.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import java.math.BigDecimal

/**
 * Equality, hashing and copy() cover only these constructor properties.
 */
data class CheckoutSessionState(
    val sessionId: String,
    val orderNo: String,
    val lines: List<CheckoutLine> = emptyList(),
    val giftSelections: List<CheckoutGiftSelection> = emptyList(),
    val member: MemberInfo? = null,
    val legacyMemberDiscountAmount: BigDecimal? = null,
    val orderAdjustment: CheckoutAdjustment? = null,
    val rounding: CheckoutRounding? = null,
    val pointsDeduction: BigDecimal = BigDecimal.ZERO,
    val legacyProductAmount: BigDecimal = BigDecimal.ZERO,
    val pricingRevision: Long = 0,
    val pricingStatus: CheckoutPricingStatus = CheckoutPricingStatus.EMPTY,
    val quote: CheckoutQuote? = null,
    val promotionActivities: List<ActivityStatusRes> = emptyList(),
    val hitActivities: List<RuleDetailRes> = emptyList(),
    val maxPromotionDiscount: BigDecimal = BigDecimal.ZERO,
    val manualSelectActivityIds: List<String> = emptyList(),
    val manualSelectionActive: Boolean = false,
    val preHitActivity: CheckoutPreHit? = null,
    val memberLogoutTrial: Boolean = false,
    val memberDiscountOnTrial: Boolean = false,
    val tryChooseRefHits: List<RuleDetailRes> = emptyList(),
    val tryChooseRefManualSelectActivityIds: List<String>? = null,
    val tryChooseRefManualSelectionActive: Boolean = false,
    val endedPromotionNotice: CheckoutPromotionEndedNotice? = null,
    val orderDraft: CheckoutPaymentSnapshot? = null,
    val orderData: String = "",
    val rawProducts: List<MultipleQueryProduct> = emptyList(),
    val finalProducts: List<MultipleQueryProduct> = emptyList(),
    val pricingError: String? = null,
    val revision: Long = 0,
) {
    // Recomputed on every read by adding each line's subtotal to zero, so an empty cart gives zero
    // and subtotals 2.50 and 3.00 give 5.50; legacyProductAmount is not used.
    val productAmount: BigDecimal
        get() = lines.fold(BigDecimal.ZERO) { acc, line -> acc.add(line.subtotal) }
}

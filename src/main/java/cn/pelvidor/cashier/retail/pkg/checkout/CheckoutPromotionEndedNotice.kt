/*
 * Carries the ended promotion activities and the names of restored goods.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes

/**
 * Because noticeId defaults to System.nanoTime(), two notices built with equal lists still usually
 * differ under data-class equality.
 */
data class CheckoutPromotionEndedNotice(
    val activities: List<RuleDetailRes> = emptyList(),
    val restoredGoods: List<String> = emptyList(),
    val noticeId: Long = System.nanoTime(),
)

/*
 * Pairs a pre-hit type with its rule details, which are empty by default.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes

data class CheckoutPreHit(
    val type: CheckoutPreHitType,
    val activities: List<RuleDetailRes> = emptyList(),
)

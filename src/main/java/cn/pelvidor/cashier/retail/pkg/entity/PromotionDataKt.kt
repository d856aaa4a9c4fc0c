/*
 * Merges hit rules across cart items by activityId, e.g. fees 2.0 and 3.0 become one entry with
 * 5.0.
 */
package cn.pelvidor.cashier.retail.pkg.entity

fun List<CartItemRes>.getUniqueHitRules(): List<RuleDetailRes> =
    flatMap { it.ruleDetail.orEmpty() }
        .groupBy { it.activityId }
        .map { it.value.reduce { acc, res -> acc.copy(discountFee = acc.discountFee + res.discountFee) } }

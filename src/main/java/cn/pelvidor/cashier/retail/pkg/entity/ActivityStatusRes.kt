/*
 * Activity result bundling a discount fee, gift rules, candidate cart items and an optional
 * ActivityBean; every field has a default, so no-argument construction works.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class ActivityStatusRes(
    val activityId: String = "",
    val activityName: String = "",

    val discountFee: Double = 0.0,
    val applicable: Int = 0,
    val activityType: Any? = null,
    val msg: String? = null,
    val gifts: List<GiftRuleRes> = emptyList(),
    val rawCandidates: List<CartItemRes>? = emptyList(),
    val chooseGiftCount: Int = 0, // 已选赠品数量
    val proActivity: ActivityBean? = null
)

/*
 * Immutable value for one promotion rule's detail; defaults are empty strings, zero and false, so
 * only activityType and proActivity can be null.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class RuleDetailRes(
    val activityId: String = "",
    val activityType: String? = null,
    val activityName: String = "",
    val ruleTag: String = "",
    val ruleTagType: String = "",    // 活动标签类型
    val labelText: String = "",    // 满足条件描述

    val discountFee: Double = 0.0,
    val discountValue: Double = 0.0,
    val discountCommodity: Boolean = false,    // 赠送商品
    val giftsCount: Int = 0,    // 赠送份数
    val proActivity: ActivityBean? = null,
)

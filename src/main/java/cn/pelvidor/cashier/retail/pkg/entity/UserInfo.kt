/*
 * Plain data holder for a customer's membership details, tags and activity records; only vip is
 * required.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class UserInfo(
    val vip: String,
    val vipLevel: String? = null,// 会员等级
    val useMemberPrice: String? = null, // 是否使用会员价
    val tag: List<String>? = listOf(),
    val activityRecord: List<ActivityRecordReq>? = listOf(),
)

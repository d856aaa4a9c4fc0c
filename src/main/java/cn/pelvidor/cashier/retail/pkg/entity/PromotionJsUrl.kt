/*
 * Describes a promotion script location with its MD5 and timestamp.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class PromotionJsUrl(
    val md5: String?,
    val timestamp: Long,
    val url: String?
)

/*
 * Member level record whose fields all default to zero or null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

data class MemberLevel(
    val level: Int = 0,
    val levelName: String? = null,
    val levelIndex: Int? = null,
    val currentLevelMaxExperience: String? = null,
    val sort: Int = 0
)

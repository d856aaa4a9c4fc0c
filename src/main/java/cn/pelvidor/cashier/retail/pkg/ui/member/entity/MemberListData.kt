/*
 * One page of member records; current defaults to 1, size to 20, total to 0.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

data class MemberListData(val records: List<MemberInfo>? = null, val current: Int = 1, val size: Int = 20, val total: Int = 0)

/*
 * Wraps a list of UserUseCount entries; the list itself may be null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity

data class UserUseCountData(
        val list: MutableList<UserUseCount>? = null
)

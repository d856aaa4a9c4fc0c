/*
 * Days, hours and minutes as immutable integers, each defaulting to zero.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

data class RemainTime(
        val days: Int = 0,
        val hours: Int = 0,
        val minutes: Int = 0
)

/*
 * Loading indicator state: whether it shows, plus an optional message.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

data class Loading(
    val show: Boolean = true,
    val msg: String? = null
)

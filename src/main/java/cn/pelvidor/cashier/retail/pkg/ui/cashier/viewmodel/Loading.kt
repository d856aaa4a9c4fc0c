/*
 * Loading indicator state: shown by default, with an optional message.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

data class Loading(val show:Boolean = true, val msg:String? = null)

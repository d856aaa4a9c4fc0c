/*
 * Carries one flag saying whether a refresh is wanted.
 */
package cn.pelvidor.cashier.widget.printer.ui

data class Refresh(val ifRefresh:Boolean)

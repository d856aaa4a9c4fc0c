/*
 * Data class pairing a String key with an optional value of any type.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

data class OrderQueryBean(var key:String, var value:Any? = null)

/*
 * Pairs a code with a name, both nullable and mutable.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.refund.entity

data class EnumItemBean(
    var code: String? = null,
    var name: String? = null,
)

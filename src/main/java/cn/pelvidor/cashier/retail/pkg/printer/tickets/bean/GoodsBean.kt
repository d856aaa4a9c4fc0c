/*
 * One ticket line item; quantities and prices are kept as display strings.
 */
package cn.pelvidor.cashier.retail.pkg.printer.tickets.bean

data class GoodsBean(
    val name: String,
    val num:String,
    val unit:String,
    val totalPrice:String,
    val salePrice:String,
    val orgPrice:String
)

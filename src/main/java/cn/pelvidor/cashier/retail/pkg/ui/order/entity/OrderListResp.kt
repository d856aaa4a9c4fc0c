/*
 * One page of order rows plus an integer last-page flag.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

class OrderListResp {
    var isLastPage: Int? = null

    var slideList: List<OrderListItem>? = null
}

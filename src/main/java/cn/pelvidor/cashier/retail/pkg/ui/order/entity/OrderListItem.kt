/*
 * One order row as nullable strings; every field starts null except orderSourceName, which
 * defaults to a fixed label.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.entity

data class OrderListItem(
    var amt: String? = null,
    var discAmt: String? = null,
    var posNo: String? = null,
    var memberNo: String? = null,
    var orderNo: String? = null,
    var orderSource: String? = null,
    var orderStatus: String? = null,
    var orderTime: String? = null,
    var paidAmt: String? = null,
    var prodNum: String? = null,
    var refundStatus: String? = null,
    var startId: String? = null,
    var orderSourceName: String? = "当前设备",
    var storeId: String? = null,
    var payStatus: String? = null,
    var localStatus: String? = null,
    var pmSign: String? = null,
) {
    /**
     * True only when payStatus is exactly "1"; null or any other code counts as unpaid.
     */
    val isPayed: Boolean
        get() = payStatus == "1"
}

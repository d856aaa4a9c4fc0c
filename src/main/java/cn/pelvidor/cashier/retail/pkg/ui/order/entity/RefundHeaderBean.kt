package cn.pelvidor.cashier.retail.pkg.ui.order.entity

/**
 * 退款头部信息
 * RefundHeaderBean
 */
data class RefundHeaderBean(
    var onlyRefund: Boolean = false,
    var resaon: String?= null,
    var remarks: String?= null) {

}

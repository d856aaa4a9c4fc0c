package cn.pelvidor.cashier.retail.pkg.iot

/**
 * Every field is an optional string defaulting to null, amounts and times included.
 */
data class ShareOrderBean(
    val completedTime: String? = null,//	完成时间
    val orderNo: String? = null,//	收银单号
    val outTradeNo: String? = null,//	商户订单号
    val payStatus: String? = null,//	支付状态
    val payTime: String? = null,//	支付时间
    val payType: String? = null,//	支付通道
    val storeId: String? = null,//	门店编号
    val orderStatus: String? = null,//	单据状态
    val posNo: String? = null,//	终端业务号
    val paidAmount: String? = null//	支付金额
)

package cn.pelvidor.cashier.retail.pkg.entity

/**
 * 108推送：需要重新同步的主订单
 */
data class IotRefundOrderInfo(val orderNo: String? = null)

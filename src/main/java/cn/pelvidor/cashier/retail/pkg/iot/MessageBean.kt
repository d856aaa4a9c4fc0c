package cn.pelvidor.cashier.retail.pkg.iot

/**
 * 店铺上报订阅消息内
 */
data class MessageBean(
    val storeId: String,
    val tenantId: String
)

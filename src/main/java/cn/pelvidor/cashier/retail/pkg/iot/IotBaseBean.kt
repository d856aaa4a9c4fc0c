package cn.pelvidor.cashier.retail.pkg.iot

/**
 * IOT消息基础结构
 */
data class IotBaseBean<T>(
    val messageData: T,
    val messageId: String,
    val messageType: String,
    val messageVersion: String
)

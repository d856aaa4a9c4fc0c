package cn.pelvidor.cashier.retail.pkg.iot

/**
 * 激活iot响应
 */
data class ActivateIotDataBean(
    val tenantId: String,
    val storeId: String,
    val deviceNo:String,
    val activationMassage: String,
)

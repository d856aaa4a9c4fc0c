package cn.pelvidor.cashier.retail.pkg.net.bean

//自动拆箱入参model
data class AutoUnBoxingReq(
    val slaveProductId: String? = null,
    val slaveProductSpecId: String? = null,
    val needNum: String? = null
)

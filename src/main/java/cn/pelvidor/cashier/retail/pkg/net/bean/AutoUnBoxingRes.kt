package cn.pelvidor.cashier.retail.pkg.net.bean

//自动拆箱出参model
data class AutoUnBoxingRes(
    val masterId: String? = null,
    val masterSpecId: String? = null,
    val slaveProductId: String? = null,
    val slaveProductSpecId: String? = null,
    val masterReduceNum: String? = null,
    val slaveProductAddNum: String? = null)

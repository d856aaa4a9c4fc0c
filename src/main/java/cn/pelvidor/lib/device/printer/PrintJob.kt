package cn.pelvidor.lib.device.printer

/**
 * 打印任务
 */
data class PrintJob(
    val id: Long = System.currentTimeMillis(),
    val data: ByteArray
)

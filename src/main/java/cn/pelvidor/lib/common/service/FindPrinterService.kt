/*
 * Suspending contract to fetch a device's cloud id and send order bytes to a printer; instance
 * resolves an implementation through TheRouter once, on first access, and may be null.
 */
package cn.pelvidor.lib.common.service

import com.therouter.TheRouter

interface FindPrinterService {

    suspend fun getCloudId(deviceSn: String): String?

    suspend fun printOrder(
        data: ByteArray,
        cloudData: String,
        printerIp: String,
        connectionType: String,
        deviceSn: String?,
    )

    companion object {
        val instance: FindPrinterService? by lazy {
            TheRouter.get(FindPrinterService::class.java)
        }
    }
}

/*
 * Declares printer listing and connection operations. instance is resolved lazily from TheRouter
 * on first access and throws IllegalStateException when nothing is registered.
 */
package cn.pelvidor.widget.export

import android.content.Context
import cn.pelvidor.lib.common.entity.PrintDevice
import com.therouter.TheRouter

interface WidgetService {
    suspend fun getAllPrinters(): List<PrintDevice>

    suspend fun tryConnectAllDevices(context: Context)
    companion object {
        val instance by lazy {
            TheRouter.get(WidgetService::class.java) ?: throw IllegalStateException("WidgetService is null")
        }
    }
}

/*
 * Binds to a vendor device service over AIDL and keeps its binder in companion state, so the
 * static getNewLandPrinter can reach the printer once any instance has connected. connect binds
 * only while no binder is held. On connection, a non-blank device serial is stored in InitCache
 * and passed to Bugly as the unique id. An unexpected disconnect clears the binder and binds
 * again, while disconnect unbinds and clears it.
 */
package cn.pelvidor.lib.common.devices.newland

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import cn.pelvidor.lib.base.log.logE
import cn.pelvidor.lib.common.mmkv.InitCache
import com.blankj.utilcode.util.Utils
import com.newland.aidl.deviceInfo.AidlDeviceInfo
import com.newland.aidl.deviceService.AidlDeviceService
import com.newland.aidl.printer.AidlPrinter
import com.tencent.bugly.library.Bugly

class NewLandDeviceService(private val context: Context) {
    fun connect() {
        if (deviceService == null) {
            val serviceIntent = Intent()
            serviceIntent.setPackage("com.newland.mtype.service")
            serviceIntent.action = "com.newland.DeviceService"
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            logE("on NewLandDeviceService connect")
        } else
            logE("on NewLandDeviceService is already connect")
    }

    fun disconnect() {
        try {
            context.unbindService(serviceConnection)
        } catch (e: Exception) {
            e.printStackTrace()
            logE("on NewLandDeviceService disconnect error")
        } finally {
            // The binder is cleared even if unbinding throws, so the next connect binds afresh.
            deviceService = null
            logE("on NewLandDeviceService disconnect")
        }
    }

    companion object {
        /**
         * Shared by all instances; null until a bind completes and again after any disconnect.
         */
        private var deviceService: AidlDeviceService? = null

        /**
         * Returns null while unbound or if the remote call throws.
         */
        fun getNewLandPrinter(): AidlPrinter? = try {
            AidlPrinter.Stub.asInterface(deviceService?.printer)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            deviceService = null
            logE("on NewLandDeviceService disconnect finish")
            //重新连接
            connect()
            logE("on NewLandDeviceService connect retry")
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceService = AidlDeviceService.Stub.asInterface(service)
            deviceInfo?.sn?.takeIf { it.isNotBlank() }?.let {
                InitCache.terminalSN = it
                Bugly.updateUniqueId(Utils.getApp(), InitCache.terminalSN)
            }
            logE("on NewLandDeviceService connect finish")
        }
    }

    private val deviceInfo: AidlDeviceInfo?
        get() = try {
            // Reads through whatever binder is currently held, so it only returns a device-info
            // interface after onServiceConnected has set that binder.
            AidlDeviceInfo.Stub.asInterface(deviceService?.deviceInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

}

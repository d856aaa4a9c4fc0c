/*
 * Holds a single Scanner from ScannerFactory: register creates it and registers it with a context,
 * unregister releases it, and the listener calls do nothing while no scanner is registered.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.content.Context

/**
 * 扫码管理器
 */
object ScannerManager {
    private var scanner: Scanner? = null

    fun register(mContext: Context) {
        scanner = ScannerFactory.createScanner()
        scanner?.register(mContext)
    }

    fun unregister(mContext: Context) {
        scanner?.unregister(mContext)
        scanner = null
    }

    fun registerListener(result: (String) -> Unit) {
        scanner?.registerListener(result)
    }

    fun unregisterListener() {
        scanner?.unregisterListener()
    }
}

/*
 * Finds a device serial number by trying sources in order and returning the first usable one.
 */
package cn.pelvidor.lib.common.devices

import android.annotation.SuppressLint
import android.os.Build

object UnisocDeviceInfoHelper {
    // 获取 SN 的方法
    val SN: String
        @SuppressLint("PrivateApi")
        get() {
            var serialNumber = ""
            try {
                val serial = Build.SERIAL
                // An empty value or "unknown" counts as missing, so the lookup moves on to the
                // next source.
                if (serial != "" && serial != "unknown") {
                    return serial
                }
            } catch (e: Exception) {
            }
            try {
                // SystemProperties is not public SDK API, so it is reached through reflection. Any
                // exception is swallowed and the empty default is returned.
                val param = Class.forName("android.os.SystemProperties")
                val get = param.getMethod("get", String::class.java)
                val value = get.invoke(param, "ro.serialno") as String
                if (value != "" && value != "unknown") {
                    return value
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    serialNumber = Build.getSerial()
                } else {
                    serialNumber = value
                }
            } catch (e: Exception) {
            }
            return serialNumber
        }
}

/*
 * Classifies the terminal by its manufacturer string. The string is read once through DeviceUtils
 * and cached, so each helper here compares the same value.
 */
package cn.pelvidor.lib.common.devices

import cn.pelvidor.lib.base.log.logI
import com.blankj.utilcode.util.DeviceUtils

private var deviceManufacturer :String? = null
    get() {
        // Null means unread; the first access fetches and logs it.
        if (field == null) {
            field = DeviceUtils.getManufacturer().also {
                logI("获取设备厂商: $it")
            }
        }
        return field
    }

fun whichType(): String {
    when (deviceManufacturer) {
        "SUNMI" -> return DeviceManufacturerType.商米
        "UNISOC" -> return DeviceManufacturerType.天波
        "alps" -> return DeviceManufacturerType.纽帕斯
        "KingTop" -> return DeviceManufacturerType.金泰谊
        "newland" -> return DeviceManufacturerType.新大陆
    }
    // Matching is exact and case-sensitive, so anything unlisted returns the catch-all.
    return DeviceManufacturerType.其他
}

fun isOfScannerManager() = whichType() in arrayOf(
    DeviceManufacturerType.金泰谊,
    DeviceManufacturerType.天波,
    DeviceManufacturerType.纽帕斯,
)

fun isN8() = DeviceUtils.getModel().contains("N8HU")

fun isNewLand() = whichType() == DeviceManufacturerType.新大陆

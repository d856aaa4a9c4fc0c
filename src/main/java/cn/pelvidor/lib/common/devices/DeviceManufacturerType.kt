/*
 * Defines the allowed manufacturer strings. StringDef lets lint check String values against them,
 * and source retention keeps the annotation out of compiled code.
 */
package cn.pelvidor.lib.common.devices

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    DeviceManufacturerType.商米,
    DeviceManufacturerType.天波,
    DeviceManufacturerType.纽帕斯,
    DeviceManufacturerType.金泰谊,
    DeviceManufacturerType.其他,
    DeviceManufacturerType.新大陆,
)
annotation class DeviceManufacturerType {
    companion object {
        const val 商米 = "SUNMI"
        const val 天波 = "UNISOC"
        const val 纽帕斯 = "alps"
        const val 金泰谊 = "KingTop"
        const val 其他 = "OTHER"
        const val 新大陆 = "newland"
    }
}

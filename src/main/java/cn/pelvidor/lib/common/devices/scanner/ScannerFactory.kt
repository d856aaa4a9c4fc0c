/*
 * Picks a Scanner implementation from the device type string returned by whichType, and returns
 * null for unknown types.
 */
package cn.pelvidor.lib.common.devices.scanner

import cn.pelvidor.lib.common.devices.whichType

object ScannerFactory {
    fun createScanner() : Scanner? {
        return when (whichType()) {
            "KingTop" -> BroadcastScanner()
            "alps" -> NewpasBroadcastScanner()
            "UNISOC" -> UnisocScanner()
            else -> null
        }
    }
}

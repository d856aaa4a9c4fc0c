/*
 * Holds longitude and latitude as nullable strings defaulting to null, so either may be absent.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class PositionData(
    val longitude: String? = null,
    val latitude: String? = null
)

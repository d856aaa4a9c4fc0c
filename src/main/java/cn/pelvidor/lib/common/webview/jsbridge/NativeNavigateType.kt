/*
 * Pairs a required type string with an extra value of type Time, both immutable.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class NativeNavigateType(
    val type: String,
    val extra: Time
)

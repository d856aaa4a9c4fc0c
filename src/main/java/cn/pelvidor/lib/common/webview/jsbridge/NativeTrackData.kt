/*
 * Holds two required immutable strings, page and event_name, compared by value in equals.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class NativeTrackData(
    val page: String,
    val event_name: String
)

/*
 * Mutable data class pairing two Strings with one Float value.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ChartsData(
    var item: String,
    var value: Float,
    var name: String
)

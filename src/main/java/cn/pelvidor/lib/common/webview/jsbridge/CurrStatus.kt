/*
 * Data class wrapping one mutable String, so its hashCode can change.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class CurrStatus(var state: String)

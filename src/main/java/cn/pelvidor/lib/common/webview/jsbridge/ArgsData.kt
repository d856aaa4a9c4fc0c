/*
 * Data class wrapping one read-only String; equality and copy use it.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ArgsData(val params: String) {

}

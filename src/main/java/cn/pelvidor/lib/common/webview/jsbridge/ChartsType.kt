/*
 * Data class wrapping one read-only String; the empty body adds nothing.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ChartsType(val charts_type: String) {}

/*
 * Wraps a single scan info string in an immutable value with structural equality.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class ScanInfoCallbackResult(val scanInfo : String)

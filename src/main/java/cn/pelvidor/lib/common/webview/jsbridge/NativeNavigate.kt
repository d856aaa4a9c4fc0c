/*
 * Wraps one required, immutable params string, compared by value in equals.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class NativeNavigate(
    val params: String
)

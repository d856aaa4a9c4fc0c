/*
 * Holds three optional values, all nullable and defaulting to null, so it can be built with no
 * arguments.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class MiniProgramData(
    val userName: String? = null,
    val path: String? = null,
    val type: Int? = null
)

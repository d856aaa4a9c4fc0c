/*
 * Holds one video URL string as an immutable data value.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class FzxVideo(
    val fzxVideoUrl: String
)

package cn.pelvidor.lib.common.webview.jsbridge

/**
 * @package: cn.pelvidor.lib.common.webview.jsbridge
 */
data class TopRightImageData (
    val image: String,
    val method: String
)

package cn.pelvidor.lib.common.webview.jsbridge

/**
 * @package: cn.pelvidor.lib.common.webview.jsbridge
 */
data class TopBar (
    val topImage: String?,
    val topColor: String?,
    val bottomImage:String?,
    val bottomColor: String?
    )

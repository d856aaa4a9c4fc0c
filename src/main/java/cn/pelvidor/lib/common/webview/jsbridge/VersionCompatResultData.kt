package cn.pelvidor.lib.common.webview.jsbridge

/**
 * @package: cn.pelvidor.lib.common.webview.jsbridge
 */
data class VersionCompatResultData(
    val isSuccess: String
)

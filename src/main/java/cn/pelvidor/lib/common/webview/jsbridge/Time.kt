package cn.pelvidor.lib.common.webview.jsbridge

/**
 * @package: cn.pelvidor.lib.common.webview.jsbridge
 */
data class Time (
    val begintime: String,
    val endtime: String,
    val after_sale_no: String,
    val tradeId: String

)

/*
 * Carries payment request values as immutable strings; only merchant_no and terminal_no are
 * nullable and default to null, so callers may leave them out.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class MiniPayData(
    val qrcode_no: String,
    val price: String,
    val attach: String,
    val order_body: String,
    val merchant_no: String? = null,
    val terminal_no: String? = null,
    val terminal_time: String,
    val terminal_trace: String,
    val app_pay_type: String,
    val notify_url: String
)

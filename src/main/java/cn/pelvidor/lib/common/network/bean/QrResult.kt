/*
 * Extends BasePayResult with one nullable qr_url string, null by default.
 */
package cn.pelvidor.lib.common.network.bean

data class QrResult(
    val qr_url: String? = null
) : BasePayResult()

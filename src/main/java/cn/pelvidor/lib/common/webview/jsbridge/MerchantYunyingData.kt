package cn.pelvidor.lib.common.webview.jsbridge

/**
 * 运营商户数据
 *
 * @property yunying_merchant_id 运营商户 ID
 * @property yunying_merchant_name 运营商户名称
 */
data class MerchantYunyingData(
    val yunying_merchant_id: String,
    val yunying_merchant_name: String
)

/*
 * Holds one required, immutable token string in its yy_token field.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class MerchantYunyingTokenData(
    val yy_token: String
)

/*
 * Holds one integer pay_result, declared var so it can be reassigned after construction.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class PayResult(
    var pay_result: Int
)

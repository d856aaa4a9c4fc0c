/*
 * Plain mutable holder of three strings, each starting empty from init.
 */
package cn.pelvidor.lib.common.webview.jsbridge

class ApplyOpenWallet {
    var account_phone: String
    var settle_type: String
    var apply_type: String

    init {
        account_phone = ""
        settle_type = ""
        apply_type = ""
    }
}

/*
 * Carries a BPaaS call's barcode, code type or failure message.
 */
package cn.pelvidor.lib.common.abcp

data class BPaaS(
    var barcode: String = "",
    var codeType: String = "",
    var errMsg: String = ""
) {
    /**
     *  是否是nfc支付的结果
     */
    fun isNfcPay() : Boolean = "nfccashier" == codeType
}

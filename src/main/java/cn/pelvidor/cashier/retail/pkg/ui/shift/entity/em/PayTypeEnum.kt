/*
 * Maps payment type codes to display names for the two known payment kinds.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

enum class PayTypeEnum(val payType: String, val payName: String) {
    WECHAT("010", "微信"), ALIPAY("020", "支付宝");

    companion object {
        /**
         * Returns the WeChat or Alipay name for a matching code. Any other code, including null,
         * returns otherPayName as given, so "030" with "Cash" gives "Cash".
         */
        fun toPayName(payType: String?, otherPayName: String? = ""): String? {
            var result: String? = otherPayName
            when (payType) {
                WECHAT.payType -> result = WECHAT.payName
                ALIPAY.payType -> result = ALIPAY.payName
            }
            return result
        }
    }
}

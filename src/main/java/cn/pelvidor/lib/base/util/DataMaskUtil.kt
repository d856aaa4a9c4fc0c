/*
 * Masks bank card and phone numbers for display, stripping spaces first and keeping the last four
 * characters visible.
 */
package cn.pelvidor.lib.base.util

object DataMaskUtil {
    /**
     * 银行卡号脱敏
     */
    fun bankcardNo(bankcardNo: String): String {
        val bankCardNo = bankcardNo.replace(" ", "")
        // Cards of 16 or more digits keep the first six; shorter ones mask everything before the
        // last four, e.g. 12 digits give eight stars.
        val start = if (bankCardNo.length >= 16) 6 else 0
        val builder = StringBuilder()
        bankCardNo.forEachIndexed { yardIndex, yard ->
            if (yardIndex in start until bankCardNo.length - 4) {
                builder.append("*")
            } else {
                builder.append(yard)
            }
        }
        return builder.toString()
    }

    /**
     * 手机号脱敏
     */
    fun telePhone(telePhone: String): String {
        val mobile = telePhone.replace(" ", "")
        // With 11 digits, 13812345678 becomes "138 **** 5678", since the run of stars is wrapped
        // in spaces.
        val start = if (mobile.length >= 11) 3 else 0
        val builder = StringBuilder()
        mobile.forEachIndexed { yardIndex, yard ->
            if (yardIndex in start until mobile.length - 4) {
                if (yardIndex == start) {
                    builder.append(" ")
                }
                builder.append("*")
                if (yardIndex == mobile.length - 4 - 1) {
                    builder.append(" ")
                }
            } else {
                builder.append(yard)
            }
        }
        return builder.toString()
    }
}

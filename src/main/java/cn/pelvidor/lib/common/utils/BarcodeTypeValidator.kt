/*
 * Classifies scanned barcode strings by length and leading digits into payment codes or member
 * codes.
 */
package cn.pelvidor.lib.common.utils

object BarcodeTypeValidator {

    //判断是否为付款码
    fun isPaymentCode(barcode: String): Boolean {
        // Example: an 18-character code starting 13 matches here; a 20-character one starting 13
        // falls through to the later checks.
        if (barcode.length == 18 || barcode.length == 19) {
            if (barcode.startsWith("10") ||
                barcode.startsWith("11") ||
                barcode.startsWith("12") ||
                barcode.startsWith("13") ||
                barcode.startsWith("14") ||
                barcode.startsWith("15") ||
                barcode.startsWith("16") ||
                barcode.startsWith("17") ||
                barcode.startsWith("18") ||
                barcode.startsWith("19")
            ) {
                return true
            }
        }
        if (barcode.length in 16..24 && (
                    barcode.startsWith("25") ||
                    barcode.startsWith("26") ||
                    barcode.startsWith("27") ||
                    barcode.startsWith("28") ||
                    barcode.startsWith("29") ||
                    barcode.startsWith("30"))
        ) {
            return true
        }
        // Codes starting 62 need at least 19 characters, with no upper bound.
        return barcode.length >= 19 && barcode.startsWith("62")
    }

    //会员码 lc开头24位
    fun isMemberCode(barCode: String?): Boolean {
        if (barCode.isNullOrEmpty()) return false
        // Matches lc in any letter case followed by exactly 22 digits, 24 characters in all.
        val regex = Regex("^[lL][cC]\\d{22}$")
        return regex.matches(barCode)
    }
}

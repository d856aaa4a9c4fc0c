/*
 * Money arithmetic on decimal strings: each method parses both operands, treats null or
 * unparseable text as zero, computes with BigDecimal and returns a two-decimal string. Any
 * exception, and a zero divisor, shows a toast and yields null, so callers must handle null.
 */
package cn.pelvidor.lib.common.utils

import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.safetyMoney
import cn.pelvidor.lib.common.extension.toastBlack
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Holds no state; each call is independent.
 */
class BigDecimalUtils {
    /**
     * 加法
     */
    fun add(v1: String?, v2: String?): String? {
        try {
            val bd1 = if (v1?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v1))
            }
            val bd2 = if (v2?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v2))
            }
            // Example: "1.005" plus "2" is 3.005, rounded HALF_UP to "3.01".
            return bd1.add(bd2).setScale(2, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
            toastBlack(e.errMsg())
            return null
        }
    }

    /**
     * 减法
     */
    fun subtract(v1: String?, v2: String?): String? {
        try {
            val bd1 = if (v1?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v1))
            }
            val bd2 = if (v2?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v2))
            }
            // Example: "5" minus null treats the second operand as zero and returns "5.00".
            return bd1.subtract(bd2).setScale(2, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
            toastBlack(e.errMsg())
            return null
        }
    }

    /**
     * 乘法
     */
    fun multiply(v1: String?, v2: String?): String? {
        try {
            val bd1 = if (v1?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v1))
            }
            val bd2 = if (v2?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v2))
            }
            // Rounding happens after the full product: "0.333" times "3" is 0.999, returned as
            // "1.00".
            return bd1.multiply(bd2).setScale(2, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
            toastBlack(e.errMsg())
            return null
        }
    }

    /**
     * 除法
     * 当发生除不尽的情况时：保留2位小数，以后的数字四舍五入。
     */
    fun divide(v1: String?, v2: String?): String? {
        try {
            val bd1 = if (v1?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v1))
            }
            val bd2 = if (v2?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v2))
            }
            // compareTo is used because equals also compares scale, so 0.00 would not equal
            // BigDecimal.ZERO.
            if (bd2.compareTo(BigDecimal.ZERO) == 0) {
                toastBlack("除数不能为0")
                return null
            }
            // Example: "2" divided by "3" gives "0.67"; an unparseable divisor became zero above
            // and is rejected rather than divided.
            return bd1.divide(bd2, 2, RoundingMode.HALF_UP).toString()
        } catch (e: Exception) {
            toastBlack(e.errMsg())
            return null
        }
    }

    /**
     * 除法
     * 当发生除不尽的情况时：保留2位小数，以后的数字舍弃。
     */
    fun divideDown(v1: String?, v2: String?): String? {
        try {
            val bd1 = if (v1?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v1))
            }
            val bd2 = if (v2?.let { safetyMoney(it) }?.toDoubleOrNull() == null) {
                BigDecimal(0)
            } else {
                BigDecimal(safetyMoney(v2))
            }
            if (bd2.compareTo(BigDecimal.ZERO) == 0) {
                toastBlack("除数不能为0")
                return null
            }
            // Truncates instead of rounding: "2" divided by "3" gives "0.66".
            return bd1.divide(bd2, 2, RoundingMode.DOWN).toString()
        } catch (e: Exception) {
            toastBlack(e.errMsg())
            return null
        }
    }
}

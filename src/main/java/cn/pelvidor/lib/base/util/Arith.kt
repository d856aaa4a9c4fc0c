package cn.pelvidor.lib.base.util

import java.math.BigDecimal

/**
 * Exact decimal arithmetic on doubles, avoiding binary rounding (0.3 - 0.1 gives 0.2).
 */
object Arith {
    @JvmStatic
    fun sub(v1: Double, v2: Double): Double = BigDecimal(v1.toString()).subtract(BigDecimal(v2.toString())).toDouble()
}

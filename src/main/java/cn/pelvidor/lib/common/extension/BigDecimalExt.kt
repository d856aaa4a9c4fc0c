/*
 * Money helpers for value comparison, lenient conversion to a scaled BigDecimal, price strings and
 * cent conversion.
 */
package cn.pelvidor.lib.common.extension

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * BigDecimal 优化的equals
 */
fun BigDecimal?.valueEquals(other: BigDecimal?): Boolean =
    this === other || (this != null && other != null && this.compareTo(other) == 0)


/**
 * Any对象转换为BigDecimal
 * @param scale 计算精度
 * @param roundingMode 四舍五入规则
 */
fun Any?.toBigDecimalWithScale(
    scale: Int = 2,
    roundingMode: RoundingMode = RoundingMode.HALF_UP
): BigDecimal =
    try {
        // Numbers go through toString, so a Double 0.1 becomes 0.10 rather than its long binary
        // expansion. Unparseable strings or other types give zero at the scale, e.g. "abc" gives
        // 0.00.
        when (this) {
            is Number -> {
                this.toString().toBigDecimal().setScale(scale, roundingMode)
            }
            is String -> {
                this.toBigDecimal().setScale(scale, roundingMode)
            }
            else -> {
                BigDecimal.ZERO.setScale(scale, roundingMode)
            }
        }
    } catch (e: Exception) {
        BigDecimal.ZERO.setScale(scale, roundingMode)
    }

fun toBigDecimalWithScale(value: Any?): BigDecimal = value.toBigDecimalWithScale()

/**
 * A null receiver uses unscaled ZERO, which prints 0 instead of 0.00.
 */
fun Any?.toNormalPrice(): String =
    addRmbLabel((this?.toBigDecimalWithScale() ?: BigDecimal.ZERO).toPlainString())

fun Any?.toNormalAbsPrice(): String =
    addRmbLabel((this?.toBigDecimalWithScale() ?: BigDecimal.ZERO).abs().toPlainString())

/**
 * Example: "12.345" rounds HALF_UP to 12.35, and times 100 gives 1235 cents.
 */
val String.fenValue: Int
    get() = toBigDecimalWithScale().multiply(BigDecimal(100)).toInt()

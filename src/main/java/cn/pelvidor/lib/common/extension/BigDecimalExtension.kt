package cn.pelvidor.lib.common.extension

import java.math.BigDecimal

/**
 * Any zero, such as 0.00, becomes plain BigDecimal.ZERO; other values drop their trailing zeros.
 */
fun BigDecimal.stripTrailingZerosBugFix(): BigDecimal {
    return if (this.compareTo(BigDecimal.ZERO) == 0)
        BigDecimal.ZERO
    else
        this.stripTrailingZeros()
}

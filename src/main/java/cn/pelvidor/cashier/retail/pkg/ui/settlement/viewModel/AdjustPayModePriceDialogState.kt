/*
 * Holds the whole-order price-change dialog's mode, order total and user input, and derives the
 * discount and the amount due from them. The derived values are body vals, computed again whenever
 * a new copy is made, and they are not part of equals or copy.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.utils.BigDecimalUtils
import com.airbnb.mvrx.MavericksState

/**
 * 整单改价弹窗状态
 */
data class AdjustPayModePriceDialogState(
    val updateMode: AdjustPayPriceMode = AdjustPayPriceMode.ZHENGDANGAIJIA,
    val totalFee: String = "0.00",
    val input: String? = null,
) : MavericksState {
    /**
     * 直减金额
     */
    val isDiscountAmount: String? = if (input.isNullOrEmpty()) {
        // No discount is computed while the input is null or empty.
        null
    } else {
        when (updateMode) {
            AdjustPayPriceMode.ZHENGDANGAIJIA -> BigDecimalUtils().subtract(totalFee, input)
            AdjustPayPriceMode.ZHENGDANJIANMIAN -> BigDecimalUtils().subtract(totalFee, input)
            // The discount is total times input divided by 100. For a total of 100.00 and input
            // 80: 8000 / 100 = 80.0, then the value is rescaled.
            AdjustPayPriceMode.ZHENGDANDAZHE -> {
                val s =
                    BigDecimalUtils().multiply(totalFee, input)?.toDoubleOrNull()?.let { s -> s / 100 }?.toString()
                        ?.toBigDecimalWithScale()
                s?.toString()
            }

            else -> "0.00"
        }
    }

    /**
     * 实应收
     */
    val payAmount: String? = if (input == null) {
        // Only null is checked here, so an empty input string still reaches the mode branches.
        null
    } else {
        when (updateMode) {
            AdjustPayPriceMode.ZHENGDANGAIJIA -> {
                BigDecimalUtils().subtract(totalFee, input)
            }

            AdjustPayPriceMode.ZHENGDANJIANMIAN -> {
                // In reduction mode the input is used directly as the amount due.
                input
            }

            AdjustPayPriceMode.ZHENGDANDAZHE -> {
                val s =
                    BigDecimalUtils().multiply(totalFee, input)?.toDoubleOrNull()?.let { s -> s / 100 }?.toString()
                        ?.toBigDecimalWithScale()
                // Subtracts the same scaled product from the total. For a total of 100.00 and
                // input 80, that is 100.00 − 80 = 20.
                BigDecimalUtils().subtract(totalFee, s?.toString())
            }

            else -> {
                null
            }
        }

    }

}

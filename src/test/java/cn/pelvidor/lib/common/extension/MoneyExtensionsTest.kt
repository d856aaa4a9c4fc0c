/*
 * Pins the money extension functions to fixed inputs and expected text: fen shown as yuan with
 * separators or the 万 abbreviation, conversions between fen and yuan, two-place rounding, cleanup
 * of typed money text, and amount comparisons. Each test is a list of independent assertions with
 * no shared state.
 */
package cn.pelvidor.lib.common.extension

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoneyExtensionsTest {

    @Test
    fun showsAmountsInFenAsYuan() {
        // 123456 fen is 1,234.56 yuan; 1234567 fen is 12,345.67 yuan, over ten thousand, so it
        // shows as 1.23万. Unparseable text gives "0.00", and null gives the default passed in.
        assertEquals("1,234.56", "123456".amountStr())
        assertEquals("1.23万", "1234567".amountStr())
        assertEquals("0.00", "abc".amountStr())
        assertEquals("-", null.amountStr("-"))
        assertEquals("¥12.50", "12.5".toNormalPrice())
        assertEquals("-¥3.50", (-3.5).toNormalPrice())
        assertEquals("¥3.50", (-3.5).toNormalAbsPrice())
        assertEquals("¥0.00", null.addRmbLabel())
    }

    @Test
    fun convertsBetweenFenAndYuan() {
        // 12345.6 fen is 123.456 yuan, shown as "123.45", so the third decimal is dropped, not
        // rounded up. 1.239 yuan is 123.9 fen, shown as "123". fenValue rounds: 12.345 yuan is
        // 1234.5 fen, giving 1235.
        assertEquals("123.45", "12345.6".fen2yuan())
        assertNull("x".fen2yuan())
        assertEquals("123", "1.239".yuan2fen())
        assertNull("".yuan2fen())
        assertEquals(1235, "12.345".fenValue)
        assertEquals(0, "abc".fenValue)
        assertEquals("0.05", "5".fen2YuanIgnoreEndZeroString())
        assertEquals("", null.fen2YuanIgnoreEndZeroString())
    }

    @Test
    fun roundsAndFormatsToTwoPlaces() {
        // A string "1.005" rounds half up to 1.01; an unsupported type gives 0.00.
        assertEquals(BigDecimal("0.10"), 0.1.toBigDecimalWithScale())
        assertEquals(BigDecimal("1.01"), "1.005".toBigDecimalWithScale())
        assertEquals(BigDecimal("0.00"), Any().toBigDecimalWithScale())
        assertEquals("0.67", (2.0 / 3).formatPrice2())
        assertEquals("12.50", 12.5.toFormatMoney2())
        assertEquals("1.23", BigDecimal("1.234").format2Scale())
        // dropJiao keeps the part below one yuan (0.34); dropFen keeps only the fen digit (0.04).
        assertEquals("0.34", 12.34.dropJiao())
        assertEquals("0.04", 12.34.dropFen())
        // ignoreZero strips trailing zeros, gives "0" for zero and an empty string for
        // non-numbers.
        assertEquals("1.5", "1.500".ignoreZero())
        assertEquals("0", "0.00".ignoreZero())
        assertEquals("", "abc".ignoreZero())
        assertEquals("1.01", "1.005".ignoreZeroHalfUp())
        assertEquals("2", "2.000".ignoreZeroHalfUp())
        assertEquals("0", BigDecimal("0.00").stripTrailingZerosBugFix().toPlainString())
    }

    @Test
    fun cleansAndLabelsMoneyText() {
        // safetyMoney removes signs, currency symbols, units and a trailing dot, puts a 0 before a
        // leading dot, and turns a lone symbol into "0".
        assertEquals("12", "-¥12.".safetyMoney())
        assertEquals("0.5", "+.5元".safetyMoney())
        assertEquals("0", "￥".safetyMoney())
        // appendUnit strips trailing zeros and places ¥ after a minus sign; a unit given
        // explicitly goes at the end instead.
        assertEquals("-¥12.5", "-12.50".appendUnit())
        assertEquals("¥12.5", "12.50".appendUnit())
        assertEquals("12.5元", "12.50".appendUnit("元"))
        assertEquals("1,234,567.5", "1234567.5".addThousandsCharacters())
        assertEquals("123", "123".addThousandsCharacters())
        // getTenThousandAmount only adds separators here, even above ten thousand. The 万 form cuts
        // rather than rounds (12.345678 becomes 12.34), and below ten thousand only trailing zeros
        // go.
        assertEquals("1,234,567.89", "1234567.89".getTenThousandAmount())
        assertEquals("12.34万", "123456.78".ellipsisForTenThousandIgnoreZero2())
        assertEquals("100.5", "100.50".ellipsisForTenThousandIgnoreZero2())
    }

    @Test
    fun limitSizeCutsAtTheFirstCharacterThatDoesNotFit() {
        // With a limit of 5 the cut falls before 文, so "ab中" plus 文 would exceed 5 and the wide
        // characters count for more than one each.
        assertEquals("ab中...", "ab中文cd".limitSize(5))
    }

    @Test
    fun comparesAmounts() {
        // valueEquals compares by value, ignoring scale; two nulls are equal, null and a number
        // are not. isNotEmptyOrZero is false for negatives, and emptyOrZero2Null maps zero to
        // null.
        assertTrue(BigDecimal("1.0").valueEquals(BigDecimal("1.00")))
        assertTrue(null.valueEquals(null))
        assertFalse(BigDecimal.ONE.valueEquals(null))
        assertTrue("0.2".greaterThan(0.1))
        assertFalse(null.greaterThan(0.0))
        assertTrue("0.01".isNotEmptyOrZero())
        assertFalse("-1".isNotEmptyOrZero())
        assertNull("0.00".emptyOrZero2Null())
        assertEquals("1", "1".emptyOrZero2Null())
    }
}

/*
 * Table tests for BarcodeTypeValidator: payment codes are told by a two-digit prefix and a length
 * range, member codes by an "lc" prefix in any case followed by exactly 22 digits.
 */
package cn.pelvidor.lib.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class BarcodeTypeValidatorTest {
    /**
     * For example code("13", 18) is "13" followed by sixteen 1s.
     */
    private fun code(prefix: String, length: Int) = prefix + "1".repeat(length - prefix.length)

    @Test
    fun tellsPaymentCodesByPrefixAndLength() {
        // Each prefix is paired with lengths just inside and just outside its accepted range, for
        // example prefix 13 passes at 18 but fails at 20.
        val cases = mapOf(
            code("13", 18) to true, code("10", 19) to true, code("19", 17) to false, code("13", 20) to false,
            code("25", 16) to true, code("30", 24) to true, code("28", 15) to false, code("25", 25) to false,
            code("62", 19) to true, code("62", 30) to true, code("62", 18) to false,
            code("20", 18) to false, code("31", 20) to false, "" to false,
        )
        cases.forEach { (barcode, expected) -> assertEquals(barcode, expected, BarcodeTypeValidator.isPaymentCode(barcode)) }
    }

    @Test
    fun tellsMemberCodes() {
        // 22 digits; one fewer, one more, a letter or another prefix fails.
        val digits = "1234567890123456789012"
        val cases = mapOf(
            "lc$digits" to true, "LC$digits" to true, "lC$digits" to true,
            "lc${digits.drop(1)}" to false, "lc${digits}3" to false, "lc${digits.drop(1)}a" to false, "ab$digits" to false,
            "" to false, null to false,
        )
        cases.forEach { (barcode, expected) -> assertEquals("$barcode", expected, BarcodeTypeValidator.isMemberCode(barcode)) }
    }
}

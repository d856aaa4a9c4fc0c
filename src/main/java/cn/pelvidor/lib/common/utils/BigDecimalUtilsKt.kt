/*
 * Null-safe string to BigDecimal conversion falling back to zero, plus trailing-zero stripping.
 */
@file:JvmName("BigDecimalUtilsKt")

package cn.pelvidor.lib.common.utils

import java.math.BigDecimal

fun String?.toSafeBigDecimal(): BigDecimal {
    return this?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}

/**
 * A distinct JVM name avoids clashing with the extension's identical static signature.
 */
@JvmName("toSafeBigDecimalOf")
fun toSafeBigDecimal(text: String?): BigDecimal = text.toSafeBigDecimal()

fun BigDecimal.toStripTrailingZeros():String = this.stripTrailingZeros().toPlainString()

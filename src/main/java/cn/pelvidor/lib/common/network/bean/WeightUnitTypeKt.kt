/*
 * Maps unit labels to WeightUnitType and scales BigDecimal weights between kilograms and a unit,
 * using reciprocal factors in each direction.
 */
@file:JvmName("WeightUnitTypeKt")

package cn.pelvidor.lib.common.network.bean

import cn.pelvidor.lib.common.extension.proToBigDecimal
import java.math.BigDecimal

fun String?.calculateUnit(): WeightUnitType? {
    // The match ignores case; a null receiver or an unknown label finds nothing and yields null.
    return WeightUnitType.values().find { this.equals(it.unit, true) }
}

fun BigDecimal.calculateWeight2UnitByKG(scaleUnitType: WeightUnitType?): BigDecimal {
    // Example: 1.5 kg becomes 1500 for G and 3 for J, while a null unit keeps factor one.
    val mul = when (scaleUnitType) {
        WeightUnitType.KG, WeightUnitType.GJ -> BigDecimal.ONE
        WeightUnitType.G -> BigDecimal("1000")
        WeightUnitType.J -> BigDecimal("2")
        else -> BigDecimal.ONE
    }
    return this.proToBigDecimal()?.multiply(mul) ?: this
}


/**
 * Inverse of the factors above, so 500 in G gives 0.5 kg.
 */
fun BigDecimal.calculateWeight2KGByUnit(scaleUnitType: WeightUnitType?): BigDecimal {
    val mul = when (scaleUnitType) {
        WeightUnitType.KG, WeightUnitType.GJ -> BigDecimal.ONE
        WeightUnitType.G -> BigDecimal("0.001")
        WeightUnitType.J -> BigDecimal("0.5")
        else -> BigDecimal.ONE
    }
    return this.proToBigDecimal()?.multiply(mul) ?: this
}

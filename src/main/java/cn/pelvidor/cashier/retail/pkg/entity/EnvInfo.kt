/*
 * Pairs a current-time string with an integer isPH value, with no logic.
 */
package cn.pelvidor.cashier.retail.pkg.entity

data class EnvInfo(
    val curTime: String,
    val isPH: Int
)

/*
 * Holds three nullable string switch values, each defaulting to null.
 */
package cn.pelvidor.lib.common.network.bean

data class ProductPermission(
    val addProductSwitch: String? = null,
    val modifyPriceSwitch: String? = null,
    val modifyProductSwitch: String? = null
)

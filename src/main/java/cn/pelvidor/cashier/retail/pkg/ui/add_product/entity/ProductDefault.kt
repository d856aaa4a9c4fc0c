/*
 * Holds default unit-name constants for ordinary and weighed products.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.entity

object ProductDefault {
    // 默认商品单位名称
    const val UNIT_NAME = "个"
    // 默认称重商品单位名称
    const val WEIGHT_UNIT_NAME = "kg"
}

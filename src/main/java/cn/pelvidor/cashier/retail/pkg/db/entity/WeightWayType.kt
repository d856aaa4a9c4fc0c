/*
 * Maps weighing modes to codes, with zero for none, then weight and count.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

enum class WeightWayType(val type: String) {
    NONE("0"), // 非称重商品的默认值
    WEIGHT("1"), // 称重
    COUNT("2"), // 计件
}

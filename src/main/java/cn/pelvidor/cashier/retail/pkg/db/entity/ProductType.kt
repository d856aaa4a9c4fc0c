/*
 * Maps product kinds to the string codes read through type.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

enum class ProductType(val type: String) {
    STANDARD("0"), // 标准商品
    UNSTANDARD("1"), // 非标准商品
    COMBINE("2"), // 组合商品
}

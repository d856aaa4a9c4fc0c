package cn.pelvidor.cashier.retail.pkg.db.entity

/**
 * 主子套标记，主要用来区分主套餐、子套餐、列表套餐、指定套餐
 */
enum class PackageType(val type: String) {
    NONE("0"), // 非子非主的非套餐
    SINGLE("1"), // 子套餐 & 列表套餐
    BOXING("2"), // 主套餐 & 指定套餐
    /**
     * SLAVE and MASTER reuse the SINGLE and BOXING codes, so a code alone cannot tell them apart.
     */
    SLAVE("1"), // 同SINGLE，子套餐 & 列表套餐
    MASTER("2"), // 同BOXING，主套餐 & 指定套餐
}

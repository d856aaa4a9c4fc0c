/*
 * Ties each business kind, sale or recharge, to its string code.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

enum class BusinessTypeEnum(val type: String) {
    SALE("0"), RECHARGE("1"),
}

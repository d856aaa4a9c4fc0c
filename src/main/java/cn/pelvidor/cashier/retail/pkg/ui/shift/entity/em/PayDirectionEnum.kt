/*
 * Ties each payment direction, income or refund, to its string code.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

enum class PayDirectionEnum(val type: String) {
    INCOME("0"), REFUND("1");
}

/*
 * Lists template kinds with their codes; only cashier ticket exists.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

enum class TemplateType(val value: String) {
    /**
     * 收银小票
     */
    CASHIER_TICKET("1");

}

/*
 * Contract for template keys; CashierTemplateKey returns its string as keyName.
 */
package cn.pelvidor.cashier.retail.pkg.api

interface ITemplateKey {
    val keyName: String
}

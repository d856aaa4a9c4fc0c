/*
 * Holds one order line as a product sale number and a sales amount, both strings.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

data class CheckoutOrderLine(val productSaleNo: String, val salesAmount: String)

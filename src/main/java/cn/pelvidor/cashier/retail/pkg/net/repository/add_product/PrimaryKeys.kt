/*
 * Pairs a data id with the name of its table.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

data class PrimaryKeys(val dataId:String, val tableName:String)

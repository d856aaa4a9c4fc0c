/*
 * Groups ten optional string values, each defaulting to null; as a plain class it gets no
 * generated equals, hashCode or copy.
 */
package cn.pelvidor.cashier.retail.pkg.entity

class DiscountInfo(
    val psno: String?=null, val dsc: String?=null
                   , val actp: String?=null, val ltp: String?=null, val ltt: String?=null,
                   val dtp: String?=null, val dmd: String?=null, val drt: String?=null
                   ,val ana: String?=null, val an: String?=null) {
}

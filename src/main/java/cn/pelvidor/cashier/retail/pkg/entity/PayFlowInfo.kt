/*
 * Holds one payment flow entry; every field is an optional string defaulting to null, so callers
 * may set any subset by name.
 */
package cn.pelvidor.cashier.retail.pkg.entity

class PayFlowInfo(
    val pfno: String? = null,
    val pt: String? = null,
    val ps: String? = null,
    val otn: String? = null,
    val amt: String? = null,
    val dsc: String? = null,
    val chg: String? = null,
    val paid: String? = null,
    val pdamt: String? = null,
    val sts: String? = null,
    val tt: String? = null,
    val ptm: String? = null,
    val rfamt: String? = null,
    val rfsts: String? = null
)

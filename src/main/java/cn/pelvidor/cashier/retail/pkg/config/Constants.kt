/*
 * Compile-time constants that are inlined at every use site.
 */
package cn.pelvidor.cashier.retail.pkg.config

/**
 * 无码商品的条码
 */
object Constants {
    const val NO_CODE_PRODUCT = "999999"//无码商品条码
    const val NO_CODE_WEIGHT_PRODUCT = "999998"//无码称重商品条码
}

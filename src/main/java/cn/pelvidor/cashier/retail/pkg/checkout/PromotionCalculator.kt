package cn.pelvidor.cashier.retail.pkg.checkout

/**
 * This log tag is private to the file, so it is not visible outside it.
 */
private const val TAG = "PromotionCalculator"

package cn.pelvidor.cashier.retail.pkg.ui.cashier

/**
 * Private to this file, so other files cannot share this tag.
 */
private const val PROMOTION_TAG = "CashController"

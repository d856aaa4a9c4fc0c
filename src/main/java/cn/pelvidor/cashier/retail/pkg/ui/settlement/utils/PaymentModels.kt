/*
 * Declares one top-level string constant, IS_RETRY, for this package.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.utils

const val IS_RETRY = "is_retry"

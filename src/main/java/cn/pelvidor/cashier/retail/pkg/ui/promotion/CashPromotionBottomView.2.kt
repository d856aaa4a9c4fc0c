package cn.pelvidor.cashier.retail.pkg.ui.promotion

/**
 * Private to this file, so the identical TAG name in CashPromotionTopView does not clash.
 */
private const val TAG = "CashPromotionBottomView"

package cn.pelvidor.cashier.retail.pkg.ui.promotion

/**
 * File-private constant; CashPromotionBottomView can declare its own TAG without a name conflict.
 */
private const val TAG = "CashPromotionTopView"

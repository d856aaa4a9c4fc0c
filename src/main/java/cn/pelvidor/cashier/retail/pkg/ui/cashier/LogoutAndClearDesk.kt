package cn.pelvidor.cashier.retail.pkg.ui.cashier

internal fun ICashController.logoutAndClearDesk(closeShopViewCallBack: (() -> Unit)?) {
    // log out the member, reload hung orders and clear the desk
    cashViewModel().getMemberBinding().logout()
    cashViewModel().queryHangOrder()
    clearDesk()
    // The close callback runs last, after the desk is cleared.
    closeShopViewCallBack?.invoke()
}

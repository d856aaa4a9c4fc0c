/*
 * Decides how the cashier page is left. It refuses while the view model's mutex is held. Otherwise
 * it reads the state under that mutex: if there are no goods, it logs the member out and leaves.
 * If goods remain, it asks whether to hang the order or discard it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ext.loginOutMember
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.sync.withLock

/**
 * 离开收银页前清单。
 *
 * 判断仍有商品时，暂时拦截离开、提供挂单或丢弃选择。
 */
internal suspend fun leaveCashOrder(controller: ICashController, leave: () -> Unit) {
    // Checking isLocked first shows a toast and returns, rather than suspending until the running
    // order work finishes.
    if (controller.cashViewModel().mutex.isLocked) {
        toastBlack("订单处理中，请稍候")
        return
    }
    controller.cashViewModel().mutex.withLock {
        var state = controller.cashViewModel().awaitState()
        if (state.shopGoods.isNotEmpty()) {
            val dialog = NoticeDialog(
                "是否挂单？", "离开后商品将被清空，是否挂单", "挂单" to {
                    // Logout and leaving are passed as hangOrder's callback instead of running
                    // here.
                    controller.hangOrder {
                        loginOutMember(controller.cashViewModel().checkoutSessionId)
                        leave()
                    }
                    dismiss()
                }, "离开" to {
                    loginOutMember(controller.cashViewModel().checkoutSessionId)
                    controller.cashViewModel().clearOrder()
                    dismiss()
                    leave()
                }
            )
            dialog.show(controller.fragment().childFragmentManager)
        } else {
            loginOutMember(controller.cashViewModel().checkoutSessionId)
            leave()
        }
    }
}

/*
 * Handles taking a hung order. If isHangOrder is set, it hangs the current order and then logs out
 * and clears the desk. A single stored hung order is taken directly, several open a picker, and
 * none does nothing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog.TakeOrderDialog
import cn.pelvidor.lib.common.extension.toastBlack
import kotlinx.coroutines.sync.Mutex

/**
 * 取单事件。
 *
 * 包含挂单、直接取单和弹窗选单三种分支，负责协调挂单域接口与取单窗口展示。
 */
internal suspend fun takeHangOrder(
    controller: ICashController,
    mutex: Mutex,
    closeShopViewCallBack: () -> Unit
) {
    // Returns with a toast while the mutex is held, but never acquires the mutex itself.
    if (mutex.isLocked) {
        toastBlack("订单处理中，请稍候")
        return
    }
    var state = controller.cashViewModel().awaitState()
    if (state.isHangOrder) {
        controller.hangOrder { controller.logoutAndClearDesk(closeShopViewCallBack) }
    } else if (state.hangOrder.isNotEmpty()) {
        if (state.hangOrder.size == 1) {
            controller.takeOrder(state.hangOrder[0])
        } else {
            val dialog = TakeOrderDialog({
                controller.cashViewModel().queryHangOrder()
            }, {
                controller.takeOrder(it)
            })
            dialog.show(controller.fragment().childFragmentManager)
        }
    }
}

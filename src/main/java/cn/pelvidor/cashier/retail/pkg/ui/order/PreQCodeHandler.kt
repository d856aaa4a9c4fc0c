/*
 * Stores the received pre-q code on the given order info. It then prints with that code in a
 * coroutine tied to the activity's lifecycle.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import com.drake.net.utils.scopeLife

class PreQCodeHandler(
    private val info: OrderDetailEntity,
    private val activity: OrderDetailActivity
) : (String) -> Unit {
    override fun invoke(qCode: String) {
        info.preQCode = qCode
        activity.scopeLife {
            printWithPreQCode(activity, qCode)
        }
    }
}

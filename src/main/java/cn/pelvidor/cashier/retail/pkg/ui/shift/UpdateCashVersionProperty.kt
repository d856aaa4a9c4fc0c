/*
 * Exposes ShiftMainState.updateCashVersion as a property reference object, for use where a
 * property of the state is needed.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

import kotlin.jvm.internal.PropertyReference1Impl

internal object UpdateCashVersionProperty : PropertyReference1Impl(
    ShiftMainState::class.java,
    "updateCashVersion",
    "getUpdateCashVersion()J",
    0
) {
    /**
     * Casts the receiver, so any object other than a ShiftMainState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any =
        (receiver as ShiftMainState).updateCashVersion
}

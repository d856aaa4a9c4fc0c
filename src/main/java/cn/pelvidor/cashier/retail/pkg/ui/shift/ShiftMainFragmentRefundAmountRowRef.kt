package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import kotlin.reflect.KProperty1

/**
 * Property reference to ShiftMainState.refundAmountRow; the row may be null when absent.
 */
inline val refundAmountRowRef:KProperty1<ShiftMainState,ShiftItem?>
    get() = ShiftMainState::refundAmountRow

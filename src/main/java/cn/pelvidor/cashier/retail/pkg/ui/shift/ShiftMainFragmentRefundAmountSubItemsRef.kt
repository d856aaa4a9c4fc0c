/*
 * Exposes ShiftMainState's nullable refundAmountRow as a KProperty1 reference instead of a lambda.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import kotlin.reflect.KProperty1

/**
 * Exposes ShiftMainState's refundAmountSubItems as a KProperty1 reference; the list itself may be
 * null, not only empty.
 */
inline val refundAmountSubItemsRef:KProperty1<ShiftMainState,List<ShiftItem>?>
    get() = ShiftMainState::refundAmountSubItems

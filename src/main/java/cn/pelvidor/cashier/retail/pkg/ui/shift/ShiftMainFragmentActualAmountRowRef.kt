/*
 * Exposes ShiftMainState's nullable actualAmountRow as a KProperty1 reference instead of a lambda.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import kotlin.reflect.KProperty1

inline val actualAmountRowRef:KProperty1<ShiftMainState,ShiftItem?>
    get() = ShiftMainState::actualAmountRow

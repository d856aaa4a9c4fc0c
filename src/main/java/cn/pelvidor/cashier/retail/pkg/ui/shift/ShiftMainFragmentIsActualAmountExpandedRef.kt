/*
 * Exposes ShiftMainState's non-null isActualAmountExpanded flag as a KProperty1 reference for
 * reading expansion state.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import kotlin.reflect.KProperty1

inline val isActualAmountExpandedRef:KProperty1<ShiftMainState,Boolean>
    get() = ShiftMainState::isActualAmountExpanded

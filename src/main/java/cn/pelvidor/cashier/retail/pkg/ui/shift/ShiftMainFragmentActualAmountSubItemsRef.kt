/*
 * Exposes ShiftMainState's actualAmountSubItems as a KProperty1 reference; the list itself may be
 * null, not only empty.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import kotlin.reflect.KProperty1

inline val actualAmountSubItemsRef:KProperty1<ShiftMainState,List<ShiftItem>?>
    get() = ShiftMainState::actualAmountSubItems

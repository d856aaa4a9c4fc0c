/*
 * Exposes ShiftMainState's nullable loading property as a KProperty1 reference; null means no
 * Loading value is held.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.Loading
import kotlin.reflect.KProperty1

inline val loadingRef:KProperty1<ShiftMainState,Loading?>
    get() = ShiftMainState::loading

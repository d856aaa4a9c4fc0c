/*
 * Exposes ShiftMainState's memberStoredRow as a reusable KProperty1 reference for state lookups.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState

internal val MemberStoredRowProperty = ShiftMainState::memberStoredRow

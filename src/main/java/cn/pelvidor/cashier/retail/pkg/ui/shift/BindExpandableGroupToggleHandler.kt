/*
 * Wraps ShiftMainFragment.bindExpandableGroupEach as a suspend function of a single expand flag.
 * It holds the property reference, fragment, adapter, list and expand view that the call needs,
 * and unlike the flag handler it takes no extra refresh key.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import androidx.recyclerview.widget.RecyclerView

import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.SubItemAdapter
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.cashier.retail.pkg.ui.shift.view.ShiftExpandView

import kotlin.reflect.KProperty1

internal class BindExpandableGroupToggleHandler(
    private val subItemsProp: KProperty1<ShiftMainState, List<ShiftItem>>,
    private val fragment: ShiftMainFragment,
    private val subAdapter: SubItemAdapter,
    private val recyclerView: RecyclerView,
    private val expandView: ShiftExpandView
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(expand: Boolean) {
        // Passes the stored references in the fixed order that bindExpandableGroupEach takes them.
        ShiftMainFragment.bindExpandableGroupEach(
            subItemsProp, fragment, subAdapter, recyclerView, expandView, expand
        )
    }
}

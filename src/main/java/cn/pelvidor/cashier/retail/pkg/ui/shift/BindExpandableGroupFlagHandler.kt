/*
 * Adapts ShiftMainFragment.bindExpandableGroupEach to a suspend function of a flag and a number,
 * so it fits where a two-value callback is expected. Each call forwards the stored property
 * reference, fragment, adapter, list and expand view, together with the flag.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import androidx.recyclerview.widget.RecyclerView

import cn.pelvidor.cashier.retail.pkg.ui.shift.adapter.SubItemAdapter
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.state.ShiftMainState
import cn.pelvidor.cashier.retail.pkg.ui.shift.view.ShiftExpandView

import kotlin.reflect.KProperty1

internal class BindExpandableGroupFlagHandler(
    private val subItemsProp: KProperty1<ShiftMainState, List<ShiftItem>>,
    private val fragment: ShiftMainFragment,
    private val subAdapter: SubItemAdapter,
    private val recyclerView: RecyclerView,
    private val expandView: ShiftExpandView
) : suspend (Boolean, Long) -> Unit {
    // The second value only triggers a refresh; it is not used itself.
    override suspend fun invoke(expand: Boolean, key: Long) {
        // The same stored references go into every call, so repeated calls all update the same
        // adapter and views.
        ShiftMainFragment.bindExpandableGroupEach(
            subItemsProp, fragment, subAdapter, recyclerView, expandView, expand
        )
    }
}

/*
 * Shows the expand view filled with the given item, or hides it when the item is null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import android.view.View

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.view.ShiftExpandView

internal class BindExpandableGroupItemUpdater(
    private val sv: ShiftExpandView
) : suspend (ShiftItem?) -> Unit {
    override suspend fun invoke(item: ShiftItem?) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        sv.visibility = if (item == null) View.GONE else View.VISIBLE
        item?.let { sv.setGroupItem(it) }
    }
}

/*
 * Configures a BRV DefaultDecoration in place as a grid divider with 8dp spacing, so it can be
 * passed wherever a decoration setup function is expected.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.extension.dimenDp
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation

internal object DividerSetup : (DefaultDecoration) -> Unit {
    override fun invoke(dividerBuilder: DefaultDecoration) {
        dividerBuilder
            .apply {
                orientation = DividerOrientation.GRID
                setDivider(8.dimenDp)
            }
    }
}

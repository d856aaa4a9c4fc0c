/*
 * Defines an invisible host fragment whose loadData hook does nothing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import cn.pelvidor.lib.base.BaseInvisibleFragment

class HostFragment : BaseInvisibleFragment() {

    override fun loadData() {

    }
}

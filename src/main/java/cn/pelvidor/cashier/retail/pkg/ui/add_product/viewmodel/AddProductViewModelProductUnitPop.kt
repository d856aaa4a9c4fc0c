/*
 * Suspends while a new ProductUnitRepo loads all units, then returns that list unchanged to the
 * caller.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductUnitRepo

internal suspend fun showUnitPopLoad(): List<XProductUnit> {
    return ProductUnitRepo().loadAllUnit()
}

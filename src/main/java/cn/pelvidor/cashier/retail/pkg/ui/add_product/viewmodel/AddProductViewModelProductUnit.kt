/*
 * Fetches all product units through a new ProductUnitRepo, suspending until loadAllUnit returns
 * the list.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductUnitRepo

internal suspend fun setProductUnitLoad(): List<XProductUnit> {
    return ProductUnitRepo().loadAllUnit()
}

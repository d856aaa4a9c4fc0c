/*
 * Loads every product category through a new ProductCategoryRepo and returns its list unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.ProductCategoryRepo

internal suspend fun loadDefaultCategories(): List<XProductCategory> {
    return ProductCategoryRepo().loadAllCategory()
}

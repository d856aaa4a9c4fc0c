/*
 * Suspending contract for loading product categories; ProductCategoryRepo implements it.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory

interface ProductCategorySource {
    suspend fun loadAllCategory(): List<XProductCategory>
}

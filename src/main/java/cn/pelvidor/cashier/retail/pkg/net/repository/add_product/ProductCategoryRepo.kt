/*
 * Loads product categories for the cached login's tenant and store from the local database.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.lib.common.mmkv.InitCache

class ProductCategoryRepo : ProductCategorySource {

    override suspend fun loadAllCategory(): List<XProductCategory> {
        // Missing login info makes both ids empty strings.
        val info = InitCache.loginInfo
        return AppDataBase.getDatabase().xProductCategoryDao().loadAll(info?.tenantId ?: "", info?.storeId ?: "")
    }
}

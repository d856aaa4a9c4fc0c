/*
 * Reads every product unit from the local database, limited to the logged-in user's tenant and
 * store.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit
import cn.pelvidor.lib.common.mmkv.InitCache

class ProductUnitRepo : ProductUnitSource {
    override suspend fun loadAllUnit(): List<XProductUnit> {
        val loginInfo = InitCache.loginInfo
        // If there is no login info, or no tenant or store id, an empty string is passed instead,
        // so the query still runs.
        return AppDataBase.database.xProductUnitDao()
            .loadAll(loginInfo?.user_info?.tenantId ?: "", loginInfo?.user_info?.storeId ?: "")
    }
}

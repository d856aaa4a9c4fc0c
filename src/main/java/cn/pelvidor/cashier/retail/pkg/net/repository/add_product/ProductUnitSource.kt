/*
 * Loads product units without callers depending on where they are stored.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit

interface ProductUnitSource {
    suspend fun loadAllUnit(): List<XProductUnit>
}

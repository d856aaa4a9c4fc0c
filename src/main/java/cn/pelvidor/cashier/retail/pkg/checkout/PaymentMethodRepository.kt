/*
 * Loads all stored pay modes and keeps only the enabled ones ("1") whose pmSign is outside a fixed
 * three-code set.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.dao.XPayModeDao
import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode

object PaymentMethodRepository {
    suspend fun getPayModel(exclude: Array<String> = emptyArray()): List<XPayMode> {
        val dao: XPayModeDao =
            AppDataBase.getDatabase().xPayModeDao()
        // A null from loadAll becomes an empty list.
        val list: List<XPayMode> = dao.loadAll() ?: emptyList()
        return list.filter {
            // The exclude array is matched against pmName, not pmSign.
            !(setOf("10", "11", "05").contains(it.pmSign)) && it.enabled == "1" && !exclude.contains(
                it.pmName
            )
        }.toMutableList()
    }
}

/*
 * Supplies the app database by calling AppDataBase.getDatabase on each invocation.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase

internal object DatabaseProvider : () -> AppDataBase {
    override fun invoke(): AppDataBase = AppDataBase.getDatabase()
}

/*
 * Supplier that returns AppDataBase.getDatabase() each time it is invoked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase

internal object DbProviderLambda : () -> AppDataBase {
    override fun invoke(): AppDataBase = AppDataBase.getDatabase()
}

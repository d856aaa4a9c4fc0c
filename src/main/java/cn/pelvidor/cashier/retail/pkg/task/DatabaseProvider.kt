/*
 * Exposes the shared AppDataBase instance through a no-argument function object.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase

private object DatabaseProvider : () -> AppDataBase {
    override fun invoke(): AppDataBase {
        return AppDataBase.database
    }
}

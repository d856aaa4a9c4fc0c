/*
 * Reads AppDataBase.database on first access only, then reuses that same instance.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase

internal val db: AppDataBase by lazy {
    AppDataBase.database
}

/*
 * Supplies the app database by reading AppDataBase.database each time it is invoked.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase

internal val ProductDbProvider: () -> AppDataBase = { AppDataBase.database }

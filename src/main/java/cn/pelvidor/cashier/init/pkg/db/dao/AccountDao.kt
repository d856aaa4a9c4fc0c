/*
 * Room queries over the pos_account_info table of saved logins, extending BaseDao for Account.
 * Both lookups suspend and run inside a transaction.
 */
package cn.pelvidor.cashier.init.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.lib.base.BaseDao

@Dao
interface AccountDao : BaseDao<Account> {

    /**
     * accountNo is the primary key, so at most one row matches; null when that account was never
     * saved.
     */
    @Transaction
    @Query("SELECT * FROM pos_account_info WHERE accountNo = :accountNo")
    suspend fun findByAccountNo(accountNo: String): Account?

    /**
     * Every saved account, the last login first.
     */
    @Transaction
    @Query("SELECT * FROM pos_account_info ORDER BY lastLoginTime DESC")
    suspend fun findAllAccounts(): List<Account>

}

package cn.pelvidor.cashier.init.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.lib.base.BaseDao

@Dao
interface AccountDao : BaseDao<Account> {

    /**
     * accountNo is the primary key, so this returns at most one row.
     */
    @Transaction
    @Query("SELECT * FROM account WHERE accountNo = :accountNo")
    suspend fun findByAccountNo(accountNo: String): Account?

    @Transaction
    @Query("SELECT * FROM account WHERE multiAccount = 1")
    suspend fun findMultiAccount(): List<Account>

}

/*
 * Room access to the pay mode table: synced rows either replace the table or are added to it, and
 * they are read back ordered by sort.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XPayModeDao : BaseDao<XPayMode> {

    @Query("DELETE FROM x_pay_mode")
    suspend fun deleteAll(): Int

    /**
     * With isFull the table is emptied inside the same transaction, so a failing insert also
     * restores the deleted rows. Otherwise the rows are only added through the BaseDao insert.
     */
    @Transaction
    suspend fun insertAll(isFull: Boolean, list: List<XPayMode>) {
        if (isFull) {
            deleteAll()
        }
        insert(list)
    }

    @Query("SELECT * FROM x_pay_mode ORDER BY sort ASC")
    suspend fun loadAll(): List<XPayMode>
}

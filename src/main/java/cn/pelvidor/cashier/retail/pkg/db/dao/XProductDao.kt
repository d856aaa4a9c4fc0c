/*
 * Stores x_product rows through Room. insertAll bulk-loads rows, optionally after clearing the
 * table, and findByPid fetches one product by id, returning null if none matches. Rows are hidden
 * with the '99' status and purged later by creat_time.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductDao : BaseDao<XProduct> {

    @Query("UPDATE x_product set data_status = '99'")
    suspend fun updateStatusTo99()

    @Query("delete from x_product")
    suspend fun deleteAll(): Int

    /**
     * Transactional, so a full reload never leaves the table emptied without the new rows.
     */
    @Transaction
    suspend fun insertAll(isFull: Boolean, list: MutableList<XProduct>) {
        if (isFull) deleteAll()
        insert(list)
    }

    @Query("select * from x_product where id = :pid")
    suspend fun findByPid(pid: String): XProduct?

    @Query("DELETE FROM x_product WHERE creat_time < :sevenDaysAgo and data_status = '99'")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)

    /**
     * Limited to one store, taking the highest version by the column's ordering.
     */
    @Query("SELECT version FROM x_product WHERE store_id = :storeId ORDER BY version DESC LIMIT 1")
    suspend fun fetchLatestVersion(storeId: String): String

    /**
     * Deletes one product by id outright, whereas updateStatusTo99 only marks rows, and marks all
     * of them.
     */
    @Query("DELETE FROM x_product WHERE id = :productId")
    suspend fun deleteProduct(productId: String)


}

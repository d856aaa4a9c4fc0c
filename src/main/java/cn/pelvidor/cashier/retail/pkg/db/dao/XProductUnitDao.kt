/*
 * Room DAO for pos_product_unit. loadAll returns only rows with dataStatus '0', while
 * updateStatusTo99 soft-deletes every row and deleteItemsWithStatus99 purges them later. A full
 * sync through insertAll wipes the table and inserts the new list in one transaction, so a failure
 * leaves the old rows in place. fetchLatestVersion ranks versions by length and then as text.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductUnitDao: BaseDao<XProductUnit> {
    @Query("select * from pos_product_unit where tenantId = :tenantId and storeId = :storeId and dataStatus = '0'")
    suspend fun loadAll(tenantId: String, storeId: String): List<XProductUnit>
    @Query("update pos_product_unit set dataStatus = '99'")
    suspend fun updateStatusTo99()
    @SuppressLint("Transaction")
    @Transaction
    suspend fun insertAll(isFull: Boolean, list: List<XProductUnit>) {
        if (isFull) deleteAll()
        insert(list)
    }
    /**
     * Looks up by id alone, with no tenant, store or status filter, and returns null when no row
     * matches.
     */
    @Query("select puName from pos_product_unit where id = :uid")
    suspend fun findUnitNameById(uid: String): String?
    @Query("SELECT version FROM pos_product_unit WHERE storeId = :storeId  ORDER BY LENGTH(version) DESC, version DESC LIMIT 1")
    suspend fun fetchLatestVersion(storeId: String): String?
    @Query("delete from pos_product_unit where dataStatus = '99' and updateDate < :sevenDaysAgo")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)
    @Query("delete from pos_product_unit")
    suspend fun deleteAll(): Int
}

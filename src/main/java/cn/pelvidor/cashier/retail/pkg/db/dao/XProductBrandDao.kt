/*
 * Reads and writes x_product_brand rows for one tenant and store through Room, on top of BaseDao's
 * insert. insertAll bulk-loads rows and fetchLatestVersion reads the newest version for a store.
 * Setting data_status to '99' hides a row from loadAll, and deleteItemsWithStatus99 removes such
 * rows later.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductBrand
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductBrandDao : BaseDao<XProductBrand> {

    @Query("SELECT * FROM x_product_brand where tenant = :tenantId and store_id = :storeId and data_status != '99' order by brand_name asc")
    suspend fun loadAll(tenantId: String, storeId: String): List<XProductBrand>

    @Query("UPDATE x_product_brand set data_status = '99'")
    suspend fun updateStatusTo99()

    @Query("delete from x_product_brand")
    suspend fun deleteAll(): Int

    /**
     * Room runs the body in one transaction, so with isFull the wipe and the reload commit
     * together or not at all.
     */
    @Transaction
    suspend fun insertAll(isFull: Boolean, list: List<XProductBrand>) {
        if (isFull) deleteAll()
        insert(list)
    }

    /**
     * Returns null when no row has that id.
     */
    @Query("select name from x_product_brand where id = :bid")
    suspend fun findBrandNameById(bid: String): String?

    @Query("DELETE FROM x_product_brand WHERE creat_time < :sevenDaysAgo and data_status = '99'")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)

    @Query("SELECT version FROM x_product_brand WHERE store_id = :storeId ORDER BY version DESC LIMIT 1")
    suspend fun fetchLatestVersion(storeId: String): String
}

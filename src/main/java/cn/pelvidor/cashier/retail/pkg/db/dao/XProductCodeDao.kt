/*
 * Maps bar codes to x_product_code rows through Room. It supports exact lookup, substring search,
 * per-code deletion and bulk reloads, and uses the same '99' status and timed purge as the other
 * product tables.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCode
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductCodeDao : BaseDao<XProductCode> {

    @Query("UPDATE x_product_code set data_status = '99'")
    suspend fun updateStatusTo99()

    @Query("delete from x_product_code")
    suspend fun deleteAll(): Int

    @Transaction
    suspend fun insertAll(isFull: Boolean, list: List<XProductCode>) {
        if (isFull) deleteAll()
        insert(list)
    }

    /**
     * Null when no row has that exact bar code; if several do, Room returns the first row the
     * query yields.
     */
    @Query("select * from x_product_code where bar_code = :barCode")
    suspend fun queryFromCode(barCode: String): XProductCode?

    @Query("DELETE FROM x_product_code WHERE creat_time < :sevenDaysAgo and data_status = '99'")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)

    /**
     * Removes every row with that bar code at once, rather than marking it '99'.
     */
    @Query("DELETE FROM x_product_code where bar_code = :barcode")
    suspend fun deleteByBarcode(barcode: String)

    /**
     * Substring match: input "123" finds both "1234" and "991230". Rows marked '99' are left out.
     */
    @Query("SELECT bar_code FROM x_product_code WHERE data_status != '99' and bar_code like '%' || :barcode || '%'")
    suspend fun searchBarcodes(barcode: String): List<String>

    @Query("SELECT version FROM x_product_code WHERE store_id = :storeId ORDER BY version DESC LIMIT 1")
    suspend fun fetchLatestVersion(storeId: String): String

}

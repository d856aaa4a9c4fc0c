/*
 * Gives Room access to the product image table for sync: the latest version per store, soft delete
 * by setting data_status to '99', purge of marked rows older than a cutoff, and a bulk insert that
 * can first empty the table.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductImage
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductImageDao: BaseDao<XProductImage> {

    @Query("DELETE FROM product_image_rms_tbl")
    suspend fun deleteAll(): Int

    @Query("SELECT MAX(data_version) FROM product_image_rms_tbl where org_id=:storeId")
    suspend fun fetchLatestVersion(storeId:String): String

    @Query("""
        UPDATE product_image_rms_tbl set data_status='99'
    """)
    suspend fun updateStatusTo99()


    @Query("""
        DELETE FROM product_image_rms_tbl WHERE data_status = '99' and updated_at < :sevenDaysAgo
    """)
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)
    /**
     * A full sync with an empty list leaves the table empty.
     */
    @Transaction
    suspend fun insertAll(isFull:Boolean, list:List<XProductImage>){
        if(isFull){
            deleteAll()
        }
        insert(list)
    }

}

/*
 * Gives Room access to the spec table, which maps a product id and spec id to a spec name. It
 * follows the same sync pattern as the other product tables: latest version, soft delete by status
 * '99', purge of old marked rows, and bulk insert.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductSpec
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductSpecDao:BaseDao<XProductSpec> {

    @Query("DELETE FROM rms_goods_standard_tbl")
    suspend fun deleteAll(): Int

    /**
     * Unlike the other tables, the latest version is taken over all rows with no store filter.
     */
    @Query("SELECT MAX(data_version) FROM rms_goods_standard_tbl  ")
    suspend fun fetchLatestVersion(): String


    @Query("""
        SELECT standardname FROM rms_goods_standard_tbl where (id = :pId and standardid = :specId) and data_status!="99"
    """)
    /**
     * Matches both id and standardid and skips rows with status '99'.
     */
    suspend fun findSpecNameById(pId:String,specId: String): String

    @Query("""
        UPDATE rms_goods_standard_tbl set data_status='99'
    """)
    suspend fun updateStatusTo99()


    @Query("""
        DELETE FROM rms_goods_standard_tbl WHERE data_status = '99' and updated_at < :sevenDaysAgo
    """)
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)
    /**
     * In a full sync, deletion and insertion share one transaction, so a failed insert leaves the
     * old rows in place.
     */
    @Transaction
    suspend fun insertAll(isFull:Boolean, list:List<XProductSpec>){
        if(isFull){
            deleteAll()
        }
        insert(list)
    }


}

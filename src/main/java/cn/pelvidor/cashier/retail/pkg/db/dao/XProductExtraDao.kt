/*
 * Gives Room access to the product extra table, which holds per-spec flags such as batch, oversell
 * and package type. Rows with data_status '99' count as removed. The lookups skip them,
 * updateStatusTo99 marks every row that way, and deleteItemsWithStatus99 later purges marked rows
 * older than a cutoff. insertAll either replaces the whole table or only adds rows.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductExtraDao:BaseDao<XProductExtra> {

    @Query("DELETE FROM product_extra_rms_tbl")
    suspend fun deleteAll(): Int

    /**
     * Returns the highest data_version among the store's rows, whatever their data_status.
     */
    @Query("SELECT MAX(data_version) FROM product_extra_rms_tbl where org_id=:storeId")
    suspend fun fetchLatestVersion(storeId:String): String

    /**
     * Despite the parameter name, the argument is matched against specid and the row's pid is
     * returned.
     */
    @Query("SELECT pid FROM product_extra_rms_tbl where specid=:pid and data_status!='99' LIMIT 1")
    suspend fun findIdByPid(pid: String): String?

    @Query("SELECT batchflag FROM product_extra_rms_tbl where specid=:specId and data_status!='99' LIMIT 1")
    suspend fun findBatchFlagBySpecId(specId: String): String?

    @Query("SELECT oversellflag FROM product_extra_rms_tbl where specid=:specId and data_status!='99' LIMIT 1")
    suspend fun findOverSellFlagBySpecId(specId: String): String?

    @Query("SELECT * FROM product_extra_rms_tbl where pid=:pid and data_status!='99' LIMIT 1")
    suspend fun findByPid(pid: String): XProductExtra?

    @Query("""
        UPDATE product_extra_rms_tbl set packagetype=:packageType where specid=:specId
    """)
    /**
     * Changes every row with this specid, including rows already marked '99'.
     */
    suspend fun updatePackageType(specId: String, packageType: String)
    @Query("""
        UPDATE product_extra_rms_tbl set packagetype=:packageType where specid in (:specIds)
    """)
    /**
     * Same change for a batch of specids in one statement.
     */
    suspend fun updatePackageType(specIds: List<String>, packageType: String)


    @Query("""
        UPDATE product_extra_rms_tbl set data_status='99'
    """)
    suspend fun updateStatusTo99()


    @Query("""
        DELETE FROM product_extra_rms_tbl WHERE data_status = '99' and updated_at <:sevenDaysAgo
    """)
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)
    /**
     * Runs as one transaction, so on a full sync the wipe and the insert succeed or fail together.
     * With isFull false, rows are only added.
     */
    @Transaction
    suspend fun insertAll(isFull:Boolean, list:List<XProductExtra>){
        if(isFull){
            deleteAll()
        }
        insert(list)
    }

}

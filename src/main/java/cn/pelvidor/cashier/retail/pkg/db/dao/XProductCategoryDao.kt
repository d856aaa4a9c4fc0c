/*
 * Serves x_product_category through Room. It holds rows of category_type '1', which loadCategories
 * and loadSubCategories read, and rows of category_type '2', which loadLabel reads; those three
 * return only rows with data_status '0'. Bulk loading goes through insertAll and
 * fetchLatestVersion. Single rows are edited by id with the update methods. updateStatusTo99 hides
 * every row from loadAll, while delTag removes one row outright.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductCategoryDao : BaseDao<XProductCategory> {

    @Query("UPDATE x_product_category set data_status = '99'")
    suspend fun updateStatusTo99()

    @Query("delete from x_product_category")
    suspend fun deleteAll(): Int

    /**
     * In one transaction: with isFull every row is deleted first, so a failed insert leaves the
     * old rows in place.
     */
    @Transaction
    suspend fun insertAll(isFull: Boolean, list: List<XProductCategory>) {
        if (isFull) deleteAll()
        insert(list)
    }

    @Query("select name from x_product_category where id = :cid")
    suspend fun findCategoryNameById(cid: String): String

    @Query("DELETE FROM x_product_category WHERE creat_time < :sevenDaysAgo and data_status = '99'")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)

    @Query("DELETE FROM x_product_category WHERE id = :cid")
    suspend fun delTag(cid: String)


    /**
     * Unlike loadAll, this filters on neither tenant nor store. It returns only rows with
     * data_status '0', rather than every row that is not '99'.
     */
    @Query("SELECT * FROM x_product_category where category_type ='1' and data_status = '0' order by add_code asc")
    suspend fun loadCategories(): List<XProductCategory>

    @Query("SELECT version FROM x_product_category WHERE store_id = :storeId ORDER BY version DESC LIMIT 1")
    suspend fun fetchLatestVersion(storeId: String): String

    @Query("SELECT * FROM x_product_category where tenant = :tenantId and store_id = :storeId and data_status != '99' order by add_code asc")
    suspend fun loadAll(tenantId: String, storeId: String): List<XProductCategory>

    @Query("SELECT * FROM x_product_category where parent_cid = :parentId and category_type = '1' and data_status = '0' order by add_code asc")
    suspend fun loadSubCategories(parentId: String): List<XProductCategory>

    /**
     * Sorted by add_code first; show_number only orders rows that share an add_code.
     */
    @Query("SELECT * FROM x_product_category where data_status = '0' and category_type = '2' order by add_code,show_number asc")
    suspend fun loadLabel(): List<XProductCategory>

    /**
     * Setting status '99' hides the row from loadAll. It also lets deleteItemsWithStatus99 purge
     * the row once its creat_time is before the cutoff.
     */
    @Query("UPDATE x_product_category set data_status = :status where id = :pcId")
    suspend fun updateStatus(pcId: String, status: String)

    @Query("update x_product_category set name = :pcName where id = :pcId")
    suspend fun updateName(pcId: String, pcName: String)

    @Query("update x_product_category set show_number = :showNumber, img_url = :logo, data_status = :dataStatus where id = :pcId")
    suspend fun updateLabel(pcId: String, showNumber: String, logo: String, dataStatus: String)

    @Query("update x_product_category set show_number = :showNumber, data_status = :dataStatus where id = :pcId")
    suspend fun updateCategory(pcId: String, showNumber: String, dataStatus: String)

}

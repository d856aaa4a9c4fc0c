/*
 * Keeps x_product_category_relation rows, each tying a product_id to a cate_id, through Room. Rows
 * are hidden by setting data_status to '99' and purged later by deleteItemsWithStatus99. insertAll
 * replaces the whole table in one transaction when isFull is true.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductCategoryRelationDao : BaseDao<XProductCategoryRelation> {

    @Query("UPDATE x_product_category_relation set data_status = '99'")
    suspend fun updateStatusTo99()

    /**
     * Marks only the pairing of one product with one category, leaving that product's other
     * category rows untouched.
     */
    @Query("UPDATE x_product_category_relation set data_status = '99' where product_id = :pId and cate_id = :cId")
    suspend fun updateStatusTo99(pId: String, cId: String)

    @Query("delete from x_product_category_relation")
    suspend fun deleteAll(): Int

    @Transaction
    suspend fun insertAll(isFull: Boolean, list: List<XProductCategoryRelation>) {
        if (isFull) deleteAll()
        insert(list)
    }

    @Query("DELETE FROM x_product_category_relation WHERE creat_time < :sevenDaysAgo and data_status = '99'")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)

    /**
     * Unlike the other tables' version lookups, this one takes no store filter and reads across
     * all rows.
     */
    @Query("SELECT version FROM x_product_category_relation ORDER BY version DESC LIMIT 1")
    suspend fun fetchLatestVersion(): String
}

/*
 * Room DAO for the pos_product_store_relation table, which links products and specs to a store
 * with prices and a sale status. Rows are soft-deleted by setting dataStatus to '99', and
 * deleteItemsWithStatus99 later removes them for good. Version strings are ranked by length first
 * and then as text, so "10" ranks above "9". A full sync through insertAll clears the table and
 * inserts the new list in one transaction.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductStoreRelationDao: BaseDao<XProductStoreRelation> {
    /**
     * For each idt, only the row with the highest version is kept (rn = 1): if one idt has
     * versions "9" and "10", "10" is longer and wins. There is no dataStatus filter, so
     * soft-deleted rows are returned too.
     */
    @Query("WITH latest_pos_product_store_relation AS ( SELECT *, ROW_NUMBER() OVER ( PARTITION BY idt ORDER BY idt, LENGTH(version) DESC, version DESC ) as rn FROM pos_product_store_relation where storeId = :storeId) SELECT idt, storeId, productId, saleCost, salePrice, vipPrice, showNumber, isStandard, psStatus, openMessage, closeMessage, stopSale, createId, createName, createDate, updateId, updateName, updateDate, version, dataStatus, isSystemSync, remark1, remark2, remark3, remark4, remark5, remark6, remark7, remark8, remark9, remark10, remark11, remark12 FROM latest_pos_product_store_relation WHERE rn = 1")
    suspend fun loadAll(storeId: String): List<XProductStoreRelation>
    /**
     * Marks every row in the table, across all stores, as deleted.
     */
    @Query("update pos_product_store_relation set dataStatus = '99'")
    suspend fun updateStatusTo99()
    /**
     * When a product has several rows, the one with the largest idt is returned.
     */
    @Query("select * from pos_product_store_relation where productId = :pid order by idt DESC limit 1")
    suspend fun findByPid(pid: String): XProductStoreRelation?
    @Query("select idt from pos_product_store_relation where productId = :pid limit 1")
    suspend fun findIdByPid(pid: String): String?
    @Query("update pos_product_store_relation set dataStatus = '99' where productId = :productId")
    suspend fun deleteRelation(productId: String)
    /**
     * Status '3' here and '1' below are the two values that queryRelationByProductSpecId accepts.
     */
    @Query("update pos_product_store_relation set psStatus = '3' where productId = :pid")
    suspend fun updateStatusToSuspended(pid: String)
    @Query("update pos_product_store_relation set psStatus = '1' where productId = :pid")
    suspend fun updateStatusToNormal(pid: String)
    /**
     * The argument is compared directly with updateDate, so it must use the same format for the
     * comparison to follow time order.
     */
    @Query("delete from pos_product_store_relation where dataStatus = '99' and updateDate < :sevenDaysAgo")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)

    @SuppressLint("Transaction")
    @Transaction
    suspend fun insertAll(isFull: Boolean, list: List<XProductStoreRelation>) {
        // Deleting inside the same transaction as the insert means a failed insert rolls back the
        // wipe as well.
        if (isFull) deleteAll()
        insert(list)
    }

    @Query("delete from pos_product_store_relation")
    suspend fun deleteAll(): Int
    @Query("select * from pos_product_store_relation where specId = :specId and psStatus in ('1','3') LIMIT 1" )
    suspend fun queryRelationByProductSpecId(specId: String): XProductStoreRelation?
    @Query("SELECT version FROM pos_product_store_relation WHERE storeId = :storeId ORDER BY LENGTH(version) DESC, version DESC LIMIT 1")
    suspend fun fetchLatestVersion(storeId: String): String?
    @Query("update pos_product_store_relation set salePrice = :salePrice,vipPrice = :vipPrice where specId = :specId")
    suspend fun updateSaleAndVipPrice(specId: String, salePrice: String, vipPrice: String)
}

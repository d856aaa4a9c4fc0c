/*
 * Reads and deletes the per-order rows of xorder_discount, which queryOrderListPaged sums per
 * order; the list delete is fed by XOrderDao.deleteAndGetDeletedOrderNos.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.lib.base.BaseDao

/**
 * 订单优惠记录DAO接口
 */
@Dao
interface XOrderDiscountDao : BaseDao<XOrderDiscount> {

    /**
     * Returns the number of discount rows removed; the query does not check isDeleted.
     */
    @Query("DELETE FROM xorder_discount WHERE orderNo = :orderNo")
    suspend fun deleteByOrderNo(orderNo: String): Int

    /**
     * 根据订单号查询优惠记录
     */
    @Query("SELECT * FROM xorder_discount WHERE orderNo = :orderNo ORDER BY id ASC")
    suspend fun findByOrderNo(orderNo: String): List<XOrderDiscount>

    @Query("DELETE FROM xorder_discount WHERE orderNo IN (:nos)")
    suspend fun deleteItemsWithThirtyDay(nos: List<String>)
}

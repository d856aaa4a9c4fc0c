/*
 * Reads and deletes line-item rows of xorder_detail, always keyed by the orderNo column; the list
 * delete takes the order numbers returned by XOrderDao.deleteAndGetDeletedOrderNos.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.lib.base.BaseDao

/**
 * 订单明细DAO接口
 */
@Dao
interface XOrderDetailDao : BaseDao<XOrderDetail> {

    /**
     * Removes all detail rows of the order, soft-deleted or not, and returns how many were
     * removed.
     */
    @Query("DELETE FROM xorder_detail WHERE orderNo = :orderNo")
    suspend fun deleteByOrderNo(orderNo: String): Int

    /**
     * 根据订单号查询商品明细
     */
    @Query("SELECT * FROM xorder_detail WHERE orderNo = :orderNo ORDER BY itemCode ASC")
    suspend fun findByOrderNo(orderNo: String): List<XOrderDetail>

    @Query("DELETE FROM xorder_detail WHERE orderNo IN (:nos)")
    suspend fun deleteItemsWithThirtyDay(nos: List<String>)
}

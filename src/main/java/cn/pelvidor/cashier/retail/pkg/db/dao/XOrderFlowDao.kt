/*
 * Maintains payment-flow rows in xorder_flow: lookup and deletion by orderNo, payment field
 * updates by row id, and refund updates matched by payTradeNo.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XOrderFlowDao : BaseDao<XOrderFlow> {
    @Query("DELETE FROM xorder_flow WHERE orderNo = :orderNo")
    suspend fun deleteByOrderNo(orderNo: String): Int

    @Query("UPDATE xorder_flow SET payStatusCode = :payStatusCode WHERE id = :id")
    suspend fun updatePayStatusCode(id: String, payStatusCode: String)

    @Query("UPDATE xorder_flow SET outTradeNo = :outTradeNo WHERE id = :id")
    suspend fun updateOutTradeNo(id: String, outTradeNo: String)

    /**
     * Sets three payment fields of one row in a single statement, whereas updatePayStatusCode and
     * updateOutTradeNo each change only one of them.
     */
    @Query("UPDATE xorder_flow SET outTradeNo = :outTradeNo, payType = :payType, payStatusCode = :payStatusCode WHERE id = :id")
    suspend fun updatePayStatus(id: String, outTradeNo: String,payType: String,payStatusCode: String)


    /**
     * The id argument is compared with payTradeNo, not the id column, so every flow row with that
     * trade number is updated.
     */
    @Query("UPDATE xorder_flow SET refundTradeAmt = :refundAmt, refundTradeStatus = :refundStatus, updateTime = :updateTime  WHERE payTradeNo = :id")
    suspend fun updateFlowWhenRefund(id: String, refundAmt: String, refundStatus: String, updateTime: String)



    /**
     * Unlike deleteByOrderNo, this query skips soft-deleted rows.
     */
    @Query("SELECT * FROM xorder_flow WHERE orderNo = :orderNo AND isDeleted = '0'")
    suspend fun findByOrderNo(orderNo: String): List<XOrderFlow>

    @Query("DELETE FROM xorder_flow WHERE orderNo IN (:nos)")
    suspend fun deleteItemsWithThirtyDay(nos: List<String>)


}

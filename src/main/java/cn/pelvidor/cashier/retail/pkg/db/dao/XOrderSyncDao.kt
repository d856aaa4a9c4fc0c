/*
 * Room data access that stores a synced order together with its detail lines, payment flows and
 * discounts. saveOrderComplete does the main work. It looks the order up first, then either
 * updates the order or inserts it, writes the details and flows to match, and finally replaces the
 * discounts. saveServerRefund runs that routine for a refund order and, when given one, for the
 * order it amends. The plain insert, update, delete and query methods are the steps these two
 * transactional methods build on.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.lib.common.utils.IdWorkerUtils

@Dao
interface XOrderSyncDao {

    @Insert
    fun insertOrder(order: XOrder): Long

    @Update
    fun updateOrder(order: XOrder): Int

    @Insert
    fun insertAllDetails(details: List<XOrderDetail>): List<Long>

    @Insert
    fun insertAllFlows(flows: List<XOrderFlow>): List<Long>

    /**
     * With REPLACE, an update still matches rows by primary key. A flow whose key is not stored is
     * neither written nor counted in the result.
     */
    @Update(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun updateFlows(flows: List<XOrderFlow>): Int

    /**
     * 更新订单明细
     */
    @Update(onConflict = OnConflictStrategy.Companion.REPLACE)
    fun updateDetails(details: List<XOrderDetail>): Int

    /**
     * With IGNORE, a discount whose primary key already exists is skipped and reported as -1 in
     * the returned list instead of aborting the transaction.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.IGNORE)
    fun insertDiscounts(discounts: List<XOrderDiscount>): List<Long>

    @Query("DELETE FROM x_order_discount WHERE order_no = :orderNo")
    suspend fun deleteDiscountsByOrderNo(orderNo: String): Int

    @Query("DELETE FROM x_order_flow WHERE order_no = :orderNo")
    fun deleteFlowsByOrderNo(orderNo: String)

    @Query("SELECT * FROM x_order_detail WHERE order_no = :orderNo")
    fun getDetailsByOrderNo(orderNo: String): List<XOrderDetail>

    @Query("SELECT * FROM x_order_flow WHERE order_no = :orderNo")
    fun getFlowsByOrderNo(orderNo: String): List<XOrderFlow>

    /**
     * Matches the given number against the client_sequence_id column. A non-null result sends
     * saveOrderComplete down the update path rather than the insert path.
     */
    @Query("SELECT * FROM x_order WHERE client_sequence_id = :orderNo")
    suspend fun findByOrderNo(orderNo: String, cashierId: String? = null): XOrder?

    @Transaction
    suspend fun saveOrderComplete(
        orderNew: XOrder,
        updateDetailList: List<XOrderDetail>,
        orderFlowList: List<XOrderFlow>,
        discountList: List<XOrderDiscount>? = null
    ) {
        logD("订单${orderNew.orderNo}开始入库")
        // 排除 productSaleType 为 "1" 的明细
        val saleDetails = updateDetailList.filter { it.productSaleType != "1" }
        // The lookup runs before any write, so the branch taken depends only on whether the row
        // existed when the method was entered.
        val found = findByOrderNo(orderNew.orderNo)

        // Every order saved here is stamped with local status "3", whether it is inserted or
        // updated.
        orderNew.localStatus = "3"

        // 兜底逻辑确保 modifyDate 被赋值为当前时间
        if (orderNew.modifyDate.isNullOrBlank()) {
            logD("订单${orderNew.orderNo}modifyDate为空，兜底为当前时间")
            val nowDateStr = DateUtil.getNowDateStr("yyyy-MM-dd HH:mm:ss")
            orderNew.modifyDate = nowDateStr
        }

        // Update path: every failed step throws. Because the method runs in a Room transaction,
        // the exception rolls back the order row and everything written before it.
        if (found != null) {
            logD("准备更新订单")
            val updateOrder = updateOrder(orderNew)
            if (updateOrder <= 0) {
                throw Exception("更新原订订单失败")
            }

            if (saleDetails.isNotEmpty()) {
                // Incoming details need the local primary key to be updated. Each is paired with
                // the first stored detail that has the same productSaleNo, productId and specId
                // and is not yet claimed. For example, stored rows A and B with identical keys go
                // to the first and second incoming detail, in that order.
                val existingDetails = getDetailsByOrderNo(orderNew.orderNo)
                val usedLocalIds = mutableSetOf<String>()
                saleDetails.forEach { detail ->
                    if (detail.productSaleNo.isBlank()) {
                        logD("订单${orderNew.orderNo}存在productSaleNo为空的明细，跳过本地id匹配")
                        return@forEach
                    }
                    val target = existingDetails.firstOrNull {
                        it.productSaleNo == detail.productSaleNo && it.productId == detail.productId && it.specId == detail.specId && !usedLocalIds.contains(
                            it.id
                        )
                    }
                    if (target != null) {
                        detail.id = target.id
                        usedLocalIds.add(target.id)
                    } else {
                        logD("订单${orderNew.orderNo}明细${detail.productSaleNo}/${detail.productId}未匹配到本地明细，将无法更新入库")
                    }
                }
                // The check fails only when no row at all was updated. With three details of which
                // two matched, the count is 2 and the save continues.
                val updateDetailResult = updateDetails(details = saleDetails)
                if (updateDetailResult <= 0) {
                    throw Exception("更新订单明细失败")
                }
            }

            if (orderFlowList.isNotEmpty()) {
                // Flows are replaced wholesale: the order's old rows are deleted first so the
                // insert neither collides with nor duplicates them. An empty list leaves the
                // stored flows untouched.
                deleteFlowsByOrderNo(orderNew.orderNo)
                val insertOrderFlowResult = insertAllFlows(flows = orderFlowList)
                if (insertOrderFlowResult.isEmpty() || insertOrderFlowResult.any { it <= 0 }) {
                    throw Exception("插入订单流水失败")
                }
            }

            logD("订单${orderNew.orderNo}更新成功")
        } else {
            // Insert path: the order, the filtered details and the flows are added as new rows,
            // and each step is checked through its returned row ids.
            logD("准备插入订单")
            val addOrderResult = insertOrder(order = orderNew)
            if (addOrderResult <= 0) {
                throw Exception("插入退款订单失败")
            }

            if (saleDetails.isNotEmpty()) {
                val insertDetailResult = insertAllDetails(details = saleDetails)
                if (insertDetailResult.isEmpty() || insertDetailResult.any { it <= 0 }) {
                    throw Exception("插入退款明细失败")
                }
            }

            if (orderFlowList.isNotEmpty()) {
                val insertOrderFlowResult = insertAllFlows(flows = orderFlowList)
                if (insertOrderFlowResult.isEmpty() || insertOrderFlowResult.any { it <= 0 }) {
                    throw Exception("插入退款流水失败")
                }
            }

            logD("订单${orderNew.orderNo}新增成功")
        }

        // A null list leaves stored discounts alone, whereas an empty list deletes them all.
        discountList?.let {
            replaceDiscounts(orderNew.orderNo, it)
        }
    }

    /**
     * Deletes the order's discounts, then gives each supplied discount a new id from IdWorkerUtils
     * and the order number before inserting. The caller's objects are changed in place.
     */
    suspend fun replaceDiscounts(orderNo: String, discounts: List<XOrderDiscount>) {
        deleteDiscountsByOrderNo(orderNo)
        if (discounts.isNotEmpty()) {
            discounts.forEach {
                it.id = IdWorkerUtils.nextIdSafe()
                it.orderNo = orderNo
            }
            insertDiscounts(discounts)
        }
    }

    /**
     * 原子化保存同步结果
     */
    @Transaction
    suspend fun saveServerRefund(
        refundOrder: XOrder,
        refundDetailList: List<XOrderDetail>,
        refundFlowList: List<XOrderFlow>,
        refundDiscountList: List<XOrderDiscount>?,
        updateOrder: XOrder?,
        updateDetailList: List<XOrderDetail>,
        updateFlowList: List<XOrderFlow>,
        updateDiscountList: List<XOrderDiscount>?
    ) {
        // Both saves share the outer transaction, so a failure while saving the updated order also
        // undoes the refund order.
        saveOrderComplete(
            orderNew = refundOrder,
            updateDetailList = refundDetailList,
            orderFlowList = refundFlowList,
            discountList = refundDiscountList
        )
        // Without an order to update, only the refund is stored and the update lists are not used.
        if (updateOrder == null) return

        saveOrderComplete(
            orderNew = updateOrder,
            updateDetailList = updateDetailList,
            orderFlowList = updateFlowList,
            discountList = updateDiscountList
        )
    }
}

/*
 * Room data-access interface for the xorder table, with most single-order updates keyed by orgNo
 * and payment details keyed by the id column. It also finds orders by status (1, 3) and by upload
 * flags, lists orders with optional filters and paging, and totals a shift for one cashier in one
 * store. The shift reports getOrderSummary, getSaleVarietyAndAmount and getProductSaleSummaryPaged
 * are all scoped by the same shiftNo, storeId and cashierId triple. Purging goes through
 * deleteAndGetDeletedOrderNos, and the detail, discount and flow DAOs use the order numbers it
 * returns to delete their own rows.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderListItem
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundListItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleVarietyAndAmount
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.OrderSummary
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.PayTypeSummary
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftLogOrderSummary
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XOrderDao: BaseDao<XOrder> {

    /**
     * Returns the non-deleted rows with orderStatus '1' for one store, with no cashier or shift
     * condition.
     */
    @Query("""
        SELECT * FROM xorder 
        WHERE orderStatus = '1' 
        AND isDeleted = '0'
        AND storeId = :storeId 
    """)
    suspend fun findHangOrder(storeId: String): List<XOrder>


    /**
     * Hard-deletes by orgNo whatever isDeleted holds and returns the number of deleted rows;
     * detail, discount and flow rows for the order stay until their own deleteByOrderNo runs.
     */
    @Query("DELETE FROM xorder WHERE orgNo = :orderNo")
    suspend fun deleteByOrderNo(orderNo: String): Int

    @Query("UPDATE xorder SET isUpload = :status WHERE orgNo = :orderNo")
    suspend fun updateLocalStatus(orderNo: String, status: String)

    /**
     * Writes payStatus and the isUpload flag in one statement, so both change together.
     */
    @Query("UPDATE xorder SET payStatus = :payStatus, isUpload = :localStatus WHERE orgNo = :orderNo")
    suspend fun updateStatus(orderNo: String, payStatus: String, localStatus: String)

    @Query("UPDATE xorder SET orderStatus = :orderStatus WHERE orgNo = :orgNo")
    suspend fun updateOrderStatus(orgNo: String, orderStatus: String)

    @Query("UPDATE xorder SET payStatus = :payStatus WHERE orgNo = :orgNo")
    suspend fun updatePayStatus(orgNo: String, payStatus: String)

    @Query("UPDATE xorder SET refundReason = :reason WHERE orgNo = :orgNo")
    suspend fun updateRefundReason(orgNo: String, reason: String)

    /**
     * Overwrites all five member fields at once, so every value must be supplied even when it is
     * unchanged.
     */
    @Query("UPDATE xorder SET memberBalance = :memberBalance, memberPoints = :memberPoints,uesPoints=:uesPoints,givePoints = :givePoints,giveExp= :giveExp  WHERE orgNo = :orgNo")
    suspend fun updateMemberInfo(orgNo: String, memberBalance: String, memberPoints: String, uesPoints:String, givePoints:String, giveExp:String)


    /**
     * No time condition is applied: every non-deleted order of the cashier, shift and store comes
     * back, and Room maps the matching columns into ShiftLogOrderSummary.
     */
    @Query("SELECT * FROM xorder WHERE  cashierId = :cashierId AND shiftNo = :shiftNo AND storeId = :storeId AND isDeleted = '0'")
    suspend fun queryOrderWithEndTime(
        cashierId: String,
        shiftNo: String,
        storeId: String
    ): List<ShiftLogOrderSummary>

    @Query("SELECT * FROM xorder WHERE orgNo = :orderNo AND isDeleted = '0' Limit 1 ")
    suspend fun findByOrderNo(orderNo: String): XOrder

    /**
     * Refund rows point back to their source order through origOrderId and carry orderStatus '3'.
     */
    @Query("SELECT * FROM xorder WHERE origOrderId = :orgNo AND orderStatus = '3' AND isDeleted = '0' ")
    suspend fun findRefundOrdersBySourceOrder(orgNo: String): List<XOrder>

    /**
     * Matches on the id column, not orgNo, so callers pass a row id here.
     */
    @Query("UPDATE xorder SET payStatusCode = :payStatusCode,outTradeNo = :outTradeNo,payTime = :payTime, payType = :payType WHERE id = :id")
    suspend fun updatePayStatusCode(
        id: String,
        payStatusCode: String,
        outTradeNo: String,
        payTime: String,
        payType: String
    )


    /**
     * Sets orderStatus '4' and payStatus '1' on the rows matching the order number, then writes
     * payment details to the row whose id equals flowId. The three statements run one after
     * another with no transaction annotation, so each one commits on its own.
     */
    suspend fun shareOrderComplete(orderNo: String, outTradeNo: String, payType: String, payTime: String, flowId: String) {
        updateOrderStatus(orderNo, "4")
        updatePayStatus(orderNo, "1")
        updatePayStatusCode(flowId, "1", outTradeNo, payTime, payType)
    }


    /**
     * A filter is skipped when its argument is null, so passing only limit and offset lists every
     * non-deleted order. The LEFT JOIN with GROUP BY orgNo keeps one row per order and sums its
     * discount rows: discounts of 1.50 and 2.00 give a totalDiscountAmt of 3.50, and an order with
     * no discounts gets 0 through COALESCE. Rows are sorted by descending orgNo, so a limit of 20
     * with an offset of 40 returns the 41st to 60th rows.
     */
    @Query("""
    SELECT 
        oo.*,
        SUM(COALESCE(od.discountAmt, 0)) AS totalDiscountAmt
    FROM xorder oo
    LEFT JOIN xorder_discount od 
        ON oo.orgNo = od.orderNo
    WHERE oo.isDeleted = '0'
      /* 参数为空时不按该条件过滤 */
      AND (:startTime IS NULL OR oo.createTime >= :startTime)
      AND (:endTime IS NULL OR oo.createTime <= :endTime)
      AND (:storeId IS NULL OR oo.storeId = :storeId)
      AND (:orderType IS NULL OR oo.orderType = :orderType)
      AND (:cashierId IS NULL OR oo.cashierId = :cashierId)
      AND (:pmSign IS NULL OR oo.pmSign = :pmSign)
      AND (:payStatus IS NULL OR oo.payStatus = :payStatus)
      AND (:orderSource IS NULL OR oo.orderSource = :orderSource)
      AND (:id IS NULL OR oo.id = :id)
      AND oo.shouldAmt >= '0'
    GROUP BY oo.orgNo
    ORDER BY oo.orgNo DESC
    LIMIT :limit OFFSET :offset
""")
    suspend fun queryOrderListPaged(
        startTime: String? = null,
        endTime: String? = null,
        storeId: String? = null,
        orderType: String? = null,
        cashierId: String? = null,
        pmSign:String? = null,
        payStatus: String? = null,
        orderSource: String? = null,
        id: String? = null,
        limit: Int,
        offset: Int
    ): List<OrderListItem>


    /**
     * Sums shouldAmt and discountAmt from the discount rows of the shift's orders. The subquery
     * keeps only non-deleted orders that are not orderStatus '3' and whose shouldAmt is at least
     * '0'.
     */
    @Transaction
    @Query("""
    SELECT 
        SUM(od.shouldAmt) as shouldAmt,
        SUM(od.discountAmt) as discountAmt
    FROM 
        xorder_discount od
    INNER JOIN 
        xorder o ON od.orderNo = o.orgNo
    WHERE 
        od.orderNo IN (SELECT orgNo FROM xorder WHERE cashierId = :cashierId AND shiftNo = :shiftNo AND storeId = :storeId AND isDeleted = '0' AND orderStatus != '3' AND shouldAmt >= '0')
""")
    suspend fun getOrderDiscountTotalAmt(cashierId: String, shiftNo: String, storeId: String): String


    /**
     * Counts only orders with orderStatus '2' and payStatus '1'. COALESCE works per row inside
     * SUM, so a null amount counts as 0, but when no order matches, each SUM still returns NULL.
     */
    @Query("""
    SELECT 
        SUM(COALESCE(shouldAmt, 0)) AS totalSales,  /* 总销售额 */
        SUM(COALESCE(wechatAmt, 0)) AS totalWechat, /* 总微信支付 */
        SUM(COALESCE(alipayAmt, 0)) AS totalAlipay, /* 总支付宝支付 */
        SUM(COALESCE(cashAmt, 0)) AS totalCash   /* 总现金支付 */
    FROM xorder
    WHERE shiftNo = :shiftNo 
        AND storeId =:storeId
        AND cashierId = :cashierId
        AND isDeleted = '0'
        AND orderStatus = '2'
        AND payStatus = '1' /* 只统计已支付订单 */
""")
    suspend fun getOrderSummary(
        shiftNo: String,
        storeId: String,
        cashierId: String
    ): OrderSummary


    /**
     * With no GROUP BY, the query always yields exactly one row, even though it returns a list.
     * Sales use the same filters as getOrderSummary. The refund total adds every status-3 row of
     * the shift without checking isDeleted or payStatus, and it is reported beside the sales
     * rather than subtracted.
     */
    @Query("""
    WITH RefundTotals AS (
        /* 计算所有退款订单的退款总额 (条件 4: 状态为 3) */
        SELECT
            COALESCE(SUM(shouldAmt), 0) AS refundTotalAmt -- shouldAmt 为退款金额
        FROM xorder
        WHERE shiftNo = :shiftNo AND storeId = :storeId AND cashierId = :cashierId AND orderStatus = '3'
    )
    SELECT 
        SUM(COALESCE(shouldAmt, 0)) AS totalSales,
        SUM(COALESCE(wechatAmt, 0)) AS totalWechatSales,
        SUM(COALESCE(alipayAmt, 0)) AS totalAlipaySales,
        SUM(COALESCE(cashAmt, 0)) AS totalCashSales,
        (SELECT refundTotalAmt FROM RefundTotals) AS totalRefundSales -- 插入预计算的退款总额
    FROM xorder
    WHERE shiftNo = :shiftNo 
        AND storeId = :storeId 
        AND cashierId = :cashierId
        AND isDeleted = '0'
        AND orderStatus = '2' 
        AND payStatus = '1'
""")
    suspend fun getSaleRefundNetByPayType(
        shiftNo: String, 
        storeId: String, 
        cashierId: String
    ): List<PayTypeSummary>



    /**
     * Yields one summary row whose orgId is a fixed text label. Sales here count every orderStatus
     * '2' row of the shift, without the payStatus and isDeleted checks that getOrderSummary uses.
     * The net figure is sales minus refunds, each defaulting to 0: sales of 500 with refunds of 80
     * give a totalNetSaleAmt of 420.
     */
    @Query("""
    WITH RefundTotals AS (
        /* 1. 计算所有退款订单的退款总额 (条件 4: 状态为 3) */
        SELECT 
            COALESCE(SUM(shouldAmt), 0) AS refundTotalAmt -- 退款额
        FROM xorder
        WHERE shiftNo = :shiftNo AND storeId = :storeId AND cashierId = :cashierId AND orderStatus = '3'
    ),
    SaleTotals AS (
        /* 2. 计算所有销售订单的金额和支付类型汇总 (条件 2 & 3: 状态为 2 且已支付) */
        SELECT 
            SUM(COALESCE(shouldAmt, 0)) AS totalSaleAmt,    -- 销售总金额 A
            SUM(COALESCE(wechatAmt, 0)) AS totalWechatSales,
            SUM(COALESCE(alipayAmt, 0)) AS totalAlipaySales,
            SUM(COALESCE(cashAmt, 0)) AS totalCashSales
        FROM xorder
        WHERE shiftNo = :shiftNo AND storeId = :storeId AND cashierId = :cashierId AND orderStatus = '2'
    )
    SELECT
        '合计' AS orgId,
        COALESCE(SaleTotals.totalSaleAmt, 0) AS totalSaleAmt,
        COALESCE((SELECT refundTotalAmt FROM RefundTotals), 0) AS totalReturnAmt,
        /* 3. 计算净销售额：总销售额 - 退款总额 */
        COALESCE(SaleTotals.totalSaleAmt, 0) - COALESCE((SELECT refundTotalAmt FROM RefundTotals), 0) AS totalNetSaleAmt
    FROM SaleTotals
    LIMIT 1;
""")
    suspend fun getSaleVarietyAndAmount(
        shiftNo: String, 
        storeId: String, 
        cashierId: String
    ): GoodSaleVarietyAndAmount



    /**
     * The CTE sums detail lines per itemCode over the shift's orders with orderStatus '2' or '3',
     * so refund lines are added into the same totals as sales, and MIN picks one name and barcode
     * when the lines differ. The outer GROUP BY sees one row per itemCode, so its SUMs pass the
     * values through unchanged. salesProceeds is sales minus promotion and point deductions, for
     * example 100 - 10 - 5 = 85. totalCount is copied from the argument, not counted.
     */
    @Query("""
    /* 先聚合所有有效的订单明细数据 */
    WITH AggregatedData AS (
        SELECT
            od.itemCode, 
            
            MIN(od.itemName) AS itemName, 
            MIN(od.itemBarCode) AS itemBarCode, 
    
            /* 核心聚合: 将所有累加、累减的字段展开，方便总销售额和净销售额的计算 */
            SUM(od.qty) AS TotalQty, 
            SUM(od.shouldAmt) AS TotalShouldAmt, 
            SUM(od.discountAmt) AS TotalDiscountAmt, 
            SUM(od.pointDiscount) AS TotalPointDiscount, 
            SUM(od.realAmt) AS TotalNetSalesAmt, 
            SUM(od.costAmt) AS TotalCostAmt,
            SUM(od.netProfit) as TotalNetProfit 
        FROM 
            xorder_detail od
        INNER JOIN xorder o ON o.orgNo = od.orderNo
        WHERE 
            od.isDeleted = '0' 
            AND o.isDeleted = '0'
            AND o.cashierId = :cashierId  
            AND o.shiftNo = :shiftNo 
            AND o.storeId = :storeId 
            /* 仅统计已成交订单 (2和3) */
            AND o.orderStatus IN ('2', '3')
        GROUP BY 
            od.itemCode
    )
    /* 主查询：将聚合数据映射到最终的 GoodSaleDetailItem 结构 */
    SELECT
        itemCode, 
        itemName, 
        itemBarCode, 
        
        /* 总销售额字段赋值 (用于 GoodSaleDetailItem) */
        SUM(TotalQty) AS saleQty, 
        SUM(TotalShouldAmt) AS saleAmt, 
        SUM(TotalPointDiscount) AS pointsDeduction, 
        SUM(TotalDiscountAmt) AS promotionsDeduction, 
        
        /* 净销售额：销售额扣除促销和积分抵扣 */
        SUM(TotalShouldAmt) - SUM(TotalDiscountAmt) - SUM(TotalPointDiscount) AS salesProceeds,

        /* 净销售金额 & 成本 (已聚合的值在此直接使用) */
        SUM(TotalNetSalesAmt) AS netSalesAmt, 
        SUM(TotalCostAmt) AS costAmt, 
        /* 合计已聚合的净利润 */
        SUM(TotalNetProfit) AS netProfit,
        :totalCount AS totalCount
    FROM 
        AggregatedData
    GROUP BY 
        itemCode 
    /* 按 sortBy 指定的字段和 sortOrder 方向排序，默认按净利润 */
    ORDER BY 
        CASE WHEN :sortOrder = 'ASC' THEN
            CASE :sortBy WHEN 'saleQty' THEN saleQty WHEN 'saleAmt' THEN saleAmt ELSE netProfit END
        END ASC,
        CASE WHEN :sortOrder != 'ASC' THEN
            CASE :sortBy WHEN 'saleQty' THEN saleQty WHEN 'saleAmt' THEN saleAmt ELSE netProfit END
        END DESC
    LIMIT :limit OFFSET :offset;
""")
    /**
     * Only the exact text 'ASC' sorts ascending, and any other sortOrder sorts descending. The
     * CASE for the unchosen direction is NULL on every row, so only one key decides the order. A
     * sortBy other than 'saleQty' or 'saleAmt' orders by netProfit. limit and offset are bound as
     * text into LIMIT and OFFSET.
     */
    suspend fun getProductSaleSummaryPaged(
        shiftNo: String,
        storeId: String,
        cashierId: String,
        sortBy: String,
        sortOrder: String,
        limit: String,
        offset: String,
        totalCount: String
    ): List<GoodSaleDetailItem>


    /**
     * AND binds tighter than OR, so the result is the order whose orgNo equals the argument plus
     * the status-3 rows whose origOrderId matches it. The outer parentheses make the isDeleted
     * check apply to both, and the rows are sorted by ascending createTime.
     */
    @Query("""
    SELECT
        o.id,
        o.orgNo,
        o.uploadTime,
        o.shiftNo,
        o.cashierName,
        o.shouldAmt,
        o.orderStatus,
        o.createTime,
        o.memberName
    FROM
        xorder o
    WHERE
        o.isDeleted = '0'
        AND (o.orgNo = :orderNo
        OR o.origOrderId = :orderNo AND o.orderStatus = '3')
    ORDER BY
        o.createTime ASC
    
""")
    suspend fun getRefundOrder(orderNo: String): List<RefundListItem>


    /**
     * Returns flagged rows whatever their isDeleted or isUpload values are.
     */
    @Query("SELECT * FROM xorder WHERE offlineUploadFlag = 'Y'")
    suspend fun checkUnknowOrder(): List<XOrder>


    /**
     * Lists rows with isUpload '0', leaving out those with orderType '2'.
     */
    @Query("SELECT * FROM xorder WHERE isUpload = '0' AND orderType != '2'")
    suspend fun checkWaitUploadOrder(): List<XOrder>

    /**
     * Room runs the select and the delete in one transaction, and the list that comes back names
     * the order numbers whose xorder rows were removed. The caller hands these to the detail,
     * discount and flow DAOs, since their rows are not touched here. An empty selection deletes
     * nothing and returns an empty list.
     */
    @Transaction
    suspend fun deleteAndGetDeletedOrderNos(thirtyDaysAgo: String): List<String> {
        val orderNos = getOrderNosToDeleteByStatus(thirtyDaysAgo)
        deleteItemsWithThirtyDay(orderNos)
        return orderNos
    }

    /**
     * Deletes every xorder row whose orgNo is in the list, with no check on age or flags.
     */
    @Query("DELETE FROM xorder WHERE orgNo IN (:nos)")
    suspend fun deleteItemsWithThirtyDay(nos: List<String>)

    /**
     * Picks uploaded (isUpload '1') soft-deleted orders whose uploadTime is below the cutoff. The
     * comparison is made directly on stored values, so the cutoff must be written in the same form
     * as the stored uploadTime values.
     */
    @Query("SELECT orgNo FROM xorder WHERE uploadTime < :thirtyDaysAgo AND isUpload = '1' AND isDeleted = '1'")
    suspend fun getOrderNosToDeleteByStatus(thirtyDaysAgo: String): List<String>

}

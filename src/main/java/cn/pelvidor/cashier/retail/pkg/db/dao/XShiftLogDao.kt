/*
 * Room DAO over pos_shift_log: it reads shift logs by cashier, shiftNo or store, builds paged UI
 * rows joined with per-payment totals from pos_shift_flow, and purges old closed shifts. The
 * tables and the idx_pos_shift_log_record_query index it relies on are created in MIGRATION_6_7.
 * The purge returns the shiftNos it removed, so the caller can clear the related flow and item
 * rows afterwards.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRecord
import cn.pelvidor.lib.base.BaseDao

/**
 * 本地交接班记录
 */
@Dao
interface XShiftLogDao : BaseDao<XShiftLog> {

    /**
     * createDate is a TEXT column, so newest-first here is a string comparison and matches time
     * order only while all dates share one fixed-width format.
     */
    @Transaction
    @Query("select * from pos_shift_log order by createDate desc")
    suspend fun loadAll(): List<XShiftLog>

    /**
     * 通过 shiftNo 查询单个 [XShiftLog]
     */
    @Query("SELECT * FROM pos_shift_log WHERE shiftNo = :shiftNo")
    suspend fun getShiftLogByShiftNo(shiftNo: String): XShiftLog?

    /**
     * 查询交接班日志记录总数
     */
    @Query("SELECT count(*) FROM pos_shift_log")
    suspend fun queryShiftLogCount(): Int

    /**
     * 通过 cashierId 由近到远的查询交接班日志
     */
    @Query("SELECT * FROM pos_shift_log WHERE cashierId = :cashierId order by createDate desc")
    suspend fun getShiftListByCashierId(cashierId: String): List<XShiftLog>

    /**
     * 通过 cashierId 查询最近的尚在交接班中的记录
     */
    @Query("""
        SELECT * FROM pos_shift_log
        WHERE cashierId = :cashierId AND shiftStatus = '0'
        ORDER BY createDate DESC
        LIMIT 1
    """)
    /**
     * Returns null when the cashier has no row with shiftStatus '0'; if several match, only the
     * one with the latest createDate is returned.
     */
    suspend fun getShiftListByCashierIdAndNoUpload(cashierId: String): XShiftLog?
    /**
     * 删除所有 XShiftLog 记录
     */
    @Query("DELETE FROM pos_shift_log")
    suspend fun deleteAll(): Int
    /**
     * 查询记录，用于UI展示，强制走索引
     */
    @Query("""
        SELECT
            T1.*,
            IFNULL(
                (SELECT SUM(amount) FROM pos_shift_flow T2 WHERE T2.shiftNo = T1.shiftNo AND T2.pmSign = '1' AND T2.payName = '现金'),
                0
            ) AS cashInSales,
            IFNULL(
                (SELECT SUM(amount) FROM pos_shift_flow T2 WHERE T2.shiftNo = T1.shiftNo AND T2.pmSign = '1' AND T2.payName = '微信'),
                0
            ) AS wechatInSales,
            IFNULL(
                (SELECT SUM(amount) FROM pos_shift_flow T2 WHERE T2.shiftNo = T1.shiftNo AND T2.pmSign = '1' AND T2.payName = '支付宝'),
                0
            ) AS alipayInSales,
            IFNULL(
                (SELECT SUM(amount) FROM pos_shift_flow T2 WHERE T2.shiftNo = T1.shiftNo AND T2.pmSign = '1' AND T2.payName NOT IN ('现金', '微信', '支付宝')),
                0
            ) AS otherInSale
        FROM pos_shift_log T1 INDEXED BY idx_pos_shift_log_record_query
        WHERE T1.storeId = :storeId AND T1.shiftStatus = '1' AND T1.endTime BETWEEN CAST(:startTime AS INTEGER) AND CAST(:endTime AS INTEGER)
        ORDER BY T1.endTime DESC
        LIMIT :limit OFFSET :offset
        """)
    /**
     * Each extra column sums the pmSign '1' flow amounts for one payName, and IFNULL gives 0 when
     * no flow row matches. INDEXED BY makes SQLite fail the whole query if that index is missing.
     * Paging uses limit and offset, so limit 20 with offset 40 gives rows 41 to 60.
     */
    suspend fun getShiftRecordsWithPaymentSummary(
        startTime: String, // 时间戳
        endTime: String,   // 时间戳
        storeId: String,
        cashierId: String,
        limit: Int,
        offset: Int
    ): List<ShiftRecord>

    /**
     * 查询并删除半年前的交接班记录，关联表由调用方按返回的 shiftNo 删除
     */
    @Transaction
    suspend fun deleteAndGetDeletedShiftNos(halfYearAgo: String): List<String> {
        // Reading the numbers first lets the method return exactly the rows it deletes, and
        // @Transaction keeps the read and the delete atomic.
        val shiftNos = getShiftNosToDeleteByStatus(halfYearAgo)
        deleteItemsHalfYearAgo(shiftNos)
        // When there are no old closed shifts, the list is empty and nothing is deleted.
        return shiftNos
    }

    /**
     * 查询即将要删除的交接班编号
     */
    @Query("SELECT shiftNo FROM pos_shift_log WHERE endTime < :halfYearAgo AND shiftStatus = '1'")
    suspend fun getShiftNosToDeleteByStatus(halfYearAgo: String): List<String>

    /**
     * 批量删除交接班记录
     */
    @Query("""
        DELETE FROM pos_shift_log 
        WHERE shiftNo IN (:shiftNos)
    """)
    /**
     * Only the log rows go here: a query method runs one statement. DeleteTaskWorker deletes the
     * pos_shift_flow and pos_shift_item rows of the same shiftNos through their own DAOs.
     */
    suspend fun deleteItemsHalfYearAgo(shiftNos: List<String>)
}

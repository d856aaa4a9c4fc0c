/*
 * Room DAO for pos_shift_item, the sold lines recorded for each shift.
 * getShiftItemSaleSummaryPaged adds up quantity and amount per SKU for one shift and sorts and
 * pages the totals; getShiftItemsByShiftNo returns the raw lines. deleteItemsHalfYearAgo prunes
 * old lines for the given shifts, and inserts replace rows whose keys conflict.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XShiftItemDao: BaseDao<XShiftItem> {
    /**
     * Counts only saleType '0' lines. Two ORDER BY keys let the sort direction be a bound value:
     * when sortOrder is "asc" in any case, the first key holds the total and the second is null;
     * otherwise the order is reversed. With sortBy "amount" and sortOrder "desc", rows sort by
     * totalSaleAmount from high to low. Any other sortBy gives every row 0, which leaves the order
     * unspecified.
     */
    @Query("SELECT psi.shiftId, psi.skuNo, psi.productName, SUM(psi.saleNum) as totalSaleNum, SUM(psi.saleAmount) as totalSaleAmount FROM pos_shift_item psi WHERE psi.shiftId = :shiftNo and saleType = '0' GROUP BY psi.skuNo ORDER BY CASE WHEN UPPER(:sortOrder) = 'ASC' THEN (CASE WHEN :sortBy = 'quantity' THEN totalSaleNum WHEN :sortBy = 'amount' THEN totalSaleAmount ELSE 0 END) ELSE NULL END ASC, CASE WHEN UPPER(:sortOrder) = 'ASC' THEN NULL ELSE (CASE WHEN :sortBy = 'quantity' THEN totalSaleNum WHEN :sortBy = 'amount' THEN totalSaleAmount ELSE 0 END) END DESC LIMIT :limit OFFSET :offset")
    suspend fun getShiftItemSaleSummaryPaged(shiftNo: String, sortBy: String, sortOrder: String, limit: String, offset: String): List<GoodSaleDetailItem>
    @Query("select * from pos_shift_item where shiftId = :shiftNo ORDER BY idt DESC")
    suspend fun getShiftItemsByShiftNo(shiftNo: String): List<XShiftItem>
    /**
     * As for pos_flow, createDate holds epoch millis read as UTC against 'now', and rows whose
     * createDate is not epoch millis read as 1970 and are deleted.
     */
    @Query("delete from pos_shift_item where strftime('%Y-%m-%d %H:%M:%S', createDate / 1000, 'unixepoch') <= strftime('%Y-%m-%d %H:%M:%S', 'now', '-6 months') and shiftId in (:shiftNos)")
    suspend fun deleteItemsHalfYearAgo(shiftNos: List<String>)
    /**
     * With REPLACE, a conflicting existing row is removed and the new row is inserted; the
     * returned list holds the row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShiftItems(products: List<XShiftItem>): List<Long>
}

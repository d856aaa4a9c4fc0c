package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XShiftFlowDao: BaseDao<XShiftFlow> {
    @Query("select * from pos_flow where shiftNo = :shiftNo ORDER BY idt DESC")
    suspend fun getShiftFlowsByShiftNo(shiftNo: String): List<XShiftFlow>
    /**
     * createDate holds epoch millis, read as a UTC time against SQLite's 'now', which is UTC too.
     * Text that is not epoch millis reads as a time in 1970, so such a row is deleted.
     */
    @Query("delete from pos_flow where strftime('%Y-%m-%d %H:%M:%S', createDate / 1000, 'unixepoch') <= strftime('%Y-%m-%d %H:%M:%S', 'now', '-6 months') and shiftNo in (:shiftNos)")
    suspend fun deleteItemsHalfYearAgo(shiftNos: List<String>)
    /**
     * Conflicting rows are replaced; the result holds the new row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShiftFlows(items: List<XShiftFlow>) : List<Long>
}

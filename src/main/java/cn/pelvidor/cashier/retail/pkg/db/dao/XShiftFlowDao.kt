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
     * SQLite's 'now' is UTC. A createDate that strftime can't parse yields NULL, so that row is
     * never deleted.
     */
    @Query("delete from pos_flow where strftime('%Y-%m-%d %H:%M:%S', createDate) <= strftime('%Y-%m-%d %H:%M:%S', 'now', '-6 months') and shiftNo in (:shiftNos)")
    suspend fun deleteItemsHalfYearAgo(shiftNos: List<String>)
    /**
     * Conflicting rows are replaced; the result holds the new row ids.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShiftFlows(items: List<XShiftFlow>) : List<Long>
}

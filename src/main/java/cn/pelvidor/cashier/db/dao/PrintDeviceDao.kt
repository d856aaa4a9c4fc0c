/*
 * Room queries over the t_print_device table, mostly looked up by dev_code, on top of what BaseDao
 * declares for PrintDevice. Every method is a suspend function marked @Transaction, so it must be
 * called from a coroutine and runs inside a Room transaction. Delete and update methods return the
 * number of rows they changed.
 */
package cn.pelvidor.cashier.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.lib.base.BaseDao
import cn.pelvidor.lib.common.entity.PrintDevice

@Dao
interface PrintDeviceDao : BaseDao<PrintDevice> {
    /**
     * count(1) always yields exactly one row, so the nullable result is in practice a number, 0
     * for an empty table.
     */
    @Transaction
    @Query("SELECT count(1) FROM t_print_device")
    suspend fun countAll(): Int?

    @Transaction
    @Query("delete FROM t_print_device WHERE dev_code = :id")
    suspend fun deleteByDeviceId(id: String): Int

    /**
     * Returns null when no row has that dev_code; if several rows share it, Room maps only the
     * first row returned.
     */
    @Transaction
    @Query("SELECT * FROM t_print_device WHERE dev_code = :id")
    suspend fun loadByDeviceId(id: String): PrintDevice?

    @Transaction
    @Query("SELECT * FROM t_print_device WHERE dev_code IN (:deviceIds) ")
    suspend fun findByDeviceIds(deviceIds: List<String>): List<PrintDevice>?

    @Transaction
    @Query("SELECT * FROM t_print_device ")
    suspend fun loadAll(): List<PrintDevice>


    /**
     * Runs the same query as loadByDeviceId, so the two return the same row for the same id.
     */
    @Transaction
    @Query("select * FROM t_print_device WHERE dev_code = :deviceId")
    suspend fun findByDeviceId(deviceId: String): PrintDevice?

    @Transaction
    @Query("select * FROM t_print_device WHERE ip = :ip")
    suspend fun findByIp(ip: String): PrintDevice?

    @Transaction
    @Query("select * FROM t_print_device WHERE print_type = 'usb' or print_type = 'lan'")
    suspend fun findTicketPrinters():List<PrintDevice>?

    @Transaction
    @Query("select * FROM t_print_device WHERE connection_type = :connectionType")
    suspend fun findByConnectionType(connectionType:String):List<PrintDevice>?

    @Transaction
    @Query("delete FROM t_print_device")
    suspend fun deleteAll():Int

    /**
     * Overwrites all nine listed columns in one statement. A null argument writes SQL NULL instead
     * of keeping the old value, so callers must pass the current value of every field they are not
     * changing. The result counts matched rows, 0 when no row has that dev_code.
     */
    @Transaction
    @Query(
        "update t_print_device set " +
                "dev_name = :deviceName," +
                "print_width = :devicePrintWidth," +
                "paper_cut_type = :paperCutType," +
                "paper_len_width = :paperLenWid," +
                "paper_lines_num = :paperLinesNum," +
                "brand_id = :brandId," +
                "brand_name = :brandName," +
                "connection_method = :connectionMethod," +
                "label_direction = :labelDirection" +
                " where dev_code = :deviceId"
    )
    /**
     * With a null deviceId the clause becomes dev_code = NULL, which is never true in SQL, so
     * nothing is updated and 0 comes back.
     */
    suspend fun updateDevice(
        deviceId: String?,
        deviceName: String?,
        devicePrintWidth: Int?,
        paperCutType: Int?,
        paperLenWid: String?,
        paperLinesNum: Int?,
        brandId: String?,
        brandName: String?,
        connectionMethod: String?,
        labelDirection: String?
    ): Int?

    @Transaction
    @Query(
        "update t_print_device set " +
                "dev_name = :deviceName" +
                " where dev_code = :deviceId"
    )
    /**
     * Changes only dev_name and leaves the other columns as they are. Its non-null parameters mean
     * it cannot write NULL into the row.
     */
    suspend fun updateDeviceName(
        deviceId: String,
        deviceName: String,
    ): Int?

}

/*
 * Reads and maintains x_product_contact, whose rows link a master spec to a slave spec with a
 * contact_type and slave counts. Lookups can start from either side of the link, and most are
 * limited to rows with data_status '0'. Bulk loading uses insertAll and fetchLatestVersion,
 * alongside the '99' status and its timed purge. Batch deletes clear every link of a set of master
 * specs, or only those of one contact_type.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductContact
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductContactDao : BaseDao<XProductContact> {

    @Query("UPDATE x_product_contact set data_status = '99'")
    suspend fun updateStatusTo99()

    @Query("delete from x_product_contact")
    suspend fun deleteAll(): Int

    suspend fun insertAll(isFull: Boolean, list: List<XProductContact>) {
        if (isFull) deleteAll()
        insert(list)
    }

    @Query("DELETE FROM x_product_contact WHERE creat_time < :sevenDaysAgo and data_status = '99'")
    suspend fun deleteItemsWithStatus99(sevenDaysAgo: String)

    @Query("SELECT version FROM x_product_contact ORDER BY version DESC LIMIT 1")
    suspend fun fetchLatestVersion(): String

/*    商品主单品id查询*/
    @Query("SELECT * FROM x_product_contact WHERE master_product_id =:pid and data_status = '0'")
    suspend fun findMasterByPid(pid: String): XProductContact?
/*    商品主单品id查询*/
    @Query("SELECT * FROM x_product_contact WHERE master_product_id =:pid and data_status = '0'")
    suspend fun findSlaveByPid(pid: String): List<XProductContact>

    /**
     * Returns only active links of contact_type '1'. An unknown spec id yields an empty list.
     */
    @Query("SELECT * FROM x_product_contact WHERE master_spec_id =:specId " +
            "and data_status = '0' and contact_type = '1'")
    suspend fun findBySpecId(specId: String): List<XProductContact>

    /**
     * There is no data_status filter and no ORDER BY, so any one matching row may come back,
     * including one marked '99'.
     */
    @Query("SELECT * FROM x_product_contact WHERE slave_spec_id =:slaveSpecId limit 1")
    suspend fun findMasterBySlaveSpecId(slaveSpecId: String): XProductContact?

    @Query("SELECT id FROM x_product_contact WHERE master_spec_id =:masterId and slave_spec_id = :slaveId limit 1")
    suspend fun findIdByMasterIdAndSlaveId(masterId: String, slaveId: String): String?

    @Query("SELECT slave_number FROM x_product_contact WHERE master_spec_id =:masterId and slave_spec_id = :slaveId limit 1")
    suspend fun findSlaveNumById(masterId: String, slaveId: String): String?

    @Query("delete from x_product_contact where master_spec_id in (:ids) and contact_type = :type")
    suspend fun batchDelByMasterId(ids: List<String>, type: String): Int

    /**
     * Deletes links of every contact_type for the given masters. Room expands the list into the IN
     * clause; an empty list deletes nothing and returns 0.
     */
    @Query("delete from x_product_contact where master_spec_id in (:ids)")
    suspend fun batchDel(ids: List<String>): Int

    /**
     * Returns only rows with data_status '0', with no tenant or store filter.
     */
    @Query("select * from x_product_contact where data_status = '0' order by add_code asc")
    suspend fun loadAll(): List<XProductContact>

    /**
     * Same ordering as loadAll, narrowed to one contact_type.
     */
    @Query("select * from x_product_contact where data_status = '0' and contact_type = :type order by add_code asc")
    suspend fun loadContactByType(type: String): List<XProductContact>

    /**
     * Returns slave spec ids of active type '1' links whose real_slave_number is zero or less. For
     * example, a link with real_slave_number 0 is returned and one with 2 is not.
     */
    @Query("select slave_spec_id from x_product_contact where data_status = '0' and contact_type = '1' and master_spec_id = :masterSpecId and real_slave_number <= 0")
    suspend fun findSlaveSpecIdsByMasterSpecId(masterSpecId: String): List<String>

    /**
     * Same shape as the type '1' lookup above, but for type '2' links, and tested on
     * max_slave_number instead.
     */
    @Query("select slave_spec_id from x_product_contact where data_status = '0' and contact_type = '2' and master_spec_id = :masterSpecId and max_slave_number <= 0")
    suspend fun getSlaveSpecIdListByMasterSpecId(masterSpecId: String): List<String>

    @Query("DELETE FROM pos_product_contact WHERE slaveId = :slaveId AND masterId = :masterId")
    suspend fun deleteById(masterId: String, slaveId: String): Int

}

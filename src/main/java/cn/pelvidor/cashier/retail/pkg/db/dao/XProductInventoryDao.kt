/*
 * Reads and changes stock rows keyed by specid together with org_id, which the methods receive as
 * productId. Plain queries adjust invnum and the average and last purchase prices. The
 * @Transaction methods pair a write with a read-back, so callers get the row as it stands after
 * the change. Boxing and unboxing move quantity between a slave and a master spec in a single
 * statement. The two row queries and six of the updates skip rows with data_status '99'.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory
import cn.pelvidor.lib.base.BaseDao

@Dao
interface XProductInventoryDao:BaseDao<XProductInventory> {

    @Query("DELETE FROM product_rms_tbl")
    suspend fun deleteAll(): Int

    @Query("SELECT MAX(data_version) FROM product_rms_tbl where org_id=:storeId")
    suspend fun fetchLatestVersion(storeId:String): String
    /**
     * Matches org_id against productId and returns null when no row matches.
     */
    @Query("SELECT MAX(data_version) FROM product_rms_tbl where specid=:specId and org_id=:productId limit 1")
    suspend fun getVersionById(specId:String,productId:String): String?
    @Query("""
    UPDATE product_rms_tbl
    SET invnum = CASE WHEN specid = :slaveSpecId THEN invnum - :slaveInvNum ELSE invnum + :masterInvNum END
    WHERE specid in (:slaveSpecId, :masterSpecId)
""")
    /**
     * Boxing: the slave spec row loses slaveInvNum and the master row gains masterInvNum in one
     * UPDATE. For example, packing 12 units into one box with slave 30 and master 2 leaves 18 and
     * 3. If both ids are equal, the CASE takes the slave branch, so only the subtraction happens.
     * Rows of any org_id and status are changed.
     */
    suspend fun boxingUpdateStock(
        slaveSpecId: String,
        masterSpecId: String,
        slaveInvNum: Double,
        masterInvNum: Double
    )
    @Query("""
    UPDATE product_rms_tbl
    SET invnum = CASE WHEN specid = :slaveSpecId THEN invnum + :slaveInvNum ELSE invnum - :masterInvNum END
    WHERE specid in (:slaveSpecId, :masterSpecId)
""")
    /**
     * Reverse of boxing: the slave gains slaveInvNum and the master loses masterInvNum, so with 12
     * units per box, 18 and 3 become 30 and 2.
     */
    suspend fun unboxingUpdateStock(
        slaveSpecId: String,
        masterSpecId: String,
        slaveInvNum: Double,
        masterInvNum: Double
    )
    /**
     * Subtracts from the current invnum. A negative invNum adds, and the result can drop below
     * zero.
     */
    @Query("UPDATE product_rms_tbl SET invnum = invnum - :invNum WHERE specid=:specId and org_id=:productId ")
    suspend fun stockDeduct(specId: String, productId: String, invNum: Double): Unit
    /**
     * Also subtracts, but for every org_id with this specid and whatever the status.
     */
    @Query("UPDATE product_rms_tbl SET invnum = invnum - :invNum WHERE specid=:specId ")
    suspend fun updateInvNum( specId: String, invNum: Double): Unit
    @Query("SELECT * FROM product_rms_tbl WHERE ( specid = :slaveSpecId OR specid = :masterSpecId)and data_status!='99'")
    suspend fun queryStockBeansBySpecId(slaveSpecId: String,masterSpecId: String):List<XProductInventory>
    @Query("SELECT * FROM product_rms_tbl WHERE specid = :specId and org_id = :productId and data_status!='99'")
    suspend fun queryStockBeanBySpecId(specId: String,productId: String): XProductInventory?

    @Query("UPDATE product_rms_tbl SET avgprice=:avgPurchasePrice,buy_firm_price=:lastPurchasePrice, invnum=:invNum,version=:dataVersion WHERE specid=:specId and org_id=:productId and data_status!='99'; " )
    suspend fun updateStock(specId: String, productId: String,invNum: Double,avgPurchasePrice:Double,lastPurchasePrice:Double,dataVersion:String): Int
    @Query("UPDATE product_rms_tbl SET avgprice=:avgPurchasePrice,invnum=:invNum WHERE specid=:specId and org_id=:productId and data_status!='99' ; " )
    suspend fun updateStockWithAvg(specId: String, productId: String,invNum: Double,avgPurchasePrice:Double)
    @Query("UPDATE product_rms_tbl SET buy_firm_price=:lastPurchasePrice,invnum=:invNum WHERE specid=:specId and org_id=:productId and data_status!='99' ; " )
    suspend fun updateStockWithLastPrice(specId: String, productId: String,invNum: Double,lastPurchasePrice:Double)
    @Query("UPDATE product_rms_tbl SET buy_firm_price=:lastPurchasePrice WHERE specid=:specId and org_id=:productId and data_status!='99'; " )
    suspend fun updateLastPurchasePrice(specId: String, productId: String,lastPurchasePrice:Double)
    @Query("UPDATE product_rms_tbl SET invnum=:invNum WHERE specid=:specId and org_id=:productId and data_status!='99'; " )
    suspend fun updateStockWithNum(specId: String, productId: String,invNum: Double)
    @Query("UPDATE product_rms_tbl SET avgprice=:avgPurchasePrice WHERE specid=:specId and org_id=:productId and data_status!='99'; " )
    suspend fun updateAvgPurchasePrice(specId: String, productId: String,avgPurchasePrice:Double)
    /**
     * Returns invnum only for the row whose packageflag equals the given code. It returns null if
     * there is no such row, and rows with status '99' are not excluded.
     */
    @Query(" select invnum from product_rms_tbl where specid=:specId AND org_id=:productId AND packageflag = 'cs000000001'")
    suspend fun fetchHasStock(specId: String, productId: String): Double?
    @Transaction
    suspend fun insertAll(isFull:Boolean, list:List<XProductInventory>){
        // On a full sync the table is emptied inside the same transaction before the new rows go
        // in.
        if(isFull){
            deleteAll()
        }
        insert(list)
    }
    @Transaction
    suspend fun updateAndReturnInventory(specId: String, productId: String, invNum: Double, avgPurchasePrice: Double, lastPurchasePrice: Double, dataVersion: String): XProductInventory? {
        // updateStock reports how many rows it changed. Zero means no live row has this specid and
        // org_id, which includes the case where only a '99' row does.
        val affectedRows = updateStock(specId, productId, invNum, avgPurchasePrice, lastPurchasePrice, dataVersion)
        // No existing row was updated, so insert a fresh inventory record
        if (affectedRows <= 0) {
            // The new row starts with status '0', so the read-back below can find it.
            insert(XProductInventory().apply {
                this.specId = specId
                this.productId = productId
                this.avgPurchasePrice = avgPurchasePrice
                this.lastPurchasePrice = lastPurchasePrice
                this.invNum = invNum
                this.version = dataVersion
                this.dataStatus = "0"
            })
        }
        // Reading inside the transaction returns the values just written.
        return queryStockBeanBySpecId(specId, productId)
    }
    @Transaction
    suspend fun stockDeductAndReturnInventory(specId: String, productId: String, invNum: Double): XProductInventory? {
        // Deduct, then read in one transaction, so the returned row shows the new quantity. The
        // result is null when no live row exists.
        stockDeduct(specId, productId, invNum)
        return queryStockBeanBySpecId(specId, productId)
    }
    @Transaction
    suspend fun unboxingUpdateStockAndReturnInventory(
        slaveSpecId: String,
        masterSpecId: String,
        slaveInvNum: Double,
        masterInvNum: Double
    ): List<XProductInventory> {
        // Returns both live rows after the move, in no guaranteed order.
        unboxingUpdateStock(slaveSpecId, masterSpecId, slaveInvNum, masterInvNum)
        return queryStockBeansBySpecId(slaveSpecId, masterSpecId)
    }
}

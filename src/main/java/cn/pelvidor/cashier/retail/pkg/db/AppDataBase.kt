/*
 * Defines the Room database that holds the cashier's orders, order flows and discounts, products
 * and their related tables, shifts, pay modes and print templates. Room generates the
 * implementation, including one DAO accessor per abstract method. The companion object lazily
 * builds a single shared instance on first access, through either database or getDatabase(). It
 * opens one file at a fixed internal path and upgrades older files through a chain of migrations
 * up to ROOM_VERSION.
 */
package cn.pelvidor.cashier.retail.pkg.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDetailDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDiscountDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderFlowDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderSyncDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XPayModeDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XPrintTemplateDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductBrandDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCategoryDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCategoryRelationDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCodeDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductContactDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductExtraDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductImageDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductInventoryDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductSpecDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductStoreRelationDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductUnitDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XSaleProductDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftFlowDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftItemDao
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftLogDao
import cn.pelvidor.cashier.retail.pkg.db.entity.MIGRATION_1_2
import cn.pelvidor.cashier.retail.pkg.db.entity.MIGRATION_2_3
import cn.pelvidor.cashier.retail.pkg.db.entity.MIGRATION_3_4
import cn.pelvidor.cashier.retail.pkg.db.entity.MIGRATION_4_5
import cn.pelvidor.cashier.retail.pkg.db.entity.MIGRATION_5_6
import cn.pelvidor.cashier.retail.pkg.db.entity.MIGRATION_6_7
import cn.pelvidor.cashier.retail.pkg.db.entity.MIGRATION_7_8
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductBrand
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCode
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductContact
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductImage
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductSpec
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.lib.base.BaseApp

import com.blankj.utilcode.util.PathUtils

/**
 * Each class listed here becomes a table. Changing a table or adding a new one needs a
 * ROOM_VERSION bump and a matching migration. With exportSchema false, Room writes no schema JSON
 * files.
 */
@Database(
    entities =[
        XOrder::class,
        XOrderDetail::class,
        XOrderFlow::class,
        XOrderDiscount::class,
        XPrintTemplate::class,
        XProduct::class,
        XShiftFlow::class,
        XShiftLog::class,
        XPayMode::class,
        XProductInventory::class,
        XProductBrand::class,
        XProductCategory::class,
        XProductCategoryRelation::class,
        XProductCode::class,
        XProductContact::class,
        XProductExtra::class,
        XProductImage::class,
        XProductSpec::class,
        XProductStoreRelation::class,
        XProductUnit::class,
        XShiftItem::class
    ],
    version = AppDataBase.ROOM_VERSION, exportSchema = false
)
/**
 * Room generates the subclass. Each DAO accessor returns a DAO that runs against this database's
 * tables.
 */
abstract class AppDataBase: RoomDatabase() {
    abstract fun xOrderDao(): XOrderDao
    abstract fun xOrderDetailDao(): XOrderDetailDao
    abstract fun xOrderFlowDao(): XOrderFlowDao
    abstract fun xOrderSyncDao(): XOrderSyncDao
    abstract fun xOrderDiscountDao(): XOrderDiscountDao
    abstract fun xPrintTemplateDao(): XPrintTemplateDao
    abstract fun xProductDao(): XProductDao
    abstract fun xShiftFlowDao(): XShiftFlowDao
    abstract fun xShiftLogDao(): XShiftLogDao
    abstract fun xShiftItemDao(): XShiftItemDao
    abstract fun xPayModeDao(): XPayModeDao
    abstract fun xProductInventoryDao(): XProductInventoryDao
    abstract fun xProductBrandDao(): XProductBrandDao
    abstract fun xProductCategoryDao(): XProductCategoryDao
    abstract fun xProductCategoryRelationDao(): XProductCategoryRelationDao
    abstract fun xProductCodeDao(): XProductCodeDao
    abstract fun xProductContactDao(): XProductContactDao
    abstract fun xProductExtraDao(): XProductExtraDao
    abstract fun xProductImageDao(): XProductImageDao
    abstract fun xProductSpecDao(): XProductSpecDao
    abstract fun xProductStoreRelationDao(): XProductStoreRelationDao
    abstract fun xProductUnitDao(): XProductUnitDao
    abstract fun xSaleProductDao(): XSaleProductDao

    //设置单例模式
    companion object {
        /**
         * Must match the target of the last migration passed to addMigrations, here 8. A version 5
         * file runs MIGRATION_5_6, MIGRATION_6_7 and MIGRATION_7_8 in sequence. No destructive
         * fallback is configured, so Room throws instead of opening a file that has no migration
         * path.
         */
        const val ROOM_VERSION = 8

        /**
         * The JVM getter for this property would otherwise be named getDatabase(), which clashes
         * with the function below. Renaming it lets both exist; Java callers see database().
         */
        @get:JvmName("database")
        val database: AppDataBase get() = getDatabase()

        @Volatile
        private var INSTANCE: AppDataBase? = null

        fun getDatabase(): AppDataBase {
            // Double-checked locking: the fast path skips the lock once the instance is set. The
            // second read inside synchronized stops two racing threads from each building a
            // database.
            return INSTANCE ?: synchronized(this) {
                // The name passed to Room is an absolute path under the app's internal database
                // directory for "db_machine", so Room opens retail.db there rather than in the
                // default location.
                val instance = INSTANCE ?: Room.databaseBuilder(BaseApp.appContext, AppDataBase::class.java, "${PathUtils.getInternalAppDbPath("db_machine")}/retail.db")
                    .addMigrations(
                        MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4,
                        MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                        MIGRATION_7_8
                    )
                    .build()
                // Stored before returning, so every later call takes the fast path and gets this
                // same instance.
                INSTANCE = instance
                instance
            }
        }

    }
}

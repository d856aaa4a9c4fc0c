/*
 * Room database holding the PrintDevice table, stored as cashier.db under the db_machine internal
 * database path. It is opened lazily as one process-wide instance, and callers reach
 * PrintDeviceDao through database or getDatabase().
 */
package cn.pelvidor.cashier.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.pelvidor.cashier.db.dao.PrintDeviceDao
import cn.pelvidor.lib.base.BaseApp
import cn.pelvidor.lib.common.entity.PrintDevice
import com.blankj.utilcode.util.PathUtils

/**
 * data persistence
 */
@Database(entities = [PrintDevice::class], version = DeviceDataBase.ROOM_VERSION)
abstract class DeviceDataBase : RoomDatabase() {

    abstract fun printDeviceDao(): PrintDeviceDao

    companion object {

        /**
         * Room schema version; changing PrintDevice's columns without raising this and adding a
         * migration makes Room fail to open an existing cashier.db.
         */
        const val ROOM_VERSION = 1

        /**
         * The JvmName gives Java callers the getter name database(), and it returns the same
         * cached instance as getDatabase().
         */
        @get:JvmName("database") val database: DeviceDataBase get() = getDatabase()

        @Volatile
        private var INSTANCE: DeviceDataBase? = null

        fun getDatabase(): DeviceDataBase {
            // Double-checked locking: the volatile read skips the lock once INSTANCE is set, and
            // the second check inside synchronized stops two threads from each building a
            // database.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    BaseApp.appContext,
                    DeviceDataBase::class.java,
                    "${PathUtils.getInternalAppDbPath("db_machine")}/cashier.db"
                )
                    .build()
                INSTANCE = instance
                instance!!
            }
        }
    }
}

/*
 * Room database for saved login accounts, using the Account entity. It is stored as sso.db in the
 * same db_machine directory as DeviceDataBase, and getDatabase() opens it once per process and
 * caches the instance.
 */
package cn.pelvidor.cashier.init.pkg.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import cn.pelvidor.cashier.init.pkg.db.dao.AccountDao
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.lib.base.BaseApp
import com.blankj.utilcode.util.PathUtils

/**
 * data persistence
 */
@Database(
    entities = [Account::class],
    version = InitDataBase.ROOM_VERSION
)
abstract class InitDataBase : RoomDatabase() {

    abstract fun accountDao(): AccountDao

    companion object {

        /**
         * Schema version; changing Account's columns needs this raised along with a migration, or
         * existing sso.db files fail to open.
         */
        const val ROOM_VERSION = 1

        @Volatile
        private var INSTANCE: InitDataBase? = null

        fun getDatabase(): InitDataBase {
            // Same double-checked locking as DeviceDataBase: the second null check under the lock
            // stops two threads from each building an instance.
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    BaseApp.appContext,
                    InitDataBase::class.java,
                    "${PathUtils.getInternalAppDbPath("db_machine")}/sso.db"
                )
                .build()
                INSTANCE = instance
                instance!!
            }
        }
    }
}

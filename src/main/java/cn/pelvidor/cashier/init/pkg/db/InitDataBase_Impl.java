/*
 * Room implementation of InitDataBase: it owns one table, pos_account_info, keyed by accountNo, at
 * schema version 1. createOpenHelper hands SQLite a RoomOpenHelper whose delegate creates, drops
 * and checks that table, and passes create, open and destructive-migration events on to the
 * registered callbacks. createInvalidationTracker watches the same table so observers hear of
 * writes to it. clearAllTables empties the table, and accountDao lazily builds the one AccountDao
 * that all callers share.
 */
package cn.pelvidor.cashier.init.pkg.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.pelvidor.cashier.init.pkg.db.dao.AccountDao;
import cn.pelvidor.cashier.init.pkg.db.dao.AccountDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class InitDataBase_Impl extends InitDataBase {
    /**
     * Written once under the lock in accountDao and read without it; volatile makes a DAO built on
     * one thread fully visible to the others.
     */
    private volatile AccountDao _accountDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Schema version 1 goes to the delegate, and the same hash is passed as both identity and
        // legacy hash. RoomOpenHelper compares it with the one stored in room_master_table on
        // open, so a changed schema with an unchanged version fails there.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // userId, refreshToken, loginType and multiAccount are the only nullable columns;
                // onValidateSchema below must list the same names, types and nullability.
                db.execSQL("CREATE TABLE IF NOT EXISTS `pos_account_info` (`accountNo` TEXT NOT NULL, `password` TEXT NOT NULL, `merchantNo` TEXT NOT NULL, `storeId` TEXT NOT NULL, `isRemember` INTEGER NOT NULL, `lastLoginTime` INTEGER NOT NULL, `userId` TEXT, `refreshToken` TEXT, `loginType` INTEGER, `multiAccount` INTEGER, PRIMARY KEY(`accountNo`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the hash that later opens compare against; INSERT OR REPLACE with a fixed
                // id keeps a single row however often it runs.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '279fb6b8daf0c724491a8eff8db0d496')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // The table is dropped first, then each callback's onDestructiveMigration runs,
                // before Room creates the tables again.
                db.execSQL("DROP TABLE IF EXISTS `pos_account_info`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) callback.onDestructiveMigration(db);
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) callback.onCreate(db);
                }
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised on this
                // connection; the callbacks' onOpen runs last, on a fully wired database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) callback.onOpen(db);
                }
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Each Column gives name, type, whether it is NOT NULL and its primary-key
                // position, so accountNo (1) is the only key column and the rest (0) are not. No
                // foreign keys or indices are expected.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(10);
                columns.put("accountNo", new TableInfo.Column("accountNo", "TEXT", true, 1, null, 1));
                columns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                columns.put("merchantNo", new TableInfo.Column("merchantNo", "TEXT", true, 0, null, 1));
                columns.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, 1));
                columns.put("isRemember", new TableInfo.Column("isRemember", "INTEGER", true, 0, null, 1));
                columns.put("lastLoginTime", new TableInfo.Column("lastLoginTime", "INTEGER", true, 0, null, 1));
                columns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, 1));
                columns.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, 1));
                columns.put("loginType", new TableInfo.Column("loginType", "INTEGER", false, 0, null, 1));
                columns.put("multiAccount", new TableInfo.Column("multiAccount", "INTEGER", false, 0, null, 1));
                TableInfo expected = new TableInfo("pos_account_info", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo found = TableInfo.read(db, "pos_account_info");
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The message names the table, the entity class and both schemas; for example, a
                // missing refreshToken column shows in Expected but not in Found.
                return new RoomOpenHelper.ValidationResult(false, "pos_account_info(cn.pelvidor.cashier.init.pkg.db.entity.Account).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }, "279fb6b8daf0c724491a8eff8db0d496", "279fb6b8daf0c724491a8eff8db0d496")).build());
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // Only pos_account_info is tracked; the two empty maps mean there are no shadow tables and
        // no views.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "pos_account_info");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; the DELETE is committed in its own transaction before the
        // cleanup in finally.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `pos_account_info`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even when the DELETE fails. A full WAL checkpoint moves the log into the main
            // file, and VACUUM, which SQLite refuses inside a transaction, runs only when the
            // caller holds no outer one.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Room uses this map to match each DAO with the type converters its implementation lists.
        map.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
        return map;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // There are no auto-migrations: both the spec set here and the migration list below are
        // empty.
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public AccountDao accountDao() {
        // Double-checked locking: the unlocked read serves the usual case, and the check repeated
        // under the lock stops two threads that both saw null from building two DAOs.
        if (_accountDao != null) {
            return _accountDao;
        }
        synchronized (this) {
            if (_accountDao == null) {
                _accountDao = new AccountDao_Impl(this);
            }
            return _accountDao;
        }
    }
}

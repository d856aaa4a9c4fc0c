/*
 * Implements the Room database for the single pos_print_device table. createOpenHelper gives
 * SQLite a RoomOpenHelper whose delegate creates, drops and validates that table and passes
 * lifecycle events on to the registered callbacks. The identity hash written into
 * room_master_table is handed to RoomOpenHelper as well, which compares the two on open to detect
 * a schema that no longer matches. The invalidation tracker watches the same table, clearAllTables
 * empties it, and printDeviceDao lazily builds one DAO bound to this database. No automatic
 * migrations or specs are declared.
 */
package cn.pelvidor.cashier.db;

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

import cn.pelvidor.cashier.db.dao.PrintDeviceDao;
import cn.pelvidor.cashier.db.dao.PrintDeviceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeviceDataBase_Impl extends DeviceDataBase {
    /**
     * Cached DAO; volatile so the unlocked read in printDeviceDao sees an instance fully published
     * by another thread.
     */
    private volatile PrintDeviceDao _printDeviceDao;

    @Override // androidx.room.RoomDatabase
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration databaseConfiguration) {
        // The delegate is built for schema version 1; the two hash strings are the current
        // identity hash and a legacy hash that RoomOpenHelper also accepts when it checks
        // room_master_table.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Column names, types and nullability here must match onValidateSchema exactly:
                // the 23 device columns are nullable, with devicePrintWidth the only INTEGER,
                // while id and the eight tenant, extension and audit columns are NOT NULL, and id
                // is the primary key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pos_print_device` (`storeId` TEXT, `deviceName` TEXT, `deviceSn` TEXT, `deviceType` TEXT, `deviceSubType` TEXT, `deviceStatus` TEXT, `deviceBrand` TEXT, `deviceModel` TEXT, `deviceBrandName` TEXT, `deviceModelName` TEXT, `terminalNo` TEXT, `connectionType` TEXT, `deviceIp` TEXT, `usbDeviceId` TEXT, `orderTime` TEXT, `updateTime` TEXT, `devicePrintWidth` INTEGER, `paperLinesNum` TEXT, `paperCutType` TEXT, `connectionMethod` TEXT, `paperLenWid` TEXT, `blueToothName` TEXT, `labelDirection` TEXT, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash; INSERT OR REPLACE keeps a single row, so a later
                // open can compare it with the hash given to RoomOpenHelper.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '476f4f9683d76fb5e1af711014cce71a')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs on destructive migration; after the table is dropped, each registered
                // callback is told through onDestructiveMigration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `pos_print_device`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped
                // rather than dereferencing it.
                if (DeviceDataBase_Impl.this.mCallbacks == null) {
                    return;
                }
                int size = DeviceDataBase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DeviceDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                if (DeviceDataBase_Impl.this.mCallbacks == null) {
                    return;
                }
                int size = DeviceDataBase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DeviceDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open connection in mDatabase and starts invalidation tracking on it
                // before any user onOpen callback runs, so callbacks see a database that is ready.
                DeviceDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                DeviceDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (DeviceDataBase_Impl.this.mCallbacks == null) {
                    return;
                }
                int size = DeviceDataBase_Impl.this.mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((RoomDatabase.Callback) DeviceDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes FTS sync triggers before migrations run; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Nothing is needed after migration for this schema.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(32);
                // Each Column gives name, declared type, notNull, primary-key position (0 when not
                // part of the key) and default value (none here); the final 1 marks the column as
                // defined by the entity.
                hashMap.put("storeId", new TableInfo.Column("storeId", "TEXT", false, 0, null, 1));
                hashMap.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, 1));
                hashMap.put("deviceSn", new TableInfo.Column("deviceSn", "TEXT", false, 0, null, 1));
                hashMap.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0, null, 1));
                hashMap.put("deviceSubType", new TableInfo.Column("deviceSubType", "TEXT", false, 0, null, 1));
                hashMap.put("deviceStatus", new TableInfo.Column("deviceStatus", "TEXT", false, 0, null, 1));
                hashMap.put("deviceBrand", new TableInfo.Column("deviceBrand", "TEXT", false, 0, null, 1));
                hashMap.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0, null, 1));
                hashMap.put("deviceBrandName", new TableInfo.Column("deviceBrandName", "TEXT", false, 0, null, 1));
                hashMap.put("deviceModelName", new TableInfo.Column("deviceModelName", "TEXT", false, 0, null, 1));
                hashMap.put("terminalNo", new TableInfo.Column("terminalNo", "TEXT", false, 0, null, 1));
                hashMap.put("connectionType", new TableInfo.Column("connectionType", "TEXT", false, 0, null, 1));
                hashMap.put("deviceIp", new TableInfo.Column("deviceIp", "TEXT", false, 0, null, 1));
                hashMap.put("usbDeviceId", new TableInfo.Column("usbDeviceId", "TEXT", false, 0, null, 1));
                hashMap.put("orderTime", new TableInfo.Column("orderTime", "TEXT", false, 0, null, 1));
                hashMap.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
                hashMap.put("devicePrintWidth", new TableInfo.Column("devicePrintWidth", "INTEGER", false, 0, null, 1));
                hashMap.put("paperLinesNum", new TableInfo.Column("paperLinesNum", "TEXT", false, 0, null, 1));
                hashMap.put("paperCutType", new TableInfo.Column("paperCutType", "TEXT", false, 0, null, 1));
                hashMap.put("connectionMethod", new TableInfo.Column("connectionMethod", "TEXT", false, 0, null, 1));
                hashMap.put("paperLenWid", new TableInfo.Column("paperLenWid", "TEXT", false, 0, null, 1));
                hashMap.put("blueToothName", new TableInfo.Column("blueToothName", "TEXT", false, 0, null, 1));
                hashMap.put("labelDirection", new TableInfo.Column("labelDirection", "TEXT", false, 0, null, 1));
                // id is the only column with primary-key position 1, matching PRIMARY KEY(`id`) in
                // createAllTables.
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, 1));
                hashMap.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, 1));
                hashMap.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, 1));
                hashMap.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, 1));
                hashMap.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, 1));
                hashMap.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, 1));
                hashMap.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, 1));
                hashMap.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected on the
                // table.
                TableInfo tableInfo = new TableInfo("pos_print_device", hashMap, new HashSet(0), new HashSet(0));
                // Reads the schema actually on disk; equals compares columns, foreign keys and
                // indices, so any drift, such as a column becoming nullable, makes validation
                // fail.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "pos_print_device");
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                // The failure message names the table and its entity class and prints both the
                // expected and the found schema; Room throws when validation returns false.
                return new RoomOpenHelper.ValidationResult(false, "pos_print_device(cn.pelvidor.lib.common.entity.PrintDevice).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }
        }, "476f4f9683d76fb5e1af711014cce71a", "27abb5832584c190c4210bbbdfc45cf9")).build());
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; only pos_print_device is observed
        // for change notifications.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "pos_print_device");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread because the delete, checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Goes through the RoomDatabase transaction methods rather than the raw connection so
            // the invalidation tracker is kept in step with the write.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `pos_print_device`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction whether or not the delete succeeded; the full WAL
            // checkpoint lets VACUUM reclaim space, and VACUUM is skipped while an outer
            // transaction is still open because SQLite rejects it inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Maps the DAO class to the converter classes it needs, so Room can check that they were
        // supplied to the builder.
        hashMap.put(PrintDeviceDao.class, PrintDeviceDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed because no auto-migrations exist.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // Empty list: upgrades from version 1 depend only on migrations supplied through the
        // configuration.
        return Arrays.asList(new Migration[0]);
    }

    @Override // cn.pelvidor.cashier.db.DeviceDataBase
    public PrintDeviceDao printDeviceDao() {
        PrintDeviceDao printDeviceDao;
        // Fast path without locking once the DAO exists.
        if (this._printDeviceDao != null) {
            return this._printDeviceDao;
        }
        synchronized (this) {
            // Checked again under the lock, so two threads that both pass the first check still
            // create only one DAO.
            if (this._printDeviceDao == null) {
                this._printDeviceDao = new PrintDeviceDao_Impl(this);
            }
            printDeviceDao = this._printDeviceDao;
        }
        return printDeviceDao;
    }
}

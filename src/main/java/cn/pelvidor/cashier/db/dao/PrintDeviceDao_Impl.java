/*
 * Stores, changes and reads printer records in the SQLite table pos_print_device through Room,
 * with one suspendable call per operation. The constructor sets up every write helper once: an
 * insert-or-replace keyed on the row's unique columns, a delete and a full-row update that both
 * match on id, and four fixed SQL statements shared across calls. Each write method takes one of
 * these helpers, runs it inside a database transaction, and returns either a SQLite rowid or a
 * count of changed rows. Each read method builds a pooled query per call, runs it through
 * CoroutinesRoom, and turns each cursor row into a PrintDevice by passing 23 columns to its
 * constructor and setting the other nine through setters. Once the work runs, each cursor and each
 * acquired statement is released in a finally block, so pooled objects go back even when the SQL
 * throws.
 */
package cn.pelvidor.cashier.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.lib.common.entity.PrintDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements each PrintDeviceDao method against one RoomDatabase. All fields are final and are set
 * once in the constructor; no method reassigns them, so the only per-call state lives in local
 * statements, cursors and result objects. The trailing Continuation parameter on each public
 * method marks it as a Kotlin suspend function seen from Java; the returned Object is either the
 * finished result or Kotlin's suspension marker, which the caller's coroutine machinery handles.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrintDeviceDao_Impl implements PrintDeviceDao {
  // The database that owns every statement, cursor and transaction in this class. The adapters and
  // shared statements built in the constructor are tied to this same instance. The write methods
  // call beginTransaction, setTransactionSuccessful and endTransaction on it directly, and the
  // read methods pass it to DBUtil.query.
  private final RoomDatabase __db;

  // Writes a whole PrintDevice row with INSERT OR REPLACE. When the new row collides with an
  // existing row on a unique column such as id, SQLite removes the old row and inserts the new
  // one. Inserting a device that is already stored therefore replaces all 32 of its columns
  // instead of failing with a constraint error.
  private final EntityInsertionAdapter<PrintDevice> __insertionAdapterOfPrintDevice;

  // Deletes by the entity's id alone. Every other field of the PrintDevice passed in is ignored,
  // so an object that carries only the right id deletes the same row as a fully filled one. Used
  // by both delete methods, which add up the per-row counts it returns.
  private final EntityDeletionOrUpdateAdapter<PrintDevice> __deletionAdapterOfPrintDevice;

  // Rewrites all 32 columns of the row whose id matches the entity's id. A PrintDevice whose id
  // matches no stored row changes nothing and counts as zero. Used by the three update methods,
  // which sum the counts it reports.
  private final EntityDeletionOrUpdateAdapter<PrintDevice> __updateAdapterOfPrintDevice;

  // Empties the whole table. Built once here and reused across deleteAll calls instead of being
  // prepared each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes one row by an id bound on each call. The same statement object is reused between
  // calls, so each call's bind replaces the previous call's argument before the statement runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDeviceId;

  // Changes only the deviceName column of one row. It takes two bound values per call, the new
  // name first and the id second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDeviceName;

  // Changes nine settings columns of one row in a single statement and takes ten bound values per
  // call, the last one being the id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDevice;

  // Builds all seven write helpers up front. None of them touches the database here: each SQL
  // string is compiled lazily the first time its helper is acquired, so constructing the DAO does
  // no disk or SQL work.
  public PrintDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrintDevice = new EntityInsertionAdapter<PrintDevice>(__db) {
      @Override
      public String createQuery() {
        // Lists 32 columns and 32 placeholders. The bind method below must fill positions 1 to 32
        // in exactly this column order, so adding or moving a column means changing the column
        // list, the placeholder count and the bind positions together. The fifteenth column is
        // orderTime.
        return "INSERT OR REPLACE INTO `pos_print_device` (`storeId`,`deviceName`,`deviceSn`,`deviceType`,`deviceSubType`,`deviceStatus`,`deviceBrand`,`deviceModel`,`deviceBrandName`,`deviceModelName`,`terminalNo`,`connectionType`,`deviceIp`,`usbDeviceId`,`orderTime`,`updateTime`,`devicePrintWidth`,`paperLinesNum`,`paperCutType`,`connectionMethod`,`paperLenWid`,`blueToothName`,`labelDirection`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one PrintDevice into the insert statement. Each property is bound only when non-null
      // and with bindNull otherwise, because bindString and bindLong take non-null values.
      // Position k always feeds the k-th column named in the query above, so a null property
      // stores SQL NULL in that column.
      @Override
      public void bind(SupportSQLiteStatement stmt, PrintDevice value) {
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceSn());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getDeviceSubType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceSubType());
        }
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceStatus());
        }
        if (value.getDeviceBrand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceBrand());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceModel());
        }
        if (value.getDeviceBrandName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceBrandName());
        }
        if (value.getDeviceModelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceModelName());
        }
        if (value.getTerminalNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTerminalNo());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConnectionType());
        }
        if (value.getDeviceIp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceIp());
        }
        if (value.getUsbDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUsbDeviceId());
        }
        // Position 15 is the orderTime column, and it is filled from getCreateTime. The readers
        // put orderTime back into the constructor's fifteenth argument, so the write side and the
        // read side stay paired by position rather than by name.
        if (value.getCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        // devicePrintWidth is an Integer, bound as an integer value. The null check has to come
        // first, because unboxing a null Integer for bindLong would throw NullPointerException.
        // For example, a width of 48 is stored as the integer 48, and a null width is stored as
        // NULL.
        if (value.getDevicePrintWidth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDevicePrintWidth());
        }
        // paperLinesNum is bound as text here. The readers also read this column back with
        // getString, so the insert and the readers agree on that type.
        if (value.getPaperLinesNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaperLinesNum());
        }
        if (value.getPaperCutType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaperCutType());
        }
        if (value.getConnectionMethod() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getConnectionMethod());
        }
        if (value.getPaperLenWid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPaperLenWid());
        }
        if (value.getBlueToothName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBlueToothName());
        }
        if (value.getLabelDirection() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLabelDirection());
        }
        // id sits at position 24, after the 23 device-specific columns and before the base fields
        // tenantId through modifyDate. This matches the order of the column list, and the readers
        // split the row at the same boundary.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
        // Positions 25 to 32 hold the base fields tenantId, ext1, ext2, ext3, createUser,
        // createDate, modifyUser and modifyDate. The readers restore them through setters instead
        // of the constructor.
        if (value.getTenantId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTenantId());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getExt3());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getModifyUser());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getModifyDate());
        }
      }
    };
    // Adapter for the delete methods. It binds a single value, the entity's id, into the WHERE
    // clause.
    this.__deletionAdapterOfPrintDevice = new EntityDeletionOrUpdateAdapter<PrintDevice>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. A null id binds NULL, and because id = NULL is never true in SQL,
        // that delete removes nothing and adds 0 to the caller's total.
        return "DELETE FROM `pos_print_device` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrintDevice value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Adapter for the full-row updates. It writes every property of the entity back to the row
    // chosen by the entity's id.
    this.__updateAdapterOfPrintDevice = new EntityDeletionOrUpdateAdapter<PrintDevice>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT means a constraint violation stops the statement with an exception. The
        // calling update method lets that exception propagate, so its transaction ends without
        // being marked successful and rolls back. The statement has 33 placeholders: 32 SET values
        // plus the WHERE id.
        return "UPDATE OR ABORT `pos_print_device` SET `storeId` = ?,`deviceName` = ?,`deviceSn` = ?,`deviceType` = ?,`deviceSubType` = ?,`deviceStatus` = ?,`deviceBrand` = ?,`deviceModel` = ?,`deviceBrandName` = ?,`deviceModelName` = ?,`terminalNo` = ?,`connectionType` = ?,`deviceIp` = ?,`usbDeviceId` = ?,`orderTime` = ?,`updateTime` = ?,`devicePrintWidth` = ?,`paperLinesNum` = ?,`paperCutType` = ?,`connectionMethod` = ?,`paperLenWid` = ?,`blueToothName` = ?,`labelDirection` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      // Binds the same 32 properties, in the same order as the insert binder, then binds the id
      // once more for the WHERE clause. Null properties overwrite the stored value with NULL; none
      // is skipped.
      @Override
      public void bind(SupportSQLiteStatement stmt, PrintDevice value) {
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getDeviceSn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceSn());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getDeviceSubType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceSubType());
        }
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceStatus());
        }
        if (value.getDeviceBrand() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceBrand());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceModel());
        }
        if (value.getDeviceBrandName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceBrandName());
        }
        if (value.getDeviceModelName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeviceModelName());
        }
        if (value.getTerminalNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTerminalNo());
        }
        if (value.getConnectionType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getConnectionType());
        }
        if (value.getDeviceIp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceIp());
        }
        if (value.getUsbDeviceId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUsbDeviceId());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        if (value.getDevicePrintWidth() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDevicePrintWidth());
        }
        if (value.getPaperLinesNum() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPaperLinesNum());
        }
        if (value.getPaperCutType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPaperCutType());
        }
        if (value.getConnectionMethod() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getConnectionMethod());
        }
        if (value.getPaperLenWid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPaperLenWid());
        }
        if (value.getBlueToothName() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBlueToothName());
        }
        if (value.getLabelDirection() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLabelDirection());
        }
        // id is written into position 24 as one of the SET values, and it is written again at
        // position 33 for the WHERE clause. Both come from the same getter, so the update sets the
        // row's id to the value it already has.
        if (value.getId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTenantId());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getExt3());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getModifyUser());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getModifyDate());
        }
        // Binds the WHERE id = ? placeholder that chooses the row to rewrite. A device whose id
        // matches no row updates nothing, and the adapter reports 0 for it.
        if (value.getId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders and no WHERE clause, so the statement runs as acquired with nothing
        // to bind, and it removes every row.
        final String _query = "DELETE FROM pos_print_device";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDeviceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has the same effect as the deletion adapter, but it takes the id as a plain String
        // instead of reading it from a PrintDevice.
        final String _query = "DELETE FROM pos_print_device WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDeviceName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The deviceName placeholder comes first and the id second. That is why updateDeviceName
        // binds its second Java parameter at index 1 and its first at index 2.
        final String _query = "UPDATE pos_print_device SET deviceName = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDevice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes nine settings columns and leaves the other 23 columns as they were, including
        // storeId, deviceSn, deviceIp and the base fields. Placeholders 1 to 9 follow the SET
        // clause from left to right, and placeholder 10 is the id.
        final String _query = "UPDATE pos_print_device SET deviceName = ?, devicePrintWidth = ?, paperCutType = ?, paperLenWid = ?, paperLinesNum = ?, deviceBrand = ?, deviceBrandName = ?, connectionMethod = ?, labelDirection = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the row is written, then yields the SQLite rowid of the inserted row. That
  // rowid is separate from the text id column. Passing true to CoroutinesRoom.execute marks the
  // work as a write, so Room runs the callable on its transaction executor.
  @Override
  public Object insert(final PrintDevice bean, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the insert commit as one unit. If insertAndReturnId
        // throws, setTransactionSuccessful is skipped, and endTransaction in the finally block
        // rolls the write back.
        __db.beginTransaction();
        try {
          // Because the insert uses OR REPLACE, an existing row with the same id is deleted before
          // the new one goes in. The rowid returned can therefore differ from the rowid that row
          // had before.
          final Long _result = __insertionAdapterOfPrintDevice.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts every element of the array in one transaction and returns their rowids in array order.
  // A failure on any element rolls back the elements already written, so the table gets all of
  // them or none. An empty array writes nothing and yields an empty list.
  @Override
  public Object insert(final PrintDevice[] beans, final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // When two elements share an id, both go through: the second replaces the first, and the
          // returned list still holds two rowids, one per element.
          final List<Long> _result = __insertionAdapterOfPrintDevice.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Same as the array form, but it takes a List, and the list's iteration order is the order of
  // the returned rowids. A null list fails when the adapter iterates it; that happens inside the
  // transaction, so nothing is committed.
  @Override
  public Object insert(final List<PrintDevice> list,
      final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPrintDevice.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns 1 when a row with the bean's id existed and 0 otherwise. The count is the number of
  // rows the DELETE changed, as reported by the adapter's handle call.
  @Override
  public Object delete(final PrintDevice bean, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The running total starts at 0 and receives the adapter's count. Because the
          // transaction was already opened here, the adapter's statement runs inside it.
          int _total = 0;
          _total +=__deletionAdapterOfPrintDevice.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Runs the id-keyed delete once for each element, all inside one transaction, and returns the
  // sum of rows removed. For example, three beans whose ids are a, b and an unknown value give 1 +
  // 1 + 0 = 2. A bean listed twice counts once, because its second delete finds nothing.
  @Override
  public Object delete(final PrintDevice[] beans, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfPrintDevice.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Rewrites every column of the stored row from the bean, and returns 1 if a row with that id
  // existed, else 0. Null fields in the bean overwrite stored values with NULL, whereas
  // updateDevice touches only nine columns and updateDeviceName only one.
  @Override
  public Object update(final PrintDevice bean, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfPrintDevice.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Updates the elements one after another inside one transaction and returns the total number of
  // rows changed. If any element hits a constraint, ABORT throws, the transaction rolls back, and
  // the earlier elements of the array are undone as well.
  @Override
  public Object update(final PrintDevice[] beans, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfPrintDevice.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // List version of the batch update. When two entries share an id, both are applied in list
  // order, so the later one's values remain in the row, and the result counts 2.
  @Override
  public Object update(final List<PrintDevice> beans, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfPrintDevice.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Removes all rows and returns how many were removed. On an empty table the result is 0, and no
  // error is raised.
  @Override
  public Object deleteAll(final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction begins and released only after
        // the transaction ends. While it is held, a concurrent caller that asks for it is handed a
        // separately compiled statement instead of this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the DELETE changed, and that number is
          // boxed into the Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releasing after endTransaction puts the statement back for the next call. Without the
          // release, later acquire calls would keep compiling a fresh statement each time.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p1);
  }

  // Deletes the row whose id equals the argument and returns the number of rows removed. A null id
  // matches no row, because id = NULL is never true, so that call returns 0.
  @Override
  public Object deleteByDeviceId(final String id, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDeviceId.acquire();
        // The argument is bound before the transaction opens. Binding does not touch the table, so
        // only the executeUpdateDelete call needs to sit inside the transaction.
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The rows-changed count from the DELETE becomes the result. It is 0 when no row carried
          // that id.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releases the shared delete statement after the transaction has ended, whether the
          // delete succeeded or threw.
          __preparedStmtOfDeleteByDeviceId.release(_stmt);
        }
      }
    }, p1);
  }

  // Renames one device by setting deviceName on the row whose id is deviceId, and returns the
  // number of rows changed. A null deviceName stores NULL in the column; it does not skip the
  // update.
  @Override
  public Object updateDeviceName(final String deviceId, final String deviceName,
      final Continuation<? super Integer> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeviceName.acquire();
        // Values are bound in SQL order, not in Java parameter order: deviceName fills the SET
        // placeholder at 1, and deviceId fills the WHERE placeholder at 2.
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        _argIndex = 2;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        __db.beginTransaction();
        try {
          // Returns 1 when the id was found and 0 when it was not. Because an UPDATE that matches
          // no row does not insert one, renaming an unknown id leaves the table unchanged.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateDeviceName.release(_stmt);
        }
      }
    }, p2);
  }

  // Rewrites nine printing settings of one device in one statement and returns the number of rows
  // changed. Every argument is written, so passing null for one setting clears that column instead
  // of keeping its old value. Columns outside those nine are left untouched.
  @Override
  public Object updateDevice(final String deviceId, final String deviceName,
      final Integer devicePrintWidth, final Integer paperCutType, final String paperLenWid,
      final Integer paperLinesNum, final String brandId, final String brandName,
      final String connectionMethod, final String labelDirection,
      final Continuation<? super Integer> p10) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _argIndex is set explicitly before each bind, so each value lands at the fixed position
        // of its placeholder. If the SQL's SET order changes, every block below has to be
        // renumbered to match.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDevice.acquire();
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceName);
        }
        _argIndex = 2;
        // devicePrintWidth is bound as an integer, and the null check before it keeps the Integer
        // unboxing from throwing.
        if (devicePrintWidth == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, devicePrintWidth);
        }
        _argIndex = 3;
        // paperCutType arrives as an Integer here and is bound at position 3 with bindLong. A null
        // value binds NULL at that position instead.
        if (paperCutType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, paperCutType);
        }
        _argIndex = 4;
        if (paperLenWid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, paperLenWid);
        }
        _argIndex = 5;
        // paperLinesNum also arrives as an Integer and fills position 5. The SQL lists it after
        // paperLenWid, so its index comes after paperLenWid's index 4.
        if (paperLinesNum == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, paperLinesNum);
        }
        _argIndex = 6;
        // brandId is written into the deviceBrand column and brandName into deviceBrandName, at
        // positions 6 and 7. The Java names differ from the column names, so the SQL text is what
        // decides where each one goes.
        if (brandId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, brandId);
        }
        _argIndex = 7;
        if (brandName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, brandName);
        }
        _argIndex = 8;
        if (connectionMethod == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, connectionMethod);
        }
        _argIndex = 9;
        if (labelDirection == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, labelDirection);
        }
        _argIndex = 10;
        // deviceId fills the WHERE placeholder at position 10. No other parameter takes part in
        // choosing which row changes.
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceId);
        }
        __db.beginTransaction();
        try {
          // The rows-changed count from the UPDATE is returned as is. It is 0 when deviceId
          // matches nothing.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releases the shared update statement after the transaction ends, so the next
          // updateDevice call can reuse it with fresh bindings.
          __preparedStmtOfUpdateDevice.release(_stmt);
        }
      }
    }, p10);
  }

  // Returns every row as a new list, in whatever order SQLite yields them, because the query has
  // no ORDER BY. An empty table gives an empty list, not null.
  @Override
  public Object loadAll(final Continuation<? super List<PrintDevice>> p1) {
    final String _sql = "SELECT * FROM pos_print_device";
    // RoomSQLiteQuery.acquire takes the SQL and the number of bind arguments, here 0, and hands
    // out a pooled query object. That object must be released; the release happens in the finally
    // block inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to CoroutinesRoom.execute, which cancels it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false tells CoroutinesRoom this is not transactional work, so it runs the read on Room's
    // query executor without opening a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrintDevice>>() {
      @Override
      public List<PrintDevice> call() throws Exception {
        // DBUtil.query runs the statement and returns a cursor. The false argument turns off its
        // cursor copying, so the cursor is read directly here and must be closed in the finally
        // block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before the loop and then reused for every
          // row. getColumnIndexOrThrow throws if a named column is absent, so a table missing any
          // of these 32 columns fails the whole read before any row is built.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
          final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
          final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNo");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfUsbDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceId");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDevicePrintWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePrintWidth");
          final int _cursorIndexOfPaperLinesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLinesNum");
          final int _cursorIndexOfPaperCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCutType");
          final int _cursorIndexOfConnectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionMethod");
          final int _cursorIndexOfPaperLenWid = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLenWid");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfLabelDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "labelDirection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // The list is sized from the cursor's row count up front, so adding rows does not make
          // it grow.
          final List<PrintDevice> _result = new ArrayList<PrintDevice>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once. On
          // an empty result the loop body never runs.
          while(_cursor.moveToNext()) {
            final PrintDevice _item;
            final String _tmpStoreId;
            // Each column is tested with isNull before it is read, so SQL NULL becomes Java null;
            // a value that is present is read with getString.
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceSubType;
            if (_cursor.isNull(_cursorIndexOfDeviceSubType)) {
              _tmpDeviceSubType = null;
            } else {
              _tmpDeviceSubType = _cursor.getString(_cursorIndexOfDeviceSubType);
            }
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceBrand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDeviceBrand = null;
            } else {
              _tmpDeviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
              _tmpDeviceBrandName = null;
            } else {
              _tmpDeviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
            }
            final String _tmpDeviceModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
              _tmpDeviceModelName = null;
            } else {
              _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
            }
            final String _tmpTerminalNo;
            if (_cursor.isNull(_cursorIndexOfTerminalNo)) {
              _tmpTerminalNo = null;
            } else {
              _tmpTerminalNo = _cursor.getString(_cursorIndexOfTerminalNo);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpUsbDeviceId;
            if (_cursor.isNull(_cursorIndexOfUsbDeviceId)) {
              _tmpUsbDeviceId = null;
            } else {
              _tmpUsbDeviceId = _cursor.getString(_cursorIndexOfUsbDeviceId);
            }
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDevicePrintWidth;
            // The width is read as an int, and isNull comes first because getInt cannot express
            // NULL. Without the check, a NULL width could come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfDevicePrintWidth)) {
              _tmpDevicePrintWidth = null;
            } else {
              _tmpDevicePrintWidth = _cursor.getInt(_cursorIndexOfDevicePrintWidth);
            }
            final String _tmpPaperLinesNum;
            if (_cursor.isNull(_cursorIndexOfPaperLinesNum)) {
              _tmpPaperLinesNum = null;
            } else {
              _tmpPaperLinesNum = _cursor.getString(_cursorIndexOfPaperLinesNum);
            }
            final String _tmpPaperCutType;
            if (_cursor.isNull(_cursorIndexOfPaperCutType)) {
              _tmpPaperCutType = null;
            } else {
              _tmpPaperCutType = _cursor.getString(_cursorIndexOfPaperCutType);
            }
            final String _tmpConnectionMethod;
            if (_cursor.isNull(_cursorIndexOfConnectionMethod)) {
              _tmpConnectionMethod = null;
            } else {
              _tmpConnectionMethod = _cursor.getString(_cursorIndexOfConnectionMethod);
            }
            final String _tmpPaperLenWid;
            if (_cursor.isNull(_cursorIndexOfPaperLenWid)) {
              _tmpPaperLenWid = null;
            } else {
              _tmpPaperLenWid = _cursor.getString(_cursorIndexOfPaperLenWid);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpLabelDirection;
            if (_cursor.isNull(_cursorIndexOfLabelDirection)) {
              _tmpLabelDirection = null;
            } else {
              _tmpLabelDirection = _cursor.getString(_cursorIndexOfLabelDirection);
            }
            // The constructor takes the first 23 columns in table order, from storeId through
            // labelDirection. The remaining nine columns, id through modifyDate, are applied
            // afterwards through setters.
            _item = new PrintDevice(_tmpStoreId,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceStatus,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceBrandName,_tmpDeviceModelName,_tmpTerminalNo,_tmpConnectionType,_tmpDeviceIp,_tmpUsbDeviceId,_tmpOrderTime,_tmpUpdateTime,_tmpDevicePrintWidth,_tmpPaperLinesNum,_tmpPaperCutType,_tmpConnectionMethod,_tmpPaperLenWid,_tmpBlueToothName,_tmpLabelDirection);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id is set through a setter after the object is constructed. Until this line runs,
            // the new object's id is whatever the constructor leaves there; no code reads it in
            // between.
            _item.setId(_tmpId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item.setTenantId(_tmpTenantId);
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _item.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _item.setExt2(_tmpExt2);
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            _item.setExt3(_tmpExt3);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _item.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _item.setModifyDate(_tmpModifyDate);
            // Each row produces a separate PrintDevice. Changing a returned object does not change
            // the table until it is passed back to update or insert.
            _result.add(_item);
          }
          // The return value is computed before the finally block runs, so the cursor and the
          // query are released only after the list is fully built.
          return _result;
        } finally {
          // The cursor is closed before the query is released. Release returns the query object to
          // Room's pool, where later acquire calls can reuse it.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns the number of rows in the table. COUNT(*) always yields exactly one non-null row, so
  // the null branches below are not reached in practice, and an empty table gives 0.
  @Override
  public Object countAll(final Continuation<? super Integer> p0) {
    final String _sql = "SELECT COUNT(*) FROM pos_print_device";
    // Has no bind arguments, so the pooled query is acquired with 0 and bound with nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cursor holds a single row with a single column, so index 0 is used directly instead
        // of a lookup by name.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst returns false only when the result has no rows, and the code maps that
          // case to a null result.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // getInt reads the count. For a table of 12 rows the cursor holds one row with the
              // value 12, and that value is what this method returns.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even if reading the count throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  // Returns the device with the given id, or null when none matches. A null id also gives null,
  // because id = NULL never matches.
  @Override
  public Object loadByDeviceId(final String id, final Continuation<? super PrintDevice> p1) {
    final String _sql = "SELECT * FROM pos_print_device where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The argument is bound at call time, before the coroutine runs, so the pooled query already
    // carries the id when the callable runs later.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PrintDevice>() {
      @Override
      public PrintDevice call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The full set of 32 column positions is resolved even though at most the first row is
          // read. This keeps the row-to-object mapping identical to that of the list readers.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
          final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
          final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNo");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfUsbDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceId");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDevicePrintWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePrintWidth");
          final int _cursorIndexOfPaperLinesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLinesNum");
          final int _cursorIndexOfPaperCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCutType");
          final int _cursorIndexOfConnectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionMethod");
          final int _cursorIndexOfPaperLenWid = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLenWid");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfLabelDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "labelDirection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final PrintDevice _result;
          // Only the first row is read; if more rows carried the same id, the others would be
          // ignored. With no matching row, moveToFirst is false and the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceSubType;
            if (_cursor.isNull(_cursorIndexOfDeviceSubType)) {
              _tmpDeviceSubType = null;
            } else {
              _tmpDeviceSubType = _cursor.getString(_cursorIndexOfDeviceSubType);
            }
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceBrand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDeviceBrand = null;
            } else {
              _tmpDeviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
              _tmpDeviceBrandName = null;
            } else {
              _tmpDeviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
            }
            final String _tmpDeviceModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
              _tmpDeviceModelName = null;
            } else {
              _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
            }
            final String _tmpTerminalNo;
            if (_cursor.isNull(_cursorIndexOfTerminalNo)) {
              _tmpTerminalNo = null;
            } else {
              _tmpTerminalNo = _cursor.getString(_cursorIndexOfTerminalNo);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpUsbDeviceId;
            if (_cursor.isNull(_cursorIndexOfUsbDeviceId)) {
              _tmpUsbDeviceId = null;
            } else {
              _tmpUsbDeviceId = _cursor.getString(_cursorIndexOfUsbDeviceId);
            }
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDevicePrintWidth;
            if (_cursor.isNull(_cursorIndexOfDevicePrintWidth)) {
              _tmpDevicePrintWidth = null;
            } else {
              _tmpDevicePrintWidth = _cursor.getInt(_cursorIndexOfDevicePrintWidth);
            }
            final String _tmpPaperLinesNum;
            if (_cursor.isNull(_cursorIndexOfPaperLinesNum)) {
              _tmpPaperLinesNum = null;
            } else {
              _tmpPaperLinesNum = _cursor.getString(_cursorIndexOfPaperLinesNum);
            }
            final String _tmpPaperCutType;
            if (_cursor.isNull(_cursorIndexOfPaperCutType)) {
              _tmpPaperCutType = null;
            } else {
              _tmpPaperCutType = _cursor.getString(_cursorIndexOfPaperCutType);
            }
            final String _tmpConnectionMethod;
            if (_cursor.isNull(_cursorIndexOfConnectionMethod)) {
              _tmpConnectionMethod = null;
            } else {
              _tmpConnectionMethod = _cursor.getString(_cursorIndexOfConnectionMethod);
            }
            final String _tmpPaperLenWid;
            if (_cursor.isNull(_cursorIndexOfPaperLenWid)) {
              _tmpPaperLenWid = null;
            } else {
              _tmpPaperLenWid = _cursor.getString(_cursorIndexOfPaperLenWid);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpLabelDirection;
            if (_cursor.isNull(_cursorIndexOfLabelDirection)) {
              _tmpLabelDirection = null;
            } else {
              _tmpLabelDirection = _cursor.getString(_cursorIndexOfLabelDirection);
            }
            // Builds the device from the 23 device columns, in the same argument order as the list
            // readers.
            _result = new PrintDevice(_tmpStoreId,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceStatus,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceBrandName,_tmpDeviceModelName,_tmpTerminalNo,_tmpConnectionType,_tmpDeviceIp,_tmpUsbDeviceId,_tmpOrderTime,_tmpUpdateTime,_tmpDevicePrintWidth,_tmpPaperLinesNum,_tmpPaperCutType,_tmpConnectionMethod,_tmpPaperLenWid,_tmpBlueToothName,_tmpLabelDirection);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The nine base columns are applied through setters after construction, starting with
            // id, just as in the list readers.
            _result.setId(_tmpId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _result.setTenantId(_tmpTenantId);
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _result.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _result.setExt2(_tmpExt2);
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            _result.setExt3(_tmpExt3);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _result.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _result.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _result.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _result.setModifyDate(_tmpModifyDate);
          } else {
            // No row means a null result, and the caller has to handle it before using any field.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether a device was found or not.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns every device whose connectionType equals the argument, as a new list in SQLite's
  // order. A null argument matches nothing, because connectionType = NULL is never true, so it
  // returns an empty list.
  @Override
  public Object findByConnectionType(final String connectionType,
      final Continuation<? super List<PrintDevice>> p1) {
    // The argument is compared through a bound placeholder, not pasted into the SQL text, so quote
    // characters in it are matched literally and cannot change the query.
    final String _sql = "SELECT * FROM pos_print_device where connectionType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (connectionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, connectionType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read without a transaction, run on Room's query executor with the cancellation signal
    // created just above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrintDevice>>() {
      @Override
      public List<PrintDevice> call() throws Exception {
        // Runs the bound query. Every column lookup below uses the resulting cursor, which is
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
          final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
          final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNo");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfUsbDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceId");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDevicePrintWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePrintWidth");
          final int _cursorIndexOfPaperLinesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLinesNum");
          final int _cursorIndexOfPaperCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCutType");
          final int _cursorIndexOfConnectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionMethod");
          final int _cursorIndexOfPaperLenWid = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLenWid");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfLabelDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "labelDirection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // The list is presized to the number of matching rows, and it is empty when no device
          // uses that connection type.
          final List<PrintDevice> _result = new ArrayList<PrintDevice>(_cursor.getCount());
          // Visits each matching row once and builds a new PrintDevice from it.
          while(_cursor.moveToNext()) {
            final PrintDevice _item;
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceSubType;
            if (_cursor.isNull(_cursorIndexOfDeviceSubType)) {
              _tmpDeviceSubType = null;
            } else {
              _tmpDeviceSubType = _cursor.getString(_cursorIndexOfDeviceSubType);
            }
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceBrand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDeviceBrand = null;
            } else {
              _tmpDeviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
              _tmpDeviceBrandName = null;
            } else {
              _tmpDeviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
            }
            final String _tmpDeviceModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
              _tmpDeviceModelName = null;
            } else {
              _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
            }
            final String _tmpTerminalNo;
            if (_cursor.isNull(_cursorIndexOfTerminalNo)) {
              _tmpTerminalNo = null;
            } else {
              _tmpTerminalNo = _cursor.getString(_cursorIndexOfTerminalNo);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpUsbDeviceId;
            if (_cursor.isNull(_cursorIndexOfUsbDeviceId)) {
              _tmpUsbDeviceId = null;
            } else {
              _tmpUsbDeviceId = _cursor.getString(_cursorIndexOfUsbDeviceId);
            }
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDevicePrintWidth;
            if (_cursor.isNull(_cursorIndexOfDevicePrintWidth)) {
              _tmpDevicePrintWidth = null;
            } else {
              _tmpDevicePrintWidth = _cursor.getInt(_cursorIndexOfDevicePrintWidth);
            }
            final String _tmpPaperLinesNum;
            if (_cursor.isNull(_cursorIndexOfPaperLinesNum)) {
              _tmpPaperLinesNum = null;
            } else {
              _tmpPaperLinesNum = _cursor.getString(_cursorIndexOfPaperLinesNum);
            }
            final String _tmpPaperCutType;
            if (_cursor.isNull(_cursorIndexOfPaperCutType)) {
              _tmpPaperCutType = null;
            } else {
              _tmpPaperCutType = _cursor.getString(_cursorIndexOfPaperCutType);
            }
            final String _tmpConnectionMethod;
            if (_cursor.isNull(_cursorIndexOfConnectionMethod)) {
              _tmpConnectionMethod = null;
            } else {
              _tmpConnectionMethod = _cursor.getString(_cursorIndexOfConnectionMethod);
            }
            final String _tmpPaperLenWid;
            if (_cursor.isNull(_cursorIndexOfPaperLenWid)) {
              _tmpPaperLenWid = null;
            } else {
              _tmpPaperLenWid = _cursor.getString(_cursorIndexOfPaperLenWid);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpLabelDirection;
            if (_cursor.isNull(_cursorIndexOfLabelDirection)) {
              _tmpLabelDirection = null;
            } else {
              _tmpLabelDirection = _cursor.getString(_cursorIndexOfLabelDirection);
            }
            // Constructor arguments follow the table's first 23 columns, so the fifteenth argument
            // is the orderTime value.
            _item = new PrintDevice(_tmpStoreId,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceStatus,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceBrandName,_tmpDeviceModelName,_tmpTerminalNo,_tmpConnectionType,_tmpDeviceIp,_tmpUsbDeviceId,_tmpOrderTime,_tmpUpdateTime,_tmpDevicePrintWidth,_tmpPaperLinesNum,_tmpPaperCutType,_tmpConnectionMethod,_tmpPaperLenWid,_tmpBlueToothName,_tmpLabelDirection);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // The base fields are applied through setters after construction, in column order from
            // id to modifyDate.
            _item.setId(_tmpId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item.setTenantId(_tmpTenantId);
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _item.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _item.setExt2(_tmpExt2);
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            _item.setExt3(_tmpExt3);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _item.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _item.setModifyDate(_tmpModifyDate);
            // Adds the finished device. Rows keep the order in which the cursor returns them.
            _result.add(_item);
          }
          // Returns the list before the cursor is closed and the query released in the finally
          // block.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Builds the SQL at call time, because the number of placeholders depends on the list length.
  // The result holds the matching rows in SQLite's order, not in the order of deviceIds, and ids
  // with no stored row are simply missing from it.
  @Override
  public Object findByDeviceIds(final List<String> deviceIds,
      final Continuation<? super List<PrintDevice>> p1) {
    // StringUtil.newStringBuilder gives a fresh builder for this call's SQL. The text is assembled
    // in pieces because the IN list varies in length.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM pos_print_device WHERE id IN");
    _stringBuilder.append(" (");
    // A null list throws NullPointerException here, before any query is built. An empty list
    // appends no placeholders and gives IN (), which SQLite accepts and which matches no row.
    final int _inputSize = deviceIds.size();
    // appendPlaceholders writes one question mark per id, separated by commas. For example, three
    // ids produce SELECT * FROM pos_print_device WHERE id IN (?,?,?) with an argument count of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The leading 0 counts the fixed arguments outside the IN list, and this query has none. The
    // total therefore equals the list size.
    final int _argCount = 0 + _inputSize;
    // The pooled query is acquired with exactly as many arguments as there are placeholders, so
    // each id has a slot from 1 to the list size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id at the next position, counting up from 1. A null element binds NULL, which
    // matches no row, and an id listed twice still yields its row only once, because IN tests
    // membership.
    for (String _item : deviceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The callable runs later, on Room's query executor, against the query whose arguments were
    // bound above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrintDevice>>() {
      @Override
      public List<PrintDevice> call() throws Exception {
        // Runs the IN query. The cursor holds one row for each distinct stored id that appears in
        // the list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
          final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
          final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNo");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfUsbDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceId");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDevicePrintWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePrintWidth");
          final int _cursorIndexOfPaperLinesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLinesNum");
          final int _cursorIndexOfPaperCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCutType");
          final int _cursorIndexOfConnectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionMethod");
          final int _cursorIndexOfPaperLenWid = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLenWid");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfLabelDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "labelDirection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // Presized to the number of rows returned, which can be smaller than deviceIds when some
          // ids are unknown or repeated.
          final List<PrintDevice> _result = new ArrayList<PrintDevice>(_cursor.getCount());
          // Visits each matching row once. An empty match leaves the list empty.
          while(_cursor.moveToNext()) {
            final PrintDevice _item_1;
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceSubType;
            if (_cursor.isNull(_cursorIndexOfDeviceSubType)) {
              _tmpDeviceSubType = null;
            } else {
              _tmpDeviceSubType = _cursor.getString(_cursorIndexOfDeviceSubType);
            }
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceBrand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDeviceBrand = null;
            } else {
              _tmpDeviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
              _tmpDeviceBrandName = null;
            } else {
              _tmpDeviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
            }
            final String _tmpDeviceModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
              _tmpDeviceModelName = null;
            } else {
              _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
            }
            final String _tmpTerminalNo;
            if (_cursor.isNull(_cursorIndexOfTerminalNo)) {
              _tmpTerminalNo = null;
            } else {
              _tmpTerminalNo = _cursor.getString(_cursorIndexOfTerminalNo);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpUsbDeviceId;
            if (_cursor.isNull(_cursorIndexOfUsbDeviceId)) {
              _tmpUsbDeviceId = null;
            } else {
              _tmpUsbDeviceId = _cursor.getString(_cursorIndexOfUsbDeviceId);
            }
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDevicePrintWidth;
            if (_cursor.isNull(_cursorIndexOfDevicePrintWidth)) {
              _tmpDevicePrintWidth = null;
            } else {
              _tmpDevicePrintWidth = _cursor.getInt(_cursorIndexOfDevicePrintWidth);
            }
            final String _tmpPaperLinesNum;
            if (_cursor.isNull(_cursorIndexOfPaperLinesNum)) {
              _tmpPaperLinesNum = null;
            } else {
              _tmpPaperLinesNum = _cursor.getString(_cursorIndexOfPaperLinesNum);
            }
            final String _tmpPaperCutType;
            if (_cursor.isNull(_cursorIndexOfPaperCutType)) {
              _tmpPaperCutType = null;
            } else {
              _tmpPaperCutType = _cursor.getString(_cursorIndexOfPaperCutType);
            }
            final String _tmpConnectionMethod;
            if (_cursor.isNull(_cursorIndexOfConnectionMethod)) {
              _tmpConnectionMethod = null;
            } else {
              _tmpConnectionMethod = _cursor.getString(_cursorIndexOfConnectionMethod);
            }
            final String _tmpPaperLenWid;
            if (_cursor.isNull(_cursorIndexOfPaperLenWid)) {
              _tmpPaperLenWid = null;
            } else {
              _tmpPaperLenWid = _cursor.getString(_cursorIndexOfPaperLenWid);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpLabelDirection;
            if (_cursor.isNull(_cursorIndexOfLabelDirection)) {
              _tmpLabelDirection = null;
            } else {
              _tmpLabelDirection = _cursor.getString(_cursorIndexOfLabelDirection);
            }
            // Same 23-argument construction as the other readers, so each field maps from the same
            // column in every read method.
            _item_1 = new PrintDevice(_tmpStoreId,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceStatus,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceBrandName,_tmpDeviceModelName,_tmpTerminalNo,_tmpConnectionType,_tmpDeviceIp,_tmpUsbDeviceId,_tmpOrderTime,_tmpUpdateTime,_tmpDevicePrintWidth,_tmpPaperLinesNum,_tmpPaperCutType,_tmpConnectionMethod,_tmpPaperLenWid,_tmpBlueToothName,_tmpLabelDirection);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item_1.setId(_tmpId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item_1.setTenantId(_tmpTenantId);
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _item_1.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _item_1.setExt2(_tmpExt2);
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            _item_1.setExt3(_tmpExt3);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item_1.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item_1.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _item_1.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _item_1.setModifyDate(_tmpModifyDate);
            // Adds each device in cursor order; the position of an id in deviceIds has no effect
            // on where its device appears.
            _result.add(_item_1);
          }
          // The list is returned, and the finally block then closes the cursor and releases the
          // query.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Takes a single id and returns that row or null. It returns the same row loadByDeviceId would.
  @Override
  public Object findByDeviceId(final String deviceId,
      final Continuation<? super PrintDevice> p1) {
    final String _sql = "SELECT * FROM pos_print_device WHERE id= ?";
    // One bind argument, the id, in a pooled query released at the end of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceId binds NULL. That never matches, so the method returns null for it.
    if (deviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceId);
    }
    // Created here and handed to CoroutinesRoom.execute, which cancels it when the caller's
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PrintDevice>() {
      @Override
      public PrintDevice call() throws Exception {
        // Runs the id lookup, and the cursor holds at most the rows that carry this id.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Resolves the positions of all 32 columns by name. A missing column throws before any
          // value is read.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
          final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
          final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNo");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfUsbDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceId");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDevicePrintWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePrintWidth");
          final int _cursorIndexOfPaperLinesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLinesNum");
          final int _cursorIndexOfPaperCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCutType");
          final int _cursorIndexOfConnectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionMethod");
          final int _cursorIndexOfPaperLenWid = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLenWid");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfLabelDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "labelDirection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // Stays null unless the cursor has a first row.
          final PrintDevice _result;
          // When a row exists, only the first one is mapped, and any further rows are left unread.
          if(_cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceSubType;
            if (_cursor.isNull(_cursorIndexOfDeviceSubType)) {
              _tmpDeviceSubType = null;
            } else {
              _tmpDeviceSubType = _cursor.getString(_cursorIndexOfDeviceSubType);
            }
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceBrand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDeviceBrand = null;
            } else {
              _tmpDeviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
              _tmpDeviceBrandName = null;
            } else {
              _tmpDeviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
            }
            final String _tmpDeviceModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
              _tmpDeviceModelName = null;
            } else {
              _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
            }
            final String _tmpTerminalNo;
            if (_cursor.isNull(_cursorIndexOfTerminalNo)) {
              _tmpTerminalNo = null;
            } else {
              _tmpTerminalNo = _cursor.getString(_cursorIndexOfTerminalNo);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpUsbDeviceId;
            if (_cursor.isNull(_cursorIndexOfUsbDeviceId)) {
              _tmpUsbDeviceId = null;
            } else {
              _tmpUsbDeviceId = _cursor.getString(_cursorIndexOfUsbDeviceId);
            }
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDevicePrintWidth;
            if (_cursor.isNull(_cursorIndexOfDevicePrintWidth)) {
              _tmpDevicePrintWidth = null;
            } else {
              _tmpDevicePrintWidth = _cursor.getInt(_cursorIndexOfDevicePrintWidth);
            }
            final String _tmpPaperLinesNum;
            if (_cursor.isNull(_cursorIndexOfPaperLinesNum)) {
              _tmpPaperLinesNum = null;
            } else {
              _tmpPaperLinesNum = _cursor.getString(_cursorIndexOfPaperLinesNum);
            }
            final String _tmpPaperCutType;
            if (_cursor.isNull(_cursorIndexOfPaperCutType)) {
              _tmpPaperCutType = null;
            } else {
              _tmpPaperCutType = _cursor.getString(_cursorIndexOfPaperCutType);
            }
            final String _tmpConnectionMethod;
            if (_cursor.isNull(_cursorIndexOfConnectionMethod)) {
              _tmpConnectionMethod = null;
            } else {
              _tmpConnectionMethod = _cursor.getString(_cursorIndexOfConnectionMethod);
            }
            final String _tmpPaperLenWid;
            if (_cursor.isNull(_cursorIndexOfPaperLenWid)) {
              _tmpPaperLenWid = null;
            } else {
              _tmpPaperLenWid = _cursor.getString(_cursorIndexOfPaperLenWid);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpLabelDirection;
            if (_cursor.isNull(_cursorIndexOfLabelDirection)) {
              _tmpLabelDirection = null;
            } else {
              _tmpLabelDirection = _cursor.getString(_cursorIndexOfLabelDirection);
            }
            // Builds the device from the 23 leading columns, ending with labelDirection.
            _result = new PrintDevice(_tmpStoreId,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceStatus,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceBrandName,_tmpDeviceModelName,_tmpTerminalNo,_tmpConnectionType,_tmpDeviceIp,_tmpUsbDeviceId,_tmpOrderTime,_tmpUpdateTime,_tmpDevicePrintWidth,_tmpPaperLinesNum,_tmpPaperCutType,_tmpConnectionMethod,_tmpPaperLenWid,_tmpBlueToothName,_tmpLabelDirection);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Sets id after construction, followed by the other eight base fields.
            _result.setId(_tmpId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _result.setTenantId(_tmpTenantId);
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _result.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _result.setExt2(_tmpExt2);
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            _result.setExt3(_tmpExt3);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _result.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _result.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _result.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _result.setModifyDate(_tmpModifyDate);
          } else {
            // No matching id gives null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query released before the result reaches the caller.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns one device whose deviceIp equals ip, or null. Nothing in the query keeps the IP
  // unique, so when several rows share it, the first row the cursor returns is used and the rest
  // are ignored; without an ORDER BY, which row comes first is not fixed.
  @Override
  public Object findByIp(final String ip, final Continuation<? super PrintDevice> p1) {
    // Compares deviceIp through a bound placeholder. A null ip matches nothing, so the method
    // returns null for it.
    final String _sql = "SELECT * FROM pos_print_device WHERE deviceIp= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ip == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ip);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read run on Room's query executor; no transaction is opened for it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PrintDevice>() {
      @Override
      public PrintDevice call() throws Exception {
        // Runs the IP lookup, and the cursor holds every row that has that IP.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
          final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
          final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNo");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfUsbDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceId");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDevicePrintWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePrintWidth");
          final int _cursorIndexOfPaperLinesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLinesNum");
          final int _cursorIndexOfPaperCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCutType");
          final int _cursorIndexOfConnectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionMethod");
          final int _cursorIndexOfPaperLenWid = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLenWid");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfLabelDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "labelDirection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final PrintDevice _result;
          // Only the first row is mapped, and no error is raised when more rows share the IP.
          if(_cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceSubType;
            if (_cursor.isNull(_cursorIndexOfDeviceSubType)) {
              _tmpDeviceSubType = null;
            } else {
              _tmpDeviceSubType = _cursor.getString(_cursorIndexOfDeviceSubType);
            }
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceBrand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDeviceBrand = null;
            } else {
              _tmpDeviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
              _tmpDeviceBrandName = null;
            } else {
              _tmpDeviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
            }
            final String _tmpDeviceModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
              _tmpDeviceModelName = null;
            } else {
              _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
            }
            final String _tmpTerminalNo;
            if (_cursor.isNull(_cursorIndexOfTerminalNo)) {
              _tmpTerminalNo = null;
            } else {
              _tmpTerminalNo = _cursor.getString(_cursorIndexOfTerminalNo);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpUsbDeviceId;
            if (_cursor.isNull(_cursorIndexOfUsbDeviceId)) {
              _tmpUsbDeviceId = null;
            } else {
              _tmpUsbDeviceId = _cursor.getString(_cursorIndexOfUsbDeviceId);
            }
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDevicePrintWidth;
            if (_cursor.isNull(_cursorIndexOfDevicePrintWidth)) {
              _tmpDevicePrintWidth = null;
            } else {
              _tmpDevicePrintWidth = _cursor.getInt(_cursorIndexOfDevicePrintWidth);
            }
            final String _tmpPaperLinesNum;
            if (_cursor.isNull(_cursorIndexOfPaperLinesNum)) {
              _tmpPaperLinesNum = null;
            } else {
              _tmpPaperLinesNum = _cursor.getString(_cursorIndexOfPaperLinesNum);
            }
            final String _tmpPaperCutType;
            if (_cursor.isNull(_cursorIndexOfPaperCutType)) {
              _tmpPaperCutType = null;
            } else {
              _tmpPaperCutType = _cursor.getString(_cursorIndexOfPaperCutType);
            }
            final String _tmpConnectionMethod;
            if (_cursor.isNull(_cursorIndexOfConnectionMethod)) {
              _tmpConnectionMethod = null;
            } else {
              _tmpConnectionMethod = _cursor.getString(_cursorIndexOfConnectionMethod);
            }
            final String _tmpPaperLenWid;
            if (_cursor.isNull(_cursorIndexOfPaperLenWid)) {
              _tmpPaperLenWid = null;
            } else {
              _tmpPaperLenWid = _cursor.getString(_cursorIndexOfPaperLenWid);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpLabelDirection;
            if (_cursor.isNull(_cursorIndexOfLabelDirection)) {
              _tmpLabelDirection = null;
            } else {
              _tmpLabelDirection = _cursor.getString(_cursorIndexOfLabelDirection);
            }
            // Builds the device in the same 23-argument order as the other readers, so deviceIp
            // comes back as the thirteenth argument.
            _result = new PrintDevice(_tmpStoreId,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceStatus,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceBrandName,_tmpDeviceModelName,_tmpTerminalNo,_tmpConnectionType,_tmpDeviceIp,_tmpUsbDeviceId,_tmpOrderTime,_tmpUpdateTime,_tmpDevicePrintWidth,_tmpPaperLinesNum,_tmpPaperCutType,_tmpConnectionMethod,_tmpPaperLenWid,_tmpBlueToothName,_tmpLabelDirection);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _result.setTenantId(_tmpTenantId);
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _result.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _result.setExt2(_tmpExt2);
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            _result.setExt3(_tmpExt3);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _result.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _result.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _result.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _result.setModifyDate(_tmpModifyDate);
          } else {
            // No device with that IP gives null.
            _result = null;
          }
          return _result;
        } finally {
          // Releases the cursor and the pooled query whether or not a device was found.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns every device whose deviceSubType equals a fixed text value, as a new list in SQLite's
  // order, and an empty list when none match.
  @Override
  public Object findTicketPrinters(final Continuation<? super List<PrintDevice>> p1) {
    // The filter uses the text literal '1' written directly into the SQL, so there is nothing to
    // bind. Because deviceSubType is bound as text when rows are inserted, a stored string equal
    // to that literal matches.
    final String _sql = "SELECT * FROM pos_print_device WHERE deviceSubType= '1'";
    // Acquired with 0 arguments, since the filter value is part of the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs on Room's query executor without a transaction; the cancellation signal goes to
    // CoroutinesRoom.execute.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrintDevice>>() {
      @Override
      public List<PrintDevice> call() throws Exception {
        // Runs the filtered query. Rows with a NULL deviceSubType do not match and are left out.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceSn = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSn");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceSubType");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfDeviceBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrand");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfDeviceBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBrandName");
          final int _cursorIndexOfDeviceModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModelName");
          final int _cursorIndexOfTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNo");
          final int _cursorIndexOfConnectionType = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionType");
          final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
          final int _cursorIndexOfUsbDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "usbDeviceId");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDevicePrintWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "devicePrintWidth");
          final int _cursorIndexOfPaperLinesNum = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLinesNum");
          final int _cursorIndexOfPaperCutType = CursorUtil.getColumnIndexOrThrow(_cursor, "paperCutType");
          final int _cursorIndexOfConnectionMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionMethod");
          final int _cursorIndexOfPaperLenWid = CursorUtil.getColumnIndexOrThrow(_cursor, "paperLenWid");
          final int _cursorIndexOfBlueToothName = CursorUtil.getColumnIndexOrThrow(_cursor, "blueToothName");
          final int _cursorIndexOfLabelDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "labelDirection");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // Presized to the number of matching rows.
          final List<PrintDevice> _result = new ArrayList<PrintDevice>(_cursor.getCount());
          // Visits each matching row once and does nothing when there are none.
          while(_cursor.moveToNext()) {
            final PrintDevice _item;
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpDeviceName;
            if (_cursor.isNull(_cursorIndexOfDeviceName)) {
              _tmpDeviceName = null;
            } else {
              _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            }
            final String _tmpDeviceSn;
            if (_cursor.isNull(_cursorIndexOfDeviceSn)) {
              _tmpDeviceSn = null;
            } else {
              _tmpDeviceSn = _cursor.getString(_cursorIndexOfDeviceSn);
            }
            final String _tmpDeviceType;
            if (_cursor.isNull(_cursorIndexOfDeviceType)) {
              _tmpDeviceType = null;
            } else {
              _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            }
            final String _tmpDeviceSubType;
            if (_cursor.isNull(_cursorIndexOfDeviceSubType)) {
              _tmpDeviceSubType = null;
            } else {
              _tmpDeviceSubType = _cursor.getString(_cursorIndexOfDeviceSubType);
            }
            final String _tmpDeviceStatus;
            if (_cursor.isNull(_cursorIndexOfDeviceStatus)) {
              _tmpDeviceStatus = null;
            } else {
              _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            }
            final String _tmpDeviceBrand;
            if (_cursor.isNull(_cursorIndexOfDeviceBrand)) {
              _tmpDeviceBrand = null;
            } else {
              _tmpDeviceBrand = _cursor.getString(_cursorIndexOfDeviceBrand);
            }
            final String _tmpDeviceModel;
            if (_cursor.isNull(_cursorIndexOfDeviceModel)) {
              _tmpDeviceModel = null;
            } else {
              _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            }
            final String _tmpDeviceBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceBrandName)) {
              _tmpDeviceBrandName = null;
            } else {
              _tmpDeviceBrandName = _cursor.getString(_cursorIndexOfDeviceBrandName);
            }
            final String _tmpDeviceModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceModelName)) {
              _tmpDeviceModelName = null;
            } else {
              _tmpDeviceModelName = _cursor.getString(_cursorIndexOfDeviceModelName);
            }
            final String _tmpTerminalNo;
            if (_cursor.isNull(_cursorIndexOfTerminalNo)) {
              _tmpTerminalNo = null;
            } else {
              _tmpTerminalNo = _cursor.getString(_cursorIndexOfTerminalNo);
            }
            final String _tmpConnectionType;
            if (_cursor.isNull(_cursorIndexOfConnectionType)) {
              _tmpConnectionType = null;
            } else {
              _tmpConnectionType = _cursor.getString(_cursorIndexOfConnectionType);
            }
            final String _tmpDeviceIp;
            if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
              _tmpDeviceIp = null;
            } else {
              _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
            }
            final String _tmpUsbDeviceId;
            if (_cursor.isNull(_cursorIndexOfUsbDeviceId)) {
              _tmpUsbDeviceId = null;
            } else {
              _tmpUsbDeviceId = _cursor.getString(_cursorIndexOfUsbDeviceId);
            }
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            final Integer _tmpDevicePrintWidth;
            if (_cursor.isNull(_cursorIndexOfDevicePrintWidth)) {
              _tmpDevicePrintWidth = null;
            } else {
              _tmpDevicePrintWidth = _cursor.getInt(_cursorIndexOfDevicePrintWidth);
            }
            final String _tmpPaperLinesNum;
            if (_cursor.isNull(_cursorIndexOfPaperLinesNum)) {
              _tmpPaperLinesNum = null;
            } else {
              _tmpPaperLinesNum = _cursor.getString(_cursorIndexOfPaperLinesNum);
            }
            final String _tmpPaperCutType;
            if (_cursor.isNull(_cursorIndexOfPaperCutType)) {
              _tmpPaperCutType = null;
            } else {
              _tmpPaperCutType = _cursor.getString(_cursorIndexOfPaperCutType);
            }
            final String _tmpConnectionMethod;
            if (_cursor.isNull(_cursorIndexOfConnectionMethod)) {
              _tmpConnectionMethod = null;
            } else {
              _tmpConnectionMethod = _cursor.getString(_cursorIndexOfConnectionMethod);
            }
            final String _tmpPaperLenWid;
            if (_cursor.isNull(_cursorIndexOfPaperLenWid)) {
              _tmpPaperLenWid = null;
            } else {
              _tmpPaperLenWid = _cursor.getString(_cursorIndexOfPaperLenWid);
            }
            final String _tmpBlueToothName;
            if (_cursor.isNull(_cursorIndexOfBlueToothName)) {
              _tmpBlueToothName = null;
            } else {
              _tmpBlueToothName = _cursor.getString(_cursorIndexOfBlueToothName);
            }
            final String _tmpLabelDirection;
            if (_cursor.isNull(_cursorIndexOfLabelDirection)) {
              _tmpLabelDirection = null;
            } else {
              _tmpLabelDirection = _cursor.getString(_cursorIndexOfLabelDirection);
            }
            // Each matching row becomes a new PrintDevice with the same argument order as the
            // other readers.
            _item = new PrintDevice(_tmpStoreId,_tmpDeviceName,_tmpDeviceSn,_tmpDeviceType,_tmpDeviceSubType,_tmpDeviceStatus,_tmpDeviceBrand,_tmpDeviceModel,_tmpDeviceBrandName,_tmpDeviceModelName,_tmpTerminalNo,_tmpConnectionType,_tmpDeviceIp,_tmpUsbDeviceId,_tmpOrderTime,_tmpUpdateTime,_tmpDevicePrintWidth,_tmpPaperLinesNum,_tmpPaperCutType,_tmpConnectionMethod,_tmpPaperLenWid,_tmpBlueToothName,_tmpLabelDirection);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // id is restored through its setter, and the remaining base fields follow.
            _item.setId(_tmpId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item.setTenantId(_tmpTenantId);
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _item.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _item.setExt2(_tmpExt2);
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            _item.setExt3(_tmpExt3);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _item.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _item.setModifyDate(_tmpModifyDate);
            // Devices are added in cursor order.
            _result.add(_item);
          }
          // Returns the filtered list; the finally block then frees the cursor and the query.
          return _result;
        } finally {
          // The cursor is closed first, and the statement is then released back to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Reports that this DAO needs no type converters: every column maps to a String or an Integer,
  // which SQLite stores directly. It returns the shared immutable empty list, so callers must not
  // add to it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

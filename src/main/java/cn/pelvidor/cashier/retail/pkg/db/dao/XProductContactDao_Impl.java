/*
 * Stores and reads XProductContact rows in the SQLite table pos_product_contact through Room,
 * offering insert, update, delete and query operations as Kotlin suspend calls. The constructor
 * builds the reusable insert, delete and update adapters and the shared fixed-text statements
 * once. Each public method wraps its work in a Callable that CoroutinesRoom.execute runs against
 * the single RoomDatabase in __db, then resumes the caller's Continuation with the result. Writes
 * open a transaction and commit only after setTransactionSuccessful, so an exception rolls the
 * change back. Rows are soft-deleted by setting dataStatus to '99', which hides them from the
 * reads that filter on dataStatus '1'; deleteItemsWithStatus99 and deleteAll remove rows for good.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductContactDao_Impl implements XProductContactDao {
  // The only database this class talks to. Every adapter, shared statement and query below is
  // bound to it, and each beginTransaction on it is paired with an endTransaction in the same
  // method's finally block.
  private final RoomDatabase __db;

  // Writes a whole bean with INSERT OR REPLACE. Inserting a bean that clashes with a stored row's
  // key therefore replaces that row instead of failing. All three insert overloads share this one
  // adapter.
  private final EntityInsertionAdapter<XProductContact> __insertionAdapterOfXProductContact;

  // Removes rows by the id column alone. The other 21 fields of the bean passed in play no part in
  // which row is deleted.
  private final EntityDeletionOrUpdateAdapter<XProductContact> __deletionAdapterOfXProductContact;

  // Rewrites all 22 columns of the row whose id equals the bean's id. It uses UPDATE OR ABORT, so
  // a constraint violation throws and the caller's transaction is rolled back.
  private final EntityDeletionOrUpdateAdapter<XProductContact> __updateAdapterOfXProductContact;

  // Fixed-text statement reused by deleteAll; it has no placeholders and needs no binding.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Fixed-text statement reused by updateStatusTo99. It marks rows without deleting them.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusTo99;

  // Reused by deleteItemsWithStatus99. Its single placeholder is the modifyDate cutoff.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsWithStatus99;

  // Reused by deleteById. It takes two placeholders, slaveId first and masterId second.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Creates the adapters and shared statements once per DAO instance. Each holds only its SQL text
  // and the database, so nothing is compiled or run until a method first uses it.
  public XProductContactDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductContact = new EntityInsertionAdapter<XProductContact>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The 22 placeholders follow this column order exactly, and bind below fills positions 1
        // to 22 in the same order. A column added or moved here must be moved in bind too, or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `pos_product_contact` (`storeId`,`masterId`,`masterSpecId`,`masterType`,`slaveId`,`slaveSpecId`,`slaveType`,`slaveNum`,`type`,`memo`,`source`,`dataStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every getter of the bean is nullable text. A null value goes through bindNull so the
      // column holds SQL NULL, and any other value is stored with bindString, so no column is
      // written as a number.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final XProductContact value) {
        // storeId takes slot 1 because it is the first column named in the INSERT list above.
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getMasterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterId());
        }
        if (value.getMasterSpecId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMasterSpecId());
        }
        if (value.getMasterType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMasterType());
        }
        if (value.getSlaveId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlaveId());
        }
        if (value.getSlaveSpecId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlaveSpecId());
        }
        if (value.getSlaveType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlaveType());
        }
        if (value.getSlaveNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSlaveNum());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMemo());
        }
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getDataStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDataStatus());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion());
        }
        // id sits at slot 14, its place in the column list, not at slot 1. The delete and update
        // adapters below look rows up by this same id column.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTenantId());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExt3());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyUser());
        }
        // modifyDate fills the last slot, 22. deleteItemsWithStatus99 later compares this stored
        // text against a cutoff, so its format matters there.
        if (value.getModifyDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModifyDate());
        }
      }
    };
    // Deletes one row per bean, matched on id only. handle and handleMultiple report how many rows
    // each call removed.
    this.__deletionAdapterOfXProductContact = new EntityDeletionOrUpdateAdapter<XProductContact>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Only the id placeholder is bound; the bean's other fields are not read at all by this
        // adapter.
        return "DELETE FROM `pos_product_contact` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final XProductContact value) {
        // A bean with a null id binds NULL here. `id = NULL` is never true in SQL, so such a
        // delete removes nothing and counts 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Updates the stored row that has the bean's id with every field of the bean. A bean whose id
    // is not in the table updates nothing and is not inserted.
    this.__updateAdapterOfXProductContact = new EntityDeletionOrUpdateAdapter<XProductContact>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // SET names the same 22 columns in the same order as the insert, and WHERE adds a 23rd
        // placeholder. id is both set at slot 14 and matched at slot 23 from the same getter, so
        // an update never changes a row's id.
        return "UPDATE OR ABORT `pos_product_contact` SET `storeId` = ?,`masterId` = ?,`masterSpecId` = ?,`masterType` = ?,`slaveId` = ?,`slaveSpecId` = ?,`slaveType` = ?,`slaveNum` = ?,`type` = ?,`memo` = ?,`source` = ?,`dataStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final XProductContact value) {
        // Slots 1 to 22 repeat the insert binding one for one; only slot 23 below is extra.
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getMasterId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterId());
        }
        if (value.getMasterSpecId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMasterSpecId());
        }
        if (value.getMasterType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMasterType());
        }
        if (value.getSlaveId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlaveId());
        }
        if (value.getSlaveSpecId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlaveSpecId());
        }
        if (value.getSlaveType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlaveType());
        }
        if (value.getSlaveNum() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSlaveNum());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMemo());
        }
        if (value.getSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSource());
        }
        if (value.getDataStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDataStatus());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVersion());
        }
        // Slot 14 writes the id back to itself, since it is read from the same getter as the WHERE
        // value.
        if (value.getId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTenantId());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getExt3());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModifyUser());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getModifyDate());
        }
        // Slot 23 chooses the target row. If no stored row has this id, handle returns 0.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
    // Deletes every row with no WHERE clause, whether its dataStatus is '1', '99' or anything
    // else.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pos_product_contact";
        return _query;
      }
    };
    // Sets dataStatus to '99' on every row at once, whatever its current status. After this, every
    // read that filters on dataStatus '1' returns nothing until rows are written again.
    this.__preparedStmtOfUpdateStatusTo99 = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE pos_product_contact SET dataStatus = '99'";
        return _query;
      }
    };
    // Removes only rows already marked '99' whose modifyDate compares below the bound cutoff. The
    // cutoff must be written in the same text form as the stored modifyDate values for that
    // comparison to select the intended rows.
    this.__preparedStmtOfDeleteItemsWithStatus99 = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pos_product_contact WHERE dataStatus = '99' AND modifyDate < ?";
        return _query;
      }
    };
    // The placeholders run slaveId first, then masterId. deleteById binds them in that order, not
    // in the order of its own parameters.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pos_product_contact WHERE slaveId = ? AND masterId=?";
        return _query;
      }
    };
  }

  // Writes one bean in its own write transaction and returns the SQLite row id that
  // insertAndReturnId reports. With REPLACE, a clashing old row is removed first, and the id
  // returned is that of the new row.
  @Override
  public Object insert(final XProductContact bean,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Every write in this class follows the same steps: begin, run, mark successful, and end
        // in finally. If the insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the change back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfXProductContact.insertAndReturnId(bean);
          // Reached only when the insert returned normally. This step is what makes the
          // endTransaction below commit rather than roll back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every bean of the array inside one transaction, so either all rows are written or, if
  // one insert throws, none stay. The returned list has one row id per bean in array order, and an
  // empty array yields an empty list with nothing written.
  @Override
  public Object insert(final XProductContact[] beans,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnIdsList binds and runs the shared insert statement once per bean. For
          // example, an array of three beans produces three row ids, in the same order as the
          // beans.
          final List<Long> _result = __insertionAdapterOfXProductContact.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as the array overload, but it takes a List. All rows share one transaction and the ids
  // come back in list order.
  @Override
  public Object insert(final List<XProductContact> list,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXProductContact.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id equals obj's id and returns the number of rows removed. The result is
  // 0 when no stored row has that id.
  @Override
  public Object delete(final XProductContact obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // _total starts at zero, so the value returned is exactly the count handle reports for
        // this one bean.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds obj's id into the delete statement and runs it once.
          _total +=__deletionAdapterOfXProductContact.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each bean of the array by id in one transaction. handleMultiple adds up the per-bean
  // counts; for example, three beans of which two match one stored row each return 2.
  @Override
  public Object delete(final XProductContact[] beans,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // If any single delete throws, none of the array's deletes are kept, because the
          // transaction is never marked successful.
          _total +=__deletionAdapterOfXProductContact.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites the stored row that has obj's id with all of obj's fields and returns the rows
  // changed: 0 when that id is absent. It never inserts.
  @Override
  public Object update(final XProductContact obj,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A constraint violation raised by UPDATE OR ABORT propagates from here and skips the
          // commit below.
          _total +=__updateAdapterOfXProductContact.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each bean of the array by id in one transaction and returns the summed count. For
  // example, beans with ids that match, match and miss return 2.
  @Override
  public Object update(final XProductContact[] beans,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfXProductContact.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the batch update: the same single transaction and the same summed row count as
  // the array overload.
  @Override
  public Object update(final List<XProductContact> list,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // An empty list runs no statement and returns 0, but it still opens and commits an empty
          // transaction.
          _total +=__updateAdapterOfXProductContact.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's own default insertAll body with this DAO as its receiver, inside
  // RoomDatabase.withTransaction. Every DAO call that body makes therefore shares one transaction
  // and is rolled back together if the body throws. What updateAll changes is decided in that
  // body.
  @Override
  public Object insertAll(final boolean updateAll, final List<XProductContact> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> XProductContactDao.DefaultImpls.insertAll(XProductContactDao_Impl.this, updateAll, list, __cont), $completion);
  }

  // Empties the table in a write transaction and returns how many rows were removed.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction starts and released only after
        // it ends. This keeps it from being handed to another caller while this DELETE is still
        // running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports the number of rows removed. An already empty table gives
          // 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // release returns the compiled statement to the shared holder so later deleteAll calls
          // can reuse it. It runs even when the DELETE throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks every row as '99' in one write transaction. Unlike deleteAll, the rows stay stored and
  // only drop out of the dataStatus '1' reads.
  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusTo99.acquire();
        __db.beginTransaction();
        try {
          // The count of changed rows is thrown away because this method resolves to Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusTo99.release(_stmt);
        }
      }
    }, $completion);
  }

  // Permanently removes rows marked '99' whose modifyDate is below the given cutoff, in one write
  // transaction, and resolves to Unit.
  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The cutoff is bound inside the callable, so it runs on the thread doing the write, after
        // acquire and before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsWithStatus99.acquire();
        int _argIndex = 1;
        // A null cutoff binds NULL. `modifyDate < NULL` is never true, so nothing is deleted in
        // that case.
        if (sevenDaysAgo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sevenDaysAgo);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteItemsWithStatus99.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the rows that match both ids and returns how many were removed. Its parameters come
  // masterId first, but the SQL expects slaveId first, so the bindings below are swapped to match.
  @Override
  public Object deleteById(final String masterId, final String slaveId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // slaveId goes into placeholder 1 and masterId into placeholder 2, matching the SQL text.
        // Swapping them would delete rows whose ids are crossed over instead.
        if (slaveId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, slaveId);
        }
        _argIndex = 2;
        // A null masterId binds NULL, and no row can match `masterId = NULL`, so the delete then
        // removes nothing.
        if (masterId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, masterId);
        }
        __db.beginTransaction();
        try {
          // The count covers every row that had this pair of ids, so duplicates are all removed
          // and all counted.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reads the highest version value in the whole table and resolves to null when there is none.
  // The read runs through CoroutinesRoom.execute with the write flag false, so no transaction is
  // opened.
  @Override
  public Object fetchLatestVersion(final Continuation<? super String> $completion) {
    // No dataStatus filter is applied, so soft-deleted '99' rows still count toward the highest
    // version. LIMIT 1 keeps only the top row of the descending order.
    final String _sql = "SELECT version FROM pos_product_contact ORDER BY version DESC LIMIT 1";
    // acquire borrows a pooled query object with room for zero arguments. The finally block below
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // SQLite sorts NULL lowest, so with DESC the first row holds NULL only when every stored
          // version is NULL. That case and an empty table both return null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released on every path, including when
          // reading the column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists every row whose masterSpecId equals specId, with no dataStatus filter, so '99' rows are
  // included. The result list is never null; it is empty when nothing matches.
  @Override
  public Object findBySpecId(final String specId,
      final Continuation<? super List<XProductContact>> $completion) {
    final String _sql = "SELECT * FROM pos_product_contact WHERE masterSpecId=?";
    // One argument slot is reserved, and it is filled here on the caller's thread before the work
    // is queued.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null specId binds NULL. `masterSpecId = NULL` matches no row, so the call returns an empty
    // list.
    if (specId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XProductContact>>() {
      @Override
      public List<XProductContact> call() throws Exception {
        // The cursor is opened inside the callable, so the query runs on Room's executor rather
        // than on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is found by name once and reused for every row.
          // getColumnIndexOrThrow fails fast if the table lacks one of the 22 columns the entity
          // expects.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfMasterSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSpecId");
          final int _cursorIndexOfMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "masterType");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveId");
          final int _cursorIndexOfSlaveSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveSpecId");
          final int _cursorIndexOfSlaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveType");
          final int _cursorIndexOfSlaveNum = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveNum");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStatus");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // getCount presizes the list to the number of matching rows, so it does not grow while
          // rows are added.
          final List<XProductContact> _result = new ArrayList<XProductContact>(_cursor.getCount());
          // A new cursor starts before the first row, so moveToNext visits each row exactly once.
          // With no rows the loop is skipped and the empty list is returned.
          while(_cursor.moveToNext()) {
            final XProductContact _item;
            _item = new XProductContact();
            final String _tmpStoreId;
            // Every column is null-checked first, so an SQL NULL becomes a null field instead of
            // being read as text.
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            _item.setMasterId(_tmpMasterId);
            final String _tmpMasterSpecId;
            if (_cursor.isNull(_cursorIndexOfMasterSpecId)) {
              _tmpMasterSpecId = null;
            } else {
              _tmpMasterSpecId = _cursor.getString(_cursorIndexOfMasterSpecId);
            }
            _item.setMasterSpecId(_tmpMasterSpecId);
            final String _tmpMasterType;
            if (_cursor.isNull(_cursorIndexOfMasterType)) {
              _tmpMasterType = null;
            } else {
              _tmpMasterType = _cursor.getString(_cursorIndexOfMasterType);
            }
            _item.setMasterType(_tmpMasterType);
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            _item.setSlaveId(_tmpSlaveId);
            final String _tmpSlaveSpecId;
            if (_cursor.isNull(_cursorIndexOfSlaveSpecId)) {
              _tmpSlaveSpecId = null;
            } else {
              _tmpSlaveSpecId = _cursor.getString(_cursorIndexOfSlaveSpecId);
            }
            _item.setSlaveSpecId(_tmpSlaveSpecId);
            final String _tmpSlaveType;
            if (_cursor.isNull(_cursorIndexOfSlaveType)) {
              _tmpSlaveType = null;
            } else {
              _tmpSlaveType = _cursor.getString(_cursorIndexOfSlaveType);
            }
            _item.setSlaveType(_tmpSlaveType);
            final String _tmpSlaveNum;
            if (_cursor.isNull(_cursorIndexOfSlaveNum)) {
              _tmpSlaveNum = null;
            } else {
              _tmpSlaveNum = _cursor.getString(_cursorIndexOfSlaveNum);
            }
            _item.setSlaveNum(_tmpSlaveNum);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item.setMemo(_tmpMemo);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpDataStatus;
            if (_cursor.isNull(_cursorIndexOfDataStatus)) {
              _tmpDataStatus = null;
            } else {
              _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            }
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            // Each row becomes a fresh XProductContact. No two list entries share an instance,
            // even for identical rows.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs even if mapping throws. The pooled query must not be touched after
          // release because the pool may hand it to another caller.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns slaveNum from the first row whose masterId and slaveId both match, or null. No
  // dataStatus filter applies, so a soft-deleted link is still found.
  @Override
  public Object findSlaveNumById(final String masterId, final String slaveId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT slaveNum FROM pos_product_contact WHERE masterId = ? AND slaveId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Here masterId takes placeholder 1 and slaveId placeholder 2, the reverse of deleteById,
    // because this SQL names masterId first.
    int _argIndex = 1;
    if (masterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterId);
    }
    _argIndex = 2;
    if (slaveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slaveId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // moveToFirst is false on an empty result, and that case yields null. With several
          // matches, rows after the first are ignored.
          if (_cursor.moveToFirst()) {
            // A stored NULL slaveNum also gives null, so a caller cannot tell "no link" from "link
            // with no slaveNum".
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same lookup as findSlaveNumById but returns the matching row's id. It is null when no row
  // matches or the stored id is NULL.
  @Override
  public Object findIdByMasterIdAndSlaveId(final String masterId, final String slaveId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT id FROM pos_product_contact WHERE masterId = ? AND slaveId = ?";
    // Two argument slots, bound in the order the SQL names them: masterId first, then slaveId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (masterId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterId);
    }
    _argIndex = 2;
    if (slaveId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slaveId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first matching row is read. Which row SQLite returns first is unspecified
          // because the query has no ORDER BY.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists contact rows whose masterId is pid and masterType is '2', kept only when the slave id
  // also appears as a productId in pos_product_store_relation and as an id in pos_product.
  // Soft-deleted rows are not filtered out.
  @Override
  public Object findSlaveByPid(final String pid,
      final Continuation<? super List<XProductContact>> $completion) {
    // The inner joins repeat a contact row once per matching pair of store-relation and product
    // rows. A slave with two store-relation rows therefore shows up twice, and one with none is
    // dropped.
    final String _sql = "\n"
            + "        SELECT pc.* FROM pos_product_contact pc \n"
            + "            INNER JOIN pos_product_store_relation ps ON ps.productId = pc.slaveId \n"
            + "            INNER JOIN pos_product p ON p.id = ps.productId \n"
            + "            WHERE pc.masterType = '2' AND pc.masterId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // pid is bound as masterId here. A null pid matches nothing and gives an empty list.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XProductContact>>() {
      @Override
      public List<XProductContact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // pc.* returns only the contact table's columns under their bare names. This lookup
          // therefore finds pc's id and not the joined product's id.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfMasterSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSpecId");
          final int _cursorIndexOfMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "masterType");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveId");
          final int _cursorIndexOfSlaveSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveSpecId");
          final int _cursorIndexOfSlaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveType");
          final int _cursorIndexOfSlaveNum = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveNum");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStatus");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // Duplicate rows caused by the joins are kept as separate entries; nothing here removes
          // duplicates.
          final List<XProductContact> _result = new ArrayList<XProductContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XProductContact _item;
            _item = new XProductContact();
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            // Every field is copied through its setter in the same order as the other full-row
            // readers in this class.
            _item.setStoreId(_tmpStoreId);
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            _item.setMasterId(_tmpMasterId);
            final String _tmpMasterSpecId;
            if (_cursor.isNull(_cursorIndexOfMasterSpecId)) {
              _tmpMasterSpecId = null;
            } else {
              _tmpMasterSpecId = _cursor.getString(_cursorIndexOfMasterSpecId);
            }
            _item.setMasterSpecId(_tmpMasterSpecId);
            final String _tmpMasterType;
            if (_cursor.isNull(_cursorIndexOfMasterType)) {
              _tmpMasterType = null;
            } else {
              _tmpMasterType = _cursor.getString(_cursorIndexOfMasterType);
            }
            _item.setMasterType(_tmpMasterType);
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            _item.setSlaveId(_tmpSlaveId);
            final String _tmpSlaveSpecId;
            if (_cursor.isNull(_cursorIndexOfSlaveSpecId)) {
              _tmpSlaveSpecId = null;
            } else {
              _tmpSlaveSpecId = _cursor.getString(_cursorIndexOfSlaveSpecId);
            }
            _item.setSlaveSpecId(_tmpSlaveSpecId);
            final String _tmpSlaveType;
            if (_cursor.isNull(_cursorIndexOfSlaveType)) {
              _tmpSlaveType = null;
            } else {
              _tmpSlaveType = _cursor.getString(_cursorIndexOfSlaveType);
            }
            _item.setSlaveType(_tmpSlaveType);
            final String _tmpSlaveNum;
            if (_cursor.isNull(_cursorIndexOfSlaveNum)) {
              _tmpSlaveNum = null;
            } else {
              _tmpSlaveNum = _cursor.getString(_cursorIndexOfSlaveNum);
            }
            _item.setSlaveNum(_tmpSlaveNum);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item.setMemo(_tmpMemo);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpDataStatus;
            if (_cursor.isNull(_cursorIndexOfDataStatus)) {
              _tmpDataStatus = null;
            } else {
              _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            }
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            // The list keeps the order in which SQLite produced the rows; the query sets no
            // ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Finds a contact with masterType '2' whose slaveId is pid, provided pid also appears in the
  // store-relation and product tables. It resolves to one bean or null.
  @Override
  public Object findMasterByPid(final String pid,
      final Continuation<? super XProductContact> $completion) {
    // The joins are the same as in findSlaveByPid, but here pid is matched against slaveId rather
    // than masterId.
    final String _sql = "\n"
            + "        SELECT pc.* FROM pos_product_contact pc \n"
            + "            INNER JOIN pos_product_store_relation ps ON ps.productId = pc.slaveId \n"
            + "            INNER JOIN pos_product p ON p.id = ps.productId \n"
            + "            WHERE pc.masterType = '2' AND pc.slaveId = ?\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XProductContact>() {
      @Override
      public XProductContact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The 22 column lookups fail before any row is read if one is missing, even when no row
          // matches.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfMasterSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSpecId");
          final int _cursorIndexOfMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "masterType");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveId");
          final int _cursorIndexOfSlaveSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveSpecId");
          final int _cursorIndexOfSlaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveType");
          final int _cursorIndexOfSlaveNum = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveNum");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStatus");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final XProductContact _result;
          // Only the first row is mapped. Any further matches, including duplicates created by
          // several store-relation rows, are ignored, and with no ORDER BY, SQLite decides which
          // row is first.
          if (_cursor.moveToFirst()) {
            // A bean is created only when a row exists, so a null result always means the query
            // matched nothing.
            _result = new XProductContact();
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            _result.setMasterId(_tmpMasterId);
            final String _tmpMasterSpecId;
            if (_cursor.isNull(_cursorIndexOfMasterSpecId)) {
              _tmpMasterSpecId = null;
            } else {
              _tmpMasterSpecId = _cursor.getString(_cursorIndexOfMasterSpecId);
            }
            _result.setMasterSpecId(_tmpMasterSpecId);
            final String _tmpMasterType;
            if (_cursor.isNull(_cursorIndexOfMasterType)) {
              _tmpMasterType = null;
            } else {
              _tmpMasterType = _cursor.getString(_cursorIndexOfMasterType);
            }
            _result.setMasterType(_tmpMasterType);
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            _result.setSlaveId(_tmpSlaveId);
            final String _tmpSlaveSpecId;
            if (_cursor.isNull(_cursorIndexOfSlaveSpecId)) {
              _tmpSlaveSpecId = null;
            } else {
              _tmpSlaveSpecId = _cursor.getString(_cursorIndexOfSlaveSpecId);
            }
            _result.setSlaveSpecId(_tmpSlaveSpecId);
            final String _tmpSlaveType;
            if (_cursor.isNull(_cursorIndexOfSlaveType)) {
              _tmpSlaveType = null;
            } else {
              _tmpSlaveType = _cursor.getString(_cursorIndexOfSlaveType);
            }
            _result.setSlaveType(_tmpSlaveType);
            final String _tmpSlaveNum;
            if (_cursor.isNull(_cursorIndexOfSlaveNum)) {
              _tmpSlaveNum = null;
            } else {
              _tmpSlaveNum = _cursor.getString(_cursorIndexOfSlaveNum);
            }
            _result.setSlaveNum(_tmpSlaveNum);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _result.setMemo(_tmpMemo);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _result.setSource(_tmpSource);
            final String _tmpDataStatus;
            if (_cursor.isNull(_cursorIndexOfDataStatus)) {
              _tmpDataStatus = null;
            } else {
              _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            }
            _result.setDataStatus(_tmpDataStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _result.setVersion(_tmpVersion);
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
            // No matching row, or a pid of null, ends here with a null result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the first active row, with dataStatus '1', whose slaveSpecId matches, or null. Rows
  // marked '99' by the soft-delete methods are skipped.
  @Override
  public Object findMasterBySlaveSpecId(final String slaveSpecId,
      final Continuation<? super XProductContact> $completion) {
    // dataStatus is compared with the text '1', the same way every write in this class stores it.
    final String _sql = "SELECT * FROM pos_product_contact WHERE slaveSpecId = ? AND dataStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slaveSpecId binds NULL, and since `= NULL` is never true, the method resolves to
    // null.
    if (slaveSpecId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slaveSpecId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XProductContact>() {
      @Override
      public XProductContact call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfMasterSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSpecId");
          final int _cursorIndexOfMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "masterType");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveId");
          final int _cursorIndexOfSlaveSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveSpecId");
          final int _cursorIndexOfSlaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveType");
          final int _cursorIndexOfSlaveNum = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveNum");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStatus");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final XProductContact _result;
          // With several active matches, only the first one the cursor returns is turned into a
          // bean.
          if (_cursor.moveToFirst()) {
            _result = new XProductContact();
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            _result.setMasterId(_tmpMasterId);
            final String _tmpMasterSpecId;
            if (_cursor.isNull(_cursorIndexOfMasterSpecId)) {
              _tmpMasterSpecId = null;
            } else {
              _tmpMasterSpecId = _cursor.getString(_cursorIndexOfMasterSpecId);
            }
            _result.setMasterSpecId(_tmpMasterSpecId);
            final String _tmpMasterType;
            if (_cursor.isNull(_cursorIndexOfMasterType)) {
              _tmpMasterType = null;
            } else {
              _tmpMasterType = _cursor.getString(_cursorIndexOfMasterType);
            }
            _result.setMasterType(_tmpMasterType);
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            _result.setSlaveId(_tmpSlaveId);
            final String _tmpSlaveSpecId;
            if (_cursor.isNull(_cursorIndexOfSlaveSpecId)) {
              _tmpSlaveSpecId = null;
            } else {
              _tmpSlaveSpecId = _cursor.getString(_cursorIndexOfSlaveSpecId);
            }
            _result.setSlaveSpecId(_tmpSlaveSpecId);
            final String _tmpSlaveType;
            if (_cursor.isNull(_cursorIndexOfSlaveType)) {
              _tmpSlaveType = null;
            } else {
              _tmpSlaveType = _cursor.getString(_cursorIndexOfSlaveType);
            }
            _result.setSlaveType(_tmpSlaveType);
            final String _tmpSlaveNum;
            if (_cursor.isNull(_cursorIndexOfSlaveNum)) {
              _tmpSlaveNum = null;
            } else {
              _tmpSlaveNum = _cursor.getString(_cursorIndexOfSlaveNum);
            }
            _result.setSlaveNum(_tmpSlaveNum);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _result.setMemo(_tmpMemo);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _result.setSource(_tmpSource);
            final String _tmpDataStatus;
            if (_cursor.isNull(_cursorIndexOfDataStatus)) {
              _tmpDataStatus = null;
            } else {
              _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            }
            _result.setDataStatus(_tmpDataStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _result.setVersion(_tmpVersion);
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
            // Reached when no active row has this slaveSpecId.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the slaveSpecId of every active row with the given masterSpecId, in cursor order. The
  // list is never null, and an empty list means no active row matched.
  @Override
  public Object findSlaveSpecIdsByMasterSpecId(final String masterSpecId,
      final Continuation<? super List<String>> $completion) {
    // The query selects a single column, so the loop below reads column index 0 instead of looking
    // columns up by name.
    final String _sql = "SELECT slaveSpecId FROM pos_product_contact WHERE masterSpecId = ? AND dataStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (masterSpecId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterSpecId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count before reading. Rows are not de-duplicated, so
          // repeated slaveSpecIds stay.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A row whose slaveSpecId is NULL adds a null entry, so callers may find nulls inside
            // the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every active row, with dataStatus '1', as beans. It takes no arguments, so the pooled
  // query has zero slots.
  @Override
  public Object loadAll(final Continuation<? super List<XProductContact>> $completion) {
    // Rows with any other dataStatus, including the '99' written by batchDel, batchDelByMasterId
    // and updateStatusTo99, are left out.
    final String _sql = "SELECT * FROM pos_product_contact WHERE dataStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XProductContact>>() {
      @Override
      public List<XProductContact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfMasterSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSpecId");
          final int _cursorIndexOfMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "masterType");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveId");
          final int _cursorIndexOfSlaveSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveSpecId");
          final int _cursorIndexOfSlaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveType");
          final int _cursorIndexOfSlaveNum = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveNum");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStatus");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // An empty table, or one holding only inactive rows, returns an empty list.
          final List<XProductContact> _result = new ArrayList<XProductContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XProductContact _item;
            _item = new XProductContact();
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            _item.setMasterId(_tmpMasterId);
            final String _tmpMasterSpecId;
            if (_cursor.isNull(_cursorIndexOfMasterSpecId)) {
              _tmpMasterSpecId = null;
            } else {
              _tmpMasterSpecId = _cursor.getString(_cursorIndexOfMasterSpecId);
            }
            _item.setMasterSpecId(_tmpMasterSpecId);
            final String _tmpMasterType;
            if (_cursor.isNull(_cursorIndexOfMasterType)) {
              _tmpMasterType = null;
            } else {
              _tmpMasterType = _cursor.getString(_cursorIndexOfMasterType);
            }
            _item.setMasterType(_tmpMasterType);
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            _item.setSlaveId(_tmpSlaveId);
            final String _tmpSlaveSpecId;
            if (_cursor.isNull(_cursorIndexOfSlaveSpecId)) {
              _tmpSlaveSpecId = null;
            } else {
              _tmpSlaveSpecId = _cursor.getString(_cursorIndexOfSlaveSpecId);
            }
            _item.setSlaveSpecId(_tmpSlaveSpecId);
            final String _tmpSlaveType;
            if (_cursor.isNull(_cursorIndexOfSlaveType)) {
              _tmpSlaveType = null;
            } else {
              _tmpSlaveType = _cursor.getString(_cursorIndexOfSlaveType);
            }
            _item.setSlaveType(_tmpSlaveType);
            final String _tmpSlaveNum;
            if (_cursor.isNull(_cursorIndexOfSlaveNum)) {
              _tmpSlaveNum = null;
            } else {
              _tmpSlaveNum = _cursor.getString(_cursorIndexOfSlaveNum);
            }
            _item.setSlaveNum(_tmpSlaveNum);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item.setMemo(_tmpMemo);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpDataStatus;
            if (_cursor.isNull(_cursorIndexOfDataStatus)) {
              _tmpDataStatus = null;
            } else {
              _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            }
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            // Entries follow cursor order; the SQL sets no ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every active row whose type column equals the given type. The list is never null.
  @Override
  public Object loadContactByType(final String type,
      final Continuation<? super List<XProductContact>> $completion) {
    // type is matched as text, so a caller must pass the same string form that the writes stored.
    final String _sql = "SELECT * FROM pos_product_contact WHERE type = ? AND dataStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, which matches no row and gives an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XProductContact>>() {
      @Override
      public List<XProductContact> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterId");
          final int _cursorIndexOfMasterSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterSpecId");
          final int _cursorIndexOfMasterType = CursorUtil.getColumnIndexOrThrow(_cursor, "masterType");
          final int _cursorIndexOfSlaveId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveId");
          final int _cursorIndexOfSlaveSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveSpecId");
          final int _cursorIndexOfSlaveType = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveType");
          final int _cursorIndexOfSlaveNum = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveNum");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfDataStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStatus");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final List<XProductContact> _result = new ArrayList<XProductContact>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XProductContact _item;
            _item = new XProductContact();
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpMasterId;
            if (_cursor.isNull(_cursorIndexOfMasterId)) {
              _tmpMasterId = null;
            } else {
              _tmpMasterId = _cursor.getString(_cursorIndexOfMasterId);
            }
            _item.setMasterId(_tmpMasterId);
            final String _tmpMasterSpecId;
            if (_cursor.isNull(_cursorIndexOfMasterSpecId)) {
              _tmpMasterSpecId = null;
            } else {
              _tmpMasterSpecId = _cursor.getString(_cursorIndexOfMasterSpecId);
            }
            _item.setMasterSpecId(_tmpMasterSpecId);
            final String _tmpMasterType;
            if (_cursor.isNull(_cursorIndexOfMasterType)) {
              _tmpMasterType = null;
            } else {
              _tmpMasterType = _cursor.getString(_cursorIndexOfMasterType);
            }
            _item.setMasterType(_tmpMasterType);
            final String _tmpSlaveId;
            if (_cursor.isNull(_cursorIndexOfSlaveId)) {
              _tmpSlaveId = null;
            } else {
              _tmpSlaveId = _cursor.getString(_cursorIndexOfSlaveId);
            }
            _item.setSlaveId(_tmpSlaveId);
            final String _tmpSlaveSpecId;
            if (_cursor.isNull(_cursorIndexOfSlaveSpecId)) {
              _tmpSlaveSpecId = null;
            } else {
              _tmpSlaveSpecId = _cursor.getString(_cursorIndexOfSlaveSpecId);
            }
            _item.setSlaveSpecId(_tmpSlaveSpecId);
            final String _tmpSlaveType;
            if (_cursor.isNull(_cursorIndexOfSlaveType)) {
              _tmpSlaveType = null;
            } else {
              _tmpSlaveType = _cursor.getString(_cursorIndexOfSlaveType);
            }
            _item.setSlaveType(_tmpSlaveType);
            final String _tmpSlaveNum;
            if (_cursor.isNull(_cursorIndexOfSlaveNum)) {
              _tmpSlaveNum = null;
            } else {
              _tmpSlaveNum = _cursor.getString(_cursorIndexOfSlaveNum);
            }
            _item.setSlaveNum(_tmpSlaveNum);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item.setMemo(_tmpMemo);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpDataStatus;
            if (_cursor.isNull(_cursorIndexOfDataStatus)) {
              _tmpDataStatus = null;
            } else {
              _tmpDataStatus = _cursor.getString(_cursorIndexOfDataStatus);
            }
            _item.setDataStatus(_tmpDataStatus);
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            _item.setVersion(_tmpVersion);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            // Each matching row adds one new bean to the list.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Like findSlaveSpecIdsByMasterSpecId, but it also requires type '2'. Active rows with the same
  // masterSpecId and any other type are left out.
  @Override
  public Object getSlaveSpecIdListByMasterSpecId(final String masterSpecId,
      final Continuation<? super List<String>> $completion) {
    // The three conditions are joined with AND, so a row must be active, of type '2' and have the
    // given masterSpecId all at once.
    final String _sql = "SELECT slaveSpecId FROM pos_product_contact WHERE dataStatus = '1' AND type='2' AND masterSpecId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (masterSpecId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterSpecId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // A NULL slaveSpecId becomes a null entry, just as in findSlaveSpecIdsByMasterSpecId.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Soft-deletes the rows whose id is in idList by setting dataStatus to '99', and returns how
  // many rows changed. The rows stay stored until deleteItemsWithStatus99 or deleteAll removes
  // them.
  @Override
  public Object batchDel(final List<String> idList,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size. For example, two ids give "... WHERE id in (?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE pos_product_contact SET dataStatus = '99' WHERE id in (");
        // idList.size() is read here, so the list must be non-null and must not change size before
        // the binding loop below.
        StringUtil.appendPlaceholders(_stringBuilder, idList.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh for this call instead of being shared. A list longer
        // than SQLite's limit on host parameters makes this compile step fail.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids are bound to placeholders 1, 2, 3 and so on in list order. A null id binds NULL and
        // matches no row.
        for (String _item : idList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The transaction starts only after compiling and binding, so a failure there leaves
        // nothing to roll back.
        __db.beginTransaction();
        try {
          // The count covers only rows that actually matched. Duplicate ids in the list are
          // counted once, because each row is updated once.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Soft-deletes, by setting dataStatus to '99', every row whose masterSpecId is in the list and
  // whose type equals type, and returns the count of rows changed.
  @Override
  public Object batchDelByMasterId(final List<String> masterSpecIdList, final String type,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE pos_product_contact SET dataStatus = '99' WHERE masterSpecId in (");
        // The list size is saved here because it decides both the number of placeholders and the
        // slot where type is bound.
        final int _inputSize = masterSpecIdList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // type comes after the list's placeholders. For example, three spec ids give "masterSpecId
        // in (?,?,?) AND type=(?)", with type in slot 4.
        _stringBuilder.append(") AND type=(");
        _stringBuilder.append("?");
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Spec ids fill slots 1 to n in list order. A null entry binds NULL and matches nothing.
        for (String _item : masterSpecIdList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // The type slot is set to n + 1 explicitly rather than read from the loop counter, which
        // ends at the same value.
        _argIndex = 1 + _inputSize;
        // A null type binds NULL. `type = NULL` is never true, so no row is changed and the result
        // is 0.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          // Rows already marked '99' that match are set again and still count toward the result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every one of the 22 columns is read and written as plain text,
  // so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

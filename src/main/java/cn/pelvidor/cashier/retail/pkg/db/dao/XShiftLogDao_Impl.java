/*
 * Stores and reads shift log rows of the pos_shift_log table through Room on Android SQLite,
 * exposing each operation as a suspending call that takes a Kotlin Continuation and returns
 * Object. Writes go through three entity adapters and one shared DELETE statement, all built in
 * the constructor, and each write method wraps its statement in a transaction so a failure partway
 * through rolls the whole call back. Reads build a pooled RoomSQLiteQuery per call and bind its
 * arguments on the calling thread. A Callable then copies cursor columns into XShiftLog,
 * ShiftRecord, String or Integer values and, in a finally block, closes the cursor and returns the
 * query to the pool. For pruning, one query lists old finished shift numbers, an IN-list delete
 * removes rows by shift number, and a third method runs the interface's own default body inside
 * one Room transaction.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog;
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements XShiftLogDao with no mutable state of its own: the database handle and four reusable
 * statement helpers are final fields set once in the constructor and never reassigned. Each public
 * method hands a Callable or a suspending block to Room's coroutine helpers, which decide the
 * thread it runs on and resume the caller's Continuation with the result or with the exception the
 * block threw.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XShiftLogDao_Impl implements XShiftLogDao {
  // Every statement, query and transaction in this class runs against this one database, so the
  // transactions begun on it cover the writes that the adapters perform.
  private final RoomDatabase __db;

  // Holds the 32-parameter INSERT OR REPLACE; the three insert overloads call insertAndReturnId or
  // insertAndReturnIdsList on it, which bind each entity and execute the one compiled statement.
  private final EntityInsertionAdapter<XShiftLog> __insertionAdapterOfXShiftLog;

  // Removes rows by matching the entity's id only; handle returns the affected-row count for one
  // entity, and handleMultiple adds the counts up over a batch.
  private final EntityDeletionOrUpdateAdapter<XShiftLog> __deletionAdapterOfXShiftLog;

  // Rewrites all 32 columns of the row whose id equals the entity's id; the counts it returns are
  // the only way an update caller learns whether a matching row existed.
  private final EntityDeletionOrUpdateAdapter<XShiftLog> __updateAdapterOfXShiftLog;

  // Keeps the table-wide DELETE so deleteAll can borrow its compiled form with acquire and give it
  // back with release, rather than compiling the text on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the helpers to the database and runs no SQL. The text from each createQuery is
  // compiled when a helper first needs a statement, so a typo in that text surfaces on first use,
  // not at construction.
  public XShiftLogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXShiftLog = new EntityInsertionAdapter<XShiftLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the parameter positions that bind fills: shiftStatus is ?1,
        // id is ?24 and modifyDate is ?32. With OR REPLACE, inserting an entity that collides with
        // a stored row on a uniqueness constraint deletes that row and stores the new values,
        // instead of throwing.
        return "INSERT OR REPLACE INTO `pos_shift_log` (`shiftStatus`,`storeId`,`storeNo`,`cashierId`,`cashierName`,`cashierRoleName`,`shiftNo`,`shiftName`,`startTime`,`endTime`,`posNo`,`acceptWorkerNo`,`cashBoxMoney`,`memo`,`uploadStatus`,`handCash`,`openCashBoxControl`,`cashModifyRecord`,`orderDiscountAmt`,`saleCount`,`refundCount`,`timezone`,`currencyCode`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each getter as text, or as NULL when the getter returns null, because bindString
      // does not accept a null value. The positions must stay in step with the column list in
      // createQuery; because every value is bound as text, shifting one getter would store values
      // in the wrong columns without any type error.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final XShiftLog value) {
        // The nth placeholder receives the nth column named in the INSERT list; this first pair
        // sets that pattern for the 31 pairs after it.
        if (value.getShiftStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShiftStatus());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreId());
        }
        if (value.getStoreNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreNo());
        }
        if (value.getCashierId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCashierId());
        }
        if (value.getCashierName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCashierName());
        }
        if (value.getCashierRoleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCashierRoleName());
        }
        if (value.getShiftNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShiftNo());
        }
        if (value.getShiftName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShiftName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndTime());
        }
        if (value.getPosNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosNo());
        }
        if (value.getAcceptWorkerNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAcceptWorkerNo());
        }
        if (value.getCashBoxMoney() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCashBoxMoney());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemo());
        }
        if (value.getUploadStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUploadStatus());
        }
        if (value.getHandCash() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHandCash());
        }
        if (value.getOpenCashBoxControl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOpenCashBoxControl());
        }
        if (value.getCashModifyRecord() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCashModifyRecord());
        }
        if (value.getOrderDiscountAmt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOrderDiscountAmt());
        }
        if (value.getSaleCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSaleCount());
        }
        if (value.getRefundCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRefundCount());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTimezone());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCurrencyCode());
        }
        // The id sits at position 24, in the middle of the list rather than first, so ordering
        // these pairs by name or importance instead of by column position would break the mapping.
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
        // Position 32 is the last placeholder. Adding a column means extending the column list,
        // the VALUES placeholders and this sequence together, and doing the same in the update
        // adapter and in the row mapping of each read.
        if (value.getModifyDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getModifyDate());
        }
      }
    };
    // Only the id of the passed entity takes part in a delete; every other field may hold
    // anything, and one built with just its id set removes the same row.
    this.__deletionAdapterOfXShiftLog = new EntityDeletionOrUpdateAdapter<XShiftLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `pos_shift_log` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final XShiftLog value) {
        // A null id binds NULL, and because id = NULL is never true in SQL, such an entity deletes
        // nothing and adds 0 to the total.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Uses the insert adapter's field-to-position mapping for its first 32 parameters, then adds a
    // 33rd for the WHERE clause.
    this.__updateAdapterOfXShiftLog = new EntityDeletionOrUpdateAdapter<XShiftLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint violation fails the statement with an exception instead of
        // replacing or skipping rows; the transaction around the update methods then undoes every
        // row changed earlier in that call. Setting id from the same getter that feeds the WHERE
        // clause keeps each row's key unchanged.
        return "UPDATE OR ABORT `pos_shift_log` SET `shiftStatus` = ?,`storeId` = ?,`storeNo` = ?,`cashierId` = ?,`cashierName` = ?,`cashierRoleName` = ?,`shiftNo` = ?,`shiftName` = ?,`startTime` = ?,`endTime` = ?,`posNo` = ?,`acceptWorkerNo` = ?,`cashBoxMoney` = ?,`memo` = ?,`uploadStatus` = ?,`handCash` = ?,`openCashBoxControl` = ?,`cashModifyRecord` = ?,`orderDiscountAmt` = ?,`saleCount` = ?,`refundCount` = ?,`timezone` = ?,`currencyCode` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final XShiftLog value) {
        // Positions 1 to 32 repeat the insert binding order exactly, so the SET list and this
        // sequence must be edited together.
        if (value.getShiftStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShiftStatus());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreId());
        }
        if (value.getStoreNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStoreNo());
        }
        if (value.getCashierId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCashierId());
        }
        if (value.getCashierName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCashierName());
        }
        if (value.getCashierRoleName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCashierRoleName());
        }
        if (value.getShiftNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShiftNo());
        }
        if (value.getShiftName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShiftName());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStartTime());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEndTime());
        }
        if (value.getPosNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosNo());
        }
        if (value.getAcceptWorkerNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAcceptWorkerNo());
        }
        if (value.getCashBoxMoney() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCashBoxMoney());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMemo());
        }
        if (value.getUploadStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUploadStatus());
        }
        if (value.getHandCash() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHandCash());
        }
        if (value.getOpenCashBoxControl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOpenCashBoxControl());
        }
        if (value.getCashModifyRecord() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCashModifyRecord());
        }
        if (value.getOrderDiscountAmt() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOrderDiscountAmt());
        }
        if (value.getSaleCount() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSaleCount());
        }
        if (value.getRefundCount() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRefundCount());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getTimezone());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCurrencyCode());
        }
        // The id is written back into its own column at position 24; because position 33 reads the
        // same getter, the row matched is the row rewritten and its key does not move.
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
        // Position 33 feeds WHERE id = ?. An entity with a null id matches no row, so the update
        // writes nothing and reports 0.
        if (value.getId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getId());
        }
      }
    };
    // Follows the same shared-statement pattern as the adapters, but has no bind step because the
    // DELETE takes no arguments.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is removed; executeUpdateDelete then
        // reports how many rows went.
        final String _query = "DELETE FROM  pos_shift_log";
        return _query;
      }
    };
  }

  // Resolves to SQLite's row number for the inserted row. That number is separate from the String
  // id the entity carries, so it cannot be used to look the row up by id. The true flag tells
  // CoroutinesRoom.execute that the block writes inside a transaction, so Room runs it on its
  // transaction executor.
  @Override
  public Object insert(final XShiftLog bean, final Continuation<? super Long> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
        // finally block then rolls the insert back before the exception reaches the caller's
        // coroutine.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfXShiftLog.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts every element in one transaction and resolves to their row numbers in array order. An
  // empty array yields an empty list. If any element fails, the rollback also removes the elements
  // inserted before it.
  @Override
  public Object insert(final XShiftLog[] beans, final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter reuses its one compiled INSERT for each element, rebinding all 32
          // positions each time, and collects the row numbers in the order the elements were
          // written.
          final List<Long> _result = __insertionAdapterOfXShiftLog.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Behaves like the array overload but takes a List; the row numbers come back in the list's
  // iteration order.
  @Override
  public Object insert(final List<XShiftLog> list, final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXShiftLog.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Resolves to the number of rows removed, which is 0 when no stored row has the entity's id; the
  // transaction makes the delete all-or-nothing if SQLite raises an error.
  @Override
  public Object delete(final XShiftLog bean, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count comes from executeUpdateDelete on the shared DELETE ... WHERE id = ? after
          // binding this entity's id.
          final Integer _total = __deletionAdapterOfXShiftLog.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Resolves to the total removed across the array, all in one transaction. For example, three
  // entities where only two have stored rows resolve to 2.
  @Override
  public Object delete(final XShiftLog[] beans, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per element and adds up the per-element
          // counts.
          final Integer _total = __deletionAdapterOfXShiftLog.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Resolves to the number of rows rewritten. A result of 0 means no stored row had the entity's
  // id; update never inserts a missing row.
  @Override
  public Object update(final XShiftLog bean, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The count comes from executeUpdateDelete on the 33-parameter UPDATE after binding this
          // entity.
          final Integer _total = __updateAdapterOfXShiftLog.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Resolves to the sum of rows rewritten across the array. For example, if both a and b are
  // stored, updating [a, b] resolves to 2; if either violates a constraint, OR ABORT throws and
  // the rollback also undoes the other.
  @Override
  public Object update(final XShiftLog[] beans, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // The shared UPDATE is rebound once per element, and the counts are added in array
          // order.
          final Integer _total = __updateAdapterOfXShiftLog.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Behaves like the array overload for a List; the same rollback-on-throw rule covers the whole
  // list.
  @Override
  public Object update(final List<XShiftLog> list, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the shared UPDATE once per list element and sums the counts.
          final Integer _total = __updateAdapterOfXShiftLog.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Runs the body declared as the default on XShiftLogDao, passing this implementation as its
  // receiver. Every DAO call that body makes on it therefore happens inside one Room transaction,
  // and if the body throws, all of its writes roll back together. The cutoff is passed on
  // unchanged, and the result is whatever list the body returns.
  @Override
  public Object deleteAndGetDeletedShiftNos(final String halfYearAgo,
      final Continuation<? super List<String>> p1) {
    // withTransaction suspends for the whole block. Write calls that use CoroutinesRoom.execute
    // with the transaction flag inside it join this outer transaction rather than committing on
    // their own.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> XShiftLogDao.DefaultImpls.deleteAndGetDeletedShiftNos(XShiftLogDao_Impl.this, halfYearAgo, __cont), p1);
  }

  // Resolves to the number of rows removed, or 0 when the table is already empty; the removal is
  // all-or-nothing within the transaction.
  @Override
  public Object deleteAll(final Continuation<? super Integer> p0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction opens and released in the finally block
        // after endTransaction. Release has to run on every path; otherwise the shared statement
        // stays marked as in use, and later acquire calls compile a fresh copy instead of reusing
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, p0);
  }

  // Resolves to every row as an XShiftLog, in whatever order SQLite returns them since there is no
  // ORDER BY. An empty table yields an empty list, never null.
  @Override
  public Object loadAll(final Continuation<? super List<XShiftLog>> p0) {
    final String _sql = "SELECT * FROM pos_shift_log";
    // Borrows a query object with no bind slots from Room's shared pool; the release in the
    // finally block below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute, which triggers it when the calling coroutine
    // is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read without a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XShiftLog>>() {
      @Override
      @NonNull
      public List<XShiftLog> call() throws Exception {
        // With maybeCopy false, DBUtil.query returns the live cursor rather than an in-memory
        // copy, so the cursor must be closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved by column name once, before the loop, so the mapping does not
          // depend on the column order SELECT * returns. A column missing from the table makes
          // getColumnIndexOrThrow throw IllegalArgumentException before any row is read.
          final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNo = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNo");
          final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
          final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
          final int _cursorIndexOfCashierRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierRoleName");
          final int _cursorIndexOfShiftNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNo");
          final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPosNo = CursorUtil.getColumnIndexOrThrow(_cursor, "posNo");
          final int _cursorIndexOfAcceptWorkerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptWorkerNo");
          final int _cursorIndexOfCashBoxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBoxMoney");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfHandCash = CursorUtil.getColumnIndexOrThrow(_cursor, "handCash");
          final int _cursorIndexOfOpenCashBoxControl = CursorUtil.getColumnIndexOrThrow(_cursor, "openCashBoxControl");
          final int _cursorIndexOfCashModifyRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "cashModifyRecord");
          final int _cursorIndexOfOrderDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmt");
          final int _cursorIndexOfSaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "saleCount");
          final int _cursorIndexOfRefundCount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundCount");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // Presizes the list to the cursor's row count, so adding the rows never needs to grow
          // the backing array.
          final List<XShiftLog> _result = new ArrayList<XShiftLog>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext runs the body once per row and
          // not at all for an empty result.
          while (_cursor.moveToNext()) {
            final XShiftLog _item;
            // Each row gets a fresh entity built with the no-argument constructor and filled
            // through setters, one column at a time.
            _item = new XShiftLog();
            final String _tmpShiftStatus;
            // The isNull test keeps a stored NULL as a null field rather than reading the column
            // through getString; every column below follows the same rule.
            if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
              _tmpShiftStatus = null;
            } else {
              _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
            }
            _item.setShiftStatus(_tmpShiftStatus);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpStoreNo;
            if (_cursor.isNull(_cursorIndexOfStoreNo)) {
              _tmpStoreNo = null;
            } else {
              _tmpStoreNo = _cursor.getString(_cursorIndexOfStoreNo);
            }
            _item.setStoreNo(_tmpStoreNo);
            final String _tmpCashierId;
            if (_cursor.isNull(_cursorIndexOfCashierId)) {
              _tmpCashierId = null;
            } else {
              _tmpCashierId = _cursor.getString(_cursorIndexOfCashierId);
            }
            _item.setCashierId(_tmpCashierId);
            final String _tmpCashierName;
            if (_cursor.isNull(_cursorIndexOfCashierName)) {
              _tmpCashierName = null;
            } else {
              _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
            }
            _item.setCashierName(_tmpCashierName);
            final String _tmpCashierRoleName;
            if (_cursor.isNull(_cursorIndexOfCashierRoleName)) {
              _tmpCashierRoleName = null;
            } else {
              _tmpCashierRoleName = _cursor.getString(_cursorIndexOfCashierRoleName);
            }
            _item.setCashierRoleName(_tmpCashierRoleName);
            final String _tmpShiftNo;
            if (_cursor.isNull(_cursorIndexOfShiftNo)) {
              _tmpShiftNo = null;
            } else {
              _tmpShiftNo = _cursor.getString(_cursorIndexOfShiftNo);
            }
            _item.setShiftNo(_tmpShiftNo);
            final String _tmpShiftName;
            if (_cursor.isNull(_cursorIndexOfShiftName)) {
              _tmpShiftName = null;
            } else {
              _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
            }
            _item.setShiftName(_tmpShiftName);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpPosNo;
            if (_cursor.isNull(_cursorIndexOfPosNo)) {
              _tmpPosNo = null;
            } else {
              _tmpPosNo = _cursor.getString(_cursorIndexOfPosNo);
            }
            _item.setPosNo(_tmpPosNo);
            final String _tmpAcceptWorkerNo;
            if (_cursor.isNull(_cursorIndexOfAcceptWorkerNo)) {
              _tmpAcceptWorkerNo = null;
            } else {
              _tmpAcceptWorkerNo = _cursor.getString(_cursorIndexOfAcceptWorkerNo);
            }
            _item.setAcceptWorkerNo(_tmpAcceptWorkerNo);
            final String _tmpCashBoxMoney;
            if (_cursor.isNull(_cursorIndexOfCashBoxMoney)) {
              _tmpCashBoxMoney = null;
            } else {
              _tmpCashBoxMoney = _cursor.getString(_cursorIndexOfCashBoxMoney);
            }
            _item.setCashBoxMoney(_tmpCashBoxMoney);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item.setMemo(_tmpMemo);
            final String _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
            }
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpHandCash;
            if (_cursor.isNull(_cursorIndexOfHandCash)) {
              _tmpHandCash = null;
            } else {
              _tmpHandCash = _cursor.getString(_cursorIndexOfHandCash);
            }
            _item.setHandCash(_tmpHandCash);
            final String _tmpOpenCashBoxControl;
            if (_cursor.isNull(_cursorIndexOfOpenCashBoxControl)) {
              _tmpOpenCashBoxControl = null;
            } else {
              _tmpOpenCashBoxControl = _cursor.getString(_cursorIndexOfOpenCashBoxControl);
            }
            _item.setOpenCashBoxControl(_tmpOpenCashBoxControl);
            final String _tmpCashModifyRecord;
            if (_cursor.isNull(_cursorIndexOfCashModifyRecord)) {
              _tmpCashModifyRecord = null;
            } else {
              _tmpCashModifyRecord = _cursor.getString(_cursorIndexOfCashModifyRecord);
            }
            _item.setCashModifyRecord(_tmpCashModifyRecord);
            final String _tmpOrderDiscountAmt;
            if (_cursor.isNull(_cursorIndexOfOrderDiscountAmt)) {
              _tmpOrderDiscountAmt = null;
            } else {
              _tmpOrderDiscountAmt = _cursor.getString(_cursorIndexOfOrderDiscountAmt);
            }
            _item.setOrderDiscountAmt(_tmpOrderDiscountAmt);
            final String _tmpSaleCount;
            if (_cursor.isNull(_cursorIndexOfSaleCount)) {
              _tmpSaleCount = null;
            } else {
              _tmpSaleCount = _cursor.getString(_cursorIndexOfSaleCount);
            }
            _item.setSaleCount(_tmpSaleCount);
            final String _tmpRefundCount;
            if (_cursor.isNull(_cursorIndexOfRefundCount)) {
              _tmpRefundCount = null;
            } else {
              _tmpRefundCount = _cursor.getString(_cursorIndexOfRefundCount);
            }
            _item.setRefundCount(_tmpRefundCount);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item.setTimezone(_tmpTimezone);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            _item.setCurrencyCode(_tmpCurrencyCode);
            // The id is read like any other column, with no check: a row whose id is NULL produces
            // an entity with a null id, which the delete and update adapters would then match
            // against nothing.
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
            // Rows are appended in cursor order, so the list mirrors SQLite's return order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both steps run even when mapping throws, so the live cursor is closed and the pooled
          // query is returned on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, p0);
  }

  // Resolves to the number of rows in the table. COUNT(*) without GROUP BY always yields exactly
  // one row, so an empty table gives 0, not null.
  @Override
  public Object queryShiftLogCount(final Continuation<? super Integer> p0) {
    final String _sql = "SELECT COUNT(*) FROM pos_shift_log";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst fails only for an empty cursor, which this aggregate does not produce; the
          // null branches cover that case and a NULL first column.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // The count is read by position 0 because the statement selects a single unnamed
              // aggregate.
              _result = _cursor.getInt(0);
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
    }, p0);
  }

  // Resolves to one row for this cashier whose shiftStatus is the text '0', or to null when none
  // matches. If several match, only the first the cursor returns is used, and with no ORDER BY
  // which one that is is not fixed.
  @Override
  public Object getShiftListByCashierIdAndNoUpload(final String cashierId,
      final Continuation<? super XShiftLog> p1) {
    // Because '0' is compared as text, a row whose status was stored as any other string,
    // including the empty string, is not matched.
    final String _sql = "SELECT * FROM pos_shift_log WHERE cashierId = ? AND shiftStatus = '0'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cashierId binds NULL, and cashierId = NULL is never true, so the result is null
    // rather than a row with a null cashier.
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XShiftLog>() {
      @Override
      @Nullable
      public XShiftLog call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNo = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNo");
          final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
          final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
          final int _cursorIndexOfCashierRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierRoleName");
          final int _cursorIndexOfShiftNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNo");
          final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPosNo = CursorUtil.getColumnIndexOrThrow(_cursor, "posNo");
          final int _cursorIndexOfAcceptWorkerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptWorkerNo");
          final int _cursorIndexOfCashBoxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBoxMoney");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfHandCash = CursorUtil.getColumnIndexOrThrow(_cursor, "handCash");
          final int _cursorIndexOfOpenCashBoxControl = CursorUtil.getColumnIndexOrThrow(_cursor, "openCashBoxControl");
          final int _cursorIndexOfCashModifyRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "cashModifyRecord");
          final int _cursorIndexOfOrderDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmt");
          final int _cursorIndexOfSaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "saleCount");
          final int _cursorIndexOfRefundCount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundCount");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final XShiftLog _result;
          // Only the first row is mapped; any further matching rows are left in the cursor and
          // discarded when it closes.
          if (_cursor.moveToFirst()) {
            _result = new XShiftLog();
            final String _tmpShiftStatus;
            if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
              _tmpShiftStatus = null;
            } else {
              _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
            }
            _result.setShiftStatus(_tmpShiftStatus);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpStoreNo;
            if (_cursor.isNull(_cursorIndexOfStoreNo)) {
              _tmpStoreNo = null;
            } else {
              _tmpStoreNo = _cursor.getString(_cursorIndexOfStoreNo);
            }
            _result.setStoreNo(_tmpStoreNo);
            final String _tmpCashierId;
            if (_cursor.isNull(_cursorIndexOfCashierId)) {
              _tmpCashierId = null;
            } else {
              _tmpCashierId = _cursor.getString(_cursorIndexOfCashierId);
            }
            _result.setCashierId(_tmpCashierId);
            final String _tmpCashierName;
            if (_cursor.isNull(_cursorIndexOfCashierName)) {
              _tmpCashierName = null;
            } else {
              _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
            }
            _result.setCashierName(_tmpCashierName);
            final String _tmpCashierRoleName;
            if (_cursor.isNull(_cursorIndexOfCashierRoleName)) {
              _tmpCashierRoleName = null;
            } else {
              _tmpCashierRoleName = _cursor.getString(_cursorIndexOfCashierRoleName);
            }
            _result.setCashierRoleName(_tmpCashierRoleName);
            final String _tmpShiftNo;
            if (_cursor.isNull(_cursorIndexOfShiftNo)) {
              _tmpShiftNo = null;
            } else {
              _tmpShiftNo = _cursor.getString(_cursorIndexOfShiftNo);
            }
            _result.setShiftNo(_tmpShiftNo);
            final String _tmpShiftName;
            if (_cursor.isNull(_cursorIndexOfShiftName)) {
              _tmpShiftName = null;
            } else {
              _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
            }
            _result.setShiftName(_tmpShiftName);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _result.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _result.setEndTime(_tmpEndTime);
            final String _tmpPosNo;
            if (_cursor.isNull(_cursorIndexOfPosNo)) {
              _tmpPosNo = null;
            } else {
              _tmpPosNo = _cursor.getString(_cursorIndexOfPosNo);
            }
            _result.setPosNo(_tmpPosNo);
            final String _tmpAcceptWorkerNo;
            if (_cursor.isNull(_cursorIndexOfAcceptWorkerNo)) {
              _tmpAcceptWorkerNo = null;
            } else {
              _tmpAcceptWorkerNo = _cursor.getString(_cursorIndexOfAcceptWorkerNo);
            }
            _result.setAcceptWorkerNo(_tmpAcceptWorkerNo);
            final String _tmpCashBoxMoney;
            if (_cursor.isNull(_cursorIndexOfCashBoxMoney)) {
              _tmpCashBoxMoney = null;
            } else {
              _tmpCashBoxMoney = _cursor.getString(_cursorIndexOfCashBoxMoney);
            }
            _result.setCashBoxMoney(_tmpCashBoxMoney);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _result.setMemo(_tmpMemo);
            final String _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
            }
            _result.setUploadStatus(_tmpUploadStatus);
            final String _tmpHandCash;
            if (_cursor.isNull(_cursorIndexOfHandCash)) {
              _tmpHandCash = null;
            } else {
              _tmpHandCash = _cursor.getString(_cursorIndexOfHandCash);
            }
            _result.setHandCash(_tmpHandCash);
            final String _tmpOpenCashBoxControl;
            if (_cursor.isNull(_cursorIndexOfOpenCashBoxControl)) {
              _tmpOpenCashBoxControl = null;
            } else {
              _tmpOpenCashBoxControl = _cursor.getString(_cursorIndexOfOpenCashBoxControl);
            }
            _result.setOpenCashBoxControl(_tmpOpenCashBoxControl);
            final String _tmpCashModifyRecord;
            if (_cursor.isNull(_cursorIndexOfCashModifyRecord)) {
              _tmpCashModifyRecord = null;
            } else {
              _tmpCashModifyRecord = _cursor.getString(_cursorIndexOfCashModifyRecord);
            }
            _result.setCashModifyRecord(_tmpCashModifyRecord);
            final String _tmpOrderDiscountAmt;
            if (_cursor.isNull(_cursorIndexOfOrderDiscountAmt)) {
              _tmpOrderDiscountAmt = null;
            } else {
              _tmpOrderDiscountAmt = _cursor.getString(_cursorIndexOfOrderDiscountAmt);
            }
            _result.setOrderDiscountAmt(_tmpOrderDiscountAmt);
            final String _tmpSaleCount;
            if (_cursor.isNull(_cursorIndexOfSaleCount)) {
              _tmpSaleCount = null;
            } else {
              _tmpSaleCount = _cursor.getString(_cursorIndexOfSaleCount);
            }
            _result.setSaleCount(_tmpSaleCount);
            final String _tmpRefundCount;
            if (_cursor.isNull(_cursorIndexOfRefundCount)) {
              _tmpRefundCount = null;
            } else {
              _tmpRefundCount = _cursor.getString(_cursorIndexOfRefundCount);
            }
            _result.setRefundCount(_tmpRefundCount);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _result.setTimezone(_tmpTimezone);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            _result.setCurrencyCode(_tmpCurrencyCode);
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
            // With no matching row, the method resolves to null instead of an empty entity, so
            // callers must null-check.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Resolves to every row with this cashierId, whatever its status, in unspecified order; an empty
  // list when none match.
  @Override
  public Object getShiftListByCashierId(final String cashierId,
      final Continuation<? super List<XShiftLog>> p1) {
    final String _sql = "SELECT * FROM pos_shift_log WHERE cashierId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cashierId binds NULL, which matches no row, so the list comes back empty.
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XShiftLog>>() {
      @Override
      @NonNull
      public List<XShiftLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNo = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNo");
          final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
          final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
          final int _cursorIndexOfCashierRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierRoleName");
          final int _cursorIndexOfShiftNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNo");
          final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPosNo = CursorUtil.getColumnIndexOrThrow(_cursor, "posNo");
          final int _cursorIndexOfAcceptWorkerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptWorkerNo");
          final int _cursorIndexOfCashBoxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBoxMoney");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfHandCash = CursorUtil.getColumnIndexOrThrow(_cursor, "handCash");
          final int _cursorIndexOfOpenCashBoxControl = CursorUtil.getColumnIndexOrThrow(_cursor, "openCashBoxControl");
          final int _cursorIndexOfCashModifyRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "cashModifyRecord");
          final int _cursorIndexOfOrderDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmt");
          final int _cursorIndexOfSaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "saleCount");
          final int _cursorIndexOfRefundCount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundCount");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          // The list is presized to the match count, and the loop below fills it with one entity
          // per matching row.
          final List<XShiftLog> _result = new ArrayList<XShiftLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final XShiftLog _item;
            _item = new XShiftLog();
            final String _tmpShiftStatus;
            if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
              _tmpShiftStatus = null;
            } else {
              _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
            }
            _item.setShiftStatus(_tmpShiftStatus);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpStoreNo;
            if (_cursor.isNull(_cursorIndexOfStoreNo)) {
              _tmpStoreNo = null;
            } else {
              _tmpStoreNo = _cursor.getString(_cursorIndexOfStoreNo);
            }
            _item.setStoreNo(_tmpStoreNo);
            final String _tmpCashierId;
            if (_cursor.isNull(_cursorIndexOfCashierId)) {
              _tmpCashierId = null;
            } else {
              _tmpCashierId = _cursor.getString(_cursorIndexOfCashierId);
            }
            _item.setCashierId(_tmpCashierId);
            final String _tmpCashierName;
            if (_cursor.isNull(_cursorIndexOfCashierName)) {
              _tmpCashierName = null;
            } else {
              _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
            }
            _item.setCashierName(_tmpCashierName);
            final String _tmpCashierRoleName;
            if (_cursor.isNull(_cursorIndexOfCashierRoleName)) {
              _tmpCashierRoleName = null;
            } else {
              _tmpCashierRoleName = _cursor.getString(_cursorIndexOfCashierRoleName);
            }
            _item.setCashierRoleName(_tmpCashierRoleName);
            final String _tmpShiftNo;
            if (_cursor.isNull(_cursorIndexOfShiftNo)) {
              _tmpShiftNo = null;
            } else {
              _tmpShiftNo = _cursor.getString(_cursorIndexOfShiftNo);
            }
            _item.setShiftNo(_tmpShiftNo);
            final String _tmpShiftName;
            if (_cursor.isNull(_cursorIndexOfShiftName)) {
              _tmpShiftName = null;
            } else {
              _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
            }
            _item.setShiftName(_tmpShiftName);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _item.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _item.setEndTime(_tmpEndTime);
            final String _tmpPosNo;
            if (_cursor.isNull(_cursorIndexOfPosNo)) {
              _tmpPosNo = null;
            } else {
              _tmpPosNo = _cursor.getString(_cursorIndexOfPosNo);
            }
            _item.setPosNo(_tmpPosNo);
            final String _tmpAcceptWorkerNo;
            if (_cursor.isNull(_cursorIndexOfAcceptWorkerNo)) {
              _tmpAcceptWorkerNo = null;
            } else {
              _tmpAcceptWorkerNo = _cursor.getString(_cursorIndexOfAcceptWorkerNo);
            }
            _item.setAcceptWorkerNo(_tmpAcceptWorkerNo);
            final String _tmpCashBoxMoney;
            if (_cursor.isNull(_cursorIndexOfCashBoxMoney)) {
              _tmpCashBoxMoney = null;
            } else {
              _tmpCashBoxMoney = _cursor.getString(_cursorIndexOfCashBoxMoney);
            }
            _item.setCashBoxMoney(_tmpCashBoxMoney);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _item.setMemo(_tmpMemo);
            final String _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
            }
            _item.setUploadStatus(_tmpUploadStatus);
            final String _tmpHandCash;
            if (_cursor.isNull(_cursorIndexOfHandCash)) {
              _tmpHandCash = null;
            } else {
              _tmpHandCash = _cursor.getString(_cursorIndexOfHandCash);
            }
            _item.setHandCash(_tmpHandCash);
            final String _tmpOpenCashBoxControl;
            if (_cursor.isNull(_cursorIndexOfOpenCashBoxControl)) {
              _tmpOpenCashBoxControl = null;
            } else {
              _tmpOpenCashBoxControl = _cursor.getString(_cursorIndexOfOpenCashBoxControl);
            }
            _item.setOpenCashBoxControl(_tmpOpenCashBoxControl);
            final String _tmpCashModifyRecord;
            if (_cursor.isNull(_cursorIndexOfCashModifyRecord)) {
              _tmpCashModifyRecord = null;
            } else {
              _tmpCashModifyRecord = _cursor.getString(_cursorIndexOfCashModifyRecord);
            }
            _item.setCashModifyRecord(_tmpCashModifyRecord);
            final String _tmpOrderDiscountAmt;
            if (_cursor.isNull(_cursorIndexOfOrderDiscountAmt)) {
              _tmpOrderDiscountAmt = null;
            } else {
              _tmpOrderDiscountAmt = _cursor.getString(_cursorIndexOfOrderDiscountAmt);
            }
            _item.setOrderDiscountAmt(_tmpOrderDiscountAmt);
            final String _tmpSaleCount;
            if (_cursor.isNull(_cursorIndexOfSaleCount)) {
              _tmpSaleCount = null;
            } else {
              _tmpSaleCount = _cursor.getString(_cursorIndexOfSaleCount);
            }
            _item.setSaleCount(_tmpSaleCount);
            final String _tmpRefundCount;
            if (_cursor.isNull(_cursorIndexOfRefundCount)) {
              _tmpRefundCount = null;
            } else {
              _tmpRefundCount = _cursor.getString(_cursorIndexOfRefundCount);
            }
            _item.setRefundCount(_tmpRefundCount);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _item.setTimezone(_tmpTimezone);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            _item.setCurrencyCode(_tmpCurrencyCode);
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
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Resolves to the first row whose shiftNo equals the argument, or to null when none does; a null
  // argument always gives null, because shiftNo = NULL is never true.
  @Override
  public Object getShiftLogByShiftNo(final String shiftNo, final Continuation<? super XShiftLog> p1) {
    final String _sql = "SELECT * FROM pos_shift_log WHERE  shiftNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shiftNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shiftNo);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XShiftLog>() {
      @Override
      @Nullable
      public XShiftLog call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfShiftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftStatus");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreNo = CursorUtil.getColumnIndexOrThrow(_cursor, "storeNo");
          final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
          final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
          final int _cursorIndexOfCashierRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierRoleName");
          final int _cursorIndexOfShiftNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNo");
          final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfPosNo = CursorUtil.getColumnIndexOrThrow(_cursor, "posNo");
          final int _cursorIndexOfAcceptWorkerNo = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptWorkerNo");
          final int _cursorIndexOfCashBoxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "cashBoxMoney");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfUploadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadStatus");
          final int _cursorIndexOfHandCash = CursorUtil.getColumnIndexOrThrow(_cursor, "handCash");
          final int _cursorIndexOfOpenCashBoxControl = CursorUtil.getColumnIndexOrThrow(_cursor, "openCashBoxControl");
          final int _cursorIndexOfCashModifyRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "cashModifyRecord");
          final int _cursorIndexOfOrderDiscountAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDiscountAmt");
          final int _cursorIndexOfSaleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "saleCount");
          final int _cursorIndexOfRefundCount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundCount");
          final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext2");
          final int _cursorIndexOfExt3 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext3");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final XShiftLog _result;
          // If several rows share the shift number, only the first the cursor returns is mapped,
          // and with no ORDER BY which one that is is not fixed.
          if (_cursor.moveToFirst()) {
            _result = new XShiftLog();
            final String _tmpShiftStatus;
            if (_cursor.isNull(_cursorIndexOfShiftStatus)) {
              _tmpShiftStatus = null;
            } else {
              _tmpShiftStatus = _cursor.getString(_cursorIndexOfShiftStatus);
            }
            _result.setShiftStatus(_tmpShiftStatus);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpStoreNo;
            if (_cursor.isNull(_cursorIndexOfStoreNo)) {
              _tmpStoreNo = null;
            } else {
              _tmpStoreNo = _cursor.getString(_cursorIndexOfStoreNo);
            }
            _result.setStoreNo(_tmpStoreNo);
            final String _tmpCashierId;
            if (_cursor.isNull(_cursorIndexOfCashierId)) {
              _tmpCashierId = null;
            } else {
              _tmpCashierId = _cursor.getString(_cursorIndexOfCashierId);
            }
            _result.setCashierId(_tmpCashierId);
            final String _tmpCashierName;
            if (_cursor.isNull(_cursorIndexOfCashierName)) {
              _tmpCashierName = null;
            } else {
              _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
            }
            _result.setCashierName(_tmpCashierName);
            final String _tmpCashierRoleName;
            if (_cursor.isNull(_cursorIndexOfCashierRoleName)) {
              _tmpCashierRoleName = null;
            } else {
              _tmpCashierRoleName = _cursor.getString(_cursorIndexOfCashierRoleName);
            }
            _result.setCashierRoleName(_tmpCashierRoleName);
            final String _tmpShiftNo;
            if (_cursor.isNull(_cursorIndexOfShiftNo)) {
              _tmpShiftNo = null;
            } else {
              _tmpShiftNo = _cursor.getString(_cursorIndexOfShiftNo);
            }
            _result.setShiftNo(_tmpShiftNo);
            final String _tmpShiftName;
            if (_cursor.isNull(_cursorIndexOfShiftName)) {
              _tmpShiftName = null;
            } else {
              _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
            }
            _result.setShiftName(_tmpShiftName);
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            _result.setStartTime(_tmpStartTime);
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            _result.setEndTime(_tmpEndTime);
            final String _tmpPosNo;
            if (_cursor.isNull(_cursorIndexOfPosNo)) {
              _tmpPosNo = null;
            } else {
              _tmpPosNo = _cursor.getString(_cursorIndexOfPosNo);
            }
            _result.setPosNo(_tmpPosNo);
            final String _tmpAcceptWorkerNo;
            if (_cursor.isNull(_cursorIndexOfAcceptWorkerNo)) {
              _tmpAcceptWorkerNo = null;
            } else {
              _tmpAcceptWorkerNo = _cursor.getString(_cursorIndexOfAcceptWorkerNo);
            }
            _result.setAcceptWorkerNo(_tmpAcceptWorkerNo);
            final String _tmpCashBoxMoney;
            if (_cursor.isNull(_cursorIndexOfCashBoxMoney)) {
              _tmpCashBoxMoney = null;
            } else {
              _tmpCashBoxMoney = _cursor.getString(_cursorIndexOfCashBoxMoney);
            }
            _result.setCashBoxMoney(_tmpCashBoxMoney);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _result.setMemo(_tmpMemo);
            final String _tmpUploadStatus;
            if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
              _tmpUploadStatus = null;
            } else {
              _tmpUploadStatus = _cursor.getString(_cursorIndexOfUploadStatus);
            }
            _result.setUploadStatus(_tmpUploadStatus);
            final String _tmpHandCash;
            if (_cursor.isNull(_cursorIndexOfHandCash)) {
              _tmpHandCash = null;
            } else {
              _tmpHandCash = _cursor.getString(_cursorIndexOfHandCash);
            }
            _result.setHandCash(_tmpHandCash);
            final String _tmpOpenCashBoxControl;
            if (_cursor.isNull(_cursorIndexOfOpenCashBoxControl)) {
              _tmpOpenCashBoxControl = null;
            } else {
              _tmpOpenCashBoxControl = _cursor.getString(_cursorIndexOfOpenCashBoxControl);
            }
            _result.setOpenCashBoxControl(_tmpOpenCashBoxControl);
            final String _tmpCashModifyRecord;
            if (_cursor.isNull(_cursorIndexOfCashModifyRecord)) {
              _tmpCashModifyRecord = null;
            } else {
              _tmpCashModifyRecord = _cursor.getString(_cursorIndexOfCashModifyRecord);
            }
            _result.setCashModifyRecord(_tmpCashModifyRecord);
            final String _tmpOrderDiscountAmt;
            if (_cursor.isNull(_cursorIndexOfOrderDiscountAmt)) {
              _tmpOrderDiscountAmt = null;
            } else {
              _tmpOrderDiscountAmt = _cursor.getString(_cursorIndexOfOrderDiscountAmt);
            }
            _result.setOrderDiscountAmt(_tmpOrderDiscountAmt);
            final String _tmpSaleCount;
            if (_cursor.isNull(_cursorIndexOfSaleCount)) {
              _tmpSaleCount = null;
            } else {
              _tmpSaleCount = _cursor.getString(_cursorIndexOfSaleCount);
            }
            _result.setSaleCount(_tmpSaleCount);
            final String _tmpRefundCount;
            if (_cursor.isNull(_cursorIndexOfRefundCount)) {
              _tmpRefundCount = null;
            } else {
              _tmpRefundCount = _cursor.getString(_cursorIndexOfRefundCount);
            }
            _result.setRefundCount(_tmpRefundCount);
            final String _tmpTimezone;
            if (_cursor.isNull(_cursorIndexOfTimezone)) {
              _tmpTimezone = null;
            } else {
              _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
            }
            _result.setTimezone(_tmpTimezone);
            final String _tmpCurrencyCode;
            if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
              _tmpCurrencyCode = null;
            } else {
              _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            }
            _result.setCurrencyCode(_tmpCurrencyCode);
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
            // A missing shift number resolves to null, not to an exception or an empty entity.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Resolves to one page of finished shifts (shiftStatus '1') for a store, newest end time first.
  // Each shift carries two totals summed from the pos_shift_flow rows that share its shiftNo:
  // amounts with businessType '0' go into paidAmount and those with '1' go into rechargeAmount.
  // Other business types count toward neither.
  @Override
  public Object getShiftRecordsWithPaymentSummary(final String startTime, final String endTime,
      final String storeId, final String cashierId, final int limit, final int offset,
      final Continuation<? super List<ShiftRecord>> p6) {
    // The endTime window is inclusive at both ends and compares text, so both bounds must use the
    // same sortable text format as the stored endTime. The LEFT JOIN keeps shifts that have no
    // flow rows: their i columns are NULL, every CASE falls to ELSE 0, and both sums come out as
    // 0. Example: flows ('0','12.5'), ('0','3') and ('1','20') give paidAmount 15.5 and
    // rechargeAmount 20.
    final String _sql = "\n"
            + "        SELECT \n"
            + "            l.shiftNo,\n"
            + "            l.cashierName,\n"
            + "            l.cashierId,\n"
            + "            l.startTime,\n"
            + "            l.endTime,\n"
            + "            l.cashierRoleName,\n"
            + "            SUM(CASE WHEN i.businessType = '0' THEN CAST(COALESCE(i.amount, '0') AS NUMERIC) ELSE 0 END ) AS paidAmount,\n"
            + "            SUM(CASE WHEN i.businessType = '1' THEN CAST(COALESCE(i.amount, '0') AS NUMERIC) ELSE 0 END ) AS rechargeAmount\n"
            + "        FROM pos_shift_log l\n"
            + "        LEFT JOIN pos_shift_flow i ON l.shiftNo = i.shiftNo\n"
            + "        WHERE l.shiftStatus = '1'\n"
            + "          AND l.endTime >= ? \n"
            + "          AND l.endTime <= ? \n"
            + "          AND (\n"
            + "                ? IS NULL \n"
            + "                OR ? = '' \n"
            + "                OR l.cashierId = ?\n"
            + "                )\n"
            + "          AND l.storeId = ?\n"
            + "        GROUP BY l.shiftNo, l.cashierName, l.cashierId, l.startTime, l.endTime\n"
            + "        ORDER BY l.endTime DESC\n"
            + "        LIMIT ? OFFSET ?\n"
            + "    ";
    // Asks for eight slots, in the order of the ? marks: startTime, endTime, cashierId three
    // times, storeId, limit, offset. This is not the order of the method's parameters, where
    // storeId comes before cashierId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Slots 1 and 2 bound the end time; a null bound makes its comparison NULL, which filters out
    // every row.
    if (startTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startTime);
    }
    _argIndex = 2;
    if (endTime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endTime);
    }
    // cashierId fills slots 3 to 5 of the filter. When it is null, the test ? IS NULL is true;
    // when it is '', the test ? = '' is true; either way every cashier passes. Otherwise only rows
    // whose l.cashierId equals it remain. Example: cashierId "" returns the store's shifts for all
    // cashiers.
    _argIndex = 3;
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    _argIndex = 4;
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    _argIndex = 5;
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    // storeId goes into slot 6 for l.storeId = ?; a null storeId matches no row, so the page comes
    // back empty.
    _argIndex = 6;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // limit and offset are bound as integers. For example, limit 20 with offset 40 returns rows 41
    // to 60 of the newest-first order, which is the third page of 20. SQLite treats a negative
    // LIMIT as no upper bound.
    _argIndex = 7;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 8;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShiftRecord>>() {
      @Override
      @NonNull
      public List<ShiftRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // There is no name lookup here; the loop below reads each summary row by column
          // position.
          final List<ShiftRecord> _result = new ArrayList<ShiftRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ShiftRecord _item;
            final String _tmpShiftNo;
            // Columns are read by position, 0 to 7 in SELECT order, so the SELECT list and these
            // indices must change together.
            if (_cursor.isNull(0)) {
              _tmpShiftNo = null;
            } else {
              _tmpShiftNo = _cursor.getString(0);
            }
            final String _tmpCashierName;
            if (_cursor.isNull(1)) {
              _tmpCashierName = null;
            } else {
              _tmpCashierName = _cursor.getString(1);
            }
            final String _tmpCashierId;
            if (_cursor.isNull(2)) {
              _tmpCashierId = null;
            } else {
              _tmpCashierId = _cursor.getString(2);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(3)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(3);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(4)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(4);
            }
            // Index 5 is cashierRoleName, which the SELECT lists after endTime.
            final String _tmpRoleName;
            if (_cursor.isNull(5)) {
              _tmpRoleName = null;
            } else {
              _tmpRoleName = _cursor.getString(5);
            }
            // The sums are read with getString, so SQLite renders the numeric total as text; for
            // example, a real total of 15.5 arrives as "15.5" and an integer 20 as "20".
            final String _tmpPaidAmount;
            if (_cursor.isNull(6)) {
              _tmpPaidAmount = null;
            } else {
              _tmpPaidAmount = _cursor.getString(6);
            }
            final String _tmpRechargeAmount;
            if (_cursor.isNull(7)) {
              _tmpRechargeAmount = null;
            } else {
              _tmpRechargeAmount = _cursor.getString(7);
            }
            // The ShiftRecord constructor takes the role name third, straight after the cashier
            // name, which differs from the SELECT order used to read the columns.
            _item = new ShiftRecord(_tmpShiftNo,_tmpCashierName,_tmpRoleName,_tmpCashierId,_tmpStartTime,_tmpEndTime,_tmpPaidAmount,_tmpRechargeAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, p6);
  }

  // Resolves to the shiftNo of each finished shift (shiftStatus '1') whose endTime sorts before
  // the cutoff as text. The test is strictly less-than, so a shift ending exactly at the cutoff is
  // kept. Shifts with any other status are never listed, whatever their age.
  @Override
  public Object getShiftNosToDeleteByStatus(final String halfYearAgo,
      final Continuation<? super List<String>> p1) {
    final String _sql = "SELECT shiftNo FROM pos_shift_log WHERE shiftStatus = '1' AND endTime < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cutoff binds NULL, which makes endTime < NULL never true, so the list comes back
    // empty.
    if (halfYearAgo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, halfYearAgo);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // A row whose shiftNo is NULL still adds an element, as null, so the list length
            // always equals the number of matching rows.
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
    }, p1);
  }

  // Deletes every row whose shiftNo appears in the list, in one transaction, and resolves to Unit,
  // giving no count. A duplicate entry only repeats a placeholder, and the matching rows are
  // deleted once. A null element binds NULL and matches nothing.
  @Override
  public Object deleteItemsHalfYearAgo(final List<String> shiftNos,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is rebuilt on every call because the number of placeholders depends on the list
        // size, so it cannot live in a shared statement like deleteAll's.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM pos_shift_log WHERE shiftNo in (");
        // Writes one ? per element, separated by commas; ["S1","S2","S3"] gives DELETE FROM
        // pos_shift_log WHERE shiftNo in (?,?,?). A list longer than SQLite's host-parameter limit
        // fails to compile. A null list throws NullPointerException here, on the worker, and the
        // caller's coroutine receives it.
        StringUtil.appendPlaceholders(_stringBuilder, shiftNos.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound before beginTransaction, so a statement that fails
        // to compile throws before any transaction opens.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bind positions start at 1 and follow the list's iteration order, matching the
        // placeholders one to one.
        for (String _item : shiftNos) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The delete commits only if executeUpdateDelete returns normally; otherwise
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, which is why the method resolves to Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Returns an empty list to tell Room that this DAO needs no type converters; every field maps
  // directly to a text column.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

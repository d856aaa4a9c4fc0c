/*
 * Maps the pos_product_category_relation table onto the XProductCategoryRelationDao operations
 * over a RoomDatabase. The constructor builds one insertion adapter, two id-keyed adapters for
 * delete and update, and four reusable SQL statements. Each suspend method wraps its work in a
 * Callable that CoroutinesRoom.execute runs off the calling thread, then resumes the passed
 * Continuation with the result. Each write other than insertAll opens its own transaction, marks
 * it successful only after the statement returns, and ends it in a finally block, so an exception
 * rolls that write back. The one read, fetchLatestVersion, uses a pooled query and runs outside
 * any transaction.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductCategoryRelationDao_Impl implements XProductCategoryRelationDao {
  // Database shared by every adapter and statement below; its begin, setSuccessful and end calls
  // bracket each write.
  private final RoomDatabase db;

  // Writes all 15 columns with INSERT OR REPLACE, so a row that collides on a unique or primary
  // key is removed and the new row is put in its place.
  private final EntityInsertionAdapter<XProductCategoryRelation> __insertionAdapterOfXProductCategoryRelation;

  // Deletes by id only; the other fields of the passed bean play no part.
  private final EntityDeletionOrUpdateAdapter<XProductCategoryRelation> __deletionAdapterOfXProductCategoryRelation;

  // Overwrites every column of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<XProductCategoryRelation> __updateAdapterOfXProductCategoryRelation;

  // Kept as fields so one compiled statement can be reused across calls through acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusTo99;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusTo99All;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsWithStatus99;

  // All adapters and statements are created here and hold the same database, so their writes join
  // whatever transaction that database has open.
  public XProductCategoryRelationDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfXProductCategoryRelation = new EntityInsertionAdapter<XProductCategoryRelation>(__db) {
      @Override
      public String createQuery() {
        // The order of the placeholders is the binding order below: storeId is slot 1 and
        // modifyDate is slot 15. Adding a column means changing both this list and the bind
        // indexes.
        return "INSERT OR REPLACE INTO `pos_product_category_relation` (`storeId`,`categoryId`,`productId`,`specId`,`dataStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XProductCategoryRelation value) {
        // A getter that returns null binds SQL NULL rather than a string, since bindString does
        // not accept null.
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getSpecId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpecId());
        }
        if (value.getDataStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataStatus());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersion());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTenantId());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExt3());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModifyUser());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModifyDate());
        }
      }
    };
    this.__deletionAdapterOfXProductCategoryRelation = new EntityDeletionOrUpdateAdapter<XProductCategoryRelation>(__db) {
      @Override
      public String createQuery() {
        // A null id is bound as NULL, and id = NULL matches no row, so such a bean deletes nothing
        // and counts 0.
        return "DELETE FROM `pos_product_category_relation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XProductCategoryRelation value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfXProductCategoryRelation = new EntityDeletionOrUpdateAdapter<XProductCategoryRelation>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET (slot 7) and in WHERE (slot 16), and both slots are bound
        // from the same getter, so the key is written back with its own value. OR ABORT makes a
        // constraint clash fail this statement with an exception instead of replacing rows.
        return "UPDATE OR ABORT `pos_product_category_relation` SET `storeId` = ?,`categoryId` = ?,`productId` = ?,`specId` = ?,`dataStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XProductCategoryRelation value) {
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductId());
        }
        if (value.getSpecId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSpecId());
        }
        if (value.getDataStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDataStatus());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVersion());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTenantId());
        }
        if (value.getExt1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getExt2());
        }
        if (value.getExt3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExt3());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getModifyUser());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModifyDate());
        }
        // Slot 16 feeds the WHERE clause: a bean with id 'A' changes only rows whose id is 'A',
        // and the count is 0 when no such row exists.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM pos_product_category_relation";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusTo99 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the status to '99' instead of deleting; rows marked this way become candidates for
        // the deleteItemsWithStatus99 statement.
        final String _query = "UPDATE pos_product_category_relation SET dataStatus = '99' WHERE productId = ? AND categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusTo99All = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same marking as above, but applied to every row, with nothing to bind.
        final String _query = "UPDATE pos_product_category_relation SET dataStatus = '99'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsWithStatus99 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only if it carries status '99' and its modifyDate is below the bound
        // cutoff. A NULL cutoff or a NULL modifyDate makes the comparison NULL, so that row stays.
        final String _query = "DELETE FROM pos_product_category_relation WHERE dataStatus = '99' AND modifyDate < ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final XProductCategoryRelation bean,
      final Continuation<? super Long> arg1) {
    // true selects Room's transaction executor, so the insert runs off the calling thread and the
    // coroutine resumes with the id.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Returns the rowid SQLite reports for the row just written.
          final Long _result = __insertionAdapterOfXProductCategoryRelation.insertAndReturnId(bean);
          // Reached only when the insert did not throw; without this call, endTransaction rolls
          // the insert back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final XProductCategoryRelation[] beans,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Inserts the beans one at a time through the same compiled statement. The ids come back
          // in array order, and an empty array gives an empty list.
          final List<Long> _result = __insertionAdapterOfXProductCategoryRelation.insertAndReturnIdsList(beans);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insert(final List<XProductCategoryRelation> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Same as the array form; because all rows share one transaction, a failure part-way
          // through leaves none of the list written.
          final List<Long> _result = __insertionAdapterOfXProductCategoryRelation.insertAndReturnIdsList(list);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final XProductCategoryRelation bean,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the number of rows the DELETE changed for this bean's id.
          _total +=__deletionAdapterOfXProductCategoryRelation.handle(bean);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object delete(final XProductCategoryRelation[] beans,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handleMultiple runs the delete once per bean and sums the changed-row counts. For
          // three beans where one id has no row and each other id names one row, the total is 2.
          _total +=__deletionAdapterOfXProductCategoryRelation.handleMultiple(beans);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final XProductCategoryRelation bean,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Count of rows changed by the id-matched UPDATE.
          _total +=__updateAdapterOfXProductCategoryRelation.handle(bean);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final XProductCategoryRelation[] beans,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Sums the per-bean counts; when each id names at most one row, this equals how many
          // beans found a row.
          _total +=__updateAdapterOfXProductCategoryRelation.handleMultiple(beans);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object update(final List<XProductCategoryRelation> beans,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // List form of the array update; an empty list runs no statement and returns 0.
          _total +=__updateAdapterOfXProductCategoryRelation.handleMultiple(beans);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XProductCategoryRelation> list,
      final Continuation<? super Unit> arg2) {
    // Runs the interface's default insertAll body inside withTransaction. Every DAO call it makes
    // on this instance joins that one outer transaction, so the body either commits as a whole or
    // not at all.
    return RoomDatabaseKt.withTransaction(db,
        (_continuation) -> XProductCategoryRelationDao.DefaultImpls.insertAll(XProductCategoryRelationDao_Impl.this, isFull, list, _continuation),
        arg2);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> arg0) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement when it is free, and otherwise a new
        // one. The release in the finally returns it so the next call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          // Number of rows deleted, which is every row the table held.
          final Integer _result = _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
          // Released after endTransaction, so the statement is given back even when the delete
          // throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object updateStatusTo99(final String pId, final String cId,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusTo99.acquire();
        // pId fills slot 1 (productId) and cId fills slot 2 (categoryId), both bound before the
        // transaction starts. A null id binds NULL, and productId = NULL is never true, so no row
        // is updated.
        int _argIndex = 1;
        if (pId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pId);
        }
        _argIndex = 2;
        if (cId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, cId);
        }
        db.beginTransaction();
        try {
          // The changed-row count is dropped; callers only receive Unit.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateStatusTo99.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Marks every row; like the pair-keyed version, the changed-row count is dropped.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusTo99All.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfUpdateStatusTo99All.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsWithStatus99.acquire();
        int _argIndex = 1;
        // The cutoff is compared with modifyDate as SQL values, so both must use the same format
        // for the comparison to select the intended rows.
        if (sevenDaysAgo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sevenDaysAgo);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteItemsWithStatus99.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object fetchLatestVersion(final Continuation<? super String> arg0) {
    // DESC puts the greatest version first, and SQLite sorts NULLs lowest, so NULL comes back only
    // when no row has a non-NULL version.
    final String _sql = "SELECT version FROM pos_product_category_relation ORDER BY version DESC LIMIT 1";
    // Pooled query object with no bind arguments; it is released in the finally so it returns to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Handed to CoroutinesRoom.execute, which cancels it when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction, run on the query executor.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final String _result;
          // An empty table leaves moveToFirst false, so the result is null; a row whose version is
          // NULL also gives null.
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
          // The cursor is closed and the query returned to the pool on every path, including when
          // reading the column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // No type converters are needed, because all 15 columns are bound as plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

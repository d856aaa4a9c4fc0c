/*
 * Stores and reads rows of the pos_product_extra table for XProductExtra objects through Room on
 * Android. Each public method takes a Continuation and hands a Callable to CoroutinesRoom.execute.
 * Writes go through entity adapters keyed by id, or through shared prepared statements that are
 * acquired, run inside one transaction and released. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, run it with a cancellation signal and map only the first cursor row. The
 * database handle, three adapters and four shared statements are built once in the constructor and
 * reused by every call. The SQL follows one status cycle: updateStatusTo99 marks rows '99',
 * deleteItemsWithStatus99 purges marked rows older than a cutoff, and most product lookups only
 * see rows whose dataStatus is '1'.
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

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductExtraDao_Impl implements XProductExtraDao {
  // Database handle used by every method. Each adapter and shared statement is bound to it, and
  // each write opens its transaction on it.
  private final RoomDatabase __db;

  // Writes all 33 columns with INSERT OR REPLACE. When a new row breaks a uniqueness or
  // primary-key constraint, SQLite deletes the old row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<XProductExtra> __insertionAdapterOfXProductExtra;

  // Deletes by the id column alone. No other field of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<XProductExtra> __deletionAdapterOfXProductExtra;

  // Rewrites every column of the row whose id matches the entity's id. Used by all three update
  // overloads.
  private final EntityDeletionOrUpdateAdapter<XProductExtra> __updateAdapterOfXProductExtra;

  // Shared statements are compiled once and reused while free. Each use must pair acquire with
  // release, or later callers cannot reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusTo99;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsWithStatus99;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePackageType;

  // Only supplies the SQL text and the binding logic for each adapter and statement. Compiling and
  // pooling are left to the Room base classes, so building this object runs no SQL.
  public XProductExtraDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductExtra = new EntityInsertionAdapter<XProductExtra>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The placeholders are positional. Index 1 is storeId and index 33 is modifyDate, in the
        // same order as the column list. Adding or moving a column means changing this list and
        // the numbers in bind below together.
        return "INSERT OR REPLACE INTO `pos_product_extra` (`storeId`,`productId`,`specId`,`expireDays`,`expireType`,`productionDate`,`earlyWarning`,`allowDecimal`,`expire`,`batchFlag`,`productArea`,`pNumber`,`goodsSpec`,`goodsUnitId`,`barcodeLabel`,`timePriceFlag`,`packageType`,`specType`,`goodsWeight`,`goodsWeightUnitId`,`overSellFlag`,`source`,`dataStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final XProductExtra entity) {
        // Every column is bound as text. A null getter value is bound as SQL NULL through
        // bindNull, because bindString is never given null. For example, an entity with no storeId
        // stores NULL at position 1 and still fills the other 32 positions.
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getSpecId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSpecId());
        }
        if (entity.getExpireDays() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExpireDays());
        }
        if (entity.getExpireType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpireType());
        }
        if (entity.getProductionDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProductionDate());
        }
        if (entity.getEarlyWarning() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEarlyWarning());
        }
        if (entity.getAllowDecimal() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAllowDecimal());
        }
        if (entity.getExpire() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExpire());
        }
        if (entity.getBatchFlag() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBatchFlag());
        }
        if (entity.getProductArea() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductArea());
        }
        // pNumber goes to position 12 through getPNumber. The column name, the getter and the
        // setter in findByPid must keep this exact casing.
        if (entity.getPNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPNumber());
        }
        if (entity.getGoodsSpec() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGoodsSpec());
        }
        if (entity.getGoodsUnitId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getGoodsUnitId());
        }
        if (entity.getBarcodeLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBarcodeLabel());
        }
        if (entity.getTimePriceFlag() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTimePriceFlag());
        }
        if (entity.getPackageType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPackageType());
        }
        if (entity.getSpecType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSpecType());
        }
        if (entity.getGoodsWeight() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGoodsWeight());
        }
        if (entity.getGoodsWeightUnitId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getGoodsWeightUnitId());
        }
        if (entity.getOverSellFlag() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getOverSellFlag());
        }
        if (entity.getSource() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSource());
        }
        // dataStatus is stored as text, so the string literals '1' and '99' in the queries further
        // down match the values written here.
        if (entity.getDataStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDataStatus());
        }
        // version is bound with bindString like every other field, and fetchLatestVersion sorts on
        // this stored value.
        if (entity.getVersion() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVersion());
        }
        // The string id goes to position 25. It is a column value, not the SQLite rowid that the
        // insert methods return.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getId());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTenantId());
        }
        if (entity.getExt1() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getExt1());
        }
        if (entity.getExt2() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getExt2());
        }
        if (entity.getExt3() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getExt3());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCreateUser());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getModifyDate());
        }
      }
    };
    this.__deletionAdapterOfXProductExtra = new EntityDeletionOrUpdateAdapter<XProductExtra>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id placeholder is bound. If the entity's id is null, `id = NULL` is never true
        // in SQL, so the delete removes zero rows.
        return "DELETE FROM `pos_product_extra` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final XProductExtra entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfXProductExtra = new EntityDeletionOrUpdateAdapter<XProductExtra>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT stops this one statement on a constraint violation and throws. The exception
        // skips setTransactionSuccessful in the calling method, so the whole transaction rolls
        // back. id appears both in SET and in WHERE.
        return "UPDATE OR ABORT `pos_product_extra` SET `storeId` = ?,`productId` = ?,`specId` = ?,`expireDays` = ?,`expireType` = ?,`productionDate` = ?,`earlyWarning` = ?,`allowDecimal` = ?,`expire` = ?,`batchFlag` = ?,`productArea` = ?,`pNumber` = ?,`goodsSpec` = ?,`goodsUnitId` = ?,`barcodeLabel` = ?,`timePriceFlag` = ?,`packageType` = ?,`specType` = ?,`goodsWeight` = ?,`goodsWeightUnitId` = ?,`overSellFlag` = ?,`source` = ?,`dataStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final XProductExtra entity) {
        // Positions 1 to 33 follow the SET list in the same order as the insert columns. Position
        // 34 is the WHERE key.
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getProductId());
        }
        if (entity.getSpecId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSpecId());
        }
        if (entity.getExpireDays() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getExpireDays());
        }
        if (entity.getExpireType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpireType());
        }
        if (entity.getProductionDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getProductionDate());
        }
        if (entity.getEarlyWarning() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getEarlyWarning());
        }
        if (entity.getAllowDecimal() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAllowDecimal());
        }
        if (entity.getExpire() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getExpire());
        }
        if (entity.getBatchFlag() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getBatchFlag());
        }
        if (entity.getProductArea() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getProductArea());
        }
        if (entity.getPNumber() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPNumber());
        }
        if (entity.getGoodsSpec() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getGoodsSpec());
        }
        if (entity.getGoodsUnitId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getGoodsUnitId());
        }
        if (entity.getBarcodeLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBarcodeLabel());
        }
        if (entity.getTimePriceFlag() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTimePriceFlag());
        }
        if (entity.getPackageType() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPackageType());
        }
        if (entity.getSpecType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSpecType());
        }
        if (entity.getGoodsWeight() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGoodsWeight());
        }
        if (entity.getGoodsWeightUnitId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getGoodsWeightUnitId());
        }
        if (entity.getOverSellFlag() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getOverSellFlag());
        }
        if (entity.getSource() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getSource());
        }
        if (entity.getDataStatus() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDataStatus());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getVersion());
        }
        // getId() is read again for position 34 below. Because SET id and WHERE id receive the
        // same value, this adapter can never change a row's id.
        if (entity.getId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getId());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getTenantId());
        }
        if (entity.getExt1() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getExt1());
        }
        if (entity.getExt2() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getExt2());
        }
        if (entity.getExt3() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getExt3());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getCreateUser());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getModifyDate());
        }
        // A null id binds NULL here. `WHERE id = NULL` matches nothing, so updating an entity
        // without an id reports 0 rows changed.
        if (entity.getId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause and empties the whole table in one statement.
        final String _query = "DELETE FROM pos_product_extra";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusTo99 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so every row gets dataStatus '99', including rows that already have
        // it.
        final String _query = "UPDATE pos_product_extra SET dataStatus = '99'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsWithStatus99 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only rows marked '99' whose modifyDate is below the bound cutoff. Both sides are
        // strings, so the cutoff must use the same format as the stored modifyDate for the
        // ordering to mean anything.
        final String _query = "DELETE FROM pos_product_extra WHERE dataStatus = '99' AND modifyDate < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePackageType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There are two parameters: packageType is position 1 and specId is position 2.
        // updatePackageType binds them in that order even though its signature lists specId first.
        final String _query = "UPDATE pos_product_extra SET packageType = ? WHERE specId = ? ";
        return _query;
      }
    };
  }

  // Returns the rowid that SQLite assigns to the written row. With REPLACE, a conflicting old row
  // is removed and the new row gets its own rowid.
  @Override
  public Object insert(final XProductExtra bean, final Continuation<? super Long> $completion) {
    // The true flag tells CoroutinesRoom to run the callable on Room's transaction executor. The
    // explicit begin/end pair below then makes the insert atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfXProductExtra.insertAndReturnId(bean);
          // Marking success before endTransaction is what commits the insert. If insertAndReturnId
          // throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element inside one transaction and returns their rowids in array order. For
  // example, three beans give a list of three rowids. If any insert fails, none of the earlier
  // ones in the same call are kept.
  @Override
  public Object insert(final XProductExtra[] beans,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXProductExtra.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as the array overload but takes a List. An empty list commits an empty transaction and
  // returns an empty list.
  @Override
  public Object insert(final List<XProductExtra> list,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXProductExtra.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns the number of rows the DELETE removed. That is 0 when no row has the entity's id, and
  // also when the id is null.
  @Override
  public Object delete(final XProductExtra bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // _total starts at 0, so the result equals the count reported by the adapter for this
          // single entity.
          _total +=__deletionAdapterOfXProductExtra.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete once per bean and adds up the counts. For example, one bean
  // whose id exists and one whose id does not gives 1.
  @Override
  public Object delete(final XProductExtra[] beans,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfXProductExtra.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns how many rows the UPDATE changed. That is 0 when no row has the entity's id.
  @Override
  public Object update(final XProductExtra bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfXProductExtra.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates every bean in one transaction and sums the changed-row counts. One constraint failure
  // aborts and rolls back the whole batch.
  @Override
  public Object update(final XProductExtra[] beans,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfXProductExtra.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // List form of the batch update, with the same single transaction and summed count.
  @Override
  public Object update(final List<XProductExtra> beans,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfXProductExtra.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The work, including what isFull changes, is done by XProductExtraDao.DefaultImpls.insertAll.
  // This override only wraps that work in one Room transaction so all its writes commit or roll
  // back together.
  @Override
  public Object insertAll(final boolean isFull, final List<XProductExtra> list,
      final Continuation<? super Unit> $completion) {
    // Passes this instance into the default body, so that body's DAO calls come back into the
    // methods of this class and run inside the withTransaction block opened here.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> XProductExtraDao.DefaultImpls.insertAll(XProductExtraDao_Impl.this, isFull, list, __cont), $completion);
  }

  // Returns the number of rows removed, which is 0 for an empty table.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins. It is released in finally after
        // endTransaction, so it goes back to the pool even when the delete throws.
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
    }, $completion);
  }

  // Runs the bulk status update. The affected-row count from executeUpdateDelete is discarded and
  // the caller gets Unit.
  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement has no parameters, so it runs straight after acquire with nothing to bind.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusTo99.acquire();
        __db.beginTransaction();
        try {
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

  // sevenDaysAgo is bound as the modifyDate cutoff. The name is only a label; this method computes
  // nothing from it and uses whatever string it receives.
  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsWithStatus99.acquire();
        int _argIndex = 1;
        // A null cutoff binds NULL. `modifyDate < NULL` is never true, so a null argument deletes
        // nothing.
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
          // Ends the transaction first and then returns the shared statement. Either way, the
          // statement goes back whether or not the delete succeeded.
          __db.endTransaction();
          __preparedStmtOfDeleteItemsWithStatus99.release(_stmt);
        }
      }
    }, $completion);
  }

  // Sets packageType on every row with the given specId, whatever its dataStatus. A null specId
  // binds NULL and matches no row.
  @Override
  public Object updatePackageType(final String specId, final String packageType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePackageType.acquire();
        int _argIndex = 1;
        // packageType is bound to position 1, the SET placeholder. A null value writes SQL NULL
        // into the column.
        if (packageType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageType);
        }
        // Moves to position 2, the WHERE placeholder, for specId.
        _argIndex = 2;
        if (specId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, specId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePackageType.release(_stmt);
        }
      }
    }, $completion);
  }

  // Counts rows with source 1 for any store, and rows with source 2 only for the given store. It
  // returns the highest version among them, or null when no row matches. A null storeId makes
  // `storeId = NULL` never true, so only source 1 rows are considered.
  @Override
  public Object fetchLatestVersion(final String storeId, final Continuation<? super String> $completion) {
    final String _sql = "SELECT version FROM pos_product_extra WHERE ( source = 1 OR ( source = 2 AND storeId = ? ) ) ORDER BY version DESC LIMIT 1";
    // Takes a pooled query with one argument slot. The release in finally returns it to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // The signal lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction, because this is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        // The false argument asks DBUtil not to copy the cursor, so rows are read directly from
        // the live cursor. That cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read, and LIMIT 1 already keeps just the top version. An empty
          // result and a NULL version both return null, so the caller cannot tell them apart.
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

  // Returns the id of a row for the product whose dataStatus is '1'. There is no ORDER BY, so if
  // several active rows share the productId, SQLite decides which id comes first.
  @Override
  public Object findIdByPid(final String pid, final Continuation<? super String> $completion) {
    final String _sql = "SELECT id FROM pos_product_extra WHERE productId = ? AND dataStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pid binds NULL, and `productId = NULL` matches nothing, so the result is null.
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A missing row and a row with a NULL id both produce null.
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

  // Loads the full entity for an active row of the product, or null when none exists. With several
  // matches, only the first row SQLite returns is mapped and the rest are ignored.
  @Override
  public Object findByPid(final String pid, final Continuation<? super XProductExtra> $completion) {
    final String _sql = "SELECT * FROM pos_product_extra WHERE productId = ? AND dataStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XProductExtra>() {
      @Override
      @Nullable
      public XProductExtra call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so the order of columns produced by SELECT *
          // does not matter. getColumnIndexOrThrow throws if a column is missing from the table.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "specId");
          final int _cursorIndexOfExpireDays = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDays");
          final int _cursorIndexOfExpireType = CursorUtil.getColumnIndexOrThrow(_cursor, "expireType");
          final int _cursorIndexOfProductionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "productionDate");
          final int _cursorIndexOfEarlyWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "earlyWarning");
          final int _cursorIndexOfAllowDecimal = CursorUtil.getColumnIndexOrThrow(_cursor, "allowDecimal");
          final int _cursorIndexOfExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "expire");
          final int _cursorIndexOfBatchFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "batchFlag");
          final int _cursorIndexOfProductArea = CursorUtil.getColumnIndexOrThrow(_cursor, "productArea");
          final int _cursorIndexOfPNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pNumber");
          final int _cursorIndexOfGoodsSpec = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsSpec");
          final int _cursorIndexOfGoodsUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsUnitId");
          final int _cursorIndexOfBarcodeLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodeLabel");
          final int _cursorIndexOfTimePriceFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "timePriceFlag");
          final int _cursorIndexOfPackageType = CursorUtil.getColumnIndexOrThrow(_cursor, "packageType");
          final int _cursorIndexOfSpecType = CursorUtil.getColumnIndexOrThrow(_cursor, "specType");
          final int _cursorIndexOfGoodsWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsWeight");
          final int _cursorIndexOfGoodsWeightUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "goodsWeightUnitId");
          final int _cursorIndexOfOverSellFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "overSellFlag");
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
          final XProductExtra _result;
          // A result is built only when a first row exists. Otherwise the method returns null
          // without calling any setter.
          if (_cursor.moveToFirst()) {
            _result = new XProductExtra();
            final String _tmpStoreId;
            // Each column follows the same pattern: a SQL NULL becomes a null field, and any other
            // value is read as a string. This mirrors the string-only binding used by the
            // adapters.
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _result.setProductId(_tmpProductId);
            final String _tmpSpecId;
            if (_cursor.isNull(_cursorIndexOfSpecId)) {
              _tmpSpecId = null;
            } else {
              _tmpSpecId = _cursor.getString(_cursorIndexOfSpecId);
            }
            _result.setSpecId(_tmpSpecId);
            final String _tmpExpireDays;
            if (_cursor.isNull(_cursorIndexOfExpireDays)) {
              _tmpExpireDays = null;
            } else {
              _tmpExpireDays = _cursor.getString(_cursorIndexOfExpireDays);
            }
            _result.setExpireDays(_tmpExpireDays);
            final String _tmpExpireType;
            if (_cursor.isNull(_cursorIndexOfExpireType)) {
              _tmpExpireType = null;
            } else {
              _tmpExpireType = _cursor.getString(_cursorIndexOfExpireType);
            }
            _result.setExpireType(_tmpExpireType);
            final String _tmpProductionDate;
            if (_cursor.isNull(_cursorIndexOfProductionDate)) {
              _tmpProductionDate = null;
            } else {
              _tmpProductionDate = _cursor.getString(_cursorIndexOfProductionDate);
            }
            _result.setProductionDate(_tmpProductionDate);
            final String _tmpEarlyWarning;
            if (_cursor.isNull(_cursorIndexOfEarlyWarning)) {
              _tmpEarlyWarning = null;
            } else {
              _tmpEarlyWarning = _cursor.getString(_cursorIndexOfEarlyWarning);
            }
            _result.setEarlyWarning(_tmpEarlyWarning);
            final String _tmpAllowDecimal;
            if (_cursor.isNull(_cursorIndexOfAllowDecimal)) {
              _tmpAllowDecimal = null;
            } else {
              _tmpAllowDecimal = _cursor.getString(_cursorIndexOfAllowDecimal);
            }
            _result.setAllowDecimal(_tmpAllowDecimal);
            final String _tmpExpire;
            if (_cursor.isNull(_cursorIndexOfExpire)) {
              _tmpExpire = null;
            } else {
              _tmpExpire = _cursor.getString(_cursorIndexOfExpire);
            }
            _result.setExpire(_tmpExpire);
            final String _tmpBatchFlag;
            if (_cursor.isNull(_cursorIndexOfBatchFlag)) {
              _tmpBatchFlag = null;
            } else {
              _tmpBatchFlag = _cursor.getString(_cursorIndexOfBatchFlag);
            }
            _result.setBatchFlag(_tmpBatchFlag);
            final String _tmpProductArea;
            if (_cursor.isNull(_cursorIndexOfProductArea)) {
              _tmpProductArea = null;
            } else {
              _tmpProductArea = _cursor.getString(_cursorIndexOfProductArea);
            }
            _result.setProductArea(_tmpProductArea);
            final String _tmpPNumber;
            if (_cursor.isNull(_cursorIndexOfPNumber)) {
              _tmpPNumber = null;
            } else {
              _tmpPNumber = _cursor.getString(_cursorIndexOfPNumber);
            }
            _result.setPNumber(_tmpPNumber);
            final String _tmpGoodsSpec;
            if (_cursor.isNull(_cursorIndexOfGoodsSpec)) {
              _tmpGoodsSpec = null;
            } else {
              _tmpGoodsSpec = _cursor.getString(_cursorIndexOfGoodsSpec);
            }
            _result.setGoodsSpec(_tmpGoodsSpec);
            final String _tmpGoodsUnitId;
            if (_cursor.isNull(_cursorIndexOfGoodsUnitId)) {
              _tmpGoodsUnitId = null;
            } else {
              _tmpGoodsUnitId = _cursor.getString(_cursorIndexOfGoodsUnitId);
            }
            _result.setGoodsUnitId(_tmpGoodsUnitId);
            final String _tmpBarcodeLabel;
            if (_cursor.isNull(_cursorIndexOfBarcodeLabel)) {
              _tmpBarcodeLabel = null;
            } else {
              _tmpBarcodeLabel = _cursor.getString(_cursorIndexOfBarcodeLabel);
            }
            _result.setBarcodeLabel(_tmpBarcodeLabel);
            final String _tmpTimePriceFlag;
            if (_cursor.isNull(_cursorIndexOfTimePriceFlag)) {
              _tmpTimePriceFlag = null;
            } else {
              _tmpTimePriceFlag = _cursor.getString(_cursorIndexOfTimePriceFlag);
            }
            _result.setTimePriceFlag(_tmpTimePriceFlag);
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            _result.setPackageType(_tmpPackageType);
            final String _tmpSpecType;
            if (_cursor.isNull(_cursorIndexOfSpecType)) {
              _tmpSpecType = null;
            } else {
              _tmpSpecType = _cursor.getString(_cursorIndexOfSpecType);
            }
            _result.setSpecType(_tmpSpecType);
            final String _tmpGoodsWeight;
            if (_cursor.isNull(_cursorIndexOfGoodsWeight)) {
              _tmpGoodsWeight = null;
            } else {
              _tmpGoodsWeight = _cursor.getString(_cursorIndexOfGoodsWeight);
            }
            _result.setGoodsWeight(_tmpGoodsWeight);
            final String _tmpGoodsWeightUnitId;
            if (_cursor.isNull(_cursorIndexOfGoodsWeightUnitId)) {
              _tmpGoodsWeightUnitId = null;
            } else {
              _tmpGoodsWeightUnitId = _cursor.getString(_cursorIndexOfGoodsWeightUnitId);
            }
            _result.setGoodsWeightUnitId(_tmpGoodsWeightUnitId);
            final String _tmpOverSellFlag;
            if (_cursor.isNull(_cursorIndexOfOverSellFlag)) {
              _tmpOverSellFlag = null;
            } else {
              _tmpOverSellFlag = _cursor.getString(_cursorIndexOfOverSellFlag);
            }
            _result.setOverSellFlag(_tmpOverSellFlag);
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
            // The id column is copied back into the entity, so the object returned here can be
            // passed straight to update or delete, which key on it.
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
            // modifyDate is the column compared against the cutoff in deleteItemsWithStatus99.
            _result.setModifyDate(_tmpModifyDate);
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

  // This lookup applies no dataStatus filter, so a row marked '99' can still supply the batchFlag.
  // With several matching rows, the first one SQLite returns is used.
  @Override
  public Object findBatchFlagBySpecId(final String specId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT batchFlag FROM pos_product_extra WHERE specId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null specId matches no row, and the method returns null.
    if (specId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // A missing row and a NULL batchFlag both give null.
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

  // Returns overSellFlag only from a row whose dataStatus is '1'. A specId that exists only in
  // rows marked '99' gives null.
  @Override
  public Object findOverSellFlagBySpecId(final String specId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT overSellFlag FROM pos_product_extra WHERE specId = ? AND dataStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the other lookups, a null specId binds NULL, matches nothing, and yields null.
    if (specId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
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

  // Builds the SQL for each call because the number of IN placeholders depends on the list size.
  // For example, three specIds produce `in (?,?,?)`, with packageType at position 1 and the
  // specIds at positions 2 to 4.
  @Override
  public Object updatePackageType(final List<String> specIds, final String packageType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE pos_product_extra SET packageType = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE specId in (");
        // A null specIds list throws a NullPointerException here, inside the callable, and the
        // error is passed to the caller. An empty list produces `in ()`, which SQLite evaluates as
        // false, so no row changes.
        final int _inputSize = specIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled directly from the database rather than taken from a shared
        // statement, because its text changes with the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (packageType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageType);
        }
        // specIds start at position 2 because position 1 belongs to packageType. Each item moves
        // the index up by one.
        _argIndex = 2;
        for (String _item : specIds) {
          // A null entry binds NULL, which never matches inside IN. The other entries still apply.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Placeholders are all bound before the transaction begins. Only the single UPDATE runs
        // inside it, so all listed specIds change together or none do.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every field in this class is bound and read as a plain string,
  // with no type converter between the entity and the table.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads product records in the `pos_product` table of a Room database for coroutine
 * callers. The constructor builds, once, an insert-or-replace adapter, a delete adapter, an update
 * adapter and four reusable fixed SQL statements, all tied to the same database handle. Each write
 * method runs on Room's transaction path, opens a transaction, runs one adapter or statement,
 * marks success and ends the transaction, so a thrown error rolls the work back. The two read
 * methods bind their argument, run a cancellable query on the read path and turn the first row
 * into a String or an `XProduct`. `insertAll` instead wraps the interface's own default body in
 * one outer transaction.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProduct;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each suspend method of the interface appears here as a method that takes a `Continuation` and
 * returns `Object`. It hands a `Callable` to `CoroutinesRoom.execute`, which suspends the caller
 * until the callable's result is ready.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductDao_Impl implements XProductDao {
  // Database handle shared by every adapter and statement below. Every write opens and ends its
  // transaction on this object, and every read queries through it.
  private final RoomDatabase __db;

  // Writes a whole `XProduct` with INSERT OR REPLACE, binding all 40 columns from the entity's
  // getters.
  private final EntityInsertionAdapter<XProduct> __insertionAdapterOfXProduct;

  // Deletes by the entity's `id` value alone. None of the entity's other fields are read.
  private final EntityDeletionOrUpdateAdapter<XProduct> __deletionAdapterOfXProduct;

  // Rewrites all 40 columns of the row whose `id` equals the entity's `id`.
  private final EntityDeletionOrUpdateAdapter<XProduct> __updateAdapterOfXProduct;

  // Reusable statement that empties the table. It has no arguments, so nothing is bound before it
  // runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement that sets `pStatus` to the text '99' on every row. It has no WHERE clause.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusTo99;

  // Reusable statement that removes '99' rows whose `modifyDate` is below one bound cutoff
  // argument.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsWithStatus99;

  // Reusable statement that removes rows by an `id` string. Unlike the delete adapter, it needs no
  // entity.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  // Builds every adapter and statement against the same database. Each one supplies its SQL
  // through `createQuery`, and Room's base classes use that text to prepare the statement when it
  // is used.
  public XProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProduct = new EntityInsertionAdapter<XProduct>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list and the 40 placeholders line up by position: placeholder n takes column
        // n of this list. Any column added or reordered here must be matched by the same index in
        // `bind`. REPLACE means a row that clashes on a unique key is removed and the new values
        // are inserted in its place.
        return "INSERT OR REPLACE INTO `pos_product` (`storeId`,`pName`,`shortName`,`english`,`barCode`,`subNo`,`mnemonicCode`,`pinyinCode`,`specRelationNo`,`steelyardCode`,`categoryId`,`categoryName`,`categoryPath`,`brandId`,`brandName`,`unitId`,`unitName`,`supplierId`,`coverImageAddress`,`pType`,`weightWay`,`showNumber`,`pointValue`,`lyRate`,`purchaseTax`,`saleTax`,`slaveProductType`,`memo`,`source`,`pStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 40 placeholders in column order. Every field is a String, so each one becomes
      // either a bound string or an SQL NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final XProduct entity) {
        // Room's bind methods reject a null string, so every field is tested first: null goes
        // through `bindNull`, anything else through `bindString`. This pattern repeats for all 40
        // indices.
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        if (entity.getPName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
        if (entity.getEnglish() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnglish());
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBarCode());
        }
        if (entity.getSubNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubNo());
        }
        if (entity.getMnemonicCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMnemonicCode());
        }
        if (entity.getPinyinCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPinyinCode());
        }
        if (entity.getSpecRelationNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSpecRelationNo());
        }
        if (entity.getSteelyardCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSteelyardCode());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategoryName());
        }
        if (entity.getCategoryPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCategoryPath());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBrandId());
        }
        if (entity.getBrandName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBrandName());
        }
        if (entity.getUnitId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUnitId());
        }
        if (entity.getUnitName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUnitName());
        }
        if (entity.getSupplierId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSupplierId());
        }
        if (entity.getCoverImageAddress() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCoverImageAddress());
        }
        if (entity.getPType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPType());
        }
        if (entity.getWeightWay() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getWeightWay());
        }
        if (entity.getShowNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getShowNumber());
        }
        if (entity.getPointValue() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPointValue());
        }
        if (entity.getLyRate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLyRate());
        }
        if (entity.getPurchaseTax() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPurchaseTax());
        }
        if (entity.getSaleTax() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSaleTax());
        }
        if (entity.getSlaveProductType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSlaveProductType());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMemo());
        }
        if (entity.getSource() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSource());
        }
        if (entity.getPStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPStatus());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getVersion());
        }
        // The key column sits at index 32, not 1, because the column list follows the entity's
        // field order rather than putting the key first.
        if (entity.getId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getId());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getTenantId());
        }
        if (entity.getExt1() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getExt1());
        }
        if (entity.getExt2() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getExt2());
        }
        if (entity.getExt3() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getExt3());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getCreateUser());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getModifyDate());
        }
      }
    };
    // Only `id` appears in the WHERE clause. Two entities with the same `id` delete the same row
    // whatever their other fields hold.
    this.__deletionAdapterOfXProduct = new EntityDeletionOrUpdateAdapter<XProduct>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `pos_product` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final XProduct entity) {
        // A null `id` binds NULL. `id = NULL` is never true in SQL, so such an entity deletes
        // nothing and the count is 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    // Finds the row by the entity's current `id` and overwrites every column, including `id`
    // itself, with the entity's values.
    this.__updateAdapterOfXProduct = new EntityDeletionOrUpdateAdapter<XProduct>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. The calling
        // method then never marks its transaction successful, so the change is rolled back.
        return "UPDATE OR ABORT `pos_product` SET `storeId` = ?,`pName` = ?,`shortName` = ?,`english` = ?,`barCode` = ?,`subNo` = ?,`mnemonicCode` = ?,`pinyinCode` = ?,`specRelationNo` = ?,`steelyardCode` = ?,`categoryId` = ?,`categoryName` = ?,`categoryPath` = ?,`brandId` = ?,`brandName` = ?,`unitId` = ?,`unitName` = ?,`supplierId` = ?,`coverImageAddress` = ?,`pType` = ?,`weightWay` = ?,`showNumber` = ?,`pointValue` = ?,`lyRate` = ?,`purchaseTax` = ?,`saleTax` = ?,`slaveProductType` = ?,`memo` = ?,`source` = ?,`pStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final XProduct entity) {
        if (entity.getStoreId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStoreId());
        }
        if (entity.getPName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getShortName());
        }
        if (entity.getEnglish() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnglish());
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBarCode());
        }
        if (entity.getSubNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSubNo());
        }
        if (entity.getMnemonicCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMnemonicCode());
        }
        if (entity.getPinyinCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPinyinCode());
        }
        if (entity.getSpecRelationNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSpecRelationNo());
        }
        if (entity.getSteelyardCode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSteelyardCode());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCategoryName());
        }
        if (entity.getCategoryPath() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCategoryPath());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBrandId());
        }
        if (entity.getBrandName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getBrandName());
        }
        if (entity.getUnitId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUnitId());
        }
        if (entity.getUnitName() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUnitName());
        }
        if (entity.getSupplierId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getSupplierId());
        }
        if (entity.getCoverImageAddress() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getCoverImageAddress());
        }
        if (entity.getPType() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPType());
        }
        if (entity.getWeightWay() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getWeightWay());
        }
        if (entity.getShowNumber() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getShowNumber());
        }
        if (entity.getPointValue() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getPointValue());
        }
        if (entity.getLyRate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLyRate());
        }
        if (entity.getPurchaseTax() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPurchaseTax());
        }
        if (entity.getSaleTax() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getSaleTax());
        }
        if (entity.getSlaveProductType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSlaveProductType());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getMemo());
        }
        if (entity.getSource() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getSource());
        }
        if (entity.getPStatus() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getPStatus());
        }
        if (entity.getVersion() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getVersion());
        }
        // Index 32 is the SET value for `id`. It takes the same value as the WHERE argument at 41,
        // so the key is written back unchanged.
        if (entity.getId() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getId());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getTenantId());
        }
        if (entity.getExt1() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getExt1());
        }
        if (entity.getExt2() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getExt2());
        }
        if (entity.getExt3() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getExt3());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getCreateUser());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getModifyDate());
        }
        // Index 41 is the WHERE argument. A null `id` here matches no row, so the update reports 0
        // rows changed.
        if (entity.getId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getId());
        }
      }
    };
    // Shared statement: `acquire` hands out a prepared statement for this SQL and `release`
    // returns it. Every use must release it, which the callers below do in `finally`.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM pos_product";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusTo99 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The '99' is a quoted text literal, so it matches rows whose `pStatus` holds the string
        // '99'. This is the same form `deleteItemsWithStatus99` tests for.
        final String _query = "UPDATE pos_product SET pStatus = '99'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsWithStatus99 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must hold. Rows marked '99' but with a `modifyDate` at or above the
        // cutoff are kept. A NULL cutoff makes `modifyDate < NULL` unknown for every row, so
        // nothing is deleted.
        final String _query = "DELETE FROM pos_product WHERE pStatus = '99' AND modifyDate < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the delete adapter's query, but the caller passes the `id` string
        // directly instead of an entity.
        final String _query = "DELETE FROM pos_product WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one product and returns the SQLite row id of the written row. It does not
  // return the product's `id` string.
  @Override
  public Object insert(final XProduct bean, final Continuation<? super Long> $completion) {
    // The `true` flag sends the callable to Room's transaction executor, so the write does not run
    // on the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The order beginTransaction, write, setTransactionSuccessful, endTransaction is what
        // commits the write. If the insert throws, success is never set and `endTransaction` in
        // `finally` rolls it back.
        __db.beginTransaction();
        try {
          // With REPLACE, a clash on a unique key deletes the old row and inserts a new one. The
          // returned row id is therefore that of the newly inserted row.
          final Long _result = __insertionAdapterOfXProduct.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every element of the array in one transaction. If any insert throws, none of them are
  // kept.
  @Override
  public Object insert(final XProduct[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned list has one row id per array element, in array order. An empty array
          // gives an empty list.
          final List<Long> _result = __insertionAdapterOfXProduct.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as the array form, but for a List. All rows commit together or not at all.
  @Override
  public Object insert(final List<XProduct> list,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXProduct.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row matching the entity's `id` and returns how many rows went, which is 0 or more.
  @Override
  public Object delete(final XProduct bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // `handle` returns the number of rows the DELETE touched. It is added to a total that
          // starts at 0, so a missing row yields 0 rather than an error.
          _total += __deletionAdapterOfXProduct.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes one row per array element inside a single transaction and returns the summed count.
  @Override
  public Object delete(final XProduct[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // `handleMultiple` runs the DELETE once per entity and adds up the counts. For example,
          // three entities where one `id` has no row give 2.
          _total += __deletionAdapterOfXProduct.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the row matching the entity's `id` and returns the rows changed. The result is 0 when
  // no row has that `id`.
  @Override
  public Object update(final XProduct bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // A failed OR ABORT update throws out of `handle` before `setTransactionSuccessful`, so
          // the rollback in `finally` applies.
          _total += __updateAdapterOfXProduct.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates each array element inside one transaction. One aborting update rolls back the ones
  // before it too.
  @Override
  public Object update(final XProduct[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfXProduct.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as the array overload, but for a List, and it returns the sum of the per-entity counts.
  @Override
  public Object update(final List<XProduct> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __updateAdapterOfXProduct.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default `insertAll` body, passing this object as the DAO, inside one Room
  // transaction. Nested transactions opened by the DAO calls it makes then commit only when this
  // outer transaction ends successfully.
  @Override
  public Object insertAll(final boolean isFull, final List<XProduct> list,
      final Continuation<? super Unit> $completion) {
    // `withTransaction` suspends, runs the lambda with a transaction open, and rolls everything
    // back if the lambda throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> XProductDao.DefaultImpls.insertAll(XProductDao_Impl.this, isFull, list, __cont), $completion);
  }

  // Empties the table and returns how many rows were removed. An already empty table gives 0.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins, and it is released only after
        // the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // `executeUpdateDelete` returns the count of affected rows. That count is boxed and
          // returned as the method's result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The release sits in `finally` after `endTransaction`, so the shared statement goes
          // back to the pool even when the delete throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks every product row with `pStatus` '99'. Rows already at '99' are rewritten too, and the
  // count of changed rows is dropped.
  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusTo99.acquire();
        __db.beginTransaction();
        try {
          // The affected-row count is ignored, because the method resolves to `Unit`.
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

  // Removes rows whose `pStatus` is '99' and whose `modifyDate` sorts below the given string.
  // SQLite does the comparison on the stored values against this bound string, so the argument
  // must be written in the same form as the stored `modifyDate` values.
  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsWithStatus99.acquire();
        int _argIndex = 1;
        // The argument is bound before the transaction opens. A null becomes SQL NULL, and as
        // noted on the statement that deletes no rows.
        if (sevenDaysAgo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sevenDaysAgo);
        }
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded. Callers cannot tell how many stale rows were
          // removed.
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

  // Deletes the product with the given `id` string. The call completes normally whether or not
  // such a row existed.
  @Override
  public Object deleteProduct(final String productId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
        int _argIndex = 1;
        // A null `productId` binds NULL, and `id = NULL` matches nothing, so no row is deleted.
        if (productId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, productId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProduct.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the highest `version` among rows that have `source` 1, or `source` 2 with the given
  // store, or null when nothing matches.
  @Override
  public Object fetchLatestVersion(final String storeId,
      final Continuation<? super String> $completion) {
    // Rows with `source` 1 are considered for any store, while `source` 2 rows count only for the
    // matching `storeId`. With a null `storeId`, only `source` 1 rows can match. SQLite treats
    // NULL as smaller than any value, so in DESC order a row with a NULL `version` comes first
    // only when every matching row's `version` is NULL.
    final String _sql = "SELECT version FROM pos_product WHERE ( source = 1 OR ( source = 2 AND storeId = ? ) ) ORDER BY version DESC LIMIT 1";
    // Acquires a pooled query holding one argument slot. It is released in the `finally` below
    // once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    // The cancellation signal lets `CoroutinesRoom.execute` stop the running query if the calling
    // coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag runs this on Room's query executor, outside any transaction. The callable
    // is marked nullable because an empty result yields null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read, and LIMIT 1 means there is at most one. No row, or a NULL
          // `version` in that row, both give null.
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

  // Looks up one product by `id`, but only when its `pStatus` is the text '1'. Rows marked '99' or
  // any other status come back as null.
  @Override
  public Object findByPid(final String pid, final Continuation<? super XProduct> $completion) {
    // The `pStatus = '1'` filter means a product that exists but is not in status '1' is
    // indistinguishable from a missing one. A null `pid` matches nothing and also returns null.
    final String _sql = "SELECT * from pos_product WHERE id = ? AND pStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XProduct>() {
      @Override
      @Nullable
      public XProduct call() throws Exception {
        // The cursor comes from `SELECT *`, so column positions are looked up by name below rather
        // than assumed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is resolved once by column name. `getColumnIndexOrThrow` throws if a column
          // is absent, which stops the mapping before any row is read.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfPName = CursorUtil.getColumnIndexOrThrow(_cursor, "pName");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
          final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
          final int _cursorIndexOfSubNo = CursorUtil.getColumnIndexOrThrow(_cursor, "subNo");
          final int _cursorIndexOfMnemonicCode = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonicCode");
          final int _cursorIndexOfPinyinCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyinCode");
          final int _cursorIndexOfSpecRelationNo = CursorUtil.getColumnIndexOrThrow(_cursor, "specRelationNo");
          final int _cursorIndexOfSteelyardCode = CursorUtil.getColumnIndexOrThrow(_cursor, "steelyardCode");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfCategoryPath = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryPath");
          final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
          final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
          final int _cursorIndexOfSupplierId = CursorUtil.getColumnIndexOrThrow(_cursor, "supplierId");
          final int _cursorIndexOfCoverImageAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImageAddress");
          final int _cursorIndexOfPType = CursorUtil.getColumnIndexOrThrow(_cursor, "pType");
          final int _cursorIndexOfWeightWay = CursorUtil.getColumnIndexOrThrow(_cursor, "weightWay");
          final int _cursorIndexOfShowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "showNumber");
          final int _cursorIndexOfPointValue = CursorUtil.getColumnIndexOrThrow(_cursor, "pointValue");
          final int _cursorIndexOfLyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lyRate");
          final int _cursorIndexOfPurchaseTax = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseTax");
          final int _cursorIndexOfSaleTax = CursorUtil.getColumnIndexOrThrow(_cursor, "saleTax");
          final int _cursorIndexOfSlaveProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "slaveProductType");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfPStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "pStatus");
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
          final XProduct _result;
          // Only the first row is mapped. If several rows shared this `id` and status '1', the
          // rest would be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final String _tmpPName;
            if (_cursor.isNull(_cursorIndexOfPName)) {
              _tmpPName = null;
            } else {
              _tmpPName = _cursor.getString(_cursorIndexOfPName);
            }
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            final String _tmpEnglish;
            if (_cursor.isNull(_cursorIndexOfEnglish)) {
              _tmpEnglish = null;
            } else {
              _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
            }
            final String _tmpBarCode;
            if (_cursor.isNull(_cursorIndexOfBarCode)) {
              _tmpBarCode = null;
            } else {
              _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
            }
            final String _tmpSubNo;
            if (_cursor.isNull(_cursorIndexOfSubNo)) {
              _tmpSubNo = null;
            } else {
              _tmpSubNo = _cursor.getString(_cursorIndexOfSubNo);
            }
            final String _tmpMnemonicCode;
            if (_cursor.isNull(_cursorIndexOfMnemonicCode)) {
              _tmpMnemonicCode = null;
            } else {
              _tmpMnemonicCode = _cursor.getString(_cursorIndexOfMnemonicCode);
            }
            final String _tmpPinyinCode;
            if (_cursor.isNull(_cursorIndexOfPinyinCode)) {
              _tmpPinyinCode = null;
            } else {
              _tmpPinyinCode = _cursor.getString(_cursorIndexOfPinyinCode);
            }
            final String _tmpSpecRelationNo;
            if (_cursor.isNull(_cursorIndexOfSpecRelationNo)) {
              _tmpSpecRelationNo = null;
            } else {
              _tmpSpecRelationNo = _cursor.getString(_cursorIndexOfSpecRelationNo);
            }
            final String _tmpSteelyardCode;
            if (_cursor.isNull(_cursorIndexOfSteelyardCode)) {
              _tmpSteelyardCode = null;
            } else {
              _tmpSteelyardCode = _cursor.getString(_cursorIndexOfSteelyardCode);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryPath;
            if (_cursor.isNull(_cursorIndexOfCategoryPath)) {
              _tmpCategoryPath = null;
            } else {
              _tmpCategoryPath = _cursor.getString(_cursorIndexOfCategoryPath);
            }
            final String _tmpBrandId;
            if (_cursor.isNull(_cursorIndexOfBrandId)) {
              _tmpBrandId = null;
            } else {
              _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
            }
            final String _tmpBrandName;
            if (_cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrandName = null;
            } else {
              _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
            }
            final String _tmpUnitId;
            if (_cursor.isNull(_cursorIndexOfUnitId)) {
              _tmpUnitId = null;
            } else {
              _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
            }
            final String _tmpUnitName;
            if (_cursor.isNull(_cursorIndexOfUnitName)) {
              _tmpUnitName = null;
            } else {
              _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
            }
            final String _tmpSupplierId;
            if (_cursor.isNull(_cursorIndexOfSupplierId)) {
              _tmpSupplierId = null;
            } else {
              _tmpSupplierId = _cursor.getString(_cursorIndexOfSupplierId);
            }
            final String _tmpCoverImageAddress;
            if (_cursor.isNull(_cursorIndexOfCoverImageAddress)) {
              _tmpCoverImageAddress = null;
            } else {
              _tmpCoverImageAddress = _cursor.getString(_cursorIndexOfCoverImageAddress);
            }
            final String _tmpPType;
            if (_cursor.isNull(_cursorIndexOfPType)) {
              _tmpPType = null;
            } else {
              _tmpPType = _cursor.getString(_cursorIndexOfPType);
            }
            final String _tmpWeightWay;
            if (_cursor.isNull(_cursorIndexOfWeightWay)) {
              _tmpWeightWay = null;
            } else {
              _tmpWeightWay = _cursor.getString(_cursorIndexOfWeightWay);
            }
            final String _tmpShowNumber;
            if (_cursor.isNull(_cursorIndexOfShowNumber)) {
              _tmpShowNumber = null;
            } else {
              _tmpShowNumber = _cursor.getString(_cursorIndexOfShowNumber);
            }
            final String _tmpPointValue;
            if (_cursor.isNull(_cursorIndexOfPointValue)) {
              _tmpPointValue = null;
            } else {
              _tmpPointValue = _cursor.getString(_cursorIndexOfPointValue);
            }
            final String _tmpLyRate;
            if (_cursor.isNull(_cursorIndexOfLyRate)) {
              _tmpLyRate = null;
            } else {
              _tmpLyRate = _cursor.getString(_cursorIndexOfLyRate);
            }
            final String _tmpPurchaseTax;
            if (_cursor.isNull(_cursorIndexOfPurchaseTax)) {
              _tmpPurchaseTax = null;
            } else {
              _tmpPurchaseTax = _cursor.getString(_cursorIndexOfPurchaseTax);
            }
            final String _tmpSaleTax;
            if (_cursor.isNull(_cursorIndexOfSaleTax)) {
              _tmpSaleTax = null;
            } else {
              _tmpSaleTax = _cursor.getString(_cursorIndexOfSaleTax);
            }
            final String _tmpSlaveProductType;
            if (_cursor.isNull(_cursorIndexOfSlaveProductType)) {
              _tmpSlaveProductType = null;
            } else {
              _tmpSlaveProductType = _cursor.getString(_cursorIndexOfSlaveProductType);
            }
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpPStatus;
            if (_cursor.isNull(_cursorIndexOfPStatus)) {
              _tmpPStatus = null;
            } else {
              _tmpPStatus = _cursor.getString(_cursorIndexOfPStatus);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            final String _tmpExt3;
            if (_cursor.isNull(_cursorIndexOfExt3)) {
              _tmpExt3 = null;
            } else {
              _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
            }
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            // The entity is built empty and then filled through its setters, one per column. A
            // NULL column leaves the matching field null rather than an empty string.
            _result = new XProduct();
            _result.setStoreId(_tmpStoreId);
            _result.setPName(_tmpPName);
            _result.setShortName(_tmpShortName);
            _result.setEnglish(_tmpEnglish);
            _result.setBarCode(_tmpBarCode);
            _result.setSubNo(_tmpSubNo);
            _result.setMnemonicCode(_tmpMnemonicCode);
            _result.setPinyinCode(_tmpPinyinCode);
            _result.setSpecRelationNo(_tmpSpecRelationNo);
            _result.setSteelyardCode(_tmpSteelyardCode);
            _result.setCategoryId(_tmpCategoryId);
            _result.setCategoryName(_tmpCategoryName);
            _result.setCategoryPath(_tmpCategoryPath);
            _result.setBrandId(_tmpBrandId);
            _result.setBrandName(_tmpBrandName);
            _result.setUnitId(_tmpUnitId);
            _result.setUnitName(_tmpUnitName);
            _result.setSupplierId(_tmpSupplierId);
            _result.setCoverImageAddress(_tmpCoverImageAddress);
            _result.setPType(_tmpPType);
            _result.setWeightWay(_tmpWeightWay);
            _result.setShowNumber(_tmpShowNumber);
            _result.setPointValue(_tmpPointValue);
            _result.setLyRate(_tmpLyRate);
            _result.setPurchaseTax(_tmpPurchaseTax);
            _result.setSaleTax(_tmpSaleTax);
            _result.setSlaveProductType(_tmpSlaveProductType);
            _result.setMemo(_tmpMemo);
            _result.setSource(_tmpSource);
            _result.setPStatus(_tmpPStatus);
            _result.setVersion(_tmpVersion);
            _result.setId(_tmpId);
            _result.setTenantId(_tmpTenantId);
            _result.setExt1(_tmpExt1);
            _result.setExt2(_tmpExt2);
            _result.setExt3(_tmpExt3);
            _result.setCreateUser(_tmpCreateUser);
            _result.setCreateDate(_tmpCreateDate);
            _result.setModifyUser(_tmpModifyUser);
            _result.setModifyDate(_tmpModifyDate);
          } else {
            // No matching row leaves the result null, which the suspend call returns to its
            // caller.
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

  // Reports an empty list, so no type converters are needed to build this DAO. Every column is
  // read and written as a plain String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

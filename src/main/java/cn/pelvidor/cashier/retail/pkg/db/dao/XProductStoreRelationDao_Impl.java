/*
 * Keeps the rows of the pos_product_store_relation table in SQLite through Room and exposes each
 * operation as a suspending call that delivers its result through the Continuation it receives.
 * The constructor builds one insert adapter, one delete-by-id adapter, one update-by-id adapter
 * and seven fixed SQL statements, all on the same RoomDatabase. Each write method borrows one of
 * these, binds its arguments and runs it inside a transaction that commits only if no exception
 * escapes. Each read binds a pooled query, maps cursor rows column by column into
 * XProductStoreRelation objects, and closes the cursor and releases the query in a finally block.
 * Every column is written and read as text or NULL, and several queries filter on spStatus values
 * '0', '1' and '99' and on source values 1 and 2.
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every field is final and set once in the constructor, so the instance holds no per-call state;
 * each method keeps its arguments in the Callable or lambda it creates and hands that to Room to
 * run. The statements built in the constructor are shared by every call to the method that uses
 * them.
 */
@SuppressWarnings("unchecked")
public final class XProductStoreRelationDao_Impl implements XProductStoreRelationDao {
  /**
   * The single database that all adapters and statements are created against; write methods also
   * use it to begin, mark and end their transactions, and read methods pass it to DBUtil.query to
   * obtain their cursors.
   */
  private final RoomDatabase __db;

  /**
   * Shared by all three insert overloads; because its SQL is INSERT OR REPLACE, a row that
   * collides with an existing row on a key or unique constraint replaces that row instead of
   * raising an error.
   */
  private final EntityInsertionAdapter<XProductStoreRelation> __insertionAdapterOfXProductStoreRelation;

  /**
   * Matches rows by id alone, so every other field of a bean passed to delete is ignored when
   * choosing which row to remove.
   */
  private final EntityDeletionOrUpdateAdapter<XProductStoreRelation> __deletionAdapterOfXProductStoreRelation;

  /**
   * Rewrites all 32 columns of the row whose id equals the bean's id; UPDATE OR ABORT makes a
   * constraint violation throw, which skips setTransactionSuccessful in the calling method so its
   * transaction rolls back.
   */
  private final EntityDeletionOrUpdateAdapter<XProductStoreRelation> __updateAdapterOfXProductStoreRelation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSaleAndVipPrice;

  /**
   * Writes '99' into spStatus on every row with no WHERE clause; deleteItemsWithStatus99 later
   * removes only rows that still hold that value and are older than its cutoff.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusTo99;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusToSuspended;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatusToNormal;

  /**
   * Pairs with the '99' marker: removes rows that carry '99' and whose modifyDate is below a
   * cutoff supplied by the caller, leaving newer marked rows in place.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemsWithStatus99;

  /**
   * Deletes by productId rather than by id, so one call can remove several rows when a product has
   * more than one store relation.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRelation;

  /**
   * Building the adapters and statements runs no SQL; each one compiles the text from its
   * createQuery the first time it is acquired and then reuses the compiled statement on later
   * calls.
   */
  public XProductStoreRelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductStoreRelation = new EntityInsertionAdapter<XProductStoreRelation>(__db) {
      @Override
      public String createQuery() {
        // The 32 placeholders are filled by bind below in the same order as this column list, so
        // adding, removing or reordering a column means changing the list, the placeholder count
        // and the bind indexes together.
        return "INSERT OR REPLACE INTO `pos_product_store_relation` (`storeId`,`storeScope`,`productId`,`specId`,`storeProductKey`,`purPrice`,`salePrice`,`vipPrice`,`postPrice`,`batchPrice`,`otherPrice`,`mallSalePrice`,`mallVipPrice`,`profitRate`,`abandonedTime`,`needAdjust`,`batch`,`lyRate`,`memo`,`source`,`spStatus`,`showNumber`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XProductStoreRelation value) {
        // Each getter is checked for null first because bindString on an Android SQLite statement
        // rejects a null argument; a null field is stored as SQL NULL instead. Example: storeId
        // "S1" with storeScope null binds 'S1' at index 1 and NULL at index 2.
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getStoreScope() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreScope());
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
        if (value.getStoreProductKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreProductKey());
        }
        // Prices and rates are bound as strings, so the table keeps exactly the text the bean
        // holds; no parsing, rounding or numeric check happens on the way in.
        if (value.getPurPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurPrice());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSalePrice());
        }
        if (value.getVipPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVipPrice());
        }
        if (value.getPostPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPostPrice());
        }
        if (value.getBatchPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBatchPrice());
        }
        if (value.getOtherPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOtherPrice());
        }
        if (value.getMallSalePrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMallSalePrice());
        }
        if (value.getMallVipPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMallVipPrice());
        }
        if (value.getProfitRate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProfitRate());
        }
        if (value.getAbandonedTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAbandonedTime());
        }
        if (value.getNeedAdjust() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNeedAdjust());
        }
        if (value.getBatch() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBatch());
        }
        if (value.getLyRate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLyRate());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMemo());
        }
        if (value.getSource() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSource());
        }
        // spStatus is stored as whatever string the bean carries; the status statements and read
        // queries in this class match it only against '0', '1' and '99', so any other value is
        // invisible to loadAll, findIdByPid and findByPid.
        if (value.getSpStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSpStatus());
        }
        if (value.getShowNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getShowNumber());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVersion());
        }
        // id is an ordinary entry in this list and is written from the bean like any other column;
        // delete and update locate rows through it, so a bean inserted with a null id cannot later
        // be reached by those two methods.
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
        // modifyDate is stored exactly as given; deleteItemsWithStatus99 compares this stored text
        // against its cutoff, so the form it is written in decides which marked rows that purge
        // removes.
        if (value.getModifyDate() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getModifyDate());
        }
      }
    };
    // handle binds and runs this statement once for each bean and returns how many rows it
    // removed.
    this.__deletionAdapterOfXProductStoreRelation = new EntityDeletionOrUpdateAdapter<XProductStoreRelation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_product_store_relation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XProductStoreRelation value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting such a bean
        // removes nothing and counts 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Uses the same 32 column values as the insert, followed by a 33rd placeholder that feeds the
    // WHERE clause.
    this.__updateAdapterOfXProductStoreRelation = new EntityDeletionOrUpdateAdapter<XProductStoreRelation>(__db) {
      @Override
      public String createQuery() {
        // The id column is both assigned and matched from the same getter, so an update never
        // moves a row to a different id; changing a row's id takes a delete followed by an insert.
        return "UPDATE OR ABORT `pos_product_store_relation` SET `storeId` = ?,`storeScope` = ?,`productId` = ?,`specId` = ?,`storeProductKey` = ?,`purPrice` = ?,`salePrice` = ?,`vipPrice` = ?,`postPrice` = ?,`batchPrice` = ?,`otherPrice` = ?,`mallSalePrice` = ?,`mallVipPrice` = ?,`profitRate` = ?,`abandonedTime` = ?,`needAdjust` = ?,`batch` = ?,`lyRate` = ?,`memo` = ?,`source` = ?,`spStatus` = ?,`showNumber` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XProductStoreRelation value) {
        // Indexes 1 to 32 follow the insert binding one for one, so a column change must be made
        // here, in the insert binding and in both SQL strings.
        if (value.getStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStoreId());
        }
        if (value.getStoreScope() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStoreScope());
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
        if (value.getStoreProductKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStoreProductKey());
        }
        if (value.getPurPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPurPrice());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSalePrice());
        }
        if (value.getVipPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVipPrice());
        }
        if (value.getPostPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPostPrice());
        }
        if (value.getBatchPrice() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBatchPrice());
        }
        if (value.getOtherPrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOtherPrice());
        }
        if (value.getMallSalePrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMallSalePrice());
        }
        if (value.getMallVipPrice() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMallVipPrice());
        }
        if (value.getProfitRate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProfitRate());
        }
        if (value.getAbandonedTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAbandonedTime());
        }
        if (value.getNeedAdjust() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNeedAdjust());
        }
        if (value.getBatch() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBatch());
        }
        if (value.getLyRate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLyRate());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMemo());
        }
        if (value.getSource() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSource());
        }
        if (value.getSpStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSpStatus());
        }
        if (value.getShowNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getShowNumber());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getVersion());
        }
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
        // Index 33 feeds WHERE id = ?; when the bean's id is null no row matches, and handle
        // reports 0 updated rows rather than throwing.
        if (value.getId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getId());
        }
      }
    };
    // Removes every row in one statement; deleteAll returns the count that executeUpdateDelete
    // reports.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pos_product_store_relation";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSaleAndVipPrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both prices on every row that shares the given specId, so several store rows for
        // one spec all receive the same two values in a single call.
        final String _query = "UPDATE pos_product_store_relation SET salePrice = ?, vipPrice = ?  WHERE specId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusTo99 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: after this runs, every row holds '99' whatever status it had before.
        final String _query = "UPDATE pos_product_store_relation SET spStatus = '99'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusToSuspended = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes '0' for all rows of one product; since loadAll, findIdByPid and findByPid accept
        // only '1', those rows drop out of them until updateStatusToNormal writes '1' again.
        final String _query = "UPDATE pos_product_store_relation SET spStatus = '0' WHERE productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatusToNormal = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reverses updateStatusToSuspended by writing '1' for every row of the product, which
        // makes those rows visible again to the reads that filter on spStatus = '1'.
        final String _query = "UPDATE pos_product_store_relation SET spStatus = '1' WHERE productId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteItemsWithStatus99 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold: a row marked '99' whose modifyDate is equal to or after the
        // cutoff survives, and a row dated before the cutoff survives if its spStatus is anything
        // other than '99'.
        final String _query = "DELETE FROM pos_product_store_relation WHERE spStatus = '99' AND modifyDate < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of the product whatever its spStatus, unlike the status updates above,
        // which keep the rows and only change their status.
        final String _query = "DELETE FROM pos_product_store_relation WHERE productId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs on Room's write path with inTransaction true and opens an explicit transaction inside it,
   * so the insert commits only after setTransactionSuccessful; any exception skips that call, and
   * endTransaction in the finally block then rolls back.
   */
  @Override
  public Object insert(final XProductStoreRelation bean,
      final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the SQLite rowid of the row just written, which is handed
          // back to the caller through the Continuation as a Long.
          final Long _result = __insertionAdapterOfXProductStoreRelation.insertAndReturnId(bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts the whole array inside one transaction, so a failure on one element also undoes the
   * elements written before it; the returned list holds one rowid per element, in array order, and
   * an empty array writes nothing and returns an empty list.
   */
  @Override
  public Object insert(final XProductStoreRelation[] beans,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXProductStoreRelation.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Behaves like the array form for a List, with one transaction for all elements and one rowid
   * per element in list order.
   */
  @Override
  public Object insert(final List<XProductStoreRelation> list,
      final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXProductStoreRelation.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns the number of rows whose id equalled the bean's id, which is 0 when no stored row had
   * that id; the delete and its count share one transaction.
   */
  @Override
  public Object delete(final XProductStoreRelation bean,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfXProductStoreRelation.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * handleMultiple runs the delete once per element and sums the counts. Example: three beans
   * where only two have stored rows returns 2, and the two deletions commit together.
   */
  @Override
  public Object delete(final XProductStoreRelation[] beans,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __deletionAdapterOfXProductStoreRelation.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns the count of rows rewritten; 0 means no row had the bean's id, and unlike insert,
   * nothing is added in that case.
   */
  @Override
  public Object update(final XProductStoreRelation bean,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfXProductStoreRelation.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Array form: all elements are updated in one transaction, and the result is the sum of the
   * per-element counts, so a mix of matched and unmatched beans returns only the matched total.
   */
  @Override
  public Object update(final XProductStoreRelation[] beans,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfXProductStoreRelation.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * List form of the bulk update; handleMultiple accepts any Iterable, so the behaviour and the
   * summed count match the array form.
   */
  @Override
  public Object update(final List<XProductStoreRelation> beans,
      final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final int _total = __updateAdapterOfXProductStoreRelation.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Runs the interface's default insertAll body inside one database transaction through
   * withTransaction, passing this instance as the DAO that body works on. Any calls the body makes
   * to this DAO join that transaction, so either all of its writes commit together or none do; how
   * isFull and list are used is up to that body.
   */
  @Override
  public Object insertAll(final boolean isFull, final List<XProductStoreRelation> list,
      final Continuation<? super Unit> arg2) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> XProductStoreRelationDao.DefaultImpls.insertAll(XProductStoreRelationDao_Impl.this, isFull, list, __cont), arg2);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> arg0) {
    // Like the other write methods, this is submitted with inTransaction true, so Room runs it
    // through its transaction path.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction starts and released only after
        // endTransaction, so one call holds it for the whole write.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // The Integer returned is the number of rows deleted, which is 0 when the table was
          // already empty.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Releasing in the finally block hands the shared statement back even when the delete
          // throws, so later calls can reuse it.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * The parameters arrive as specId, salePrice, vipPrice, but the SQL needs salePrice first,
   * vipPrice second and specId last. Example: updateSaleAndVipPrice("SP1", "12.50", "11.00") binds
   * 1='12.50', 2='11.00', 3='SP1' and sets both prices on each row whose specId is 'SP1'.
   */
  @Override
  public Object updateSaleAndVipPrice(final String specId, final String salePrice,
      final String vipPrice, final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSaleAndVipPrice.acquire();
        // The statement is reused across calls, so every placeholder is bound afresh before it
        // runs and no value from an earlier call carries over; a null price stores NULL in that
        // column.
        int _argIndex = 1;
        if (salePrice == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, salePrice);
        }
        _argIndex = 2;
        if (vipPrice == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, vipPrice);
        }
        _argIndex = 3;
        // A null specId binds NULL, which matches no row, so the call changes nothing and still
        // completes normally.
        if (specId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, specId);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is thrown away, so the Unit result does not tell the caller
          // whether any row matched specId.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateSaleAndVipPrice.release(_stmt);
        }
      }
    }, arg3);
  }

  /**
   * Marks the whole table in one transaction. Afterwards loadAll, findIdByPid and findByPid return
   * nothing until rows get '1' again, either through updateStatusToNormal or by inserting beans
   * whose spStatus is '1'.
   */
  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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
    }, arg0);
  }

  /**
   * Writes '0' for all rows of the product id pid in one transaction; a null pid binds NULL and
   * matches no row, and the result is Unit either way.
   */
  @Override
  public Object updateStatusToSuspended(final String pid, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusToSuspended.acquire();
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusToSuspended.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Mirror of updateStatusToSuspended that writes '1'; it returns Unit whether or not any row had
   * the product id, and a null pid changes nothing.
   */
  @Override
  public Object updateStatusToNormal(final String pid, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusToNormal.acquire();
        int _argIndex = 1;
        if (pid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, pid);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatusToNormal.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * The cutoff is compared with modifyDate by SQL's < operator on the stored values, so it has to
   * be written in the same form as modifyDate for the comparison to follow time order. The
   * comparison is strict: a marked row whose modifyDate equals the cutoff is kept.
   */
  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteItemsWithStatus99.acquire();
        int _argIndex = 1;
        // A null cutoff makes modifyDate < NULL unknown for every row, so nothing is deleted.
        if (sevenDaysAgo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sevenDaysAgo);
        }
        __db.beginTransaction();
        try {
          // The number of rows removed is not returned; callers get Unit whether the purge removed
          // many rows or none.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteItemsWithStatus99.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Removes all rows for productId in one transaction regardless of status; a null productId binds
   * NULL and removes nothing.
   */
  @Override
  public Object deleteRelation(final String productId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelation.acquire();
        int _argIndex = 1;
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
          __preparedStmtOfDeleteRelation.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Considers rows whose source is 1, plus rows whose source is 2 and whose storeId equals the
   * argument, and returns the version of the row that sorts first under ORDER BY version DESC.
   * SQLite places NULLs last in descending order, so a null version is returned only when no
   * qualifying row has a value.
   */
  @Override
  public Object fetchLatestVersion(final String storeId, final Continuation<? super String> arg1) {
    final String _sql = "SELECT version FROM pos_product_store_relation WHERE ( source = 1 OR ( source = 2 AND storeId = ? ) ) ORDER BY version DESC LIMIT 1";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool sized for one argument; it
    // goes back to the pool in the finally block and must not be touched after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeId binds NULL, so storeId = ? is never true and only source 1 rows take part in
    // the search.
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads pass inTransaction false, unlike the write methods, and run the Callable through Room
    // with the cancellation signal created above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read, and only column 0, the sole selected column; an empty
          // result and a null version both give null, so callers cannot tell the two apart.
          if(_cursor.moveToFirst()) {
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
          // The cursor is closed before the pooled query is released, on success and on failure
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns the first row whose specId matches, or null if none does; with no ORDER BY, which row
   * comes first when several rows share a specId is left to SQLite.
   */
  @Override
  public Object queryRelationByProductSpecId(final String specId,
      final Continuation<? super XProductStoreRelation> arg1) {
    final String _sql = "SELECT * FROM pos_product_store_relation  WHERE specId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (specId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, specId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XProductStoreRelation>() {
      @Override
      public XProductStoreRelation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per call, so the mapping does not depend
          // on the order in which SELECT * returns columns; a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreScope = CursorUtil.getColumnIndexOrThrow(_cursor, "storeScope");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "specId");
          final int _cursorIndexOfStoreProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductKey");
          final int _cursorIndexOfPurPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purPrice");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
          final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPrice");
          final int _cursorIndexOfPostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "postPrice");
          final int _cursorIndexOfBatchPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "batchPrice");
          final int _cursorIndexOfOtherPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPrice");
          final int _cursorIndexOfMallSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mallSalePrice");
          final int _cursorIndexOfMallVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mallVipPrice");
          final int _cursorIndexOfProfitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "profitRate");
          final int _cursorIndexOfAbandonedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonedTime");
          final int _cursorIndexOfNeedAdjust = CursorUtil.getColumnIndexOrThrow(_cursor, "needAdjust");
          final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "batch");
          final int _cursorIndexOfLyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lyRate");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfSpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spStatus");
          final int _cursorIndexOfShowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "showNumber");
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
          final XProductStoreRelation _result;
          // Only the first cursor row is mapped; any further rows with the same specId are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new XProductStoreRelation();
            final String _tmpStoreId;
            // isNull is tested before each read so a NULL column reaches its setter as Java null;
            // the same pattern repeats for all 32 columns, each read as a string to match how bind
            // wrote it.
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpStoreScope;
            if (_cursor.isNull(_cursorIndexOfStoreScope)) {
              _tmpStoreScope = null;
            } else {
              _tmpStoreScope = _cursor.getString(_cursorIndexOfStoreScope);
            }
            _result.setStoreScope(_tmpStoreScope);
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
            final String _tmpStoreProductKey;
            if (_cursor.isNull(_cursorIndexOfStoreProductKey)) {
              _tmpStoreProductKey = null;
            } else {
              _tmpStoreProductKey = _cursor.getString(_cursorIndexOfStoreProductKey);
            }
            _result.setStoreProductKey(_tmpStoreProductKey);
            final String _tmpPurPrice;
            if (_cursor.isNull(_cursorIndexOfPurPrice)) {
              _tmpPurPrice = null;
            } else {
              _tmpPurPrice = _cursor.getString(_cursorIndexOfPurPrice);
            }
            _result.setPurPrice(_tmpPurPrice);
            final String _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
            }
            _result.setSalePrice(_tmpSalePrice);
            final String _tmpVipPrice;
            if (_cursor.isNull(_cursorIndexOfVipPrice)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getString(_cursorIndexOfVipPrice);
            }
            _result.setVipPrice(_tmpVipPrice);
            final String _tmpPostPrice;
            if (_cursor.isNull(_cursorIndexOfPostPrice)) {
              _tmpPostPrice = null;
            } else {
              _tmpPostPrice = _cursor.getString(_cursorIndexOfPostPrice);
            }
            _result.setPostPrice(_tmpPostPrice);
            final String _tmpBatchPrice;
            if (_cursor.isNull(_cursorIndexOfBatchPrice)) {
              _tmpBatchPrice = null;
            } else {
              _tmpBatchPrice = _cursor.getString(_cursorIndexOfBatchPrice);
            }
            _result.setBatchPrice(_tmpBatchPrice);
            final String _tmpOtherPrice;
            if (_cursor.isNull(_cursorIndexOfOtherPrice)) {
              _tmpOtherPrice = null;
            } else {
              _tmpOtherPrice = _cursor.getString(_cursorIndexOfOtherPrice);
            }
            _result.setOtherPrice(_tmpOtherPrice);
            final String _tmpMallSalePrice;
            if (_cursor.isNull(_cursorIndexOfMallSalePrice)) {
              _tmpMallSalePrice = null;
            } else {
              _tmpMallSalePrice = _cursor.getString(_cursorIndexOfMallSalePrice);
            }
            _result.setMallSalePrice(_tmpMallSalePrice);
            final String _tmpMallVipPrice;
            if (_cursor.isNull(_cursorIndexOfMallVipPrice)) {
              _tmpMallVipPrice = null;
            } else {
              _tmpMallVipPrice = _cursor.getString(_cursorIndexOfMallVipPrice);
            }
            _result.setMallVipPrice(_tmpMallVipPrice);
            final String _tmpProfitRate;
            if (_cursor.isNull(_cursorIndexOfProfitRate)) {
              _tmpProfitRate = null;
            } else {
              _tmpProfitRate = _cursor.getString(_cursorIndexOfProfitRate);
            }
            _result.setProfitRate(_tmpProfitRate);
            final String _tmpAbandonedTime;
            if (_cursor.isNull(_cursorIndexOfAbandonedTime)) {
              _tmpAbandonedTime = null;
            } else {
              _tmpAbandonedTime = _cursor.getString(_cursorIndexOfAbandonedTime);
            }
            _result.setAbandonedTime(_tmpAbandonedTime);
            final String _tmpNeedAdjust;
            if (_cursor.isNull(_cursorIndexOfNeedAdjust)) {
              _tmpNeedAdjust = null;
            } else {
              _tmpNeedAdjust = _cursor.getString(_cursorIndexOfNeedAdjust);
            }
            _result.setNeedAdjust(_tmpNeedAdjust);
            final String _tmpBatch;
            if (_cursor.isNull(_cursorIndexOfBatch)) {
              _tmpBatch = null;
            } else {
              _tmpBatch = _cursor.getString(_cursorIndexOfBatch);
            }
            _result.setBatch(_tmpBatch);
            final String _tmpLyRate;
            if (_cursor.isNull(_cursorIndexOfLyRate)) {
              _tmpLyRate = null;
            } else {
              _tmpLyRate = _cursor.getString(_cursorIndexOfLyRate);
            }
            _result.setLyRate(_tmpLyRate);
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
            final String _tmpSpStatus;
            if (_cursor.isNull(_cursorIndexOfSpStatus)) {
              _tmpSpStatus = null;
            } else {
              _tmpSpStatus = _cursor.getString(_cursorIndexOfSpStatus);
            }
            _result.setSpStatus(_tmpSpStatus);
            final String _tmpShowNumber;
            if (_cursor.isNull(_cursorIndexOfShowNumber)) {
              _tmpShowNumber = null;
            } else {
              _tmpShowNumber = _cursor.getString(_cursorIndexOfShowNumber);
            }
            _result.setShowNumber(_tmpShowNumber);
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
            // No matching row yields null rather than an empty bean, so callers must check for
            // null before using the result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns every row with spStatus '1' that is either source 1 or source 2 for the given store.
   * Example: for storeId 'A', a source 2 row of store 'B' is left out while a source 1 row of
   * store 'B' is included.
   */
  @Override
  public Object loadAll(final String storeId,
      final Continuation<? super List<XProductStoreRelation>> arg1) {
    final String _sql = "SELECT * FROM pos_product_store_relation WHERE spStatus = '1' AND ( source = 1 OR ( source = 2 AND storeId = ? ) )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null storeId binds NULL, so the source 2 branch never matches and only active source 1
    // rows are returned.
    if (storeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, storeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XProductStoreRelation>>() {
      @Override
      public List<XProductStoreRelation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreScope = CursorUtil.getColumnIndexOrThrow(_cursor, "storeScope");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "specId");
          final int _cursorIndexOfStoreProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductKey");
          final int _cursorIndexOfPurPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purPrice");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
          final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPrice");
          final int _cursorIndexOfPostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "postPrice");
          final int _cursorIndexOfBatchPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "batchPrice");
          final int _cursorIndexOfOtherPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPrice");
          final int _cursorIndexOfMallSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mallSalePrice");
          final int _cursorIndexOfMallVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mallVipPrice");
          final int _cursorIndexOfProfitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "profitRate");
          final int _cursorIndexOfAbandonedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonedTime");
          final int _cursorIndexOfNeedAdjust = CursorUtil.getColumnIndexOrThrow(_cursor, "needAdjust");
          final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "batch");
          final int _cursorIndexOfLyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lyRate");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfSpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spStatus");
          final int _cursorIndexOfShowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "showNumber");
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
          // The list is presized from the cursor's row count and filled in cursor order; no
          // matching rows gives an empty list, never null.
          final List<XProductStoreRelation> _result = new ArrayList<XProductStoreRelation>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits every row including the
          // first, and each row becomes a new XProductStoreRelation.
          while(_cursor.moveToNext()) {
            final XProductStoreRelation _item;
            _item = new XProductStoreRelation();
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpStoreScope;
            if (_cursor.isNull(_cursorIndexOfStoreScope)) {
              _tmpStoreScope = null;
            } else {
              _tmpStoreScope = _cursor.getString(_cursorIndexOfStoreScope);
            }
            _item.setStoreScope(_tmpStoreScope);
            final String _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
            }
            _item.setProductId(_tmpProductId);
            final String _tmpSpecId;
            if (_cursor.isNull(_cursorIndexOfSpecId)) {
              _tmpSpecId = null;
            } else {
              _tmpSpecId = _cursor.getString(_cursorIndexOfSpecId);
            }
            _item.setSpecId(_tmpSpecId);
            final String _tmpStoreProductKey;
            if (_cursor.isNull(_cursorIndexOfStoreProductKey)) {
              _tmpStoreProductKey = null;
            } else {
              _tmpStoreProductKey = _cursor.getString(_cursorIndexOfStoreProductKey);
            }
            _item.setStoreProductKey(_tmpStoreProductKey);
            final String _tmpPurPrice;
            if (_cursor.isNull(_cursorIndexOfPurPrice)) {
              _tmpPurPrice = null;
            } else {
              _tmpPurPrice = _cursor.getString(_cursorIndexOfPurPrice);
            }
            _item.setPurPrice(_tmpPurPrice);
            final String _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
            }
            _item.setSalePrice(_tmpSalePrice);
            final String _tmpVipPrice;
            if (_cursor.isNull(_cursorIndexOfVipPrice)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getString(_cursorIndexOfVipPrice);
            }
            _item.setVipPrice(_tmpVipPrice);
            final String _tmpPostPrice;
            if (_cursor.isNull(_cursorIndexOfPostPrice)) {
              _tmpPostPrice = null;
            } else {
              _tmpPostPrice = _cursor.getString(_cursorIndexOfPostPrice);
            }
            _item.setPostPrice(_tmpPostPrice);
            final String _tmpBatchPrice;
            if (_cursor.isNull(_cursorIndexOfBatchPrice)) {
              _tmpBatchPrice = null;
            } else {
              _tmpBatchPrice = _cursor.getString(_cursorIndexOfBatchPrice);
            }
            _item.setBatchPrice(_tmpBatchPrice);
            final String _tmpOtherPrice;
            if (_cursor.isNull(_cursorIndexOfOtherPrice)) {
              _tmpOtherPrice = null;
            } else {
              _tmpOtherPrice = _cursor.getString(_cursorIndexOfOtherPrice);
            }
            _item.setOtherPrice(_tmpOtherPrice);
            final String _tmpMallSalePrice;
            if (_cursor.isNull(_cursorIndexOfMallSalePrice)) {
              _tmpMallSalePrice = null;
            } else {
              _tmpMallSalePrice = _cursor.getString(_cursorIndexOfMallSalePrice);
            }
            _item.setMallSalePrice(_tmpMallSalePrice);
            final String _tmpMallVipPrice;
            if (_cursor.isNull(_cursorIndexOfMallVipPrice)) {
              _tmpMallVipPrice = null;
            } else {
              _tmpMallVipPrice = _cursor.getString(_cursorIndexOfMallVipPrice);
            }
            _item.setMallVipPrice(_tmpMallVipPrice);
            final String _tmpProfitRate;
            if (_cursor.isNull(_cursorIndexOfProfitRate)) {
              _tmpProfitRate = null;
            } else {
              _tmpProfitRate = _cursor.getString(_cursorIndexOfProfitRate);
            }
            _item.setProfitRate(_tmpProfitRate);
            final String _tmpAbandonedTime;
            if (_cursor.isNull(_cursorIndexOfAbandonedTime)) {
              _tmpAbandonedTime = null;
            } else {
              _tmpAbandonedTime = _cursor.getString(_cursorIndexOfAbandonedTime);
            }
            _item.setAbandonedTime(_tmpAbandonedTime);
            final String _tmpNeedAdjust;
            if (_cursor.isNull(_cursorIndexOfNeedAdjust)) {
              _tmpNeedAdjust = null;
            } else {
              _tmpNeedAdjust = _cursor.getString(_cursorIndexOfNeedAdjust);
            }
            _item.setNeedAdjust(_tmpNeedAdjust);
            final String _tmpBatch;
            if (_cursor.isNull(_cursorIndexOfBatch)) {
              _tmpBatch = null;
            } else {
              _tmpBatch = _cursor.getString(_cursorIndexOfBatch);
            }
            _item.setBatch(_tmpBatch);
            final String _tmpLyRate;
            if (_cursor.isNull(_cursorIndexOfLyRate)) {
              _tmpLyRate = null;
            } else {
              _tmpLyRate = _cursor.getString(_cursorIndexOfLyRate);
            }
            _item.setLyRate(_tmpLyRate);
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
            final String _tmpSpStatus;
            if (_cursor.isNull(_cursorIndexOfSpStatus)) {
              _tmpSpStatus = null;
            } else {
              _tmpSpStatus = _cursor.getString(_cursorIndexOfSpStatus);
            }
            _item.setSpStatus(_tmpSpStatus);
            final String _tmpShowNumber;
            if (_cursor.isNull(_cursorIndexOfShowNumber)) {
              _tmpShowNumber = null;
            } else {
              _tmpShowNumber = _cursor.getString(_cursorIndexOfShowNumber);
            }
            _item.setShowNumber(_tmpShowNumber);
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
            // Each item is added only after all 32 fields are set, so the list never holds a
            // partly filled bean.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns the id of the first row with this productId and spStatus '1'; rows holding '0' or '99'
   * are skipped, and no match gives null.
   */
  @Override
  public Object findIdByPid(final String pid, final Continuation<? super String> arg1) {
    final String _sql = "SELECT id from pos_product_store_relation WHERE productId = ? AND spStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // A matching row whose id is NULL also gives null, which looks the same to the caller
            // as finding no row.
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
    }, arg1);
  }

  /**
   * Uses the same filter as findIdByPid but maps the whole row; when a product has several active
   * rows, only the first one SQLite returns is mapped.
   */
  @Override
  public Object findByPid(final String pid,
      final Continuation<? super XProductStoreRelation> arg1) {
    final String _sql = "SELECT * from pos_product_store_relation WHERE productId = ? AND spStatus = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XProductStoreRelation>() {
      @Override
      public XProductStoreRelation call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreScope = CursorUtil.getColumnIndexOrThrow(_cursor, "storeScope");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "specId");
          final int _cursorIndexOfStoreProductKey = CursorUtil.getColumnIndexOrThrow(_cursor, "storeProductKey");
          final int _cursorIndexOfPurPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purPrice");
          final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
          final int _cursorIndexOfVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "vipPrice");
          final int _cursorIndexOfPostPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "postPrice");
          final int _cursorIndexOfBatchPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "batchPrice");
          final int _cursorIndexOfOtherPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "otherPrice");
          final int _cursorIndexOfMallSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mallSalePrice");
          final int _cursorIndexOfMallVipPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "mallVipPrice");
          final int _cursorIndexOfProfitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "profitRate");
          final int _cursorIndexOfAbandonedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonedTime");
          final int _cursorIndexOfNeedAdjust = CursorUtil.getColumnIndexOrThrow(_cursor, "needAdjust");
          final int _cursorIndexOfBatch = CursorUtil.getColumnIndexOrThrow(_cursor, "batch");
          final int _cursorIndexOfLyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "lyRate");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfSpStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "spStatus");
          final int _cursorIndexOfShowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "showNumber");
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
          final XProductStoreRelation _result;
          // Only the first matching row is turned into a bean; when no active row exists for pid,
          // the method yields null.
          if(_cursor.moveToFirst()) {
            _result = new XProductStoreRelation();
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpStoreScope;
            if (_cursor.isNull(_cursorIndexOfStoreScope)) {
              _tmpStoreScope = null;
            } else {
              _tmpStoreScope = _cursor.getString(_cursorIndexOfStoreScope);
            }
            _result.setStoreScope(_tmpStoreScope);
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
            final String _tmpStoreProductKey;
            if (_cursor.isNull(_cursorIndexOfStoreProductKey)) {
              _tmpStoreProductKey = null;
            } else {
              _tmpStoreProductKey = _cursor.getString(_cursorIndexOfStoreProductKey);
            }
            _result.setStoreProductKey(_tmpStoreProductKey);
            final String _tmpPurPrice;
            if (_cursor.isNull(_cursorIndexOfPurPrice)) {
              _tmpPurPrice = null;
            } else {
              _tmpPurPrice = _cursor.getString(_cursorIndexOfPurPrice);
            }
            _result.setPurPrice(_tmpPurPrice);
            final String _tmpSalePrice;
            if (_cursor.isNull(_cursorIndexOfSalePrice)) {
              _tmpSalePrice = null;
            } else {
              _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
            }
            _result.setSalePrice(_tmpSalePrice);
            final String _tmpVipPrice;
            if (_cursor.isNull(_cursorIndexOfVipPrice)) {
              _tmpVipPrice = null;
            } else {
              _tmpVipPrice = _cursor.getString(_cursorIndexOfVipPrice);
            }
            _result.setVipPrice(_tmpVipPrice);
            final String _tmpPostPrice;
            if (_cursor.isNull(_cursorIndexOfPostPrice)) {
              _tmpPostPrice = null;
            } else {
              _tmpPostPrice = _cursor.getString(_cursorIndexOfPostPrice);
            }
            _result.setPostPrice(_tmpPostPrice);
            final String _tmpBatchPrice;
            if (_cursor.isNull(_cursorIndexOfBatchPrice)) {
              _tmpBatchPrice = null;
            } else {
              _tmpBatchPrice = _cursor.getString(_cursorIndexOfBatchPrice);
            }
            _result.setBatchPrice(_tmpBatchPrice);
            final String _tmpOtherPrice;
            if (_cursor.isNull(_cursorIndexOfOtherPrice)) {
              _tmpOtherPrice = null;
            } else {
              _tmpOtherPrice = _cursor.getString(_cursorIndexOfOtherPrice);
            }
            _result.setOtherPrice(_tmpOtherPrice);
            final String _tmpMallSalePrice;
            if (_cursor.isNull(_cursorIndexOfMallSalePrice)) {
              _tmpMallSalePrice = null;
            } else {
              _tmpMallSalePrice = _cursor.getString(_cursorIndexOfMallSalePrice);
            }
            _result.setMallSalePrice(_tmpMallSalePrice);
            final String _tmpMallVipPrice;
            if (_cursor.isNull(_cursorIndexOfMallVipPrice)) {
              _tmpMallVipPrice = null;
            } else {
              _tmpMallVipPrice = _cursor.getString(_cursorIndexOfMallVipPrice);
            }
            _result.setMallVipPrice(_tmpMallVipPrice);
            final String _tmpProfitRate;
            if (_cursor.isNull(_cursorIndexOfProfitRate)) {
              _tmpProfitRate = null;
            } else {
              _tmpProfitRate = _cursor.getString(_cursorIndexOfProfitRate);
            }
            _result.setProfitRate(_tmpProfitRate);
            final String _tmpAbandonedTime;
            if (_cursor.isNull(_cursorIndexOfAbandonedTime)) {
              _tmpAbandonedTime = null;
            } else {
              _tmpAbandonedTime = _cursor.getString(_cursorIndexOfAbandonedTime);
            }
            _result.setAbandonedTime(_tmpAbandonedTime);
            final String _tmpNeedAdjust;
            if (_cursor.isNull(_cursorIndexOfNeedAdjust)) {
              _tmpNeedAdjust = null;
            } else {
              _tmpNeedAdjust = _cursor.getString(_cursorIndexOfNeedAdjust);
            }
            _result.setNeedAdjust(_tmpNeedAdjust);
            final String _tmpBatch;
            if (_cursor.isNull(_cursorIndexOfBatch)) {
              _tmpBatch = null;
            } else {
              _tmpBatch = _cursor.getString(_cursorIndexOfBatch);
            }
            _result.setBatch(_tmpBatch);
            final String _tmpLyRate;
            if (_cursor.isNull(_cursorIndexOfLyRate)) {
              _tmpLyRate = null;
            } else {
              _tmpLyRate = _cursor.getString(_cursorIndexOfLyRate);
            }
            _result.setLyRate(_tmpLyRate);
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
            final String _tmpSpStatus;
            if (_cursor.isNull(_cursorIndexOfSpStatus)) {
              _tmpSpStatus = null;
            } else {
              _tmpSpStatus = _cursor.getString(_cursorIndexOfSpStatus);
            }
            _result.setSpStatus(_tmpSpStatus);
            final String _tmpShowNumber;
            if (_cursor.isNull(_cursorIndexOfShowNumber)) {
              _tmpShowNumber = null;
            } else {
              _tmpShowNumber = _cursor.getString(_cursorIndexOfShowNumber);
            }
            _result.setShowNumber(_tmpShowNumber);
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns an empty list because every field of the entity maps straight to a text column, so
   * this DAO names no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

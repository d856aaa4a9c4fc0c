/*
 * Persists XOrderDiscount rows in pos_order_discount and reads them back, with every column bound
 * and read as a string. The constructor builds insert, delete and update adapters that share the
 * positional binder __bind and the null-aware __s. Each entity write wraps its adapter call in
 * CoroutinesRoom.execute plus an explicit transaction, so the caller suspends until the commit or
 * the rollback. Queries by order number go to DaoQueries, with __entityCursorConverter as the row
 * mapper. Update and delete both find rows by id, so an entity must still carry the id it was
 * stored under.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XOrderDiscountDao over pos_order_discount, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_order_discount here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XOrderDiscountDao_Impl implements XOrderDiscountDao {
  // Every adapter and every DaoQueries call below runs against this database, and all the
  // transactions here begin and end on it.
  private final RoomDatabase __db;

  // Writes all 19 columns. On a unique-constraint conflict, SQLite's REPLACE removes the clashing
  // row before inserting, so re-inserting a stored discount overwrites it instead of failing.
  private final EntityInsertionAdapter<XOrderDiscount> __insertionAdapterOfXOrderDiscount;

  private final EntityDeletionOrUpdateAdapter<XOrderDiscount> __deletionAdapterOfXOrderDiscount;

  private final EntityDeletionOrUpdateAdapter<XOrderDiscount> __updateAdapterOfXOrderDiscount;

  public XOrderDiscountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXOrderDiscount = new EntityInsertionAdapter<XOrderDiscount>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_order_discount` (`id`,`orderNo`,`tenantId`,`storeId`,`activityType`,`discountType`,`discountMode`,`discountRatio`,`productSaleNo`,`discAmt`,`channelAmt`,`storeAmt`,`activityName`,`activityId`,`createTime`,`updateTime`,`memo`,`ruleTagType`,`labelText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XOrderDiscount entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXOrderDiscount = new EntityDeletionOrUpdateAdapter<XOrderDiscount>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_order_discount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XOrderDiscount entity) {
        // Only id is bound, at the single placeholder, so the other 18 fields of the entity play
        // no part in a delete.
        __s(statement, 1, entity.getId());
      }
    };
    // With OR ABORT, a constraint violation stops the statement with an exception. That exception
    // skips setTransactionSuccessful in update, so endTransaction rolls the whole call back.
    this.__updateAdapterOfXOrderDiscount = new EntityDeletionOrUpdateAdapter<XOrderDiscount>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pos_order_discount` SET `id` = ?,`orderNo` = ?,`tenantId` = ?,`storeId` = ?,`activityType` = ?,`discountType` = ?,`discountMode` = ?,`discountRatio` = ?,`productSaleNo` = ?,`discAmt` = ?,`channelAmt` = ?,`storeAmt` = ?,`activityName` = ?,`activityId` = ?,`createTime` = ?,`updateTime` = ?,`memo` = ?,`ruleTagType` = ?,`labelText` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XOrderDiscount entity) {
        __bind(statement, entity);
        // Position 20 is the WHERE id placeholder that follows the 19 SET values. The same id also
        // fills SET position 1, so an entity with id "A7" runs SET id = "A7" … WHERE id = "A7",
        // and update never changes a stored id.
        __s(statement, 20, entity.getId());
      }
    };
  }

  // A null value is bound as SQL NULL rather than passed to bindString. With a null id, `id = ?`
  // compares against NULL, which SQLite never treats as true, so deleting or updating such an
  // entity affects 0 rows.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 19 columns in table order, 1 to 19.
  private static void __bind(SupportSQLiteStatement statement, XOrderDiscount entity) {
    __s(statement, 1, entity.getId());
    __s(statement, 2, entity.getOrderNo());
    __s(statement, 3, entity.getTenantId());
    __s(statement, 4, entity.getStoreId());
    __s(statement, 5, entity.getActivityType());
    __s(statement, 6, entity.getDiscountType());
    __s(statement, 7, entity.getDiscountMode());
    __s(statement, 8, entity.getDiscountRatio());
    __s(statement, 9, entity.getProductSaleNo());
    __s(statement, 10, entity.getDiscAmt());
    __s(statement, 11, entity.getChannelAmt());
    __s(statement, 12, entity.getStoreAmt());
    __s(statement, 13, entity.getActivityName());
    __s(statement, 14, entity.getActivityId());
    __s(statement, 15, entity.getCreateTime());
    __s(statement, 16, entity.getUpdateTime());
    __s(statement, 17, entity.getMemo());
    __s(statement, 18, entity.getRuleTagType());
    __s(statement, 19, entity.getLabelText());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XOrderDiscount __entityCursorConverter(Cursor c) {
    // The entity starts from its no-arg constructor, so a query that selects only some columns
    // yields an entity whose other fields keep whatever that constructor sets.
    final XOrderDiscount entity = new XOrderDiscount();
    int i;
    i = c.getColumnIndex("id");
    // getColumnIndex returns -1 for a column absent from the result. A present column holding NULL
    // makes getString return null, which is stored unchanged.
    if (i != -1) entity.setId(c.getString(i));
    i = c.getColumnIndex("orderNo");
    if (i != -1) entity.setOrderNo(c.getString(i));
    i = c.getColumnIndex("tenantId");
    if (i != -1) entity.setTenantId(c.getString(i));
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("activityType");
    if (i != -1) entity.setActivityType(c.getString(i));
    i = c.getColumnIndex("discountType");
    if (i != -1) entity.setDiscountType(c.getString(i));
    i = c.getColumnIndex("discountMode");
    if (i != -1) entity.setDiscountMode(c.getString(i));
    i = c.getColumnIndex("discountRatio");
    if (i != -1) entity.setDiscountRatio(c.getString(i));
    i = c.getColumnIndex("productSaleNo");
    if (i != -1) entity.setProductSaleNo(c.getString(i));
    i = c.getColumnIndex("discAmt");
    if (i != -1) entity.setDiscAmt(c.getString(i));
    i = c.getColumnIndex("channelAmt");
    if (i != -1) entity.setChannelAmt(c.getString(i));
    i = c.getColumnIndex("storeAmt");
    if (i != -1) entity.setStoreAmt(c.getString(i));
    i = c.getColumnIndex("activityName");
    if (i != -1) entity.setActivityName(c.getString(i));
    i = c.getColumnIndex("activityId");
    if (i != -1) entity.setActivityId(c.getString(i));
    i = c.getColumnIndex("createTime");
    if (i != -1) entity.setCreateTime(c.getString(i));
    i = c.getColumnIndex("updateTime");
    if (i != -1) entity.setUpdateTime(c.getString(i));
    i = c.getColumnIndex("memo");
    if (i != -1) entity.setMemo(c.getString(i));
    i = c.getColumnIndex("ruleTagType");
    if (i != -1) entity.setRuleTagType(c.getString(i));
    i = c.getColumnIndex("labelText");
    if (i != -1) entity.setLabelText(c.getString(i));
    return entity;
  }

  @Override
  public Object insert(final XOrderDiscount bean, final Continuation<? super Long> $completion) {
    // Passing true runs the block on Room's transaction executor. Inside it,
    // setTransactionSuccessful comes only after the adapter returns, so an exception there leaves
    // the transaction unmarked and endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Yields the SQLite rowid of the inserted row, not the string id.
        final Long _result = __insertionAdapterOfXOrderDiscount.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XOrderDiscount[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // All elements are inserted in this one transaction, so a failure on the third of five
        // rolls back the first two. The list holds one rowid per element, in input order.
        final List<Long> _result = __insertionAdapterOfXOrderDiscount.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XOrderDiscount> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same all-or-nothing behaviour as the array overload, applied to a List.
        final List<Long> _result = __insertionAdapterOfXOrderDiscount.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XOrderDiscount bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle returns the affected-row count: 1 when a row with this id existed, 0 otherwise.
        final Integer _result = __deletionAdapterOfXOrderDiscount.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XOrderDiscount[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handleMultiple adds up the per-entity counts, so deleting three entities of which one is
        // already gone returns 2.
        final Integer _result = __deletionAdapterOfXOrderDiscount.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XOrderDiscount bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // When no row has the entity's id, the result is 0 and nothing is inserted.
        final Integer _result = __updateAdapterOfXOrderDiscount.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XOrderDiscount[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXOrderDiscount.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XOrderDiscount> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Counts add up across the list just as they do for the array overload.
        final Integer _result = __updateAdapterOfXOrderDiscount.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteByOrderNo(final String orderNo, final Continuation<? super Integer> $completion) {
    // Removes every discount row carrying this order number, whatever its id.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_order_discount WHERE orderNo = ?", orderNo);
  }

  @Override
  public Object findByOrderNo(final String orderNo, final Continuation<? super List<XOrderDiscount>> $completion) {
    // Sorting by id makes repeated calls return one order's discounts in the same sequence.
    return DaoQueries.list(__db, XOrderDiscountDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_order_discount WHERE orderNo = ? ORDER BY id ASC", orderNo);
  }

  @Override
  public Object deleteItemsWithThirtyDay(final List<String> nos, final Continuation<? super Unit> $completion) {
    // Passes nos as the only bind argument to DaoQueries.write, with true where deleteByOrderNo
    // passes false. The result is Unit, so the caller gets no row count back.
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_order_discount WHERE orderNo IN (?)", nos);
  }

  // Reports that no type converters are needed, which fits every column being bound and read as a
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

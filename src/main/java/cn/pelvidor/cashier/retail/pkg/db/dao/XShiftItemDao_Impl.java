/*
 * Stores the product lines of each shift in pos_shift_item and reads them back, either as whole
 * rows or as per-product sale totals for one shift. The three statement adapters are built once in
 * the constructor and share one binder, so positions 1 to 16 mean the same column in the insert
 * and in the update. Every column is bound as text, with a null field passed as SQL NULL. Each
 * write method runs its adapter call between beginTransaction and endTransaction, while the paged
 * summary, the shift listing and the bulk delete pass their SQL and arguments to DaoQueries.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem;
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XShiftItemDao over pos_shift_item, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_shift_item here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XShiftItemDao_Impl implements XShiftItemDao {
  // The one database that every adapter and query of this DAO runs against.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: an item that conflicts with an existing row replaces that row rather than
  // failing, so insert also works as an upsert.
  private final EntityInsertionAdapter<XShiftItem> __insertionAdapterOfXShiftItem;

  // Matches by id alone; no other field of the passed item is read.
  private final EntityDeletionOrUpdateAdapter<XShiftItem> __deletionAdapterOfXShiftItem;

  // UPDATE OR ABORT: a constraint conflict throws, the success mark is never set, and the
  // transaction is rolled back.
  private final EntityDeletionOrUpdateAdapter<XShiftItem> __updateAdapterOfXShiftItem;

  public XShiftItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXShiftItem = new EntityInsertionAdapter<XShiftItem>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the indexes in __bind; adding a column means changing
        // this list, __bind and the update SQL together.
        return "INSERT OR REPLACE INTO `pos_shift_item` (`storeId`,`shiftNo`,`productId`,`productName`,`quantity`,`price`,`amount`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XShiftItem entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXShiftItem = new EntityDeletionOrUpdateAdapter<XShiftItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_shift_item` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XShiftItem entity) {
        // An item whose id is null binds NULL, and `id` = NULL matches no row, so the delete
        // reports 0.
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXShiftItem = new EntityDeletionOrUpdateAdapter<XShiftItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list reuses positions 1 to 16 of the insert and the WHERE id is the 17th
        // placeholder; id is set to the same value it is matched on, so the row keeps its id.
        return "UPDATE OR ABORT `pos_shift_item` SET `storeId` = ?,`shiftNo` = ?,`productId` = ?,`productName` = ?,`quantity` = ?,`price` = ?,`amount` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XShiftItem entity) {
        __bind(statement, entity);
        // Index 17 must stay one past the last SET column; with 16 columns bound above, the key
        // goes last.
        __s(statement, 17, entity.getId());
      }
    };
  }

  // Every column of this table is bound through here, so quantity, price and amount go in as the
  // text the entity holds.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 16 columns in table order, 1 to 16.
  private static void __bind(SupportSQLiteStatement statement, XShiftItem entity) {
    __s(statement, 1, entity.getStoreId());
    __s(statement, 2, entity.getShiftNo());
    __s(statement, 3, entity.getProductId());
    __s(statement, 4, entity.getProductName());
    __s(statement, 5, entity.getQuantity());
    __s(statement, 6, entity.getPrice());
    __s(statement, 7, entity.getAmount());
    // id sits in the middle at position 8; delete and update bind it again separately as their
    // WHERE key.
    __s(statement, 8, entity.getId());
    __s(statement, 9, entity.getTenantId());
    __s(statement, 10, entity.getExt1());
    __s(statement, 11, entity.getExt2());
    __s(statement, 12, entity.getExt3());
    __s(statement, 13, entity.getCreateUser());
    __s(statement, 14, entity.getCreateDate());
    __s(statement, 15, entity.getModifyUser());
    __s(statement, 16, entity.getModifyDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XShiftItem __entityCursorConverter(Cursor c) {
    final XShiftItem entity = new XShiftItem();
    int i;
    // A column that is present but holds SQL NULL sets the field to null through getString, which
    // differs from an absent column.
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("shiftNo");
    if (i != -1) entity.setShiftNo(c.getString(i));
    i = c.getColumnIndex("productId");
    if (i != -1) entity.setProductId(c.getString(i));
    i = c.getColumnIndex("productName");
    if (i != -1) entity.setProductName(c.getString(i));
    i = c.getColumnIndex("quantity");
    if (i != -1) entity.setQuantity(c.getString(i));
    i = c.getColumnIndex("price");
    if (i != -1) entity.setPrice(c.getString(i));
    i = c.getColumnIndex("amount");
    if (i != -1) entity.setAmount(c.getString(i));
    i = c.getColumnIndex("id");
    if (i != -1) entity.setId(c.getString(i));
    i = c.getColumnIndex("tenantId");
    if (i != -1) entity.setTenantId(c.getString(i));
    i = c.getColumnIndex("ext1");
    if (i != -1) entity.setExt1(c.getString(i));
    i = c.getColumnIndex("ext2");
    if (i != -1) entity.setExt2(c.getString(i));
    i = c.getColumnIndex("ext3");
    if (i != -1) entity.setExt3(c.getString(i));
    i = c.getColumnIndex("createUser");
    if (i != -1) entity.setCreateUser(c.getString(i));
    i = c.getColumnIndex("createDate");
    if (i != -1) entity.setCreateDate(c.getString(i));
    i = c.getColumnIndex("modifyUser");
    if (i != -1) entity.setModifyUser(c.getString(i));
    i = c.getColumnIndex("modifyDate");
    if (i != -1) entity.setModifyDate(c.getString(i));
    return entity;
  }

  // Returns the row id of the inserted row; with REPLACE, a conflicting row is removed first.
  @Override
  public Object insert(final XShiftItem bean, final Continuation<? super Long> $completion) {
    // The true flag makes Room run the lambda on its transaction executor; the lambda's return
    // value becomes the suspend call's result.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXShiftItem.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Runs on success and on exception alike; if insertAndReturnId threw, the success mark was
        // never set and the write is rolled back.
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XShiftItem[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Ids come back in array order, and all rows commit together, or none do if one insert
        // throws.
        final List<Long> _result = __insertionAdapterOfXShiftItem.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XShiftItem> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // An empty list inserts nothing and yields an empty id list.
        final List<Long> _result = __insertionAdapterOfXShiftItem.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XShiftItem bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle returns the rows deleted: 1 when the id matched, 0 otherwise.
        final Integer _result = __deletionAdapterOfXShiftItem.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XShiftItem[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handleMultiple adds up the rows affected per item, e.g. three items of which two exist
        // give 2.
        final Integer _result = __deletionAdapterOfXShiftItem.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XShiftItem bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns 0 when no row has the item's id; a missing row is not inserted.
        final Integer _result = __updateAdapterOfXShiftItem.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XShiftItem[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXShiftItem.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XShiftItem> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same as the array form: one transaction covers every item, so a conflict on any item
        // rolls back the others.
        final Integer _result = __updateAdapterOfXShiftItem.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Groups the shift's lines by productId and sums quantity and amount per product;
  // MIN(productName) picks one name when a product was stored under several.
  @Override
  public Object getShiftItemSaleSummaryPaged(final String shiftNo, final String sortBy, final String sortOrder, final String limit, final String offset, final Continuation<? super List<GoodSaleDetailItem>> $completion) {
    // The direction is a keyword, not a value, so it is chosen here rather than bound.
    final String _sql = "SELECT productId, MIN(productName) AS productName, SUM(quantity) AS salesQuantity, SUM(amount) AS saleAmount FROM pos_shift_item WHERE shiftNo = ? GROUP BY productId ORDER BY CASE WHEN ? = 'quantity' THEN SUM(quantity) WHEN ? = 'amount' THEN SUM(amount) ELSE 0 END " + ("ASC".equalsIgnoreCase(sortOrder) ? "ASC" : "DESC") + " LIMIT ? OFFSET ?";
    // Arguments follow placeholder order, with sortBy twice because the CASE tests it in two
    // places. For example, sortBy "amount" with sortOrder "asc" orders products by summed amount,
    // smallest first; a null or other sortOrder gives DESC, and any other sortBy makes the key 0
    // for every group, leaving group order to SQLite.
    return DaoQueries.list(__db, XOrderDao_Impl::__goodSaleDetailItem, $completion, _sql, shiftNo, sortBy, sortBy, limit, offset);
  }

  @Override
  public Object getShiftItemsByShiftNo(final String shiftNo, final Continuation<? super List<XShiftItem>> $completion) {
    // Rows come newest createDate first and pass through the name-based converter above, so every
    // field present in the row is filled.
    return DaoQueries.list(__db, XShiftItemDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_shift_item WHERE shiftNo = ? ORDER BY createDate DESC", shiftNo);
  }

  @Override
  public Object deleteItemsHalfYearAgo(final List<String> shiftNos, final Continuation<? super Unit> $completion) {
    // createDate is treated as epoch milliseconds: dividing by 1000 gives seconds for 'unixepoch',
    // and both sides are formatted the same way in UTC, so comparing the strings compares times.
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_shift_item WHERE strftime('%Y-%m-%d %H:%M:%S', createDate / 1000, 'unixepoch') <= strftime('%Y-%m-%d %H:%M:%S', 'now', '-6 months') AND shiftNo IN (?)", shiftNos);
  }

  @Override
  public Object insertShiftItems(final List<XShiftItem> products, final Continuation<? super List<Long>> $completion) {
    // Delegates to the list insert, so the REPLACE rule and single transaction apply and ids
    // follow the list order.
    return insert(products, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps straight to a String field.
    return Collections.emptyList();
  }
}

/*
 * Maps XProductBrand entities to and from rows of pos_product_brand and runs the brand DAO's
 * queries against one RoomDatabase. Row-level writes go through three adapters built in the
 * constructor. Insert and update share __bind, so the column lists in their SQL strings must keep
 * __bind's index order. Each insert, delete and update overload opens a transaction, commits only
 * after its adapter returns, and ends the transaction in finally. The other queries are passed to
 * DaoQueries as SQL plus arguments, and __entityCursorConverter turns full rows back into
 * entities.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductBrand;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XProductBrandDao over pos_product_brand, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_product_brand here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductBrandDao_Impl implements XProductBrandDao {
  // Database that every adapter and query runs on; it also owns the transactions begun in the
  // write methods.
  private final RoomDatabase __db;

  // Shared by the three insert overloads, so the upsert SQL is defined in one place.
  private final EntityInsertionAdapter<XProductBrand> __insertionAdapterOfXProductBrand;

  private final EntityDeletionOrUpdateAdapter<XProductBrand> __deletionAdapterOfXProductBrand;

  private final EntityDeletionOrUpdateAdapter<XProductBrand> __updateAdapterOfXProductBrand;

  public XProductBrandDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductBrand = new EntityInsertionAdapter<XProductBrand>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key collides with the new one is removed and the new row is
        // written, so re-inserting a brand with an existing key overwrites it instead of failing.
        // The 20 column names follow __bind's indices 1 to 20.
        return "INSERT OR REPLACE INTO `pos_product_brand` (`storeId`,`pbName`,`pbCode`,`mnemonicCode`,`builtIn`,`returnRate`,`pbNumber`,`memo`,`source`,`dataStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductBrand entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXProductBrand = new EntityDeletionOrUpdateAdapter<XProductBrand>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id only, so every other field of the passed entity is ignored.
        return "DELETE FROM `pos_product_brand` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductBrand entity) {
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXProductBrand = new EntityDeletionOrUpdateAdapter<XProductBrand>(__db) {
      @Override
      public String createQuery() {
        // __bind fills the 20 SET placeholders and the WHERE placeholder is the 21st. OR ABORT
        // makes a constraint violation fail the statement instead of replacing rows.
        return "UPDATE OR ABORT `pos_product_brand` SET `storeId` = ?,`pbName` = ?,`pbCode` = ?,`mnemonicCode` = ?,`builtIn` = ?,`returnRate` = ?,`pbNumber` = ?,`memo` = ?,`source` = ?,`dataStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductBrand entity) {
        __bind(statement, entity);
        // The same id is bound again as the WHERE key at index 21. Because SET also writes id from
        // the same getter, the row keeps its id. An entity whose id matches no row changes nothing
        // and counts 0.
        __s(statement, 21, entity.getId());
      }
    };
  }

  // Binds one nullable string. bindString does not take null, so a null value is bound as SQL NULL
  // instead. Every column of this table passes through here as text.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 20 columns in table order, 1 to 20.
  private static void __bind(SupportSQLiteStatement statement, XProductBrand entity) {
    // The insert adapter uses these 20 slots as-is, and the update adapter appends its WHERE slot
    // after them. Inserting a column here means renumbering everything after it and the 21 in the
    // update adapter.
    __s(statement, 1, entity.getStoreId());
    __s(statement, 2, entity.getPbName());
    __s(statement, 3, entity.getPbCode());
    __s(statement, 4, entity.getMnemonicCode());
    __s(statement, 5, entity.getBuiltIn());
    __s(statement, 6, entity.getReturnRate());
    __s(statement, 7, entity.getPbNumber());
    __s(statement, 8, entity.getMemo());
    __s(statement, 9, entity.getSource());
    __s(statement, 10, entity.getDataStatus());
    __s(statement, 11, entity.getVersion());
    __s(statement, 12, entity.getId());
    __s(statement, 13, entity.getTenantId());
    __s(statement, 14, entity.getExt1());
    __s(statement, 15, entity.getExt2());
    __s(statement, 16, entity.getExt3());
    __s(statement, 17, entity.getCreateUser());
    __s(statement, 18, entity.getCreateDate());
    __s(statement, 19, entity.getModifyUser());
    __s(statement, 20, entity.getModifyDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XProductBrand __entityCursorConverter(Cursor c) {
    // getColumnIndex returns -1 for a column that is not in the result. For example, a query
    // selecting only pbName and id would fill just those two fields. A NULL cell comes back from
    // getString as null.
    final XProductBrand entity = new XProductBrand();
    int i;
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("pbName");
    if (i != -1) entity.setPbName(c.getString(i));
    i = c.getColumnIndex("pbCode");
    if (i != -1) entity.setPbCode(c.getString(i));
    i = c.getColumnIndex("mnemonicCode");
    if (i != -1) entity.setMnemonicCode(c.getString(i));
    i = c.getColumnIndex("builtIn");
    if (i != -1) entity.setBuiltIn(c.getString(i));
    i = c.getColumnIndex("returnRate");
    if (i != -1) entity.setReturnRate(c.getString(i));
    i = c.getColumnIndex("pbNumber");
    if (i != -1) entity.setPbNumber(c.getString(i));
    i = c.getColumnIndex("memo");
    if (i != -1) entity.setMemo(c.getString(i));
    i = c.getColumnIndex("source");
    if (i != -1) entity.setSource(c.getString(i));
    i = c.getColumnIndex("dataStatus");
    if (i != -1) entity.setDataStatus(c.getString(i));
    i = c.getColumnIndex("version");
    if (i != -1) entity.setVersion(c.getString(i));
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

  @Override
  public Object insert(final XProductBrand bean, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor. The upsert is committed only
    // if insertAndReturnId returns without throwing, and the result is the new row's rowid.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXProductBrand.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XProductBrand[] beans, final Continuation<? super List<Long>> $completion) {
    // All elements go into one transaction, so an exception on any element rolls back the earlier
    // ones. The returned list holds one rowid per element, in array order.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductBrand.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XProductBrand> list, final Continuation<? super List<Long>> $completion) {
    // Same as the array overload. An empty list commits a transaction that writes nothing and
    // returns an empty list.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductBrand.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductBrand bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle returns the number of rows the DELETE affected, which is 0 when no row has the
        // bean's id.
        final Integer _result = __deletionAdapterOfXProductBrand.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductBrand[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handleMultiple runs the delete once per element and sums the counts. For example, three
        // beans of which two exist in the table yield 2.
        final Integer _result = __deletionAdapterOfXProductBrand.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductBrand bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The result is 1 when a row with the bean's id was rewritten and 0 otherwise.
        final Integer _result = __updateAdapterOfXProductBrand.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductBrand[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductBrand.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XProductBrand> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same as the array overload, taking a List.
        final Integer _result = __updateAdapterOfXProductBrand.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Removes every row regardless of tenant, store or status.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_product_brand");
  }

  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    // There is no WHERE clause, so every row is marked '99'. loadAll then hides those rows until
    // they are rewritten or removed.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_brand SET dataStatus = '99'");
  }

  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo, final Continuation<? super Unit> $completion) {
    // Only rows that are marked '99' and whose modifyDate compares below the bound cutoff are
    // removed. The cutoff must therefore be written in the same format as modifyDate.
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_product_brand WHERE dataStatus = '99' AND modifyDate < ?", sevenDaysAgo);
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XProductBrand> list, final Continuation<? super Unit> $completion) {
    // The interface's default insertAll runs with this DAO and the isFull flag inside
    // withTransaction. All the writes it makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductBrandDao.DefaultImpls.insertAll(XProductBrandDao_Impl.this, isFull, list, _continuation), $completion);
  }

  @Override
  public Object loadAll(final String tenantId, final String storeId, final Continuation<? super List<XProductBrand>> $completion) {
    // Limits the rows to one tenant and store, drops rows marked '99', and sorts them by brand
    // name.
    return DaoQueries.list(__db, XProductBrandDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_product_brand WHERE tenantId = ? AND storeId = ? AND dataStatus != '99' ORDER BY pbName ASC", tenantId, storeId);
  }

  @Override
  public Object findBrandNameById(final String bid, final Continuation<? super String> $completion) {
    // Only pbName is selected and read through DaoQueries.STRING.
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT pbName FROM pos_product_brand WHERE id = ?", bid);
  }

  @Override
  public Object fetchLatestVersion(final String storeId, final Continuation<? super String> $completion) {
    // Every row of the store counts, whatever its dataStatus. LIMIT 1 keeps the highest version
    // under SQLite's ordering of the stored values.
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT version FROM pos_product_brand WHERE storeId = ? ORDER BY version DESC LIMIT 1", storeId);
  }

  // The list is empty because every field is bound and read as a plain string, so no type
  // converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

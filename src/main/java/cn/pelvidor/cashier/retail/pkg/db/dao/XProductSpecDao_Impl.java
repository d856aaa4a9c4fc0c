/*
 * Stores XProductSpec rows in pos_product_spec. The constructor builds three Room adapters for
 * insert, delete and update, and the insert, delete and update overloads run those adapters inside
 * a transaction through CoroutinesRoom. Maintenance queries and lookups send SQL straight to
 * DaoQueries. insertAll passes the list to the interface's default body inside one withTransaction
 * block. Binding is by position, so the order in __bind must match the column order of the INSERT
 * and UPDATE strings.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductSpec;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XProductSpecDao over pos_product_spec, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_product_spec here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductSpecDao_Impl implements XProductSpecDao {
  // Every adapter and query below uses this database, so all of them work on the same
  // pos_product_spec table.
  private final RoomDatabase __db;

  // Its SQL is INSERT OR REPLACE. A row that clashes on a unique key is deleted and the new row is
  // written in its place, so the insert does not fail.
  private final EntityInsertionAdapter<XProductSpec> __insertionAdapterOfXProductSpec;

  private final EntityDeletionOrUpdateAdapter<XProductSpec> __deletionAdapterOfXProductSpec;

  private final EntityDeletionOrUpdateAdapter<XProductSpec> __updateAdapterOfXProductSpec;

  public XProductSpecDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductSpec = new EntityInsertionAdapter<XProductSpec>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_product_spec` (`productId`,`specName`,`psStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductSpec entity) {
        // The update adapter uses the same binder, so the 13 placeholders of both statements get
        // the same values in the same order.
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXProductSpec = new EntityDeletionOrUpdateAdapter<XProductSpec>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_product_spec` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductSpec entity) {
        // Only the id is bound. A null id binds NULL, and `id = NULL` is never true in SQL, so no
        // row is deleted and the count is 0.
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXProductSpec = new EntityDeletionOrUpdateAdapter<XProductSpec>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT turns a constraint clash into an exception. Inside the transactions
        // below, that exception skips setTransactionSuccessful, so the whole call rolls back.
        return "UPDATE OR ABORT `pos_product_spec` SET `productId` = ?,`specName` = ?,`psStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductSpec entity) {
        __bind(statement, entity);
        // The WHERE placeholder comes after the 13 SET placeholders, which makes it index 14. If a
        // column is added to __bind, this index must move with it. Because id is bound at 5 and at
        // 14, the SET writes id back with its own value.
        __s(statement, 14, entity.getId());
      }
    };
  }

  // bindString does not accept null, so a null goes to bindNull. Every column here is text, so
  // this one helper handles all bindings.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 13 columns in table order, 1 to 13.
  private static void __bind(SupportSQLiteStatement statement, XProductSpec entity) {
    __s(statement, 1, entity.getProductId());
    __s(statement, 2, entity.getSpecName());
    __s(statement, 3, entity.getPsStatus());
    __s(statement, 4, entity.getVersion());
    __s(statement, 5, entity.getId());
    __s(statement, 6, entity.getTenantId());
    __s(statement, 7, entity.getExt1());
    __s(statement, 8, entity.getExt2());
    __s(statement, 9, entity.getExt3());
    __s(statement, 10, entity.getCreateUser());
    __s(statement, 11, entity.getCreateDate());
    __s(statement, 12, entity.getModifyUser());
    __s(statement, 13, entity.getModifyDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XProductSpec __entityCursorConverter(Cursor c) {
    // The entity starts from its no-argument constructor. A NULL cell comes back from getString as
    // null and is passed to the setter as it is.
    final XProductSpec entity = new XProductSpec();
    int i;
    i = c.getColumnIndex("productId");
    if (i != -1) entity.setProductId(c.getString(i));
    i = c.getColumnIndex("specName");
    if (i != -1) entity.setSpecName(c.getString(i));
    i = c.getColumnIndex("psStatus");
    if (i != -1) entity.setPsStatus(c.getString(i));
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
  public Object insert(final XProductSpec bean, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXProductSpec.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XProductSpec[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductSpec.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XProductSpec> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductSpec.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductSpec bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXProductSpec.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductSpec[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXProductSpec.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductSpec bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductSpec.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductSpec[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductSpec.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XProductSpec> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductSpec.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_product_spec");
  }

  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_spec SET psStatus = '99'");
  }

  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_product_spec WHERE psStatus = '99' AND modifyDate < ?", sevenDaysAgo);
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XProductSpec> list, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductSpecDao.DefaultImpls.insertAll(XProductSpecDao_Impl.this, isFull, list, _continuation), $completion);
  }

  @Override
  public Object fetchLatestVersion(final Continuation<? super String> $completion) {
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT MAX(version) FROM pos_product_spec");
  }

  @Override
  public Object findSpecNameById(final String pId, final String specId, final Continuation<? super String> $completion) {
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT specName FROM pos_product_spec WHERE productId = ? AND id = ? AND psStatus != '99'", pId, specId);
  }

  // Returns an empty list because every field is a String that is bound and read directly, with no
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

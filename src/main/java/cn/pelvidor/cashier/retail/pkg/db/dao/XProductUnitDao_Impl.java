/*
 * Stores XProductUnit rows in pos_product_unit. Three Room adapters are built once in the
 * constructor and reused by the insert, delete and update overloads, and each of those calls runs
 * in its own transaction. Queries for a store's active units, a unit name and the newest version
 * send SQL to DaoQueries. loadAll maps each row with __entityCursorConverter. insertAll runs the
 * interface's default body inside one withTransaction block.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XProductUnitDao over pos_product_unit, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_product_unit here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductUnitDao_Impl implements XProductUnitDao {
  // This database holds pos_product_unit. The three adapters and every DaoQueries call use it.
  private final RoomDatabase __db;

  // INSERT OR REPLACE removes a row that clashes on a unique key before the new row is written, so
  // saving a unit that already exists overwrites it instead of failing.
  private final EntityInsertionAdapter<XProductUnit> __insertionAdapterOfXProductUnit;

  private final EntityDeletionOrUpdateAdapter<XProductUnit> __deletionAdapterOfXProductUnit;

  private final EntityDeletionOrUpdateAdapter<XProductUnit> __updateAdapterOfXProductUnit;

  public XProductUnitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductUnit = new EntityInsertionAdapter<XProductUnit>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_product_unit` (`storeId`,`puName`,`type`,`builtIn`,`memo`,`source`,`dataStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductUnit entity) {
        // Shares __bind with the update adapter, so the 17 placeholders of both statements are
        // filled the same way.
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXProductUnit = new EntityDeletionOrUpdateAdapter<XProductUnit>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_product_unit` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductUnit entity) {
        // Only the id is bound. A null id becomes `id = NULL`, which matches no row.
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXProductUnit = new EntityDeletionOrUpdateAdapter<XProductUnit>(__db) {
      @Override
      public String createQuery() {
        // The OR ABORT clause turns a constraint clash into an exception, which skips
        // setTransactionSuccessful in the callers below and rolls the call back.
        return "UPDATE OR ABORT `pos_product_unit` SET `storeId` = ?,`puName` = ?,`type` = ?,`builtIn` = ?,`memo` = ?,`source` = ?,`dataStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductUnit entity) {
        __bind(statement, entity);
        // Index 18 is the WHERE placeholder and comes right after the 17 SET placeholders. Adding
        // a column to __bind shifts it by one. The SET also rewrites id with the value matched
        // here.
        __s(statement, 18, entity.getId());
      }
    };
  }

  // Nulls go to bindNull because bindString does not take null.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 17 columns in table order, 1 to 17.
  private static void __bind(SupportSQLiteStatement statement, XProductUnit entity) {
    __s(statement, 1, entity.getStoreId());
    __s(statement, 2, entity.getPuName());
    __s(statement, 3, entity.getType());
    __s(statement, 4, entity.getBuiltIn());
    __s(statement, 5, entity.getMemo());
    __s(statement, 6, entity.getSource());
    __s(statement, 7, entity.getDataStatus());
    __s(statement, 8, entity.getVersion());
    __s(statement, 9, entity.getId());
    __s(statement, 10, entity.getTenantId());
    __s(statement, 11, entity.getExt1());
    __s(statement, 12, entity.getExt2());
    __s(statement, 13, entity.getExt3());
    __s(statement, 14, entity.getCreateUser());
    __s(statement, 15, entity.getCreateDate());
    __s(statement, 16, entity.getModifyUser());
    __s(statement, 17, entity.getModifyDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XProductUnit __entityCursorConverter(Cursor c) {
    // The entity starts from its no-argument constructor, and a NULL cell reaches its setter as
    // null.
    final XProductUnit entity = new XProductUnit();
    int i;
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("puName");
    if (i != -1) entity.setPuName(c.getString(i));
    i = c.getColumnIndex("type");
    if (i != -1) entity.setType(c.getString(i));
    i = c.getColumnIndex("builtIn");
    if (i != -1) entity.setBuiltIn(c.getString(i));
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
  public Object insert(final XProductUnit bean, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXProductUnit.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XProductUnit[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductUnit.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XProductUnit> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductUnit.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductUnit bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXProductUnit.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductUnit[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXProductUnit.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductUnit bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductUnit.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductUnit[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductUnit.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XProductUnit> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductUnit.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_product_unit");
  }

  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_unit SET dataStatus = '99'");
  }

  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_product_unit WHERE dataStatus = '99' AND modifyDate < ?", sevenDaysAgo);
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XProductUnit> list, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductUnitDao.DefaultImpls.insertAll(XProductUnitDao_Impl.this, isFull, list, _continuation), $completion);
  }

  @Override
  public Object loadAll(final String tenantId, final String storeId, final Continuation<? super List<XProductUnit>> $completion) {
    return DaoQueries.list(__db, XProductUnitDao_Impl::__entityCursorConverter, $completion, "select * from pos_product_unit where tenantId = ? and storeId = ? and dataStatus = '1'", tenantId, storeId);
  }

  @Override
  public Object findUnitNameById(final String uid, final Continuation<? super String> $completion) {
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "select puName from pos_product_unit where id = ?", uid);
  }

  @Override
  public Object fetchLatestVersion(final String storeId, final Continuation<? super String> $completion) {
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT version FROM pos_product_unit WHERE storeId = ?  ORDER BY LENGTH(version) DESC, version DESC LIMIT 1", storeId);
  }

  // Returns an empty list because every field is a String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

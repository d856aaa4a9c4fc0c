/*
 * Maps XProductCategory entities to and from rows of pos_product_category and runs the category
 * DAO's queries against one RoomDatabase. The table holds two kinds of rows told apart by pcType:
 * '1' rows are read by loadCategories and loadSubCategories, and '2' rows are read by loadLabel.
 * Row-level writes go through three adapters that share __bind, so their SQL column lists must
 * follow its index order. Each insert, delete and update overload runs its adapter inside a
 * transaction that commits only on success. The targeted single-column updates and filtered reads
 * are passed to DaoQueries as SQL plus arguments.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XProductCategoryDao over pos_product_category, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_product_category here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductCategoryDao_Impl implements XProductCategoryDao {
  // Database that the adapters and DaoQueries calls run on; it also owns the transactions begun
  // below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<XProductCategory> __insertionAdapterOfXProductCategory;

  private final EntityDeletionOrUpdateAdapter<XProductCategory> __deletionAdapterOfXProductCategory;

  private final EntityDeletionOrUpdateAdapter<XProductCategory> __updateAdapterOfXProductCategory;

  public XProductCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductCategory = new EntityInsertionAdapter<XProductCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a row whose key collides with the new one instead of failing, so a
        // repeated insert of the same category replaces it. The 25 column names must keep __bind's
        // indices 1 to 25.
        return "INSERT OR REPLACE INTO `pos_product_category` (`storeId`,`parentId`,`categoryPath`,`pcName`,`pcNo`,`pcLevel`,`pcType`,`builtIn`,`returnRate`,`english`,`showNumber`,`logo`,`memo`,`source`,`dataStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductCategory entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXProductCategory = new EntityDeletionOrUpdateAdapter<XProductCategory>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id only, so the other fields of the passed category are not read.
        return "DELETE FROM `pos_product_category` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductCategory entity) {
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXProductCategory = new EntityDeletionOrUpdateAdapter<XProductCategory>(__db) {
      @Override
      public String createQuery() {
        // __bind fills the 25 SET placeholders and the WHERE placeholder is the 26th. OR ABORT
        // fails the statement on a constraint violation instead of replacing rows.
        return "UPDATE OR ABORT `pos_product_category` SET `storeId` = ?,`parentId` = ?,`categoryPath` = ?,`pcName` = ?,`pcNo` = ?,`pcLevel` = ?,`pcType` = ?,`builtIn` = ?,`returnRate` = ?,`english` = ?,`showNumber` = ?,`logo` = ?,`memo` = ?,`source` = ?,`dataStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductCategory entity) {
        __bind(statement, entity);
        // The id is bound again as the WHERE key. SET writes the same id back, so the row keeps
        // it, and an unknown id updates nothing.
        __s(statement, 26, entity.getId());
      }
    };
  }

  // Binds one nullable string. A null value goes through bindNull because bindString does not take
  // null.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 25 columns in table order, 1 to 25.
  private static void __bind(SupportSQLiteStatement statement, XProductCategory entity) {
    // The update adapter appends its WHERE slot right after index 25. Adding a column here shifts
    // every later index and that 26.
    __s(statement, 1, entity.getStoreId());
    __s(statement, 2, entity.getParentId());
    __s(statement, 3, entity.getCategoryPath());
    __s(statement, 4, entity.getPcName());
    __s(statement, 5, entity.getPcNo());
    __s(statement, 6, entity.getPcLevel());
    __s(statement, 7, entity.getPcType());
    __s(statement, 8, entity.getBuiltIn());
    __s(statement, 9, entity.getReturnRate());
    __s(statement, 10, entity.getEnglish());
    __s(statement, 11, entity.getShowNumber());
    __s(statement, 12, entity.getLogo());
    __s(statement, 13, entity.getMemo());
    __s(statement, 14, entity.getSource());
    __s(statement, 15, entity.getDataStatus());
    __s(statement, 16, entity.getVersion());
    __s(statement, 17, entity.getId());
    __s(statement, 18, entity.getTenantId());
    __s(statement, 19, entity.getExt1());
    __s(statement, 20, entity.getExt2());
    __s(statement, 21, entity.getExt3());
    __s(statement, 22, entity.getCreateUser());
    __s(statement, 23, entity.getCreateDate());
    __s(statement, 24, entity.getModifyUser());
    __s(statement, 25, entity.getModifyDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XProductCategory __entityCursorConverter(Cursor c) {
    // getColumnIndex returns -1 for a column absent from the result, so only the selected columns
    // are set. A NULL cell comes back from getString as null.
    final XProductCategory entity = new XProductCategory();
    int i;
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("parentId");
    if (i != -1) entity.setParentId(c.getString(i));
    i = c.getColumnIndex("categoryPath");
    if (i != -1) entity.setCategoryPath(c.getString(i));
    i = c.getColumnIndex("pcName");
    if (i != -1) entity.setPcName(c.getString(i));
    i = c.getColumnIndex("pcNo");
    if (i != -1) entity.setPcNo(c.getString(i));
    i = c.getColumnIndex("pcLevel");
    if (i != -1) entity.setPcLevel(c.getString(i));
    i = c.getColumnIndex("pcType");
    if (i != -1) entity.setPcType(c.getString(i));
    i = c.getColumnIndex("builtIn");
    if (i != -1) entity.setBuiltIn(c.getString(i));
    i = c.getColumnIndex("returnRate");
    if (i != -1) entity.setReturnRate(c.getString(i));
    i = c.getColumnIndex("english");
    if (i != -1) entity.setEnglish(c.getString(i));
    i = c.getColumnIndex("showNumber");
    if (i != -1) entity.setShowNumber(c.getString(i));
    i = c.getColumnIndex("logo");
    if (i != -1) entity.setLogo(c.getString(i));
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
  public Object insert(final XProductCategory bean, final Continuation<? super Long> $completion) {
    // Passing true runs the callable on Room's transaction executor. setTransactionSuccessful is
    // reached only if the adapter returns, so an exception rolls the insert back. The result is
    // the new rowid.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXProductCategory.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XProductCategory[] beans, final Continuation<? super List<Long>> $completion) {
    // Every element is written in one transaction. The list holds one rowid per element, in array
    // order, and a failure on any element undoes all of them.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductCategory.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XProductCategory> list, final Continuation<? super List<Long>> $completion) {
    // Same as the array overload. An empty list returns an empty list without writing anything.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXProductCategory.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductCategory bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle returns the rows affected, 0 when the id is not in the table.
        final Integer _result = __deletionAdapterOfXProductCategory.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductCategory[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handleMultiple deletes each element in turn and returns the sum of the counts. For
        // example, ids A, B and an unknown C yield 2.
        final Integer _result = __deletionAdapterOfXProductCategory.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductCategory bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The result is 1 when the row with the bean's id was rewritten and 0 otherwise.
        final Integer _result = __updateAdapterOfXProductCategory.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductCategory[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXProductCategory.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XProductCategory> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same as the array overload, taking a List. The returned count is summed over the
        // elements.
        final Integer _result = __updateAdapterOfXProductCategory.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Removes every row of the table, of both pcType values and every tenant and store.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_product_category");
  }

  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    // There is no WHERE clause, so every row, category and label alike, is marked '99'. All the
    // reads in this class then skip those rows.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_category SET dataStatus = '99'");
  }

  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo, final Continuation<? super Unit> $completion) {
    // Removes only rows marked '99' whose modifyDate compares below the cutoff. The cutoff must
    // use the same format as modifyDate for the comparison to order correctly.
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_product_category WHERE dataStatus = '99' AND modifyDate < ?", sevenDaysAgo);
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XProductCategory> list, final Continuation<? super Unit> $completion) {
    // The interface's default insertAll is called with this DAO and isFull inside withTransaction.
    // Everything it writes through this DAO commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductCategoryDao.DefaultImpls.insertAll(XProductCategoryDao_Impl.this, isFull, list, _continuation), $completion);
  }

  @Override
  public Object findCategoryNameById(final String cid, final Continuation<? super String> $completion) {
    // Reads pcName for the id whatever its dataStatus or pcType, through DaoQueries.STRING.
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT pcName FROM pos_product_category WHERE id = ?", cid);
  }

  @Override
  public Object delTag(final String cid, final Continuation<? super Unit> $completion) {
    // Removes the row outright by id, unlike updateStatus, which only changes dataStatus. Rows
    // whose parentId points to it are left in place.
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_product_category WHERE id = ?", cid);
  }

  @Override
  public Object loadCategories(final Continuation<? super List<XProductCategory>> $completion) {
    // Only rows with pcType '1' and dataStatus '1' are returned, across all tenants, stores and
    // parents, in pcNo order.
    return DaoQueries.list(__db, XProductCategoryDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_product_category WHERE pcType = '1' AND dataStatus = '1' ORDER BY pcNo ASC");
  }

  @Override
  public Object fetchLatestVersion(final String storeId, final Continuation<? super String> $completion) {
    // LIMIT 1 keeps the highest version for the store under SQLite's ordering of the stored
    // values. Rows of either pcType and any status count.
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT version FROM pos_product_category WHERE storeId = ? ORDER BY version DESC LIMIT 1", storeId);
  }

  @Override
  public Object loadAll(final String tenantId, final String storeId, final Continuation<? super List<XProductCategory>> $completion) {
    // Unlike loadCategories, this covers every pcType and every status except '99', limited to one
    // tenant and store.
    return DaoQueries.list(__db, XProductCategoryDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_product_category WHERE tenantId = ? AND storeId = ? AND dataStatus != '99' ORDER BY pcNo ASC", tenantId, storeId);
  }

  @Override
  public Object loadSubCategories(final String parentId, final Continuation<? super List<XProductCategory>> $completion) {
    // Returns the direct children of parentId only, with the same pcType '1' and dataStatus '1'
    // filter as loadCategories. Deeper levels need one call per parent.
    return DaoQueries.list(__db, XProductCategoryDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_product_category WHERE parentId = ? AND pcType = '1' AND dataStatus = '1' ORDER BY pcNo ASC", parentId);
  }

  @Override
  public Object loadLabel(final Continuation<? super List<XProductCategory>> $completion) {
    // Returns pcType '2' rows with dataStatus '1'. They sort by pcNo and then by showNumber, with
    // both directions ascending.
    return DaoQueries.list(__db, XProductCategoryDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_product_category WHERE dataStatus = '1' AND pcType = '2' ORDER BY pcNo, showNumber ASC");
  }

  @Override
  public Object updateStatus(final String pcId, final String status, final Continuation<? super Unit> $completion) {
    // Arguments are bound in placeholder order, status then pcId, which is the reverse of the
    // parameter order.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_category SET dataStatus = ? WHERE id = ?", status, pcId);
  }

  @Override
  public Object updateName(final String pcId, final String pcName, final Continuation<? super Unit> $completion) {
    // Changes only the name of the row with this id; version and modifyDate are left as they were.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_category SET pcName = ? WHERE id = ?", pcName, pcId);
  }

  @Override
  public Object updateLabel(final String pcId, final String showNumber, final String logo, final String dataStatus, final Continuation<? super Unit> $completion) {
    // Bound in placeholder order: showNumber, logo, dataStatus, then pcId for the WHERE clause.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_category SET showNumber = ?, logo = ?, dataStatus = ? WHERE id = ?", showNumber, logo, dataStatus, pcId);
  }

  @Override
  public Object updateCategory(final String pcId, final String showNumber, final String dataStatus, final Continuation<? super Unit> $completion) {
    // Like updateLabel but without logo, which is kept as stored.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_category SET showNumber = ?, dataStatus = ? WHERE id = ?", showNumber, dataStatus, pcId);
  }

  // The list is empty because every column is a plain string and needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

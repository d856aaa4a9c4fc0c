/*
 * Maps XProductImage entities to and from rows of pos_product_image. The constructor builds three
 * statement adapters over the shared database. The insert-or-replace and update adapters bind all
 * nineteen columns through __bind. The delete adapter and the update's WHERE clause bind only id.
 * Each entity write opens its own transaction and makes one adapter call inside it, while the bulk
 * status, purge and version statements are handed as SQL with bind arguments to DaoQueries.
 * insertAll runs the interface's default body under withTransaction.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductImage;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XProductImageDao over pos_product_image, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_product_image here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductImageDao_Impl implements XProductImageDao {
  // Database that every adapter compiles its statements against and every write below opens its
  // transaction on.
  private final RoomDatabase __db;

  // Used by the three insert overloads; because the SQL is INSERT OR REPLACE, a row whose key
  // collides with an existing one replaces that row instead of failing.
  private final EntityInsertionAdapter<XProductImage> __insertionAdapterOfXProductImage;

  // Deletes by id alone; every other column of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<XProductImage> __deletionAdapterOfXProductImage;

  // Rewrites every column of the row whose id matches; OR ABORT makes a constraint violation
  // throw, and the exception skips setTransactionSuccessful, so the surrounding transaction rolls
  // back.
  private final EntityDeletionOrUpdateAdapter<XProductImage> __updateAdapterOfXProductImage;

  public XProductImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductImage = new EntityInsertionAdapter<XProductImage>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match the indices __bind uses: storeId is ?1, id is ?11 and
        // modifyDate is ?19.
        return "INSERT OR REPLACE INTO `pos_product_image` (`storeId`,`brandGroupId`,`productId`,`specId`,`storageAddress`,`imageType`,`memo`,`source`,`dataStatus`,`version`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductImage entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXProductImage = new EntityDeletionOrUpdateAdapter<XProductImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_product_image` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductImage entity) {
        // The only placeholder is ?1. A null id binds NULL, and since NULL equals nothing in SQL,
        // that entity deletes no row.
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXProductImage = new EntityDeletionOrUpdateAdapter<XProductImage>(__db) {
      @Override
      public String createQuery() {
        // Nineteen SET placeholders are followed by the WHERE id at ?20; id is also written at ?11
        // with the same value, so the row keeps its key.
        return "UPDATE OR ABORT `pos_product_image` SET `storeId` = ?,`brandGroupId` = ?,`productId` = ?,`specId` = ?,`storageAddress` = ?,`imageType` = ?,`memo` = ?,`source` = ?,`dataStatus` = ?,`version` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductImage entity) {
        __bind(statement, entity);
        // __bind fills ?1 to ?19, and the id goes in again at ?20 for the WHERE clause; for an
        // entity with id "a", both ?11 and ?20 are "a", so only that row changes.
        __s(statement, 20, entity.getId());
      }
    };
  }

  // Null goes through bindNull because bindString does not accept null; any other value goes
  // through bindString.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 19 columns in table order, 1 to 19.
  private static void __bind(SupportSQLiteStatement statement, XProductImage entity) {
    __s(statement, 1, entity.getStoreId());
    __s(statement, 2, entity.getBrandGroupId());
    __s(statement, 3, entity.getProductId());
    __s(statement, 4, entity.getSpecId());
    __s(statement, 5, entity.getStorageAddress());
    __s(statement, 6, entity.getImageType());
    __s(statement, 7, entity.getMemo());
    __s(statement, 8, entity.getSource());
    __s(statement, 9, entity.getDataStatus());
    __s(statement, 10, entity.getVersion());
    // id sits at ?11, between version and tenantId, as in both column lists; moving it here means
    // moving it in both SQL strings as well.
    __s(statement, 11, entity.getId());
    __s(statement, 12, entity.getTenantId());
    __s(statement, 13, entity.getExt1());
    __s(statement, 14, entity.getExt2());
    __s(statement, 15, entity.getExt3());
    __s(statement, 16, entity.getCreateUser());
    __s(statement, 17, entity.getCreateDate());
    __s(statement, 18, entity.getModifyUser());
    __s(statement, 19, entity.getModifyDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XProductImage __entityCursorConverter(Cursor c) {
    // Starts from a default entity; the cursor must already be positioned on a row, since nothing
    // here moves it.
    final XProductImage entity = new XProductImage();
    int i;
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("brandGroupId");
    if (i != -1) entity.setBrandGroupId(c.getString(i));
    i = c.getColumnIndex("productId");
    if (i != -1) entity.setProductId(c.getString(i));
    i = c.getColumnIndex("specId");
    if (i != -1) entity.setSpecId(c.getString(i));
    i = c.getColumnIndex("storageAddress");
    if (i != -1) entity.setStorageAddress(c.getString(i));
    i = c.getColumnIndex("imageType");
    if (i != -1) entity.setImageType(c.getString(i));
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
  public Object insert(final XProductImage bean, final Continuation<? super Long> $completion) {
    // Returns the SQLite row id that insertAndReturnId reports, not the entity's String id.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXProductImage.insertAndReturnId(bean);
        // Marking success before endTransaction is what commits; if the adapter throws, this line
        // is skipped and the finally block rolls the insert back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XProductImage[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns one row id per element, in input order; because all elements share one
        // transaction, a failure on any element rolls back those already written. An empty array
        // gives an empty list.
        final List<Long> _result = __insertionAdapterOfXProductImage.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XProductImage> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The list is written as given, so two entities with the same id are both written and the
        // later one replaces the earlier under OR REPLACE.
        final List<Long> _result = __insertionAdapterOfXProductImage.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductImage bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle returns the rows changed by this one statement: 1 when the id exists, 0 when it
        // does not.
        final Integer _result = __deletionAdapterOfXProductImage.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductImage[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handleMultiple runs the delete once per element and sums the counts; three beans of
        // which two exist give 2.
        final Integer _result = __deletionAdapterOfXProductImage.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductImage bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns 0 when no row has the entity's id; update never inserts a missing row.
        final Integer _result = __updateAdapterOfXProductImage.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductImage[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Sums the affected rows across elements; an abort on any element throws and undoes the
        // earlier updates in this transaction.
        final Integer _result = __updateAdapterOfXProductImage.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XProductImage> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same summing and rollback as the array form.
        final Integer _result = __updateAdapterOfXProductImage.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Empties the whole table regardless of dataStatus, unlike deleteItemsWithStatus99, which
    // removes only rows marked '99'.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_product_image");
  }

  @Override
  public Object updateStatusTo99(final Continuation<? super Unit> $completion) {
    // Marks every row as '99' with no filter; deleteItemsWithStatus99 removes only rows that carry
    // this mark.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_image SET dataStatus = '99'");
  }

  @Override
  public Object deleteItemsWithStatus99(final String sevenDaysAgo, final Continuation<? super Unit> $completion) {
    // modifyDate < ? compares stored values with the argument as SQL values, so the cutoff must be
    // in the same form as modifyDate for older rows to sort below it; rows with a NULL modifyDate
    // never match and stay.
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_product_image WHERE dataStatus = '99' AND modifyDate < ?", sevenDaysAgo);
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XProductImage> list, final Continuation<? super Unit> $completion) {
    // Runs the interface's default insertAll body inside one Room transaction with this DAO passed
    // in, so every DAO call that body makes joins the transaction and all of them commit or roll
    // back together.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductImageDao.DefaultImpls.insertAll(XProductImageDao_Impl.this, isFull, list, _continuation), $completion);
  }

  @Override
  public Object fetchLatestVersion(final String storeId, final Continuation<? super String> $completion) {
    // MAX over no matching rows still yields one row holding NULL, so a store without images gives
    // a NULL value rather than no row; a null storeId matches nothing.
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT MAX(version) FROM pos_product_image WHERE storeId = ?", storeId);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverters are needed, because every column is bound and read as a String.
    return Collections.emptyList();
  }
}

/*
 * Persists XPrintTemplate rows in pos_print_template, with all 16 columns held as strings; every
 * read query here filters by templateType. The constructor builds insert, delete and update
 * adapters that share __bind and __s. Each entity write runs inside CoroutinesRoom.execute with an
 * explicit transaction, so a failure rolls the whole call back. The typed queries go to
 * DaoQueries, with __entityCursorConverter mapping each row, and every list query sorts by rowid.
 * Update and delete locate rows by id alone.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XPrintTemplateDao over pos_print_template, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_print_template here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XPrintTemplateDao_Impl implements XPrintTemplateDao {
  // Every adapter and every DaoQueries call in this class runs against this database.
  private final RoomDatabase __db;

  // INSERT OR REPLACE lets a re-sent template overwrite a stored row it clashes with on a unique
  // constraint, instead of raising an error.
  private final EntityInsertionAdapter<XPrintTemplate> __insertionAdapterOfXPrintTemplate;

  private final EntityDeletionOrUpdateAdapter<XPrintTemplate> __deletionAdapterOfXPrintTemplate;

  private final EntityDeletionOrUpdateAdapter<XPrintTemplate> __updateAdapterOfXPrintTemplate;

  public XPrintTemplateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXPrintTemplate = new EntityInsertionAdapter<XPrintTemplate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_print_template` (`id`,`tenantId`,`storeId`,`templateType`,`templateName`,`paperType`,`templateStyle`,`templateSize`,`content`,`remarks`,`templatePrintStatus`,`defaultType`,`version`,`bgUrl`,`createDate`,`updateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XPrintTemplate entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXPrintTemplate = new EntityDeletionOrUpdateAdapter<XPrintTemplate>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_print_template` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XPrintTemplate entity) {
        // Binds only id at the single placeholder; the other fields are ignored by a delete.
        __s(statement, 1, entity.getId());
      }
    };
    // With OR ABORT, a constraint error ends the statement with an exception. That exception
    // leaves the transaction unmarked, so endTransaction rolls it back.
    this.__updateAdapterOfXPrintTemplate = new EntityDeletionOrUpdateAdapter<XPrintTemplate>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pos_print_template` SET `id` = ?,`tenantId` = ?,`storeId` = ?,`templateType` = ?,`templateName` = ?,`paperType` = ?,`templateStyle` = ?,`templateSize` = ?,`content` = ?,`remarks` = ?,`templatePrintStatus` = ?,`defaultType` = ?,`version` = ?,`bgUrl` = ?,`createDate` = ?,`updateDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XPrintTemplate entity) {
        __bind(statement, entity);
        // Position 17 is the WHERE id after the 16 SET values. For an entity with id "T1", the
        // statement sets id to "T1" where id is "T1", so update never changes an id.
        __s(statement, 17, entity.getId());
      }
    };
  }

  // A null field is bound as SQL NULL instead of reaching bindString, and a null id then matches
  // no row in update or delete.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 16 columns in table order, 1 to 16.
  private static void __bind(SupportSQLiteStatement statement, XPrintTemplate entity) {
    __s(statement, 1, entity.getId());
    __s(statement, 2, entity.getTenantId());
    __s(statement, 3, entity.getStoreId());
    __s(statement, 4, entity.getTemplateType());
    __s(statement, 5, entity.getTemplateName());
    __s(statement, 6, entity.getPaperType());
    __s(statement, 7, entity.getTemplateStyle());
    __s(statement, 8, entity.getTemplateSize());
    __s(statement, 9, entity.getContent());
    __s(statement, 10, entity.getRemarks());
    __s(statement, 11, entity.getTemplatePrintStatus());
    __s(statement, 12, entity.getDefaultType());
    __s(statement, 13, entity.getVersion());
    __s(statement, 14, entity.getBgUrl());
    __s(statement, 15, entity.getCreateDate());
    __s(statement, 16, entity.getUpdateDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XPrintTemplate __entityCursorConverter(Cursor c) {
    // A query that selects only some columns leaves the unselected fields at the constructor's
    // values.
    final XPrintTemplate entity = new XPrintTemplate();
    int i;
    i = c.getColumnIndex("id");
    // getColumnIndex gives -1 for a column missing from the result, which skips the setter; a NULL
    // value comes back from getString as null.
    if (i != -1) entity.setId(c.getString(i));
    i = c.getColumnIndex("tenantId");
    if (i != -1) entity.setTenantId(c.getString(i));
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("templateType");
    if (i != -1) entity.setTemplateType(c.getString(i));
    i = c.getColumnIndex("templateName");
    if (i != -1) entity.setTemplateName(c.getString(i));
    i = c.getColumnIndex("paperType");
    if (i != -1) entity.setPaperType(c.getString(i));
    i = c.getColumnIndex("templateStyle");
    if (i != -1) entity.setTemplateStyle(c.getString(i));
    i = c.getColumnIndex("templateSize");
    if (i != -1) entity.setTemplateSize(c.getString(i));
    i = c.getColumnIndex("content");
    if (i != -1) entity.setContent(c.getString(i));
    i = c.getColumnIndex("remarks");
    if (i != -1) entity.setRemarks(c.getString(i));
    i = c.getColumnIndex("templatePrintStatus");
    if (i != -1) entity.setTemplatePrintStatus(c.getString(i));
    i = c.getColumnIndex("defaultType");
    if (i != -1) entity.setDefaultType(c.getString(i));
    i = c.getColumnIndex("version");
    if (i != -1) entity.setVersion(c.getString(i));
    i = c.getColumnIndex("bgUrl");
    if (i != -1) entity.setBgUrl(c.getString(i));
    i = c.getColumnIndex("createDate");
    if (i != -1) entity.setCreateDate(c.getString(i));
    i = c.getColumnIndex("updateDate");
    if (i != -1) entity.setUpdateDate(c.getString(i));
    return entity;
  }

  @Override
  public Object insert(final XPrintTemplate bean, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns the SQLite rowid of the new row, not the string id.
        final Long _result = __insertionAdapterOfXPrintTemplate.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XPrintTemplate[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // One transaction covers every element, so one failure undoes the whole batch. The result
        // has one rowid per element, in order.
        final List<Long> _result = __insertionAdapterOfXPrintTemplate.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XPrintTemplate> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same semantics as the array overload, for a List.
        final List<Long> _result = __insertionAdapterOfXPrintTemplate.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XPrintTemplate bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // 1 if a row with this id existed, otherwise 0.
        final Integer _result = __deletionAdapterOfXPrintTemplate.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XPrintTemplate[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Adds the per-entity counts; two found and one missing gives 2.
        final Integer _result = __deletionAdapterOfXPrintTemplate.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XPrintTemplate bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns 0 without inserting when no row has this id.
        final Integer _result = __updateAdapterOfXPrintTemplate.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XPrintTemplate[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The per-entity counts are summed, as in the delete overloads.
        final Integer _result = __updateAdapterOfXPrintTemplate.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XPrintTemplate> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXPrintTemplate.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Clears templates of every type, unlike deleteAllByType.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_print_template");
  }

  @Override
  public Object deleteAllByType(final String templateType, final Continuation<? super Integer> $completion) {
    // Limits the delete to one templateType and leaves the rows of other types in place.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_print_template WHERE templateType = ?", templateType);
  }

  @Override
  public Object loadAll(final String templateType, final Continuation<? super List<XPrintTemplate>> $completion) {
    // Rows come back in rowid order, which follows the order in which they were written.
    return DaoQueries.list(__db, XPrintTemplateDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_print_template WHERE templateType = ? ORDER BY rowid ASC", templateType);
  }

  @Override
  public Object getByNamePrefix(final String templateType, final String namePrefix, final Continuation<? super List<XPrintTemplate>> $completion) {
    // `? || '%'` appends a wildcard to namePrefix, giving a prefix match: "Shop" matches "Shop A"
    // and "Shopfront". SQLite LIKE ignores ASCII case by default, so "shop" matches them too. A %
    // or _ inside namePrefix also acts as a wildcard.
    return DaoQueries.list(__db, XPrintTemplateDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_print_template WHERE templateType = ? AND templateName LIKE ? || '%' ORDER BY rowid ASC", templateType, namePrefix);
  }

  @Override
  public Object getSysTemplate(final String templateType, final Continuation<? super List<XPrintTemplate>> $completion) {
    // Keeps templates of this type whose defaultType equals the text '1'; any other value, NULL
    // included, excludes the row.
    return DaoQueries.list(__db, XPrintTemplateDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_print_template WHERE templateType = ? AND defaultType = '1' ORDER BY rowid ASC", templateType);
  }

  @Override
  public Object getUsed(final String templateType, final Continuation<? super List<XPrintTemplate>> $completion) {
    // Same kind of test as getSysTemplate but on templatePrintStatus. The two columns are checked
    // independently, so one template can satisfy both queries.
    return DaoQueries.list(__db, XPrintTemplateDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_print_template WHERE templateType = ? AND templatePrintStatus = '1' ORDER BY rowid ASC", templateType);
  }

  // No converters are required, because all 16 columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

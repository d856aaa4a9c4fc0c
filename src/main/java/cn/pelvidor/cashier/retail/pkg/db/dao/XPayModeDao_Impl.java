/*
 * Stores and reads XPayMode rows in the six-column pos_pay_mode table, with every value kept as a
 * string. The constructor builds insert, delete and update adapters that share __bind and the
 * null-aware __s. Each entity write runs its adapter call inside CoroutinesRoom.execute with an
 * explicit transaction. deleteAll and loadAll go through DaoQueries, with __entityCursorConverter
 * as the row mapper. insertAll runs the interface's own default body inside Room's
 * withTransaction, and delete and update find rows by id only.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XPayModeDao over pos_pay_mode, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_pay_mode here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XPayModeDao_Impl implements XPayModeDao {
  private final RoomDatabase __db;

  // An insert that conflicts on a unique constraint replaces the existing row rather than failing.
  private final EntityInsertionAdapter<XPayMode> __insertionAdapterOfXPayMode;

  private final EntityDeletionOrUpdateAdapter<XPayMode> __deletionAdapterOfXPayMode;

  private final EntityDeletionOrUpdateAdapter<XPayMode> __updateAdapterOfXPayMode;

  public XPayModeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXPayMode = new EntityInsertionAdapter<XPayMode>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_pay_mode` (`id`,`pmName`,`pmReception`,`pmSign`,`pmImg`,`enabled`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XPayMode entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXPayMode = new EntityDeletionOrUpdateAdapter<XPayMode>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_pay_mode` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XPayMode entity) {
        // A delete needs only the id; the other five fields are never read.
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXPayMode = new EntityDeletionOrUpdateAdapter<XPayMode>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `pos_pay_mode` SET `id` = ?,`pmName` = ?,`pmReception` = ?,`pmSign` = ?,`pmImg` = ?,`enabled` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XPayMode entity) {
        __bind(statement, entity);
        // Fills the seventh placeholder, the WHERE id, after the six SET values. SET id receives
        // the same value, so an update cannot rename a row.
        __s(statement, 7, entity.getId());
      }
    };
  }

  // A null field becomes SQL NULL. With a null id, `WHERE id = ?` matches nothing, so update and
  // delete return 0 for that entity.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 6 columns in table order, 1 to 6.
  private static void __bind(SupportSQLiteStatement statement, XPayMode entity) {
    __s(statement, 1, entity.getId());
    __s(statement, 2, entity.getPmName());
    __s(statement, 3, entity.getPmReception());
    __s(statement, 4, entity.getPmSign());
    __s(statement, 5, entity.getPmImg());
    __s(statement, 6, entity.getEnabled());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XPayMode __entityCursorConverter(Cursor c) {
    // Fields with no matching column in the result keep the values the no-arg constructor gives
    // them.
    final XPayMode entity = new XPayMode();
    int i;
    i = c.getColumnIndex("id");
    if (i != -1) entity.setId(c.getString(i));
    i = c.getColumnIndex("pmName");
    if (i != -1) entity.setPmName(c.getString(i));
    i = c.getColumnIndex("pmReception");
    if (i != -1) entity.setPmReception(c.getString(i));
    i = c.getColumnIndex("pmSign");
    if (i != -1) entity.setPmSign(c.getString(i));
    i = c.getColumnIndex("pmImg");
    if (i != -1) entity.setPmImg(c.getString(i));
    i = c.getColumnIndex("enabled");
    // enabled is read as text like every other column; getString returns null when the stored
    // value is NULL.
    if (i != -1) entity.setEnabled(c.getString(i));
    return entity;
  }

  @Override
  public Object insert(final XPayMode bean, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns the rowid SQLite assigned, which is distinct from the string id.
        final Long _result = __insertionAdapterOfXPayMode.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XPayMode[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // All elements commit together or not at all, and the list has one rowid per element, in
        // order.
        final List<Long> _result = __insertionAdapterOfXPayMode.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XPayMode> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same transaction and result shape as the array overload.
        final List<Long> _result = __insertionAdapterOfXPayMode.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XPayMode bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // 1 when a row with this id existed, 0 otherwise.
        final Integer _result = __deletionAdapterOfXPayMode.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XPayMode[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Sum of the per-entity counts; ids with no row add 0.
        final Integer _result = __deletionAdapterOfXPayMode.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XPayMode bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // An update of an absent id changes nothing and returns 0; it does not insert the row.
        final Integer _result = __updateAdapterOfXPayMode.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XPayMode[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXPayMode.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XPayMode> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXPayMode.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Clears every row of pos_pay_mode, with no filter; the Integer result comes from
    // DaoQueries.write.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_pay_mode");
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XPayMode> list, final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default insertAll with this DAO as its receiver. Every
    // DAO call made by that body joins one transaction and commits or rolls back as a unit. isFull
    // and list are passed through unchanged.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XPayModeDao.DefaultImpls.insertAll(XPayModeDao_Impl.this, isFull, list, _continuation), $completion);
  }

  @Override
  public Object loadAll(final Continuation<? super List<XPayMode>> $completion) {
    // Sorting by rowid returns pay modes in the order their rows were written, not in id order.
    return DaoQueries.list(__db, XPayModeDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_pay_mode ORDER BY rowid ASC");
  }

  // No converters are required, because every column maps to a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

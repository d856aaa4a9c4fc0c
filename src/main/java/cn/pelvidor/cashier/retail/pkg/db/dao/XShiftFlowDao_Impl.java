/*
 * Stores XShiftFlow rows in pos_shift_flow, one row per flow entry of a shift. Three Room adapters
 * built in the constructor handle insert, delete and update, and each overload runs its adapter in
 * its own transaction. getShiftFlowsByShiftNo reads a shift's rows through
 * __entityCursorConverter. deleteItemsHalfYearAgo prunes old rows for the given shift numbers.
 * insertShiftFlows reuses the List insert.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XShiftFlowDao over pos_shift_flow, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_shift_flow here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XShiftFlowDao_Impl implements XShiftFlowDao {
  // The three adapters and both DaoQueries calls use this database for pos_shift_flow.
  private final RoomDatabase __db;

  // INSERT OR REPLACE overwrites a flow entry that clashes on a unique key instead of failing the
  // insert.
  private final EntityInsertionAdapter<XShiftFlow> __insertionAdapterOfXShiftFlow;

  private final EntityDeletionOrUpdateAdapter<XShiftFlow> __deletionAdapterOfXShiftFlow;

  private final EntityDeletionOrUpdateAdapter<XShiftFlow> __updateAdapterOfXShiftFlow;

  public XShiftFlowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXShiftFlow = new EntityInsertionAdapter<XShiftFlow>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_shift_flow` (`storeId`,`shiftNo`,`businessType`,`payDirection`,`pmSign`,`payName`,`payType`,`quantity`,`amount`,`id`,`tenantId`,`ext1`,`ext2`,`ext3`,`createUser`,`createDate`,`modifyUser`,`modifyDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XShiftFlow entity) {
        // The update adapter shares this binder, so the 18 placeholders of both statements are
        // filled identically.
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXShiftFlow = new EntityDeletionOrUpdateAdapter<XShiftFlow>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_shift_flow` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XShiftFlow entity) {
        // Only the id is bound. A null id gives `id = NULL`, which deletes nothing.
        __s(statement, 1, entity.getId());
      }
    };
    this.__updateAdapterOfXShiftFlow = new EntityDeletionOrUpdateAdapter<XShiftFlow>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint clash. The exception skips
        // setTransactionSuccessful in the callers, so the transaction rolls back.
        return "UPDATE OR ABORT `pos_shift_flow` SET `storeId` = ?,`shiftNo` = ?,`businessType` = ?,`payDirection` = ?,`pmSign` = ?,`payName` = ?,`payType` = ?,`quantity` = ?,`amount` = ?,`id` = ?,`tenantId` = ?,`ext1` = ?,`ext2` = ?,`ext3` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XShiftFlow entity) {
        __bind(statement, entity);
        // The WHERE placeholder follows the 18 SET placeholders at index 19, and it must move if a
        // column is added to __bind.
        __s(statement, 19, entity.getId());
      }
    };
  }

  // bindString does not take null, so nulls go to bindNull. Amount and quantity are also stored as
  // text.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 18 columns in table order, 1 to 18.
  private static void __bind(SupportSQLiteStatement statement, XShiftFlow entity) {
    __s(statement, 1, entity.getStoreId());
    __s(statement, 2, entity.getShiftNo());
    __s(statement, 3, entity.getBusinessType());
    __s(statement, 4, entity.getPayDirection());
    __s(statement, 5, entity.getPmSign());
    __s(statement, 6, entity.getPayName());
    __s(statement, 7, entity.getPayType());
    __s(statement, 8, entity.getQuantity());
    __s(statement, 9, entity.getAmount());
    __s(statement, 10, entity.getId());
    __s(statement, 11, entity.getTenantId());
    __s(statement, 12, entity.getExt1());
    __s(statement, 13, entity.getExt2());
    __s(statement, 14, entity.getExt3());
    __s(statement, 15, entity.getCreateUser());
    __s(statement, 16, entity.getCreateDate());
    __s(statement, 17, entity.getModifyUser());
    __s(statement, 18, entity.getModifyDate());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XShiftFlow __entityCursorConverter(Cursor c) {
    // Starts from the no-argument constructor. A NULL cell reaches its setter as null.
    final XShiftFlow entity = new XShiftFlow();
    int i;
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("shiftNo");
    if (i != -1) entity.setShiftNo(c.getString(i));
    i = c.getColumnIndex("businessType");
    if (i != -1) entity.setBusinessType(c.getString(i));
    i = c.getColumnIndex("payDirection");
    if (i != -1) entity.setPayDirection(c.getString(i));
    i = c.getColumnIndex("pmSign");
    if (i != -1) entity.setPmSign(c.getString(i));
    i = c.getColumnIndex("payName");
    if (i != -1) entity.setPayName(c.getString(i));
    i = c.getColumnIndex("payType");
    if (i != -1) entity.setPayType(c.getString(i));
    i = c.getColumnIndex("quantity");
    if (i != -1) entity.setQuantity(c.getString(i));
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

  @Override
  public Object insert(final XShiftFlow bean, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXShiftFlow.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final XShiftFlow[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXShiftFlow.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XShiftFlow> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXShiftFlow.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XShiftFlow bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXShiftFlow.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XShiftFlow[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXShiftFlow.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XShiftFlow bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXShiftFlow.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XShiftFlow[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXShiftFlow.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XShiftFlow> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXShiftFlow.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object getShiftFlowsByShiftNo(final String shiftNo, final Continuation<? super List<XShiftFlow>> $completion) {
    return DaoQueries.list(__db, XShiftFlowDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_shift_flow WHERE shiftNo = ? ORDER BY createDate DESC", shiftNo);
  }

  @Override
  public Object deleteItemsHalfYearAgo(final List<String> shiftNos, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_shift_flow WHERE strftime('%Y-%m-%d %H:%M:%S', createDate / 1000, 'unixepoch') <= strftime('%Y-%m-%d %H:%M:%S', 'now', '-6 months') AND shiftNo IN (?)", shiftNos);
  }

  @Override
  public Object insertShiftFlows(final List<XShiftFlow> items, final Continuation<? super List<Long>> $completion) {
    return insert(items, $completion);
  }

  // Returns an empty list because every field is a plain String, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores payment flow records in the pos_order_flow table through Room. Each operation suspends
 * the calling coroutine while CoroutinesRoom.execute runs the work on a database executor.
 * Whole-entity insert, update and delete go through three adapters that bind all 32 text columns,
 * or only id, from an XOrderFlow. Column-level updates and the order-number delete reuse cached
 * statements that each call acquires, binds, runs and releases. Every write opens its own
 * transaction and marks it successful only after the statement finishes, so a thrown error rolls
 * back the whole call. Reads map each cursor row by column name into a new XOrderFlow.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements XOrderFlowDao against one RoomDatabase and holds no row data, only the database
 * handle and reusable statements built in the constructor, so one instance can serve every caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XOrderFlowDao_Impl implements XOrderFlowDao {
  // Database handle that all adapters and statements compile against, and that wraps every write
  // in beginTransaction and endTransaction.
  private final RoomDatabase __db;

  // Writes full rows with INSERT OR REPLACE; the bind order in its bind method must follow the
  // 32-column list in its query string.
  private final EntityInsertionAdapter<XOrderFlow> __insertionAdapterOfXOrderFlow;

  // Deletes one row per entity, matched by id only; all other fields of the passed entity are
  // ignored.
  private final EntityDeletionOrUpdateAdapter<XOrderFlow> __deletionAdapterOfXOrderFlow;

  // Rewrites all 32 columns of the row whose id equals the entity's id, using 33 bound values.
  private final EntityDeletionOrUpdateAdapter<XOrderFlow> __updateAdapterOfXOrderFlow;

  // Cached statement that removes every flow stored under one order number; acquire hands out the
  // compiled statement and release returns it for reuse by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderNo;

  // Cached statement that changes only refundAmt, refundStatus and updateTime of one row, matched
  // by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFlowWhenRefund;

  // Cached statement that changes only outTradeNo of one row, matched by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOutTradeNo;

  // Cached statement that sets outTradeNo, payType and payStatusCode together on one row, matched
  // by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePayStatus;

  // Cached statement that changes only payStatusCode of one row, matched by id.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePayStatusCode;

  // Builds every adapter and cached statement up front against the given database; here they only
  // supply their SQL text, and each is compiled when it is first acquired.
  public XOrderFlowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXOrderFlow = new EntityInsertionAdapter<XOrderFlow>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique or primary key is removed and
        // this one is written in its place, instead of the insert failing. For example, inserting
        // a flow whose key already exists overwrites the earlier payment data with the new values,
        // nulls included.
        return "INSERT OR REPLACE INTO `pos_order_flow` (`id`,`orderNo`,`tenantId`,`storeId`,`lcPayMerchantNo`,`lcPayTerminalNo`,`outTradeNo`,`payFlowNo`,`traceTime`,`payTime`,`payType`,`pmSign`,`payName`,`paymentAmt`,`discAmt`,`changeAmt`,`paidAmt`,`poundageAmt`,`payStatusCode`,`memberNo`,`consumerName`,`consumerPhone`,`refundOrderNo`,`refundOutTradeNo`,`refundAmt`,`refundDiscAmt`,`refundStatus`,`createTime`,`updateTime`,`orderChannel`,`orderSource`,`refundFlowNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds placeholder n to the nth column in the list above, from 1 for id to 32 for
      // refundFlowNo. A null field becomes SQL NULL, and every other value, amounts included, is
      // stored as text exactly as the getter returns it.
      @Override
      public void bind(SupportSQLiteStatement stmt, XOrderFlow value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTenantId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreId());
        }
        if (value.getLcPayMerchantNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLcPayMerchantNo());
        }
        if (value.getLcPayTerminalNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLcPayTerminalNo());
        }
        if (value.getOutTradeNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOutTradeNo());
        }
        if (value.getPayFlowNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPayFlowNo());
        }
        if (value.getTraceTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTraceTime());
        }
        if (value.getPayTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPayTime());
        }
        if (value.getPayType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPayType());
        }
        if (value.getPmSign() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPmSign());
        }
        if (value.getPayName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayName());
        }
        // Amounts are bound as strings, so any parsing or rounding is left to the code that reads
        // them back; the column holds exactly the text that was given.
        if (value.getPaymentAmt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPaymentAmt());
        }
        if (value.getDiscAmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscAmt());
        }
        if (value.getChangeAmt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChangeAmt());
        }
        if (value.getPaidAmt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaidAmt());
        }
        if (value.getPoundageAmt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPoundageAmt());
        }
        if (value.getPayStatusCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPayStatusCode());
        }
        if (value.getMemberNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMemberNo());
        }
        if (value.getConsumerName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getConsumerName());
        }
        if (value.getConsumerPhone() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getConsumerPhone());
        }
        if (value.getRefundOrderNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRefundOrderNo());
        }
        if (value.getRefundOutTradeNo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRefundOutTradeNo());
        }
        if (value.getRefundAmt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRefundAmt());
        }
        if (value.getRefundDiscAmt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRefundDiscAmt());
        }
        if (value.getRefundStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRefundStatus());
        }
        // Timestamps are also bound as strings, so comparing or ordering them in SQL follows text
        // order, which matches time order only if their format makes the two agree.
        if (value.getCreateTime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdateTime());
        }
        if (value.getOrderChannel() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrderChannel());
        }
        if (value.getOrderSource() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOrderSource());
        }
        // refundFlowNo is the last column and the last placeholder. A column added after it takes
        // position 33 here, and in the update adapter it also pushes the WHERE id from 33 to 34.
        if (value.getRefundFlowNo() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRefundFlowNo());
        }
      }
    };
    this.__deletionAdapterOfXOrderFlow = new EntityDeletionOrUpdateAdapter<XOrderFlow>(__db) {
      @Override
      public String createQuery() {
        // A passed entity with a null id binds NULL, and id = NULL is never true, so that delete
        // counts 0.
        return "DELETE FROM `pos_order_flow` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, XOrderFlow value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfXOrderFlow = new EntityDeletionOrUpdateAdapter<XOrderFlow>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops and undoes this statement when a constraint fails. The exception
        // then leaves the callable before setTransactionSuccessful, so the whole transaction rolls
        // back. Setting id to the same id it is matched on leaves the key unchanged.
        return "UPDATE OR ABORT `pos_order_flow` SET `id` = ?,`orderNo` = ?,`tenantId` = ?,`storeId` = ?,`lcPayMerchantNo` = ?,`lcPayTerminalNo` = ?,`outTradeNo` = ?,`payFlowNo` = ?,`traceTime` = ?,`payTime` = ?,`payType` = ?,`pmSign` = ?,`payName` = ?,`paymentAmt` = ?,`discAmt` = ?,`changeAmt` = ?,`paidAmt` = ?,`poundageAmt` = ?,`payStatusCode` = ?,`memberNo` = ?,`consumerName` = ?,`consumerPhone` = ?,`refundOrderNo` = ?,`refundOutTradeNo` = ?,`refundAmt` = ?,`refundDiscAmt` = ?,`refundStatus` = ?,`createTime` = ?,`updateTime` = ?,`orderChannel` = ?,`orderSource` = ?,`refundFlowNo` = ? WHERE `id` = ?";
      }

      // Positions 1 to 32 fill the SET list in the same order as the insert adapter, and position
      // 33 repeats the id for the WHERE clause. Dropping or reordering a column means shifting
      // both the SET bindings and this final index.
      @Override
      public void bind(SupportSQLiteStatement stmt, XOrderFlow value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderNo());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTenantId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreId());
        }
        if (value.getLcPayMerchantNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLcPayMerchantNo());
        }
        if (value.getLcPayTerminalNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLcPayTerminalNo());
        }
        if (value.getOutTradeNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOutTradeNo());
        }
        if (value.getPayFlowNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPayFlowNo());
        }
        if (value.getTraceTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTraceTime());
        }
        if (value.getPayTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPayTime());
        }
        if (value.getPayType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPayType());
        }
        if (value.getPmSign() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPmSign());
        }
        if (value.getPayName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayName());
        }
        if (value.getPaymentAmt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPaymentAmt());
        }
        if (value.getDiscAmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDiscAmt());
        }
        if (value.getChangeAmt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChangeAmt());
        }
        if (value.getPaidAmt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPaidAmt());
        }
        if (value.getPoundageAmt() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPoundageAmt());
        }
        if (value.getPayStatusCode() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPayStatusCode());
        }
        if (value.getMemberNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMemberNo());
        }
        if (value.getConsumerName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getConsumerName());
        }
        if (value.getConsumerPhone() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getConsumerPhone());
        }
        if (value.getRefundOrderNo() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRefundOrderNo());
        }
        if (value.getRefundOutTradeNo() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRefundOutTradeNo());
        }
        if (value.getRefundAmt() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRefundAmt());
        }
        if (value.getRefundDiscAmt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRefundDiscAmt());
        }
        if (value.getRefundStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRefundStatus());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdateTime());
        }
        if (value.getOrderChannel() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrderChannel());
        }
        if (value.getOrderSource() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getOrderSource());
        }
        if (value.getRefundFlowNo() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getRefundFlowNo());
        }
        // The 33rd value is the WHERE key; with a null id no row matches, and handle reports 0
        // changed rows.
        if (value.getId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteByOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pos_order_flow WHERE orderNo = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFlowWhenRefund = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run refundAmt, refundStatus, updateTime, then id. That is why
        // updateFlowWhenRefund binds id last even though it takes id as its first parameter.
        final String _query = "\n"
                + "        UPDATE pos_order_flow SET\n"
                + "            refundAmt = ?,\n"
                + "            refundStatus = ?,\n"
                + "            updateTime = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOutTradeNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite ignores the whitespace and newlines in this text; only the two placeholders
        // matter, outTradeNo first and then id.
        final String _query = "\n"
                + "        UPDATE pos_order_flow SET\n"
                + "            outTradeNo = ?\n"
                + "        WHERE id = ?\n"
                + "    ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePayStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three columns change in one statement, so a reader sees either all old values or all
        // new ones; placeholder order is outTradeNo, payType, payStatusCode, then id.
        final String _query = "UPDATE pos_order_flow SET outTradeNo = ?, payType = ? ,payStatusCode = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePayStatusCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new status code and placeholder 2 is the row id.
        final String _query = "UPDATE pos_order_flow SET payStatusCode = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Resolves to the row id that SQLite reports for the written row. The true flag marks the work
  // as a transaction, so Room runs it on its transaction executor.
  @Override
  public Object insert(final XOrderFlow bean, final Continuation<? super Long> p1) {
    // CoroutinesRoom.execute suspends the caller until the callable finishes, then resumes it with
    // the callable's result or exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction is opened inside the callable so that begin, work and end all run on the
        // same executor thread; Android SQLite transactions are bound to the thread that opened
        // them.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfXOrderFlow.insertAndReturnId(bean);
          // Marking success before endTransaction is what commits the insert. If insertAndReturnId
          // throws, this line is skipped and endTransaction rolls the row back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Inserts each element in array order within one transaction and returns their row ids in the
  // same order. For example, three beans give a list of three ids, and a failure on the second
  // also undoes the first. An empty array gives an empty list.
  @Override
  public Object insert(final XOrderFlow[] beans, final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXOrderFlow.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Works like the array form but takes a List; the list's element order sets the order of the
  // returned ids.
  @Override
  public Object insert(final List<XOrderFlow> list, final Continuation<? super List<Long>> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfXOrderFlow.insertAndReturnIdsList(list);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Resolves to the number of rows whose id matched the bean's id, which is 0 when none did.
  @Override
  public Object delete(final XOrderFlow bean, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfXOrderFlow.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // handleMultiple runs the delete once per element and adds up the counts. For example, deleting
  // three beans when one of them is no longer stored yields 2.
  @Override
  public Object delete(final XOrderFlow[] beans, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfXOrderFlow.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Overwrites the stored row that has the same id with every field of bean, nulls included, so a
  // partly filled bean clears the columns it leaves null. Resolves to the number of rows changed.
  @Override
  public Object update(final XOrderFlow bean, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfXOrderFlow.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // All elements are updated in one transaction. An abort on any element also rolls back the
  // earlier ones, and the result is the total count of changed rows.
  @Override
  public Object update(final XOrderFlow[] beans, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfXOrderFlow.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // List form of the batch update, with the same all-or-nothing transaction and the same total
  // count.
  @Override
  public Object update(final List<XOrderFlow> list, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfXOrderFlow.handleMultiple(list);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Resolves to how many flows were removed for the order number. This can be several rows, in
  // line with findByOrderNo returning a list for the same key.
  @Override
  public Object deleteByOrderNo(final String orderNo, final Continuation<? super Integer> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The cached statement is taken before the transaction and returned in finally, after
        // endTransaction, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderNo.acquire();
        int _argIndex = 1;
        // A null orderNo binds SQL NULL, and orderNo = NULL is never true, so nothing is deleted
        // and the count is 0.
        if (orderNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderNo);
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows the DELETE touched, and that number is
          // what the caller receives.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByOrderNo.release(_stmt);
        }
      }
    }, p1);
  }

  // Records refund progress on one flow matched by id and leaves all other columns as they were.
  // It resolves to Unit, so the caller cannot tell whether the id existed.
  @Override
  public Object updateFlowWhenRefund(final String id, final String refundAmt,
      final String refundStatus, final String updateTime, final Continuation<? super Unit> p4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlowWhenRefund.acquire();
        // Binding follows the SQL placeholder order, not the parameter order: refundAmt at 1,
        // refundStatus at 2, updateTime at 3 and id at 4.
        int _argIndex = 1;
        if (refundAmt == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, refundAmt);
        }
        _argIndex = 2;
        if (refundStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, refundStatus);
        }
        _argIndex = 3;
        if (updateTime == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, updateTime);
        }
        _argIndex = 4;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // The changed-row count is discarded, so a missing or null id just updates nothing and
          // raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateFlowWhenRefund.release(_stmt);
        }
      }
    }, p4);
  }

  // Replaces outTradeNo on the row with the given id; a null outTradeNo clears the column.
  @Override
  public Object updateOutTradeNo(final String id, final String outTradeNo,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOutTradeNo.acquire();
        int _argIndex = 1;
        if (outTradeNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, outTradeNo);
        }
        // id is bound second because it fills the WHERE placeholder, which comes after the SET
        // value.
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateOutTradeNo.release(_stmt);
        }
      }
    }, p2);
  }

  // Writes outTradeNo, payType and payStatusCode onto the row with the given id in a single
  // statement, so a null argument clears its column instead of keeping the old value.
  @Override
  public Object updatePayStatus(final String id, final String outTradeNo, final String payType,
      final String payStatusCode, final Continuation<? super Unit> p4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePayStatus.acquire();
        int _argIndex = 1;
        if (outTradeNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, outTradeNo);
        }
        _argIndex = 2;
        if (payType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, payType);
        }
        _argIndex = 3;
        if (payStatusCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, payStatusCode);
        }
        // Index 4 is the WHERE id; the three values above bind as outTradeNo, payType,
        // payStatusCode, the order they appear in the SET list.
        _argIndex = 4;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePayStatus.release(_stmt);
        }
      }
    }, p4);
  }

  // Changes only payStatusCode on the row with the given id, leaving outTradeNo and payType
  // untouched, unlike updatePayStatus.
  @Override
  public Object updatePayStatusCode(final String id, final String payStatusCode,
      final Continuation<? super Unit> p2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePayStatusCode.acquire();
        int _argIndex = 1;
        if (payStatusCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, payStatusCode);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is ended before the statement is released, so the statement stays out
          // of the cache until this call's change has been committed or rolled back.
          __db.endTransaction();
          __preparedStmtOfUpdatePayStatusCode.release(_stmt);
        }
      }
    }, p2);
  }

  // Reads every flow stored under one order number and maps each row to a new XOrderFlow. Resolves
  // to an empty list when no row matches or when orderNo is null.
  @Override
  public Object findByOrderNo(final String orderNo,
      final Continuation<? super List<XOrderFlow>> p1) {
    final String _sql = "SELECT * FROM pos_order_flow WHERE orderNo = ?";
    // The pooled query is sized for one argument and bound here, before the callable runs; it is
    // released in the finally block after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // The false flag runs this read without opening a transaction, unlike every write in this DAO.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XOrderFlow>>() {
      @Override
      public List<XOrderFlow> call() throws Exception {
        // With maybeCopy set to false, the cursor is read directly rather than copied into memory
        // first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, so the mapping does not depend on column
          // order in the table; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfLcPayMerchantNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lcPayMerchantNo");
          final int _cursorIndexOfLcPayTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lcPayTerminalNo");
          final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "outTradeNo");
          final int _cursorIndexOfPayFlowNo = CursorUtil.getColumnIndexOrThrow(_cursor, "payFlowNo");
          final int _cursorIndexOfTraceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "traceTime");
          final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfPmSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pmSign");
          final int _cursorIndexOfPayName = CursorUtil.getColumnIndexOrThrow(_cursor, "payName");
          final int _cursorIndexOfPaymentAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentAmt");
          final int _cursorIndexOfDiscAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discAmt");
          final int _cursorIndexOfChangeAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "changeAmt");
          final int _cursorIndexOfPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmt");
          final int _cursorIndexOfPoundageAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "poundageAmt");
          final int _cursorIndexOfPayStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatusCode");
          final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerName");
          final int _cursorIndexOfConsumerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerPhone");
          final int _cursorIndexOfRefundOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refundOrderNo");
          final int _cursorIndexOfRefundOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refundOutTradeNo");
          final int _cursorIndexOfRefundAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmt");
          final int _cursorIndexOfRefundDiscAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundDiscAmt");
          final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refundStatus");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfOrderChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "orderChannel");
          final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
          final int _cursorIndexOfRefundFlowNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refundFlowNo");
          // getCount sets the list's initial size to the row count; for example, two stored flows
          // for the order give an initial capacity of 2.
          final List<XOrderFlow> _result = new ArrayList<XOrderFlow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final XOrderFlow _item;
            _item = new XOrderFlow();
            final String _tmpId;
            // Each column is checked with isNull before getString, so a SQL NULL becomes a null
            // field; every field below follows the same pattern.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpOrderNo;
            if (_cursor.isNull(_cursorIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
            }
            _item.setOrderNo(_tmpOrderNo);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _item.setTenantId(_tmpTenantId);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _item.setStoreId(_tmpStoreId);
            final String _tmpLcPayMerchantNo;
            if (_cursor.isNull(_cursorIndexOfLcPayMerchantNo)) {
              _tmpLcPayMerchantNo = null;
            } else {
              _tmpLcPayMerchantNo = _cursor.getString(_cursorIndexOfLcPayMerchantNo);
            }
            _item.setLcPayMerchantNo(_tmpLcPayMerchantNo);
            final String _tmpLcPayTerminalNo;
            if (_cursor.isNull(_cursorIndexOfLcPayTerminalNo)) {
              _tmpLcPayTerminalNo = null;
            } else {
              _tmpLcPayTerminalNo = _cursor.getString(_cursorIndexOfLcPayTerminalNo);
            }
            _item.setLcPayTerminalNo(_tmpLcPayTerminalNo);
            final String _tmpOutTradeNo;
            if (_cursor.isNull(_cursorIndexOfOutTradeNo)) {
              _tmpOutTradeNo = null;
            } else {
              _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
            }
            _item.setOutTradeNo(_tmpOutTradeNo);
            final String _tmpPayFlowNo;
            if (_cursor.isNull(_cursorIndexOfPayFlowNo)) {
              _tmpPayFlowNo = null;
            } else {
              _tmpPayFlowNo = _cursor.getString(_cursorIndexOfPayFlowNo);
            }
            _item.setPayFlowNo(_tmpPayFlowNo);
            final String _tmpTraceTime;
            if (_cursor.isNull(_cursorIndexOfTraceTime)) {
              _tmpTraceTime = null;
            } else {
              _tmpTraceTime = _cursor.getString(_cursorIndexOfTraceTime);
            }
            _item.setTraceTime(_tmpTraceTime);
            final String _tmpPayTime;
            if (_cursor.isNull(_cursorIndexOfPayTime)) {
              _tmpPayTime = null;
            } else {
              _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
            }
            _item.setPayTime(_tmpPayTime);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _item.setPayType(_tmpPayType);
            final String _tmpPmSign;
            if (_cursor.isNull(_cursorIndexOfPmSign)) {
              _tmpPmSign = null;
            } else {
              _tmpPmSign = _cursor.getString(_cursorIndexOfPmSign);
            }
            _item.setPmSign(_tmpPmSign);
            final String _tmpPayName;
            if (_cursor.isNull(_cursorIndexOfPayName)) {
              _tmpPayName = null;
            } else {
              _tmpPayName = _cursor.getString(_cursorIndexOfPayName);
            }
            _item.setPayName(_tmpPayName);
            final String _tmpPaymentAmt;
            if (_cursor.isNull(_cursorIndexOfPaymentAmt)) {
              _tmpPaymentAmt = null;
            } else {
              _tmpPaymentAmt = _cursor.getString(_cursorIndexOfPaymentAmt);
            }
            _item.setPaymentAmt(_tmpPaymentAmt);
            final String _tmpDiscAmt;
            if (_cursor.isNull(_cursorIndexOfDiscAmt)) {
              _tmpDiscAmt = null;
            } else {
              _tmpDiscAmt = _cursor.getString(_cursorIndexOfDiscAmt);
            }
            _item.setDiscAmt(_tmpDiscAmt);
            final String _tmpChangeAmt;
            if (_cursor.isNull(_cursorIndexOfChangeAmt)) {
              _tmpChangeAmt = null;
            } else {
              _tmpChangeAmt = _cursor.getString(_cursorIndexOfChangeAmt);
            }
            _item.setChangeAmt(_tmpChangeAmt);
            final String _tmpPaidAmt;
            if (_cursor.isNull(_cursorIndexOfPaidAmt)) {
              _tmpPaidAmt = null;
            } else {
              _tmpPaidAmt = _cursor.getString(_cursorIndexOfPaidAmt);
            }
            _item.setPaidAmt(_tmpPaidAmt);
            final String _tmpPoundageAmt;
            if (_cursor.isNull(_cursorIndexOfPoundageAmt)) {
              _tmpPoundageAmt = null;
            } else {
              _tmpPoundageAmt = _cursor.getString(_cursorIndexOfPoundageAmt);
            }
            _item.setPoundageAmt(_tmpPoundageAmt);
            final String _tmpPayStatusCode;
            if (_cursor.isNull(_cursorIndexOfPayStatusCode)) {
              _tmpPayStatusCode = null;
            } else {
              _tmpPayStatusCode = _cursor.getString(_cursorIndexOfPayStatusCode);
            }
            _item.setPayStatusCode(_tmpPayStatusCode);
            final String _tmpMemberNo;
            if (_cursor.isNull(_cursorIndexOfMemberNo)) {
              _tmpMemberNo = null;
            } else {
              _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
            }
            _item.setMemberNo(_tmpMemberNo);
            final String _tmpConsumerName;
            if (_cursor.isNull(_cursorIndexOfConsumerName)) {
              _tmpConsumerName = null;
            } else {
              _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            }
            _item.setConsumerName(_tmpConsumerName);
            final String _tmpConsumerPhone;
            if (_cursor.isNull(_cursorIndexOfConsumerPhone)) {
              _tmpConsumerPhone = null;
            } else {
              _tmpConsumerPhone = _cursor.getString(_cursorIndexOfConsumerPhone);
            }
            _item.setConsumerPhone(_tmpConsumerPhone);
            final String _tmpRefundOrderNo;
            if (_cursor.isNull(_cursorIndexOfRefundOrderNo)) {
              _tmpRefundOrderNo = null;
            } else {
              _tmpRefundOrderNo = _cursor.getString(_cursorIndexOfRefundOrderNo);
            }
            _item.setRefundOrderNo(_tmpRefundOrderNo);
            final String _tmpRefundOutTradeNo;
            if (_cursor.isNull(_cursorIndexOfRefundOutTradeNo)) {
              _tmpRefundOutTradeNo = null;
            } else {
              _tmpRefundOutTradeNo = _cursor.getString(_cursorIndexOfRefundOutTradeNo);
            }
            _item.setRefundOutTradeNo(_tmpRefundOutTradeNo);
            final String _tmpRefundAmt;
            if (_cursor.isNull(_cursorIndexOfRefundAmt)) {
              _tmpRefundAmt = null;
            } else {
              _tmpRefundAmt = _cursor.getString(_cursorIndexOfRefundAmt);
            }
            _item.setRefundAmt(_tmpRefundAmt);
            final String _tmpRefundDiscAmt;
            if (_cursor.isNull(_cursorIndexOfRefundDiscAmt)) {
              _tmpRefundDiscAmt = null;
            } else {
              _tmpRefundDiscAmt = _cursor.getString(_cursorIndexOfRefundDiscAmt);
            }
            _item.setRefundDiscAmt(_tmpRefundDiscAmt);
            final String _tmpRefundStatus;
            if (_cursor.isNull(_cursorIndexOfRefundStatus)) {
              _tmpRefundStatus = null;
            } else {
              _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
            }
            _item.setRefundStatus(_tmpRefundStatus);
            final String _tmpCreateTime;
            if (_cursor.isNull(_cursorIndexOfCreateTime)) {
              _tmpCreateTime = null;
            } else {
              _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            }
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            }
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpOrderChannel;
            if (_cursor.isNull(_cursorIndexOfOrderChannel)) {
              _tmpOrderChannel = null;
            } else {
              _tmpOrderChannel = _cursor.getString(_cursorIndexOfOrderChannel);
            }
            _item.setOrderChannel(_tmpOrderChannel);
            final String _tmpOrderSource;
            if (_cursor.isNull(_cursorIndexOfOrderSource)) {
              _tmpOrderSource = null;
            } else {
              _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
            }
            _item.setOrderSource(_tmpOrderSource);
            final String _tmpRefundFlowNo;
            if (_cursor.isNull(_cursorIndexOfRefundFlowNo)) {
              _tmpRefundFlowNo = null;
            } else {
              _tmpRefundFlowNo = _cursor.getString(_cursorIndexOfRefundFlowNo);
            }
            _item.setRefundFlowNo(_tmpRefundFlowNo);
            _result.add(_item);
          }
          // Rows come back in whatever order SQLite returns them, because the query has no ORDER
          // BY.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally returns both even when a
          // column lookup or mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  // Deletes every flow whose orderNo appears in nos, in one statement and one transaction. The
  // statement filters on order number only and has no date condition.
  @Override
  public Object deleteItemsWithThirtyDay(final List<String> nos,
      final Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // length; for example, three order numbers produce DELETE FROM pos_order_flow WHERE
        // orderNo in (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM pos_order_flow WHERE orderNo in (");
        // nos must not be null, since size() is called on it. An empty list gives in (), which
        // SQLite accepts and which matches no row. Each element uses one host parameter, so the
        // list length counts against SQLite's limit on parameters per statement.
        final int _inputSize = nos.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on each call rather than taken from a cache, because its text
        // changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The bind index moves up once per element, so the nth order number fills the nth
        // placeholder; a null element binds NULL and matches no row.
        for (String _item : nos) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        // Binding is done before the transaction opens and only the execution runs inside it, so a
        // failure rolls back any rows this statement had already removed.
        __db.beginTransaction();
        try {
          // The delete count is dropped; the caller only learns that the statement finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  // Reports that this DAO needs no type converters; every column is bound and read as a plain
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

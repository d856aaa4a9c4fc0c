/*
 * Stores and queries point-of-sale orders in the pos_order table through Room, and builds shift
 * reports and order lists from it joined with pos_order_discount, pos_order_detail and
 * pos_order_flow. Three adapters built in the constructor turn an XOrder into insert, delete and
 * update statements, binding values through __s and __bind. Entity writes run inside an explicit
 * transaction on Room's coroutine executor. Lookups, column updates and reports pass their SQL,
 * their arguments in placeholder order and a row mapper to DaoQueries. Two methods run XOrderDao's
 * default bodies inside withTransaction, so the several writes in each commit or roll back
 * together.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder;
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderListItem;
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundListItem;
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleDetailItem;
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.GoodSaleVarietyAndAmount;
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.OrderSummary;
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.PayTypeSummary;
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftLogOrderSummary;
import cn.pelvidor.lib.common.network.bean.PayMode;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XOrderDao over pos_order, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_order here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XOrderDao_Impl implements XOrderDao {
  // The one database shared by the adapters, the transactions and every DaoQueries call below.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by all three insert overloads.
  private final EntityInsertionAdapter<XOrder> __insertionAdapterOfXOrder;

  // Matches rows by orderNo alone, so only that field of the passed entity affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<XOrder> __deletionAdapterOfXOrder;

  // Rewrites all 61 columns of the row whose orderNo equals the entity's orderNo.
  private final EntityDeletionOrUpdateAdapter<XOrder> __updateAdapterOfXOrder;

  public XOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an insert whose key conflicts with an existing row replaces that row
    // rather than failing.
    this.__insertionAdapterOfXOrder = new EntityInsertionAdapter<XOrder>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 61 placeholders must stay in the same order as the indexes used
        // in __bind; adding a column means adding a placeholder here, in the UPDATE and in __bind.
        return "INSERT OR REPLACE INTO `pos_order` (`orderNo`,`businessDate`,`brandGroupId`,`tenantId`,`storeId`,`storeName`,`lcpayMerchantNo`,`lcpayTerminalNo`,`cashierId`,`cashierName`,`posNo`,`traceNo`,`traceTime`,`ipAddress`,`shiftNo`,`orderChannel`,`orderStatus`,`orderSource`,`orderTime`,`payTime`,`completedTime`,`amt`,`discAmt`,`receiveAmt`,`paidAmt`,`prodAmt`,`prodPaidAmt`,`packageAmt`,`packagePaidAmt`,`prodNum`,`memberNo`,`consumerName`,`consumerPhone`,`openId`,`miniUserId`,`payType`,`pmSign`,`payStatus`,`refundOrderNo`,`refundOrderTime`,`refundPaidAmt`,`refundProdPaidAmt`,`refundPackagePaidAmt`,`refundQuantity`,`refundReason`,`refundStatus`,`localStatus`,`memo`,`createUser`,`createDate`,`modifyUser`,`modifyDate`,`foodType`,`refundReceiveAmt`,`memberCardNo`,`memberBalance`,`memberPoints`,`uesPoints`,`givePoints`,`giveExp`,`autoSwitch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XOrder entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXOrder = new EntityDeletionOrUpdateAdapter<XOrder>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_order` WHERE `orderNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XOrder entity) {
        // The DELETE has a single placeholder, so the key goes to index 1.
        __s(statement, 1, entity.getOrderNo());
      }
    };
    this.__updateAdapterOfXOrder = new EntityDeletionOrUpdateAdapter<XOrder>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint conflict instead of replacing rows;
        // the 62nd placeholder is the WHERE key after the 61 SET values.
        return "UPDATE OR ABORT `pos_order` SET `orderNo` = ?,`businessDate` = ?,`brandGroupId` = ?,`tenantId` = ?,`storeId` = ?,`storeName` = ?,`lcpayMerchantNo` = ?,`lcpayTerminalNo` = ?,`cashierId` = ?,`cashierName` = ?,`posNo` = ?,`traceNo` = ?,`traceTime` = ?,`ipAddress` = ?,`shiftNo` = ?,`orderChannel` = ?,`orderStatus` = ?,`orderSource` = ?,`orderTime` = ?,`payTime` = ?,`completedTime` = ?,`amt` = ?,`discAmt` = ?,`receiveAmt` = ?,`paidAmt` = ?,`prodAmt` = ?,`prodPaidAmt` = ?,`packageAmt` = ?,`packagePaidAmt` = ?,`prodNum` = ?,`memberNo` = ?,`consumerName` = ?,`consumerPhone` = ?,`openId` = ?,`miniUserId` = ?,`payType` = ?,`pmSign` = ?,`payStatus` = ?,`refundOrderNo` = ?,`refundOrderTime` = ?,`refundPaidAmt` = ?,`refundProdPaidAmt` = ?,`refundPackagePaidAmt` = ?,`refundQuantity` = ?,`refundReason` = ?,`refundStatus` = ?,`localStatus` = ?,`memo` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ?,`foodType` = ?,`refundReceiveAmt` = ?,`memberCardNo` = ?,`memberBalance` = ?,`memberPoints` = ?,`uesPoints` = ?,`givePoints` = ?,`giveExp` = ?,`autoSwitch` = ? WHERE `orderNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XOrder entity) {
        // Fills SET placeholders 1 to 61 exactly as the insert does.
        __bind(statement, entity);
        // Index 62 is the WHERE orderNo; since the same value also goes to SET orderNo, the key
        // column itself is never changed by this statement.
        __s(statement, 62, entity.getOrderNo());
      }
    };
  }

  // Binds a possibly null String; SQLite placeholders are 1-based, so index 1 is the first
  // question mark.
  private static void __s(SupportSQLiteStatement statement, int index, String value) {
    // A null field is stored as SQL NULL rather than being skipped, so updates clear columns whose
    // entity field is null.
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Binds the 61 columns in table order, 1 to 61.
  private static void __bind(SupportSQLiteStatement statement, XOrder entity) {
    __s(statement, 1, entity.getOrderNo());
    __s(statement, 2, entity.getBusinessDate());
    __s(statement, 3, entity.getBrandGroupId());
    __s(statement, 4, entity.getTenantId());
    __s(statement, 5, entity.getStoreId());
    __s(statement, 6, entity.getStoreName());
    __s(statement, 7, entity.getLcpayMerchantNo());
    __s(statement, 8, entity.getLcpayTerminalNo());
    __s(statement, 9, entity.getCashierId());
    __s(statement, 10, entity.getCashierName());
    __s(statement, 11, entity.getPosNo());
    __s(statement, 12, entity.getTraceNo());
    __s(statement, 13, entity.getTraceTime());
    __s(statement, 14, entity.getIpAddress());
    __s(statement, 15, entity.getShiftNo());
    __s(statement, 16, entity.getOrderChannel());
    __s(statement, 17, entity.getOrderStatus());
    __s(statement, 18, entity.getOrderSource());
    __s(statement, 19, entity.getOrderTime());
    __s(statement, 20, entity.getPayTime());
    __s(statement, 21, entity.getCompletedTime());
    __s(statement, 22, entity.getAmt());
    __s(statement, 23, entity.getDiscAmt());
    __s(statement, 24, entity.getReceiveAmt());
    __s(statement, 25, entity.getPaidAmt());
    __s(statement, 26, entity.getProdAmt());
    __s(statement, 27, entity.getProdPaidAmt());
    __s(statement, 28, entity.getPackageAmt());
    __s(statement, 29, entity.getPackagePaidAmt());
    __s(statement, 30, entity.getProdNum());
    __s(statement, 31, entity.getMemberNo());
    __s(statement, 32, entity.getConsumerName());
    __s(statement, 33, entity.getConsumerPhone());
    __s(statement, 34, entity.getOpenId());
    __s(statement, 35, entity.getMiniUserId());
    __s(statement, 36, entity.getPayType());
    __s(statement, 37, entity.getPmSign());
    __s(statement, 38, entity.getPayStatus());
    __s(statement, 39, entity.getRefundOrderNo());
    __s(statement, 40, entity.getRefundOrderTime());
    __s(statement, 41, entity.getRefundPaidAmt());
    __s(statement, 42, entity.getRefundProdPaidAmt());
    __s(statement, 43, entity.getRefundPackagePaidAmt());
    __s(statement, 44, entity.getRefundQuantity());
    __s(statement, 45, entity.getRefundReason());
    __s(statement, 46, entity.getRefundStatus());
    __s(statement, 47, entity.getLocalStatus());
    __s(statement, 48, entity.getMemo());
    __s(statement, 49, entity.getCreateUser());
    __s(statement, 50, entity.getCreateDate());
    __s(statement, 51, entity.getModifyUser());
    __s(statement, 52, entity.getModifyDate());
    __s(statement, 53, entity.getFoodType());
    __s(statement, 54, entity.getRefundReceiveAmt());
    __s(statement, 55, entity.getMemberCardNo());
    __s(statement, 56, entity.getMemberBalance());
    __s(statement, 57, entity.getMemberPoints());
    __s(statement, 58, entity.getUesPoints());
    __s(statement, 59, entity.getGivePoints());
    __s(statement, 60, entity.getGiveExp());
    // The one non-text column: true is stored as 1 and false as 0, which the cursor converter
    // reads back with a non-zero test.
    statement.bindLong(61, entity.getAutoSwitch() ? 1 : 0);
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XOrder __entityCursorConverter(Cursor c) {
    // Starts from a freshly constructed entity, so any column absent from the query result keeps
    // whatever value that constructor gives it.
    final XOrder entity = new XOrder();
    int i;
    // getColumnIndex returns -1 when the result set has no column of that name, which the guard on
    // each following line checks.
    i = c.getColumnIndex("orderNo");
    // getString returns null for an SQL NULL, so null text fields round-trip as null.
    if (i != -1) entity.setOrderNo(c.getString(i));
    i = c.getColumnIndex("businessDate");
    if (i != -1) entity.setBusinessDate(c.getString(i));
    i = c.getColumnIndex("brandGroupId");
    if (i != -1) entity.setBrandGroupId(c.getString(i));
    i = c.getColumnIndex("tenantId");
    if (i != -1) entity.setTenantId(c.getString(i));
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("storeName");
    if (i != -1) entity.setStoreName(c.getString(i));
    i = c.getColumnIndex("lcpayMerchantNo");
    if (i != -1) entity.setLcpayMerchantNo(c.getString(i));
    i = c.getColumnIndex("lcpayTerminalNo");
    if (i != -1) entity.setLcpayTerminalNo(c.getString(i));
    i = c.getColumnIndex("cashierId");
    if (i != -1) entity.setCashierId(c.getString(i));
    i = c.getColumnIndex("cashierName");
    if (i != -1) entity.setCashierName(c.getString(i));
    i = c.getColumnIndex("posNo");
    if (i != -1) entity.setPosNo(c.getString(i));
    i = c.getColumnIndex("traceNo");
    if (i != -1) entity.setTraceNo(c.getString(i));
    i = c.getColumnIndex("traceTime");
    if (i != -1) entity.setTraceTime(c.getString(i));
    i = c.getColumnIndex("ipAddress");
    if (i != -1) entity.setIpAddress(c.getString(i));
    i = c.getColumnIndex("shiftNo");
    if (i != -1) entity.setShiftNo(c.getString(i));
    i = c.getColumnIndex("orderChannel");
    if (i != -1) entity.setOrderChannel(c.getString(i));
    i = c.getColumnIndex("orderStatus");
    if (i != -1) entity.setOrderStatus(c.getString(i));
    i = c.getColumnIndex("orderSource");
    if (i != -1) entity.setOrderSource(c.getString(i));
    i = c.getColumnIndex("orderTime");
    if (i != -1) entity.setOrderTime(c.getString(i));
    i = c.getColumnIndex("payTime");
    if (i != -1) entity.setPayTime(c.getString(i));
    i = c.getColumnIndex("completedTime");
    if (i != -1) entity.setCompletedTime(c.getString(i));
    i = c.getColumnIndex("amt");
    if (i != -1) entity.setAmt(c.getString(i));
    i = c.getColumnIndex("discAmt");
    if (i != -1) entity.setDiscAmt(c.getString(i));
    i = c.getColumnIndex("receiveAmt");
    if (i != -1) entity.setReceiveAmt(c.getString(i));
    i = c.getColumnIndex("paidAmt");
    if (i != -1) entity.setPaidAmt(c.getString(i));
    i = c.getColumnIndex("prodAmt");
    if (i != -1) entity.setProdAmt(c.getString(i));
    i = c.getColumnIndex("prodPaidAmt");
    if (i != -1) entity.setProdPaidAmt(c.getString(i));
    i = c.getColumnIndex("packageAmt");
    if (i != -1) entity.setPackageAmt(c.getString(i));
    i = c.getColumnIndex("packagePaidAmt");
    if (i != -1) entity.setPackagePaidAmt(c.getString(i));
    i = c.getColumnIndex("prodNum");
    if (i != -1) entity.setProdNum(c.getString(i));
    i = c.getColumnIndex("memberNo");
    if (i != -1) entity.setMemberNo(c.getString(i));
    i = c.getColumnIndex("consumerName");
    if (i != -1) entity.setConsumerName(c.getString(i));
    i = c.getColumnIndex("consumerPhone");
    if (i != -1) entity.setConsumerPhone(c.getString(i));
    i = c.getColumnIndex("openId");
    if (i != -1) entity.setOpenId(c.getString(i));
    i = c.getColumnIndex("miniUserId");
    if (i != -1) entity.setMiniUserId(c.getString(i));
    i = c.getColumnIndex("payType");
    if (i != -1) entity.setPayType(c.getString(i));
    i = c.getColumnIndex("pmSign");
    if (i != -1) entity.setPmSign(c.getString(i));
    i = c.getColumnIndex("payStatus");
    if (i != -1) entity.setPayStatus(c.getString(i));
    i = c.getColumnIndex("refundOrderNo");
    if (i != -1) entity.setRefundOrderNo(c.getString(i));
    i = c.getColumnIndex("refundOrderTime");
    if (i != -1) entity.setRefundOrderTime(c.getString(i));
    i = c.getColumnIndex("refundPaidAmt");
    if (i != -1) entity.setRefundPaidAmt(c.getString(i));
    i = c.getColumnIndex("refundProdPaidAmt");
    if (i != -1) entity.setRefundProdPaidAmt(c.getString(i));
    i = c.getColumnIndex("refundPackagePaidAmt");
    if (i != -1) entity.setRefundPackagePaidAmt(c.getString(i));
    i = c.getColumnIndex("refundQuantity");
    if (i != -1) entity.setRefundQuantity(c.getString(i));
    i = c.getColumnIndex("refundReason");
    if (i != -1) entity.setRefundReason(c.getString(i));
    i = c.getColumnIndex("refundStatus");
    if (i != -1) entity.setRefundStatus(c.getString(i));
    i = c.getColumnIndex("localStatus");
    if (i != -1) entity.setLocalStatus(c.getString(i));
    i = c.getColumnIndex("memo");
    if (i != -1) entity.setMemo(c.getString(i));
    i = c.getColumnIndex("createUser");
    if (i != -1) entity.setCreateUser(c.getString(i));
    i = c.getColumnIndex("createDate");
    if (i != -1) entity.setCreateDate(c.getString(i));
    i = c.getColumnIndex("modifyUser");
    if (i != -1) entity.setModifyUser(c.getString(i));
    i = c.getColumnIndex("modifyDate");
    if (i != -1) entity.setModifyDate(c.getString(i));
    i = c.getColumnIndex("foodType");
    if (i != -1) entity.setFoodType(c.getString(i));
    i = c.getColumnIndex("refundReceiveAmt");
    if (i != -1) entity.setRefundReceiveAmt(c.getString(i));
    i = c.getColumnIndex("memberCardNo");
    if (i != -1) entity.setMemberCardNo(c.getString(i));
    i = c.getColumnIndex("memberBalance");
    if (i != -1) entity.setMemberBalance(c.getString(i));
    i = c.getColumnIndex("memberPoints");
    if (i != -1) entity.setMemberPoints(c.getString(i));
    i = c.getColumnIndex("uesPoints");
    if (i != -1) entity.setUesPoints(c.getString(i));
    i = c.getColumnIndex("givePoints");
    if (i != -1) entity.setGivePoints(c.getString(i));
    i = c.getColumnIndex("giveExp");
    if (i != -1) entity.setGiveExp(c.getString(i));
    i = c.getColumnIndex("autoSwitch");
    // Any non-zero integer reads as true; for example a stored 1 becomes true and 0 becomes false.
    if (i != -1) entity.setAutoSwitch(c.getInt(i) != 0);
    return entity;
  }

  // Returns the row id SQLite reports for the written row; the transaction is marked successful
  // only after the insert returns, so an exception leaves endTransaction to roll it back.
  @Override
  public Object insert(final XOrder bean, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXOrder.insertAndReturnId(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Inserts every element in one transaction and returns one id per element in input order; if any
  // insert throws, none of them are kept.
  @Override
  public Object insert(final XOrder[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXOrder.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Same as the array overload, for a List.
  @Override
  public Object insert(final List<XOrder> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final List<Long> _result = __insertionAdapterOfXOrder.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Returns the number of rows deleted, 0 when no row has the entity's orderNo.
  @Override
  public Object delete(final XOrder bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXOrder.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Deletes each element by orderNo in one transaction and returns the total of rows removed;
  // duplicates in the array count once because the second delete finds no row.
  @Override
  public Object delete(final XOrder[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __deletionAdapterOfXOrder.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Returns the number of rows changed, 0 when no row has the entity's orderNo, in which case
  // nothing is inserted.
  @Override
  public Object update(final XOrder bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXOrder.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Updates each element in one transaction and returns the summed count of changed rows.
  @Override
  public Object update(final XOrder[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXOrder.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Same as the array overload, for a List.
  @Override
  public Object update(final List<XOrder> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Integer _result = __updateAdapterOfXOrder.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  // Maps a row onto OrderListItem by column name.
  static OrderListItem __orderListItem(Cursor c) {
    // Reads only the columns named here; extra columns in the result, such as a computed total,
    // are ignored.
    final OrderListItem item = new OrderListItem();
    item.setAmt(DaoQueries.str(c, "amt"));
    item.setDiscAmt(DaoQueries.str(c, "discAmt"));
    item.setPosNo(DaoQueries.str(c, "posNo"));
    item.setMemberNo(DaoQueries.str(c, "memberNo"));
    item.setOrderNo(DaoQueries.str(c, "orderNo"));
    item.setOrderSource(DaoQueries.str(c, "orderSource"));
    item.setOrderStatus(DaoQueries.str(c, "orderStatus"));
    item.setOrderTime(DaoQueries.str(c, "orderTime"));
    item.setPaidAmt(DaoQueries.str(c, "paidAmt"));
    item.setProdNum(DaoQueries.str(c, "prodNum"));
    item.setRefundStatus(DaoQueries.str(c, "refundStatus"));
    item.setStoreId(DaoQueries.str(c, "storeId"));
    item.setPayStatus(DaoQueries.str(c, "payStatus"));
    item.setLocalStatus(DaoQueries.str(c, "localStatus"));
    item.setPmSign(DaoQueries.str(c, "pmSign"));
    return item;
  }

  // Reads the aliases productId, productName, salesQuantity and saleAmount that
  // getProductSaleSummaryPaged gives its columns, so renaming an alias there breaks this mapping.
  static GoodSaleDetailItem __goodSaleDetailItem(Cursor c) {
    return new GoodSaleDetailItem(DaoQueries.str(c, "productId"), DaoQueries.str(c, "productName"), DaoQueries.str(c, "salesQuantity"), DaoQueries.str(c, "saleAmount"));
  }

  // Lists every order of the store with localStatus '1', mapped through the full entity converter.
  @Override
  public Object findHangOrder(final String storeId, final Continuation<? super List<XOrder>> $completion) {
    return DaoQueries.list(__db, XOrderDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_order WHERE localStatus = '1' AND storeId = ?", storeId);
  }

  // Returns the count of deleted rows, 0 when the order number is unknown.
  @Override
  public Object deleteByOrderNo(final String orderNo, final Continuation<? super Integer> $completion) {
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_order WHERE orderNo = ?", orderNo);
  }

  // Arguments follow placeholder order, so the new status comes before the order number even
  // though the parameters are declared the other way round.
  @Override
  public Object updateLocalStatus(final String orderNo, final String status, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_order SET localStatus = ? WHERE orderNo = ?", status, orderNo);
  }

  // Sets both status columns in one statement, so a reader never sees one changed without the
  // other.
  @Override
  public Object updateStatus(final String orderNo, final String payStatus, final String localStatus, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_order SET payStatus = ?, localStatus = ? WHERE orderNo = ?", payStatus, localStatus, orderNo);
  }

  // orgNo is matched against orderNo; it is bound last because the WHERE follows the SET.
  @Override
  public Object updateOrderStatus(final String orgNo, final String orderStatus, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_order SET orderStatus = ? WHERE orderNo = ?", orderStatus, orgNo);
  }

  // Same shape as updateOrderStatus, writing payStatus instead.
  @Override
  public Object updatePayStatus(final String orgNo, final String payStatus, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_order SET payStatus = ? WHERE orderNo = ?", payStatus, orgNo);
  }

  // Same shape as updateOrderStatus, writing refundReason instead.
  @Override
  public Object updateRefundReason(final String orgNo, final String reason, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_order SET refundReason = ? WHERE orderNo = ?", reason, orgNo);
  }

  // Writes the five member fields in one statement; the five values bind in SET order and the
  // order number last.
  @Override
  public Object updateMemberInfo(final String orgNo, final String memberBalance, final String memberPoints, final String uesPoints, final String givePoints, final String giveExp, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_order SET memberBalance = ?, memberPoints = ?, uesPoints = ?, givePoints = ?, giveExp = ? WHERE orderNo = ?", memberBalance, memberPoints, uesPoints, givePoints, giveExp, orgNo);
  }

  // Lists the orders of one cashier, shift and store, attaching a payName resolved by COALESCE:
  // first the payName of a pos_order_flow row with the same orderNo and pmSign; failing that, the
  // COMBINE pay name if the order's pmSign equals PayMode.COMBINE's sign; otherwise an empty
  // string. For example an order whose pmSign equals the COMBINE sign and has no flow row gets the
  // COMBINE name, while any other sign with no flow row gets ''. The first two arguments fill the
  // CASE, and the remaining three fill the WHERE.
  @Override
  public Object queryOrderWithEndTime(final String cashierId, final String shiftNo, final String storeId, final Continuation<? super List<ShiftLogOrderSummary>> $completion) {
    return DaoQueries.list(__db, c -> {
      final ShiftLogOrderSummary item = new ShiftLogOrderSummary();
      item.setOrderStatus(DaoQueries.str(c, "orderStatus"));
      item.setPayStatus(DaoQueries.str(c, "payStatus"));
      item.setPayType(DaoQueries.str(c, "payType"));
      item.setPaidAmt(DaoQueries.str(c, "paidAmt"));
      item.setPmSign(DaoQueries.str(c, "pmSign"));
      item.setPayName(DaoQueries.str(c, "payName"));
      return item;
    }, $completion, "SELECT *, COALESCE((SELECT f.payName FROM pos_order_flow f WHERE f.orderNo = pos_order.orderNo AND f.pmSign = pos_order.pmSign), CASE pos_order.pmSign WHEN ? THEN ? END, '') AS payName FROM pos_order WHERE cashierId = ? AND shiftNo = ? AND storeId = ?", PayMode.COMBINE.getPmSign(), PayMode.COMBINE.getPayName(), cashierId, shiftNo, storeId);
  }

  // LIMIT 1 keeps a single row even if several share the order number; what comes back when none
  // match is decided by DaoQueries.first.
  @Override
  public Object findByOrderNo(final String orderNo, final Continuation<? super XOrder> $completion) {
    return DaoQueries.first(__db, XOrderDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_order WHERE orderNo = ? LIMIT 1", orderNo);
  }

  // Returns full entities of orders whose refundOrderNo points at the given order and whose
  // orderStatus is '0', in no defined order; getRefundOrder applies the same filter but returns
  // three columns sorted by time.
  @Override
  public Object findRefundOrdersBySourceOrder(final String orgNo, final Continuation<? super List<XOrder>> $completion) {
    return DaoQueries.list(__db, XOrderDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_order WHERE refundOrderNo = ? AND orderStatus = '0'", orgNo);
  }

  // Writes to pos_order_flow rather than pos_order, matching the row by its id column; the four
  // values bind in SET order and the id last.
  @Override
  public Object updatePayStatusCode(final String id, final String payStatusCode, final String outTradeNo, final String payTime, final String payType, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_order_flow SET payStatusCode = ?, outTradeNo = ?, payTime = ?, payType = ? WHERE id = ?", payStatusCode, outTradeNo, payTime, payType, id);
  }

  // Runs XOrderDao's default shareOrderComplete inside one Room transaction, passing this DAO so
  // that its inner DAO calls join that transaction and roll back together if any step throws.
  @Override
  public Object shareOrderComplete(final String orderNo, final String outTradeNo, final String payType, final String payTime, final String flowId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XOrderDao.DefaultImpls.shareOrderComplete(XOrderDao_Impl.this, orderNo, outTradeNo, payType, payTime, flowId, _continuation), $completion);
  }

  @Override
  /** The pay-status key the order screens send (1 paid, 2 refunded, 3 unpaid, 4 cancelled) read against payStatus and orderStatus. */
  public Object queryOrderListPaged(final String startTime, final String endTime, final String storeId, final String orderType, final String cashierId, final String pmSign, final String payStatus, final String orderSource, final String id, final int limit, final int offset, final Continuation<? super List<OrderListItem>> $completion) {
    // Every filter is written as (? IS NULL OR ...), so each optional argument is bound twice and
    // null disables that filter; payStatus appears in five placeholders. A non-null orderType of
    // '2' keeps only rows with orderStatus '0', and any other non-null value keeps only rows whose
    // orderStatus is not '0'. Times are compared as text, so both bounds must share orderTime's
    // format, and both ends are inclusive. The LEFT JOIN with GROUP BY orderNo keeps orders that
    // have no discount rows, one result row per order, newest order number first, with limit rows
    // after skipping offset.
    return DaoQueries.list(__db, XOrderDao_Impl::__orderListItem, $completion, "SELECT oo.*, SUM(COALESCE(od.discAmt, 0)) AS totalDiscountAmt FROM pos_order oo LEFT JOIN pos_order_discount od ON oo.orderNo = od.orderNo WHERE (? IS NULL OR oo.orderTime >= ?) AND (? IS NULL OR oo.orderTime <= ?) AND (? IS NULL OR oo.storeId = ?) AND (? IS NULL OR (oo.orderStatus = '0') = (? = '2')) AND (? IS NULL OR oo.cashierId = ?) AND (? IS NULL OR oo.pmSign = ?) AND (? IS NULL OR (? = '1' AND oo.payStatus = '1' AND oo.orderStatus != '0') OR (? = '2' AND oo.orderStatus = '0') OR (? = '3' AND oo.payStatus = '0' AND oo.orderStatus NOT IN ('0', '5')) OR (? = '4' AND oo.orderStatus = '5')) AND (? IS NULL OR oo.orderSource = ?) AND (? IS NULL OR oo.orderNo = ?) AND (oo.paidAmt >= '0' OR oo.orderStatus = '0') GROUP BY oo.orderNo ORDER BY oo.orderNo DESC LIMIT ? OFFSET ?", startTime, startTime, endTime, endTime, storeId, storeId, orderType, orderType, cashierId, cashierId, pmSign, pmSign, payStatus, payStatus, payStatus, payStatus, payStatus, orderSource, orderSource, id, id, limit, offset);
  }

  // Totals the discount rows of the shift's orders, leaving out orders with orderStatus '0'; SQL
  // SUM yields NULL rather than 0 when no discount row matches.
  @Override
  public Object getOrderDiscountTotalAmt(final String cashierId, final String shiftNo, final String storeId, final Continuation<? super String> $completion) {
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT SUM(od.discAmt) FROM pos_order_discount od WHERE od.orderNo IN (SELECT orderNo FROM pos_order WHERE cashierId = ? AND shiftNo = ? AND storeId = ? AND orderStatus != '0' AND paidAmt >= '0')", cashierId, shiftNo, storeId);
  }

  @Override
  public Object getOrderSummary(final String shiftNo, final String storeId, final String cashierId, final Continuation<? super OrderSummary> $completion) {
    // Each comparison yields 1 or 0, so SUM(orderStatus = '4') counts matching rows. The WHERE
    // keeps only orderStatus '0' rows and orderStatus '4' rows that also have payStatus '1', so
    // the first column equals the sum of the next two. The two text amounts are COALESCEd to 0, so
    // they read as "0" when a shift has no rows of that kind. For example, two paid '4' orders
    // with paidAmt '10' and '5.5' give a fourth column of 15.5.
    return DaoQueries.first(__db, c -> new OrderSummary(c.getInt(0), c.getInt(1), c.getInt(2), c.getString(3), c.getString(4)), $completion,
        "SELECT COUNT(*), SUM(orderStatus = '4'), SUM(orderStatus = '0'), COALESCE(SUM(CASE WHEN orderStatus = '4' THEN paidAmt END), 0), COALESCE(SUM(CASE WHEN orderStatus = '0' THEN paidAmt END), 0) FROM pos_order WHERE shiftNo = ? AND storeId = ? AND cashierId = ? AND (orderStatus = '0' OR (orderStatus = '4' AND payStatus = '1'))", shiftNo, storeId, cashierId);
  }

  @Override
  public Object getSaleRefundNetByPayType(final String shiftNo, final String storeId, final String cashierId, final Continuation<? super List<PayTypeSummary>> $completion) {
    // Groups the shift's orders by pmSign, applying the same status filter as getOrderSummary. The
    // constructor takes the columns out of SELECT order: pmSign (0), pay name (6), the two amounts
    // (2, 3), the two counts (4, 5) and then MIN(payType) (1). The pay name is the largest
    // matching pos_order_flow payName in the group, else the COMBINE name for the COMBINE sign,
    // else NULL, since this query has no '' fallback. The first two arguments fill that CASE and
    // the last three fill the WHERE.
    return DaoQueries.list(__db, c -> new PayTypeSummary(c.getString(0), c.getString(6), c.getString(2), c.getString(3), c.getInt(4), c.getInt(5), c.getString(1)), $completion,
        "SELECT pmSign, MIN(payType), COALESCE(SUM(CASE WHEN orderStatus = '4' THEN paidAmt END), 0), COALESCE(SUM(CASE WHEN orderStatus = '0' THEN paidAmt END), 0), SUM(orderStatus = '4'), SUM(orderStatus = '0'), COALESCE(MAX((SELECT f.payName FROM pos_order_flow f WHERE f.orderNo = pos_order.orderNo AND f.pmSign = pos_order.pmSign)), CASE pmSign WHEN ? THEN ? END) FROM pos_order WHERE shiftNo = ? AND storeId = ? AND cashierId = ? AND (orderStatus = '0' OR (orderStatus = '4' AND payStatus = '1')) GROUP BY pmSign", PayMode.COMBINE.getPmSign(), PayMode.COMBINE.getPayName(), shiftNo, storeId, cashierId);
  }

  @Override
  public Object getSaleVarietyAndAmount(final String shiftNo, final String storeId, final String cashierId, final Continuation<? super GoodSaleVarietyAndAmount> $completion) {
    // Counts distinct products, and sums their paid amount and quantity, over detail rows of
    // orders with orderStatus '4'. The constructor receives the count, then the amount, then the
    // quantity, matching the SELECT order; both sums read "0" when no row matches.
    return DaoQueries.first(__db, c -> new GoodSaleVarietyAndAmount(c.getInt(0), c.getString(1), c.getString(2)), $completion,
        "SELECT COUNT(DISTINCT d.productId), COALESCE(SUM(d.prodPaidAmt), 0), COALESCE(SUM(d.quantity), 0) FROM pos_order_detail d INNER JOIN pos_order o ON o.orderNo = d.orderNo WHERE o.shiftNo = ? AND o.storeId = ? AND o.cashierId = ? AND o.orderStatus = '4'", shiftNo, storeId, cashierId);
  }

  // Groups detail rows of the shift's orderStatus '4' and '0' orders by product. sortBy 'saleQty'
  // or 'quantity' orders by summed quantity, and any other value, null included, orders by summed
  // paid amount. Only a sortOrder of "ASC" in any letter case, such as "asc", sorts ascending;
  // anything else, null included, sorts descending. Arguments bind as cashierId, shiftNo, storeId,
  // sortBy, limit and offset, following placeholder order.
  @Override
  public Object getProductSaleSummaryPaged(final String shiftNo, final String storeId, final String cashierId, final String sortBy, final String sortOrder, final String limit, final String offset, final String totalCount, final Continuation<? super List<GoodSaleDetailItem>> $completion) {
    // The direction is a keyword, not a value, so it is chosen here rather than bound.
    final String _sql = "SELECT d.productId AS productId, MIN(d.productName) AS productName, SUM(d.quantity) AS salesQuantity, SUM(d.prodPaidAmt) AS saleAmount FROM pos_order_detail d INNER JOIN pos_order o ON o.orderNo = d.orderNo WHERE o.cashierId = ? AND o.shiftNo = ? AND o.storeId = ? AND o.orderStatus IN ('4', '0') GROUP BY d.productId ORDER BY CASE ? WHEN 'saleQty' THEN SUM(d.quantity) WHEN 'quantity' THEN SUM(d.quantity) ELSE SUM(d.prodPaidAmt) END " + ("ASC".equalsIgnoreCase(sortOrder) ? "ASC" : "DESC") + " LIMIT ? OFFSET ?";
    return DaoQueries.list(__db, XOrderDao_Impl::__goodSaleDetailItem, $completion, _sql, cashierId, shiftNo, storeId, sortBy, limit, offset);
  }

  @Override
  public Object getRefundOrder(final String orderNo, final Continuation<? super List<RefundListItem>> $completion) {
    // Maps columns by position: orderNo, orderTime, paidAmt, with the oldest refund first.
    return DaoQueries.list(__db, c -> new RefundListItem(c.getString(0), c.getString(1), c.getString(2)), $completion, "SELECT orderNo, orderTime, paidAmt FROM pos_order WHERE refundOrderNo = ? AND orderStatus = '0' ORDER BY orderTime ASC", orderNo);
  }

  // Returns every order with localStatus '0', across all stores.
  @Override
  public Object checkUnknowOrder(final Continuation<? super List<XOrder>> $completion) {
    return DaoQueries.list(__db, XOrderDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_order WHERE localStatus = '0'");
  }

  // Returns every order with localStatus '2', across all stores.
  @Override
  public Object checkWaitUploadOrder(final Continuation<? super List<XOrder>> $completion) {
    return DaoQueries.list(__db, XOrderDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_order WHERE localStatus = '2'");
  }

  // Same pattern as shareOrderComplete: the default deleteAndGetDeletedOrderNos runs inside one
  // transaction, so its read of order numbers and its deletes see the same rows.
  @Override
  public Object deleteAndGetDeletedOrderNos(final String thirtyDaysAgo, final Continuation<? super List<String>> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XOrderDao.DefaultImpls.deleteAndGetDeletedOrderNos(XOrderDao_Impl.this, thirtyDaysAgo, _continuation), $completion);
  }

  @Override
  public Object deleteItemsWithThirtyDay(final List<String> nos, final Continuation<? super Unit> $completion) {
    return DaoQueries.write(__db, true, $completion, "DELETE FROM pos_order WHERE orderNo IN (?)", nos);
  }

  @Override
  public Object getOrderNosToDeleteByStatus(final String thirtyDaysAgo, final Continuation<? super List<String>> $completion) {
    // modifyDate is compared as text, so the cutoff must share its format; the comparison is
    // strict, so a row stamped exactly at the cutoff is kept.
    return DaoQueries.list(__db, DaoQueries.STRING, $completion, "SELECT orderNo FROM pos_order WHERE modifyDate < ? AND localStatus = '3'", thirtyDaysAgo);
  }

  // No type converters are needed because every column binds as a String except autoSwitch, which
  // binds as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

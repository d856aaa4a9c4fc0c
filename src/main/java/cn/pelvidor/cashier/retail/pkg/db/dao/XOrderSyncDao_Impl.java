/*
 * Stores orders in pos_order, their line rows in pos_order_detail, their payment flow rows in
 * pos_order_flow and their discount rows in pos_order_discount through Room, and reads them back
 * by orderNo. The constructor prepares an insert adapter for each of the four tables, update
 * adapters for the first three, and two reusable deletes. Each blocking write runs its one
 * statement in its own transaction. The suspending save methods run the interface's default bodies
 * inside withTransaction, so writes made there through this object commit or roll back together.
 * Columns travel as nullable strings except autoSwitch, which is stored as 0 or 1, and bind
 * positions follow the column order of each SQL string.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder;
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail;
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount;
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements XOrderSyncDao on a single RoomDatabase. Every adapter and shared statement is built
 * once in the constructor and reused by all later calls, so one instance serves every call for the
 * database passed in. Adapters hold compiled statements that are handed out and returned, so they
 * are shared state across calls. Keep each SQL column list and its bind chain in step whenever a
 * column changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XOrderSyncDao_Impl implements XOrderSyncDao {
  // Database that every statement and query runs against. It also supplies the beginTransaction,
  // setTransactionSuccessful and endTransaction calls that each blocking write puts around its
  // work.
  private final RoomDatabase __db;

  // Inserts whole XOrder rows with INSERT OR ABORT. A row that breaks a constraint of pos_order
  // throws instead of overwriting the stored row. Used only by insertOrder.
  private final EntityInsertionAdapter<XOrder> __insertionAdapterOfXOrder;

  // Inserts XOrderDetail rows with INSERT OR ABORT. Used by insertAllDetails, which writes a whole
  // list through it in one transaction.
  private final EntityInsertionAdapter<XOrderDetail> __insertionAdapterOfXOrderDetail;

  // Inserts XOrderFlow rows with INSERT OR ABORT. Used by insertAllFlows.
  private final EntityInsertionAdapter<XOrderFlow> __insertionAdapterOfXOrderFlow;

  // Unlike the other three insert adapters, this one uses INSERT OR REPLACE. A discount row that
  // conflicts with a stored one replaces it instead of failing.
  private final EntityInsertionAdapter<XOrderDiscount> __insertionAdapterOfXOrderDiscount;

  // Rewrites every column of the pos_order row whose orderNo equals the entity's orderNo. Feeds
  // updateOrder.
  private final EntityDeletionOrUpdateAdapter<XOrder> __updateAdapterOfXOrder;

  // Rewrites every column of a pos_order_detail row matched by its id column, not by uid. Feeds
  // updateDetails.
  private final EntityDeletionOrUpdateAdapter<XOrderDetail> __updateAdapterOfXOrderDetail;

  // Rewrites every column of a pos_order_flow row matched by id. Feeds updateFlows.
  private final EntityDeletionOrUpdateAdapter<XOrderFlow> __updateAdapterOfXOrderFlow;

  // A statement compiled once and handed out through acquire and release. Repeated deletes by
  // order number reuse it instead of recompiling the SQL. Used by deleteFlowsByOrderNo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFlowsByOrderNo;

  // The same reusable delete pattern for pos_order_discount, used by the suspending
  // deleteDiscountsByOrderNo.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscountsByOrderNo;

  // Only builds the adapter objects. Each adapter's SQL is compiled when its statement is first
  // acquired, so an error in a query string shows up on the first use of that adapter, not here.
  public XOrderSyncDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Order insert: 61 named columns and 61 placeholders. bind fills positions 1 to 60 from
    // nullable String getters and position 61 from the boolean autoSwitch.
    this.__insertionAdapterOfXOrder = new EntityInsertionAdapter<XOrder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint conflict aborts this statement and raises an exception.
        // Inside insertOrder's transaction, that exception skips setTransactionSuccessful, so
        // nothing from the call is kept.
        return "INSERT OR ABORT INTO `pos_order` (`orderNo`,`businessDate`,`brandGroupId`,`tenantId`,`storeId`,`storeName`,`lcpayMerchantNo`,`lcpayTerminalNo`,`cashierId`,`cashierName`,`posNo`,`traceNo`,`traceTime`,`ipAddress`,`shiftNo`,`orderChannel`,`orderStatus`,`orderSource`,`orderTime`,`payTime`,`completedTime`,`amt`,`discAmt`,`receiveAmt`,`paidAmt`,`prodAmt`,`prodPaidAmt`,`packageAmt`,`packagePaidAmt`,`prodNum`,`memberNo`,`consumerName`,`consumerPhone`,`openId`,`miniUserId`,`payType`,`pmSign`,`payStatus`,`refundOrderNo`,`refundOrderTime`,`refundPaidAmt`,`refundProdPaidAmt`,`refundPackagePaidAmt`,`refundQuantity`,`refundReason`,`refundStatus`,`localStatus`,`memo`,`createUser`,`createDate`,`modifyUser`,`modifyDate`,`foodType`,`refundReceiveAmt`,`memberCardNo`,`memberBalance`,`memberPoints`,`uesPoints`,`givePoints`,`giveExp`,`autoSwitch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity on the adapter's shared statement. All 61 positions are bound on
      // every call, so no value from a previously inserted entity can survive in the reused
      // statement.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final XOrder entity) {
        // Position 1 is orderNo, the first column of the INSERT list. A null orderNo is bound as
        // SQL NULL rather than skipped, which keeps every later position aligned with its column.
        if (entity.getOrderNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderNo());
        }
        // Every String field below follows the same pattern: null becomes SQL NULL, anything else
        // is bound as text. None of the values is trimmed, parsed or defaulted on the way in.
        if (entity.getBusinessDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBusinessDate());
        }
        if (entity.getBrandGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBrandGroupId());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTenantId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStoreId());
        }
        if (entity.getStoreName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStoreName());
        }
        // lcpayMerchantNo and lcpayTerminalNo (positions 7 and 8) use the lowercase spelling of
        // pos_order. The flow table spells them lcPayMerchantNo and lcPayTerminalNo, so the two
        // entities expose them through differently named getters.
        if (entity.getLcpayMerchantNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLcpayMerchantNo());
        }
        if (entity.getLcpayTerminalNo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLcpayTerminalNo());
        }
        if (entity.getCashierId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCashierId());
        }
        if (entity.getCashierName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCashierName());
        }
        if (entity.getPosNo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPosNo());
        }
        if (entity.getTraceNo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTraceNo());
        }
        if (entity.getTraceTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTraceTime());
        }
        if (entity.getIpAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIpAddress());
        }
        if (entity.getShiftNo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getShiftNo());
        }
        if (entity.getOrderChannel() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOrderChannel());
        }
        if (entity.getOrderStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOrderStatus());
        }
        if (entity.getOrderSource() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOrderSource());
        }
        // orderTime, payTime and completedTime (positions 19 to 21) are strings. Room gives String
        // fields TEXT columns, so any SQL comparison on them is textual and sorts by time only if
        // the stored format sorts that way.
        if (entity.getOrderTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getOrderTime());
        }
        if (entity.getPayTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPayTime());
        }
        if (entity.getCompletedTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompletedTime());
        }
        // amt (position 22) and the other amount fields that follow are bound with bindString. The
        // entity's own string form, for example "12.50", is exactly what is stored; no rounding or
        // number formatting happens here.
        if (entity.getAmt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAmt());
        }
        if (entity.getDiscAmt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDiscAmt());
        }
        if (entity.getReceiveAmt() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getReceiveAmt());
        }
        if (entity.getPaidAmt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPaidAmt());
        }
        if (entity.getProdAmt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getProdAmt());
        }
        if (entity.getProdPaidAmt() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getProdPaidAmt());
        }
        if (entity.getPackageAmt() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getPackageAmt());
        }
        if (entity.getPackagePaidAmt() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getPackagePaidAmt());
        }
        // prodNum is also a String. A count of 3 is stored as whatever text the entity holds, such
        // as "3".
        if (entity.getProdNum() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getProdNum());
        }
        if (entity.getMemberNo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getMemberNo());
        }
        if (entity.getConsumerName() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getConsumerName());
        }
        if (entity.getConsumerPhone() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getConsumerPhone());
        }
        if (entity.getOpenId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getOpenId());
        }
        if (entity.getMiniUserId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getMiniUserId());
        }
        if (entity.getPayType() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getPayType());
        }
        if (entity.getPmSign() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getPmSign());
        }
        if (entity.getPayStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getPayStatus());
        }
        // The refund fields, refundOrderNo (39) through refundStatus (46), are written in the same
        // statement as the sale fields. A refund's data lives in the same pos_order row layout as
        // a sale's.
        if (entity.getRefundOrderNo() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getRefundOrderNo());
        }
        if (entity.getRefundOrderTime() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getRefundOrderTime());
        }
        if (entity.getRefundPaidAmt() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getRefundPaidAmt());
        }
        if (entity.getRefundProdPaidAmt() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getRefundProdPaidAmt());
        }
        if (entity.getRefundPackagePaidAmt() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getRefundPackagePaidAmt());
        }
        if (entity.getRefundQuantity() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getRefundQuantity());
        }
        if (entity.getRefundReason() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getRefundReason());
        }
        if (entity.getRefundStatus() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getRefundStatus());
        }
        // localStatus at position 47 is taken from the entity unchanged. This adapter never sets
        // or adjusts it, so the caller decides what local state a new row starts in.
        if (entity.getLocalStatus() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getLocalStatus());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getMemo());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getCreateUser());
        }
        // createUser, createDate, modifyUser and modifyDate (positions 49 to 52) come from the
        // entity as they are. No user or timestamp is filled in here, so a null stays null in the
        // row.
        if (entity.getCreateDate() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getModifyDate());
        }
        if (entity.getFoodType() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getFoodType());
        }
        // refundReceiveAmt sits at position 54, after foodType rather than beside the other refund
        // fields. Positions follow the order of the SQL column list, not the meaning of the
        // fields.
        if (entity.getRefundReceiveAmt() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getRefundReceiveAmt());
        }
        if (entity.getMemberCardNo() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getMemberCardNo());
        }
        if (entity.getMemberBalance() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getMemberBalance());
        }
        if (entity.getMemberPoints() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.getMemberPoints());
        }
        // uesPoints is spelled the same way in the getter and in the column name. Renaming only
        // one side would break the mapping between this bind chain and the table.
        if (entity.getUesPoints() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getUesPoints());
        }
        if (entity.getGivePoints() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getGivePoints());
        }
        if (entity.getGiveExp() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getGiveExp());
        }
        // autoSwitch is a primitive boolean, so it is never null. It is stored as 1 for true or 0
        // for false at the last position, 61, and findByOrderNo reverses this with a nonzero test.
        final int _tmp = entity.getAutoSwitch() ? 1 : 0;
        statement.bindLong(61, _tmp);
      }
    };
    // Detail insert: 54 columns, with uid at position 1 and id at position 2. The detail update
    // adapter matches rows by id, so a detail must carry its id when inserted for it to be
    // updatable later.
    this.__insertionAdapterOfXOrderDetail = new EntityInsertionAdapter<XOrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT here means a detail that conflicts with a stored row makes insertAllDetails
        // throw. The rows written earlier in that same call are then rolled back with it.
        return "INSERT OR ABORT INTO `pos_order_detail` (`uid`,`id`,`productSaleNo`,`orderNo`,`tenantId`,`storeId`,`showNumber`,`productId`,`productName`,`productType`,`weightWay`,`priceVolatile`,`parentId`,`barCode`,`productImgUrl`,`subNo`,`unitId`,`unitName`,`shortName`,`specId`,`specName`,`categoryId`,`categoryName`,`brandId`,`brandName`,`quantity`,`salesQuantity`,`prodUnitAmt`,`purchasePrice`,`prodSalesAmt`,`prodSubtotalDiscAmt`,`originalSubtotalAmt`,`prodPrice`,`prodSubtotalAmt`,`bargainReason`,`discountAmount`,`prodPaidAmt`,`prodDiscAmt`,`promotionInfo`,`invStatus`,`memo`,`createUser`,`createDate`,`modifyUser`,`modifyDate`,`refundStatus`,`refundProdPaidAmt`,`refundPackagePaidAmt`,`refundProdTotalPaidAmt`,`refundProdDiscAmt`,`refundProdSalesAmt`,`refundQuantity`,`refundProductNo`,`itemData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 54 in the column order of the INSERT above. Every field here is a
      // nullable String, so there is no conversion step.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final XOrderDetail entity) {
        // uid comes first. A null uid is bound as NULL like every other field; no value is
        // produced for it here.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getProductSaleNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductSaleNo());
        }
        // orderNo at position 4 is the column getDetailsByOrderNo filters on. A detail stored with
        // a null orderNo is never returned by that query, because orderNo = ? is never true for
        // NULL.
        if (entity.getOrderNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderNo());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTenantId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStoreId());
        }
        if (entity.getShowNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShowNumber());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductId());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductName());
        }
        if (entity.getProductType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductType());
        }
        if (entity.getWeightWay() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getWeightWay());
        }
        if (entity.getPriceVolatile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPriceVolatile());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getParentId());
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBarCode());
        }
        if (entity.getProductImgUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getProductImgUrl());
        }
        if (entity.getSubNo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSubNo());
        }
        if (entity.getUnitId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUnitId());
        }
        if (entity.getUnitName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUnitName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getShortName());
        }
        if (entity.getSpecId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSpecId());
        }
        if (entity.getSpecName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSpecName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCategoryName());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getBrandId());
        }
        if (entity.getBrandName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBrandName());
        }
        // quantity (26) and salesQuantity (27) are both stored as text, like the price and amount
        // fields after them.
        if (entity.getQuantity() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getQuantity());
        }
        if (entity.getSalesQuantity() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSalesQuantity());
        }
        if (entity.getProdUnitAmt() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getProdUnitAmt());
        }
        if (entity.getPurchasePrice() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getPurchasePrice());
        }
        if (entity.getProdSalesAmt() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getProdSalesAmt());
        }
        if (entity.getProdSubtotalDiscAmt() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getProdSubtotalDiscAmt());
        }
        if (entity.getOriginalSubtotalAmt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOriginalSubtotalAmt());
        }
        if (entity.getProdPrice() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getProdPrice());
        }
        if (entity.getProdSubtotalAmt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getProdSubtotalAmt());
        }
        if (entity.getBargainReason() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getBargainReason());
        }
        if (entity.getDiscountAmount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getDiscountAmount());
        }
        if (entity.getProdPaidAmt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getProdPaidAmt());
        }
        if (entity.getProdDiscAmt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getProdDiscAmt());
        }
        // promotionInfo is a single text column. Whatever structure the string holds is stored and
        // later read back as-is, with no parsing here.
        if (entity.getPromotionInfo() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPromotionInfo());
        }
        if (entity.getInvStatus() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getInvStatus());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getMemo());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getCreateUser());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getModifyDate());
        }
        if (entity.getRefundStatus() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getRefundStatus());
        }
        if (entity.getRefundProdPaidAmt() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getRefundProdPaidAmt());
        }
        if (entity.getRefundPackagePaidAmt() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getRefundPackagePaidAmt());
        }
        if (entity.getRefundProdTotalPaidAmt() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getRefundProdTotalPaidAmt());
        }
        if (entity.getRefundProdDiscAmt() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getRefundProdDiscAmt());
        }
        if (entity.getRefundProdSalesAmt() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getRefundProdSalesAmt());
        }
        if (entity.getRefundQuantity() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getRefundQuantity());
        }
        if (entity.getRefundProductNo() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getRefundProductNo());
        }
        // itemData is the last column, position 54. Adding a column means extending the INSERT
        // text, the placeholder count and this chain together, and doing the same for the update
        // adapter.
        if (entity.getItemData() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getItemData());
        }
      }
    };
    // Flow insert: 32 columns bound from nullable Strings, from id to refundFlowNo.
    this.__insertionAdapterOfXOrderFlow = new EntityInsertionAdapter<XOrderFlow>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT: a flow row that conflicts with a stored one fails insertAllFlows and rolls
        // back every flow written in that call.
        return "INSERT OR ABORT INTO `pos_order_flow` (`id`,`orderNo`,`tenantId`,`storeId`,`lcPayMerchantNo`,`lcPayTerminalNo`,`outTradeNo`,`payFlowNo`,`traceTime`,`payTime`,`payType`,`pmSign`,`payName`,`paymentAmt`,`discAmt`,`changeAmt`,`paidAmt`,`poundageAmt`,`payStatusCode`,`memberNo`,`consumerName`,`consumerPhone`,`refundOrderNo`,`refundOutTradeNo`,`refundAmt`,`refundDiscAmt`,`refundStatus`,`createTime`,`updateTime`,`orderChannel`,`orderSource`,`refundFlowNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 32 follow the column list above. A mismatch would store values under the
      // wrong columns without any error, since every column takes text.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final XOrderFlow entity) {
        // id at position 1 is the key that the flow update matches on.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // orderNo at position 2 links the flow to its order. deleteFlowsByOrderNo and
        // getFlowsByOrderNo both select on this column.
        if (entity.getOrderNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrderNo());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTenantId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreId());
        }
        if (entity.getLcPayMerchantNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLcPayMerchantNo());
        }
        if (entity.getLcPayTerminalNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLcPayTerminalNo());
        }
        if (entity.getOutTradeNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOutTradeNo());
        }
        // outTradeNo and payFlowNo (7 and 8) are stored as plain text. This adapter does not check
        // that they are unique.
        if (entity.getPayFlowNo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPayFlowNo());
        }
        if (entity.getTraceTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTraceTime());
        }
        if (entity.getPayTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPayTime());
        }
        if (entity.getPayType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPayType());
        }
        if (entity.getPmSign() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPmSign());
        }
        if (entity.getPayName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPayName());
        }
        // paymentAmt, discAmt, changeAmt, paidAmt and poundageAmt (positions 14 to 18) are all
        // bound as text in the entity's own string form.
        if (entity.getPaymentAmt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPaymentAmt());
        }
        if (entity.getDiscAmt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDiscAmt());
        }
        if (entity.getChangeAmt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getChangeAmt());
        }
        if (entity.getPaidAmt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPaidAmt());
        }
        if (entity.getPoundageAmt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPoundageAmt());
        }
        if (entity.getPayStatusCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPayStatusCode());
        }
        if (entity.getMemberNo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMemberNo());
        }
        if (entity.getConsumerName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getConsumerName());
        }
        if (entity.getConsumerPhone() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getConsumerPhone());
        }
        // The refund fields from refundOrderNo (23) to refundStatus (27) share the row with the
        // payment fields, just as in pos_order.
        if (entity.getRefundOrderNo() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getRefundOrderNo());
        }
        if (entity.getRefundOutTradeNo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getRefundOutTradeNo());
        }
        if (entity.getRefundAmt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getRefundAmt());
        }
        if (entity.getRefundDiscAmt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRefundDiscAmt());
        }
        if (entity.getRefundStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getRefundStatus());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getUpdateTime());
        }
        if (entity.getOrderChannel() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOrderChannel());
        }
        if (entity.getOrderSource() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOrderSource());
        }
        // refundFlowNo closes the list at position 32, matching the 32 placeholders of the INSERT.
        if (entity.getRefundFlowNo() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getRefundFlowNo());
        }
      }
    };
    // Discount insert: 19 columns. It is the only insert adapter in this class with REPLACE rather
    // than ABORT conflict handling.
    this.__insertionAdapterOfXOrderDiscount = new EntityInsertionAdapter<XOrderDiscount>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE: when a new row conflicts with a stored row on a unique or primary key,
        // SQLite deletes the stored row and inserts this one. Inserting the same discount twice
        // overwrites it instead of throwing.
        return "INSERT OR REPLACE INTO `pos_order_discount` (`id`,`orderNo`,`tenantId`,`storeId`,`activityType`,`discountType`,`discountMode`,`discountRatio`,`productSaleNo`,`discAmt`,`channelAmt`,`storeAmt`,`activityName`,`activityId`,`createTime`,`updateTime`,`memo`,`ruleTagType`,`labelText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 19 in column order, from id to labelText.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final XOrderDiscount entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // orderNo at position 2 is what deleteDiscountsByOrderNo matches. Every discount written
        // here can be cleared per order.
        if (entity.getOrderNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrderNo());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTenantId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreId());
        }
        // activityType, discountType and discountMode (5 to 7) are stored as text without any
        // check on their values.
        if (entity.getActivityType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getActivityType());
        }
        if (entity.getDiscountType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDiscountType());
        }
        if (entity.getDiscountMode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getDiscountMode());
        }
        // discountRatio is stored as text, like the amount fields discAmt, channelAmt and storeAmt
        // at 10 to 12.
        if (entity.getDiscountRatio() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDiscountRatio());
        }
        if (entity.getProductSaleNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductSaleNo());
        }
        if (entity.getDiscAmt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getDiscAmt());
        }
        if (entity.getChannelAmt() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getChannelAmt());
        }
        if (entity.getStoreAmt() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStoreAmt());
        }
        if (entity.getActivityName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getActivityName());
        }
        if (entity.getActivityId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getActivityId());
        }
        // createTime and updateTime come from the entity; nothing here fills them in.
        if (entity.getCreateTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getUpdateTime());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getMemo());
        }
        if (entity.getRuleTagType() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getRuleTagType());
        }
        // labelText is last, at position 19.
        if (entity.getLabelText() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getLabelText());
        }
      }
    };
    // Order update: binds all 61 columns again as the SET values, then binds orderNo a second time
    // at position 62 for the WHERE clause.
    this.__updateAdapterOfXOrder = new EntityDeletionOrUpdateAdapter<XOrder>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is matched by orderNo, and orderNo is also set to that same value. This update
        // can therefore never rename an order; it only changes the row whose orderNo equals the
        // entity's. OR ABORT turns a constraint violation into an exception.
        return "UPDATE OR ABORT `pos_order` SET `orderNo` = ?,`businessDate` = ?,`brandGroupId` = ?,`tenantId` = ?,`storeId` = ?,`storeName` = ?,`lcpayMerchantNo` = ?,`lcpayTerminalNo` = ?,`cashierId` = ?,`cashierName` = ?,`posNo` = ?,`traceNo` = ?,`traceTime` = ?,`ipAddress` = ?,`shiftNo` = ?,`orderChannel` = ?,`orderStatus` = ?,`orderSource` = ?,`orderTime` = ?,`payTime` = ?,`completedTime` = ?,`amt` = ?,`discAmt` = ?,`receiveAmt` = ?,`paidAmt` = ?,`prodAmt` = ?,`prodPaidAmt` = ?,`packageAmt` = ?,`packagePaidAmt` = ?,`prodNum` = ?,`memberNo` = ?,`consumerName` = ?,`consumerPhone` = ?,`openId` = ?,`miniUserId` = ?,`payType` = ?,`pmSign` = ?,`payStatus` = ?,`refundOrderNo` = ?,`refundOrderTime` = ?,`refundPaidAmt` = ?,`refundProdPaidAmt` = ?,`refundPackagePaidAmt` = ?,`refundQuantity` = ?,`refundReason` = ?,`refundStatus` = ?,`localStatus` = ?,`memo` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ?,`foodType` = ?,`refundReceiveAmt` = ?,`memberCardNo` = ?,`memberBalance` = ?,`memberPoints` = ?,`uesPoints` = ?,`givePoints` = ?,`giveExp` = ?,`autoSwitch` = ? WHERE `orderNo` = ?";
      }

      // Positions 1 to 61 repeat the insert adapter's binding exactly; position 62, the WHERE key,
      // is the only extra one.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final XOrder entity) {
        // SET orderNo from the entity. This equals the WHERE value bound at 62, so the key column
        // keeps its value.
        if (entity.getOrderNo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getOrderNo());
        }
        // Every column is overwritten, including with NULL. A caller that means to change a few
        // fields must pass an entity carrying the current values of all the others, for example
        // one loaded with findByOrderNo.
        if (entity.getBusinessDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getBusinessDate());
        }
        if (entity.getBrandGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBrandGroupId());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTenantId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStoreId());
        }
        if (entity.getStoreName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStoreName());
        }
        if (entity.getLcpayMerchantNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLcpayMerchantNo());
        }
        if (entity.getLcpayTerminalNo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLcpayTerminalNo());
        }
        if (entity.getCashierId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCashierId());
        }
        if (entity.getCashierName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCashierName());
        }
        if (entity.getPosNo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPosNo());
        }
        if (entity.getTraceNo() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTraceNo());
        }
        if (entity.getTraceTime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTraceTime());
        }
        if (entity.getIpAddress() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getIpAddress());
        }
        if (entity.getShiftNo() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getShiftNo());
        }
        if (entity.getOrderChannel() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOrderChannel());
        }
        if (entity.getOrderStatus() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOrderStatus());
        }
        if (entity.getOrderSource() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getOrderSource());
        }
        if (entity.getOrderTime() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getOrderTime());
        }
        if (entity.getPayTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getPayTime());
        }
        if (entity.getCompletedTime() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getCompletedTime());
        }
        if (entity.getAmt() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getAmt());
        }
        if (entity.getDiscAmt() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDiscAmt());
        }
        if (entity.getReceiveAmt() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getReceiveAmt());
        }
        if (entity.getPaidAmt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getPaidAmt());
        }
        if (entity.getProdAmt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getProdAmt());
        }
        if (entity.getProdPaidAmt() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getProdPaidAmt());
        }
        if (entity.getPackageAmt() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getPackageAmt());
        }
        if (entity.getPackagePaidAmt() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getPackagePaidAmt());
        }
        if (entity.getProdNum() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getProdNum());
        }
        if (entity.getMemberNo() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getMemberNo());
        }
        if (entity.getConsumerName() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getConsumerName());
        }
        if (entity.getConsumerPhone() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getConsumerPhone());
        }
        if (entity.getOpenId() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getOpenId());
        }
        if (entity.getMiniUserId() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getMiniUserId());
        }
        if (entity.getPayType() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getPayType());
        }
        if (entity.getPmSign() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getPmSign());
        }
        if (entity.getPayStatus() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getPayStatus());
        }
        if (entity.getRefundOrderNo() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getRefundOrderNo());
        }
        if (entity.getRefundOrderTime() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getRefundOrderTime());
        }
        if (entity.getRefundPaidAmt() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getRefundPaidAmt());
        }
        if (entity.getRefundProdPaidAmt() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getRefundProdPaidAmt());
        }
        if (entity.getRefundPackagePaidAmt() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getRefundPackagePaidAmt());
        }
        if (entity.getRefundQuantity() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getRefundQuantity());
        }
        if (entity.getRefundReason() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getRefundReason());
        }
        if (entity.getRefundStatus() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getRefundStatus());
        }
        // localStatus is overwritten like every other column, so an update always writes the
        // entity's current status.
        if (entity.getLocalStatus() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getLocalStatus());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getMemo());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getCreateUser());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getModifyDate());
        }
        if (entity.getFoodType() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getFoodType());
        }
        if (entity.getRefundReceiveAmt() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getRefundReceiveAmt());
        }
        if (entity.getMemberCardNo() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getMemberCardNo());
        }
        if (entity.getMemberBalance() == null) {
          statement.bindNull(56);
        } else {
          statement.bindString(56, entity.getMemberBalance());
        }
        if (entity.getMemberPoints() == null) {
          statement.bindNull(57);
        } else {
          statement.bindString(57, entity.getMemberPoints());
        }
        if (entity.getUesPoints() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getUesPoints());
        }
        if (entity.getGivePoints() == null) {
          statement.bindNull(59);
        } else {
          statement.bindString(59, entity.getGivePoints());
        }
        if (entity.getGiveExp() == null) {
          statement.bindNull(60);
        } else {
          statement.bindString(60, entity.getGiveExp());
        }
        // autoSwitch is written as 1 or 0 at position 61, the last SET value.
        final int _tmp = entity.getAutoSwitch() ? 1 : 0;
        statement.bindLong(61, _tmp);
        // Position 62 is the WHERE orderNo. For a null orderNo, NULL is bound and orderNo = NULL
        // is never true in SQL, so no row changes and updateOrder returns 0.
        if (entity.getOrderNo() == null) {
          statement.bindNull(62);
        } else {
          statement.bindString(62, entity.getOrderNo());
        }
      }
    };
    // Detail update: 54 SET values plus id at position 55 for the WHERE clause. uid is rewritten
    // along with everything else.
    this.__updateAdapterOfXOrderDetail = new EntityDeletionOrUpdateAdapter<XOrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched by id only. A detail whose id is null, or not present in the table,
        // updates nothing, and that shows up as a smaller total from updateDetails.
        return "UPDATE OR ABORT `pos_order_detail` SET `uid` = ?,`id` = ?,`productSaleNo` = ?,`orderNo` = ?,`tenantId` = ?,`storeId` = ?,`showNumber` = ?,`productId` = ?,`productName` = ?,`productType` = ?,`weightWay` = ?,`priceVolatile` = ?,`parentId` = ?,`barCode` = ?,`productImgUrl` = ?,`subNo` = ?,`unitId` = ?,`unitName` = ?,`shortName` = ?,`specId` = ?,`specName` = ?,`categoryId` = ?,`categoryName` = ?,`brandId` = ?,`brandName` = ?,`quantity` = ?,`salesQuantity` = ?,`prodUnitAmt` = ?,`purchasePrice` = ?,`prodSalesAmt` = ?,`prodSubtotalDiscAmt` = ?,`originalSubtotalAmt` = ?,`prodPrice` = ?,`prodSubtotalAmt` = ?,`bargainReason` = ?,`discountAmount` = ?,`prodPaidAmt` = ?,`prodDiscAmt` = ?,`promotionInfo` = ?,`invStatus` = ?,`memo` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ?,`refundStatus` = ?,`refundProdPaidAmt` = ?,`refundPackagePaidAmt` = ?,`refundProdTotalPaidAmt` = ?,`refundProdDiscAmt` = ?,`refundProdSalesAmt` = ?,`refundQuantity` = ?,`refundProductNo` = ?,`itemData` = ? WHERE `id` = ?";
      }

      // Positions 1 to 54 follow the detail insert exactly; position 55 is the key.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final XOrderDetail entity) {
        // uid is a SET value here, not part of the match. Passing a different uid changes the
        // stored uid of the row found by id.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
        // SET id to the entity's id. The WHERE clause at 55 uses the same value, so id stays
        // unchanged.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getProductSaleNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProductSaleNo());
        }
        if (entity.getOrderNo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrderNo());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTenantId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStoreId());
        }
        if (entity.getShowNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShowNumber());
        }
        if (entity.getProductId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductId());
        }
        if (entity.getProductName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductName());
        }
        if (entity.getProductType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getProductType());
        }
        if (entity.getWeightWay() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getWeightWay());
        }
        if (entity.getPriceVolatile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPriceVolatile());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getParentId());
        }
        if (entity.getBarCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getBarCode());
        }
        if (entity.getProductImgUrl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getProductImgUrl());
        }
        if (entity.getSubNo() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getSubNo());
        }
        if (entity.getUnitId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUnitId());
        }
        if (entity.getUnitName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getUnitName());
        }
        if (entity.getShortName() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getShortName());
        }
        if (entity.getSpecId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getSpecId());
        }
        if (entity.getSpecName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getSpecName());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getCategoryName());
        }
        if (entity.getBrandId() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getBrandId());
        }
        if (entity.getBrandName() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getBrandName());
        }
        if (entity.getQuantity() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getQuantity());
        }
        if (entity.getSalesQuantity() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getSalesQuantity());
        }
        if (entity.getProdUnitAmt() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getProdUnitAmt());
        }
        if (entity.getPurchasePrice() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getPurchasePrice());
        }
        if (entity.getProdSalesAmt() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getProdSalesAmt());
        }
        if (entity.getProdSubtotalDiscAmt() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getProdSubtotalDiscAmt());
        }
        if (entity.getOriginalSubtotalAmt() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getOriginalSubtotalAmt());
        }
        if (entity.getProdPrice() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getProdPrice());
        }
        if (entity.getProdSubtotalAmt() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getProdSubtotalAmt());
        }
        if (entity.getBargainReason() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getBargainReason());
        }
        if (entity.getDiscountAmount() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getDiscountAmount());
        }
        if (entity.getProdPaidAmt() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getProdPaidAmt());
        }
        if (entity.getProdDiscAmt() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getProdDiscAmt());
        }
        if (entity.getPromotionInfo() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getPromotionInfo());
        }
        if (entity.getInvStatus() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, entity.getInvStatus());
        }
        if (entity.getMemo() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, entity.getMemo());
        }
        if (entity.getCreateUser() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getCreateUser());
        }
        if (entity.getCreateDate() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, entity.getCreateDate());
        }
        if (entity.getModifyUser() == null) {
          statement.bindNull(44);
        } else {
          statement.bindString(44, entity.getModifyUser());
        }
        if (entity.getModifyDate() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getModifyDate());
        }
        if (entity.getRefundStatus() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getRefundStatus());
        }
        if (entity.getRefundProdPaidAmt() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getRefundProdPaidAmt());
        }
        if (entity.getRefundPackagePaidAmt() == null) {
          statement.bindNull(48);
        } else {
          statement.bindString(48, entity.getRefundPackagePaidAmt());
        }
        if (entity.getRefundProdTotalPaidAmt() == null) {
          statement.bindNull(49);
        } else {
          statement.bindString(49, entity.getRefundProdTotalPaidAmt());
        }
        if (entity.getRefundProdDiscAmt() == null) {
          statement.bindNull(50);
        } else {
          statement.bindString(50, entity.getRefundProdDiscAmt());
        }
        if (entity.getRefundProdSalesAmt() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getRefundProdSalesAmt());
        }
        if (entity.getRefundQuantity() == null) {
          statement.bindNull(52);
        } else {
          statement.bindString(52, entity.getRefundQuantity());
        }
        if (entity.getRefundProductNo() == null) {
          statement.bindNull(53);
        } else {
          statement.bindString(53, entity.getRefundProductNo());
        }
        if (entity.getItemData() == null) {
          statement.bindNull(54);
        } else {
          statement.bindString(54, entity.getItemData());
        }
        // Position 55 is the WHERE id. An entity with id "d1" changes only the row whose id is
        // "d1"; if no such row exists, it adds 0 to the total.
        if (entity.getId() == null) {
          statement.bindNull(55);
        } else {
          statement.bindString(55, entity.getId());
        }
      }
    };
    // Flow update: 32 SET values plus id at position 33.
    this.__updateAdapterOfXOrderFlow = new EntityDeletionOrUpdateAdapter<XOrderFlow>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matched by id, the same pattern as the detail update. OR ABORT raises an exception on a
        // constraint violation.
        return "UPDATE OR ABORT `pos_order_flow` SET `id` = ?,`orderNo` = ?,`tenantId` = ?,`storeId` = ?,`lcPayMerchantNo` = ?,`lcPayTerminalNo` = ?,`outTradeNo` = ?,`payFlowNo` = ?,`traceTime` = ?,`payTime` = ?,`payType` = ?,`pmSign` = ?,`payName` = ?,`paymentAmt` = ?,`discAmt` = ?,`changeAmt` = ?,`paidAmt` = ?,`poundageAmt` = ?,`payStatusCode` = ?,`memberNo` = ?,`consumerName` = ?,`consumerPhone` = ?,`refundOrderNo` = ?,`refundOutTradeNo` = ?,`refundAmt` = ?,`refundDiscAmt` = ?,`refundStatus` = ?,`createTime` = ?,`updateTime` = ?,`orderChannel` = ?,`orderSource` = ?,`refundFlowNo` = ? WHERE `id` = ?";
      }

      // Positions 1 to 32 as in the flow insert, then the key at 33.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final XOrderFlow entity) {
        // SET id, equal to the WHERE value bound at 33.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getOrderNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOrderNo());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTenantId());
        }
        if (entity.getStoreId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStoreId());
        }
        if (entity.getLcPayMerchantNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLcPayMerchantNo());
        }
        if (entity.getLcPayTerminalNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLcPayTerminalNo());
        }
        if (entity.getOutTradeNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getOutTradeNo());
        }
        if (entity.getPayFlowNo() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPayFlowNo());
        }
        if (entity.getTraceTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTraceTime());
        }
        if (entity.getPayTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPayTime());
        }
        if (entity.getPayType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPayType());
        }
        if (entity.getPmSign() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPmSign());
        }
        if (entity.getPayName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getPayName());
        }
        if (entity.getPaymentAmt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getPaymentAmt());
        }
        if (entity.getDiscAmt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDiscAmt());
        }
        if (entity.getChangeAmt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getChangeAmt());
        }
        if (entity.getPaidAmt() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getPaidAmt());
        }
        if (entity.getPoundageAmt() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getPoundageAmt());
        }
        if (entity.getPayStatusCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPayStatusCode());
        }
        if (entity.getMemberNo() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getMemberNo());
        }
        if (entity.getConsumerName() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getConsumerName());
        }
        if (entity.getConsumerPhone() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getConsumerPhone());
        }
        if (entity.getRefundOrderNo() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getRefundOrderNo());
        }
        if (entity.getRefundOutTradeNo() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getRefundOutTradeNo());
        }
        if (entity.getRefundAmt() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getRefundAmt());
        }
        if (entity.getRefundDiscAmt() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getRefundDiscAmt());
        }
        if (entity.getRefundStatus() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getRefundStatus());
        }
        if (entity.getCreateTime() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getUpdateTime());
        }
        if (entity.getOrderChannel() == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.getOrderChannel());
        }
        if (entity.getOrderSource() == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, entity.getOrderSource());
        }
        if (entity.getRefundFlowNo() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.getRefundFlowNo());
        }
        // Position 33 is the WHERE id. A null id binds NULL, matches no row, and counts 0.
        if (entity.getId() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, entity.getId());
        }
      }
    };
    // Shared delete for all flows of one order. Its single placeholder is bound in
    // deleteFlowsByOrderNo.
    this.__preparedStmtOfDeleteFlowsByOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches every flow row with that orderNo, so one call may remove zero, one or many rows.
        final String _query = "DELETE FROM pos_order_flow WHERE orderNo = ?";
        return _query;
      }
    };
    // Shared delete for all discounts of one order, used by the suspending
    // deleteDiscountsByOrderNo.
    this.__preparedStmtOfDeleteDiscountsByOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every discount row for the orderNo. Rows of other orders in pos_order_discount
        // are untouched.
        final String _query = "DELETE FROM pos_order_discount WHERE orderNo = ?";
        return _query;
      }
    };
  }

  // Blocking insert of one order. It returns the row id SQLite reports for the new row, which is
  // not the orderNo. A constraint conflict throws out of the try before setTransactionSuccessful,
  // so endTransaction rolls the insert back.
  @Override
  public long insertOrder(final XOrder order) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction while running off that transaction's thread. It throws
    // IllegalStateException in that case.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction, or nests inside one the caller already holds. A nested transaction only
    // becomes permanent when the outermost one commits.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's shared statement, binds this order, executes the
      // insert and releases the statement.
      final long _result = __insertionAdapterOfXOrder.insertAndReturnId(order);
      // Reached only when the insert did not throw. Without this mark, endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs: it commits if the transaction was marked successful and rolls back otherwise,
      // so an exception never leaves the transaction open.
      __db.endTransaction();
    }
  }

  // Inserts every detail in list order inside one transaction and returns their row ids in the
  // same order. An empty list inserts nothing and returns an empty list. If the third of five
  // details conflicts, the exception skips setTransactionSuccessful and the first two are rolled
  // back as well.
  @Override
  public List<Long> insertAllDetails(final List<XOrderDetail> details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsList reuses one acquired statement for all the entities, binding it
      // again for each one.
      final List<Long> _result = __insertionAdapterOfXOrderDetail.insertAndReturnIdsList(details);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all flows in one transaction, returning row ids in list order. A conflicting flow
  // throws and leaves none of this call's flows stored.
  @Override
  public List<Long> insertAllFlows(final List<XOrderFlow> flows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same reuse of one statement for the whole list as in insertAllDetails.
      final List<Long> _result = __insertionAdapterOfXOrderFlow.insertAndReturnIdsList(flows);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The same single-transaction batch as insertAllDetails, but through the REPLACE adapter. If two
  // discounts in the list collide on the same key, only the later one is left, and each of them
  // still gets a row id in the result.
  @Override
  public List<Long> insertDiscounts(final List<XOrderDiscount> discounts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A conflict replaces the stored row instead of throwing, so this batch fails only on errors
      // other than key conflicts.
      final List<Long> _result = __insertionAdapterOfXOrderDiscount.insertAndReturnIdsList(discounts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one order by orderNo and returns how many rows changed: 1 when a single row has that
  // orderNo, 0 when none does. A caller can treat 0 as "order not stored".
  @Override
  public int updateOrder(final XOrder order) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Accumulator in the same shape as the list variants; here it only ever receives a single
      // handle result.
      int _total = 0;
      // handle binds the entity, runs executeUpdateDelete on the shared statement and returns the
      // number of rows it affected.
      _total += __updateAdapterOfXOrder.handle(order);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each detail by id inside one transaction and returns the total number of rows changed.
  // Three details whose ids exist plus one whose id does not give 3; an empty list gives 0.
  @Override
  public int updateDetails(final List<XOrderDetail> details) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the update once per entity and adds up the counts.
      _total += __updateAdapterOfXOrderDetail.handleMultiple(details);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each flow by id in one transaction and returns the summed row count. An exception on
  // any flow rolls back the updates already made in the call.
  @Override
  public int updateFlows(final List<XOrderFlow> flows) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // Sums the per-flow counts exactly as updateDetails does.
      _total += __updateAdapterOfXOrderFlow.handleMultiple(flows);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending compound save. It runs XOrderSyncDao.DefaultImpls.saveOrderComplete with this
  // object and the four arguments inside RoomDatabaseKt.withTransaction, so any writes made
  // through this DAO share one transaction and are all rolled back if the body throws.
  @Override
  public Object saveOrderComplete(final XOrder orderNew, final List<XOrderDetail> updateDetailList,
      final List<XOrderFlow> orderFlowList, final List<XOrderDiscount> discountList,
      final Continuation<? super Unit> $completion) {
    // The lambda receives withTransaction's own continuation __cont, not $completion, so the body
    // resumes inside the transaction. $completion resumes the caller only after the transaction
    // has finished.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> XOrderSyncDao.DefaultImpls.saveOrderComplete(XOrderSyncDao_Impl.this, orderNew, updateDetailList, orderFlowList, discountList, __cont), $completion);
  }

  // Same wrapping as saveOrderComplete, for eight arguments: a refund order with its details,
  // flows and discounts, plus an order with its details, flows and discounts to update. Whatever
  // the default body writes through this DAO commits together or not at all.
  @Override
  public Object saveServerRefund(final XOrder refundOrder, final List<XOrderDetail> refundDetailList,
      final List<XOrderFlow> refundFlowList, final List<XOrderDiscount> refundDiscountList,
      final XOrder updateOrder, final List<XOrderDetail> updateDetailList,
      final List<XOrderFlow> updateFlowList, final List<XOrderDiscount> updateDiscountList,
      final Continuation<? super Unit> $completion) {
    // Passes this instance as the receiver, so the default body's calls go through the adapters
    // above and join the surrounding transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> XOrderSyncDao.DefaultImpls.saveServerRefund(XOrderSyncDao_Impl.this, refundOrder, refundDetailList, refundFlowList, refundDiscountList, updateOrder, updateDetailList, updateFlowList, updateDiscountList, __cont), $completion);
  }

  // Blocking delete of every flow row for orderNo, in its own transaction. It returns nothing, so
  // the number of removed rows is not reported. A null orderNo binds NULL and deletes nothing.
  @Override
  public void deleteFlowsByOrderNo(final String orderNo) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, which must go back through release; that
    // happens in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFlowsByOrderNo.acquire();
    int _argIndex = 1;
    // The single placeholder is position 1. NULL is bound for a null orderNo so the statement
    // never keeps a value from an earlier call.
    if (orderNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orderNo);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is handed back after the transaction
      // has closed and is then ready for the next caller.
      __preparedStmtOfDeleteFlowsByOrderNo.release(_stmt);
    }
  }

  // Suspending delete of all discounts for orderNo. It resumes with the number of removed rows: 2
  // for an order with two discount rows, 0 for an unknown or null orderNo.
  @Override
  public Object deleteDiscountsByOrderNo(final String orderNo,
      final Continuation<? super Integer> $completion) {
    // The true flag makes CoroutinesRoom.execute run the callable on Room's transaction
    // dispatcher. If the calling thread already holds a transaction, the callable runs directly
    // inside it instead.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquired inside call, so the shared statement is only taken on the thread that performs
        // the delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscountsByOrderNo.acquire();
        int _argIndex = 1;
        if (orderNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderNo);
        }
        __db.beginTransaction();
        try {
          // The deleted-row count, boxed as an Integer for the Callable and passed on to the
          // suspended caller.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after the transaction ends, just as in deleteFlowsByOrderNo.
          __preparedStmtOfDeleteDiscountsByOrderNo.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending lookup of one order by orderNo, optionally limited to one cashier; it resumes with
  // null when no row matches. ("A1", null) finds order A1 whichever cashier has it; ("A1", "c7")
  // finds it only if its cashierId is "c7".
  @Override
  public Object findByOrderNo(final String orderNo, final String cashierId,
      final Continuation<? super XOrder> $completion) {
    // The three cashierId placeholders make the cashier filter optional. The bracketed test is
    // true when the argument is NULL or the zero-length string; otherwise it requires cashierId to
    // equal the argument. A null orderNo never matches, since orderNo = NULL is not true.
    final String _sql = "SELECT * FROM pos_order WHERE orderNo = ? AND (? IS NULL OR ? = '' OR cashierId = ?)";
    // 4 is the placeholder count. RoomSQLiteQuery.acquire takes a pooled query object sized for
    // that many arguments, and release returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Position 1 is the orderNo placeholder.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // Positions 2, 3 and 4 all receive the same cashierId, one for each place it appears in the
    // SQL. Dropping one binding would leave a placeholder unbound.
    _argIndex = 2;
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    _argIndex = 3;
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    _argIndex = 4;
    if (cashierId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cashierId);
    }
    // Passed to execute so that cancelling the coroutine can interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is needed, so the callable runs on Room's query dispatcher rather
    // than the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<XOrder>() {
      @Override
      @Nullable
      public XOrder call() throws Exception {
        // false means the cursor is read directly instead of first being copied into memory; the
        // finally below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so a
          // table without one of these columns fails here instead of leaving a field unset.
          final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
          final int _cursorIndexOfBusinessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "businessDate");
          final int _cursorIndexOfBrandGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandGroupId");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfStoreName = CursorUtil.getColumnIndexOrThrow(_cursor, "storeName");
          final int _cursorIndexOfLcpayMerchantNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lcpayMerchantNo");
          final int _cursorIndexOfLcpayTerminalNo = CursorUtil.getColumnIndexOrThrow(_cursor, "lcpayTerminalNo");
          final int _cursorIndexOfCashierId = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierId");
          final int _cursorIndexOfCashierName = CursorUtil.getColumnIndexOrThrow(_cursor, "cashierName");
          final int _cursorIndexOfPosNo = CursorUtil.getColumnIndexOrThrow(_cursor, "posNo");
          final int _cursorIndexOfTraceNo = CursorUtil.getColumnIndexOrThrow(_cursor, "traceNo");
          final int _cursorIndexOfTraceTime = CursorUtil.getColumnIndexOrThrow(_cursor, "traceTime");
          final int _cursorIndexOfIpAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ipAddress");
          final int _cursorIndexOfShiftNo = CursorUtil.getColumnIndexOrThrow(_cursor, "shiftNo");
          final int _cursorIndexOfOrderChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "orderChannel");
          final int _cursorIndexOfOrderStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatus");
          final int _cursorIndexOfOrderSource = CursorUtil.getColumnIndexOrThrow(_cursor, "orderSource");
          final int _cursorIndexOfOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "orderTime");
          final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "payTime");
          final int _cursorIndexOfCompletedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completedTime");
          final int _cursorIndexOfAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "amt");
          final int _cursorIndexOfDiscAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "discAmt");
          final int _cursorIndexOfReceiveAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "receiveAmt");
          final int _cursorIndexOfPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "paidAmt");
          final int _cursorIndexOfProdAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodAmt");
          final int _cursorIndexOfProdPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodPaidAmt");
          final int _cursorIndexOfPackageAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "packageAmt");
          final int _cursorIndexOfPackagePaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "packagePaidAmt");
          final int _cursorIndexOfProdNum = CursorUtil.getColumnIndexOrThrow(_cursor, "prodNum");
          final int _cursorIndexOfMemberNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNo");
          final int _cursorIndexOfConsumerName = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerName");
          final int _cursorIndexOfConsumerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerPhone");
          final int _cursorIndexOfOpenId = CursorUtil.getColumnIndexOrThrow(_cursor, "openId");
          final int _cursorIndexOfMiniUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "miniUserId");
          final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, "payType");
          final int _cursorIndexOfPmSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pmSign");
          final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
          final int _cursorIndexOfRefundOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refundOrderNo");
          final int _cursorIndexOfRefundOrderTime = CursorUtil.getColumnIndexOrThrow(_cursor, "refundOrderTime");
          final int _cursorIndexOfRefundPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundPaidAmt");
          final int _cursorIndexOfRefundProdPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundProdPaidAmt");
          final int _cursorIndexOfRefundPackagePaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundPackagePaidAmt");
          final int _cursorIndexOfRefundQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "refundQuantity");
          final int _cursorIndexOfRefundReason = CursorUtil.getColumnIndexOrThrow(_cursor, "refundReason");
          final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refundStatus");
          final int _cursorIndexOfLocalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "localStatus");
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
          final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
          final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "foodType");
          final int _cursorIndexOfRefundReceiveAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundReceiveAmt");
          final int _cursorIndexOfMemberCardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "memberCardNo");
          final int _cursorIndexOfMemberBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "memberBalance");
          final int _cursorIndexOfMemberPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "memberPoints");
          final int _cursorIndexOfUesPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "uesPoints");
          final int _cursorIndexOfGivePoints = CursorUtil.getColumnIndexOrThrow(_cursor, "givePoints");
          final int _cursorIndexOfGiveExp = CursorUtil.getColumnIndexOrThrow(_cursor, "giveExp");
          final int _cursorIndexOfAutoSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "autoSwitch");
          // Assigned exactly once, in one of the two branches below.
          final XOrder _result;
          // Only the first row is mapped; if several rows matched, the rest are ignored.
          if (_cursor.moveToFirst()) {
            _result = new XOrder();
            final String _tmpOrderNo;
            // Each field is checked with isNull before reading, so a NULL column yields a null
            // field and not an empty string.
            if (_cursor.isNull(_cursorIndexOfOrderNo)) {
              _tmpOrderNo = null;
            } else {
              _tmpOrderNo = _cursor.getString(_cursorIndexOfOrderNo);
            }
            _result.setOrderNo(_tmpOrderNo);
            final String _tmpBusinessDate;
            if (_cursor.isNull(_cursorIndexOfBusinessDate)) {
              _tmpBusinessDate = null;
            } else {
              _tmpBusinessDate = _cursor.getString(_cursorIndexOfBusinessDate);
            }
            _result.setBusinessDate(_tmpBusinessDate);
            final String _tmpBrandGroupId;
            if (_cursor.isNull(_cursorIndexOfBrandGroupId)) {
              _tmpBrandGroupId = null;
            } else {
              _tmpBrandGroupId = _cursor.getString(_cursorIndexOfBrandGroupId);
            }
            _result.setBrandGroupId(_tmpBrandGroupId);
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            _result.setTenantId(_tmpTenantId);
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            _result.setStoreId(_tmpStoreId);
            final String _tmpStoreName;
            if (_cursor.isNull(_cursorIndexOfStoreName)) {
              _tmpStoreName = null;
            } else {
              _tmpStoreName = _cursor.getString(_cursorIndexOfStoreName);
            }
            _result.setStoreName(_tmpStoreName);
            final String _tmpLcpayMerchantNo;
            if (_cursor.isNull(_cursorIndexOfLcpayMerchantNo)) {
              _tmpLcpayMerchantNo = null;
            } else {
              _tmpLcpayMerchantNo = _cursor.getString(_cursorIndexOfLcpayMerchantNo);
            }
            _result.setLcpayMerchantNo(_tmpLcpayMerchantNo);
            final String _tmpLcpayTerminalNo;
            if (_cursor.isNull(_cursorIndexOfLcpayTerminalNo)) {
              _tmpLcpayTerminalNo = null;
            } else {
              _tmpLcpayTerminalNo = _cursor.getString(_cursorIndexOfLcpayTerminalNo);
            }
            _result.setLcpayTerminalNo(_tmpLcpayTerminalNo);
            // cashierId is read back from the same column that the optional cashier filter in the
            // WHERE clause compares against.
            final String _tmpCashierId;
            if (_cursor.isNull(_cursorIndexOfCashierId)) {
              _tmpCashierId = null;
            } else {
              _tmpCashierId = _cursor.getString(_cursorIndexOfCashierId);
            }
            _result.setCashierId(_tmpCashierId);
            final String _tmpCashierName;
            if (_cursor.isNull(_cursorIndexOfCashierName)) {
              _tmpCashierName = null;
            } else {
              _tmpCashierName = _cursor.getString(_cursorIndexOfCashierName);
            }
            _result.setCashierName(_tmpCashierName);
            final String _tmpPosNo;
            if (_cursor.isNull(_cursorIndexOfPosNo)) {
              _tmpPosNo = null;
            } else {
              _tmpPosNo = _cursor.getString(_cursorIndexOfPosNo);
            }
            _result.setPosNo(_tmpPosNo);
            final String _tmpTraceNo;
            if (_cursor.isNull(_cursorIndexOfTraceNo)) {
              _tmpTraceNo = null;
            } else {
              _tmpTraceNo = _cursor.getString(_cursorIndexOfTraceNo);
            }
            _result.setTraceNo(_tmpTraceNo);
            final String _tmpTraceTime;
            if (_cursor.isNull(_cursorIndexOfTraceTime)) {
              _tmpTraceTime = null;
            } else {
              _tmpTraceTime = _cursor.getString(_cursorIndexOfTraceTime);
            }
            _result.setTraceTime(_tmpTraceTime);
            final String _tmpIpAddress;
            if (_cursor.isNull(_cursorIndexOfIpAddress)) {
              _tmpIpAddress = null;
            } else {
              _tmpIpAddress = _cursor.getString(_cursorIndexOfIpAddress);
            }
            _result.setIpAddress(_tmpIpAddress);
            final String _tmpShiftNo;
            if (_cursor.isNull(_cursorIndexOfShiftNo)) {
              _tmpShiftNo = null;
            } else {
              _tmpShiftNo = _cursor.getString(_cursorIndexOfShiftNo);
            }
            _result.setShiftNo(_tmpShiftNo);
            final String _tmpOrderChannel;
            if (_cursor.isNull(_cursorIndexOfOrderChannel)) {
              _tmpOrderChannel = null;
            } else {
              _tmpOrderChannel = _cursor.getString(_cursorIndexOfOrderChannel);
            }
            _result.setOrderChannel(_tmpOrderChannel);
            final String _tmpOrderStatus;
            if (_cursor.isNull(_cursorIndexOfOrderStatus)) {
              _tmpOrderStatus = null;
            } else {
              _tmpOrderStatus = _cursor.getString(_cursorIndexOfOrderStatus);
            }
            _result.setOrderStatus(_tmpOrderStatus);
            final String _tmpOrderSource;
            if (_cursor.isNull(_cursorIndexOfOrderSource)) {
              _tmpOrderSource = null;
            } else {
              _tmpOrderSource = _cursor.getString(_cursorIndexOfOrderSource);
            }
            _result.setOrderSource(_tmpOrderSource);
            final String _tmpOrderTime;
            if (_cursor.isNull(_cursorIndexOfOrderTime)) {
              _tmpOrderTime = null;
            } else {
              _tmpOrderTime = _cursor.getString(_cursorIndexOfOrderTime);
            }
            _result.setOrderTime(_tmpOrderTime);
            final String _tmpPayTime;
            if (_cursor.isNull(_cursorIndexOfPayTime)) {
              _tmpPayTime = null;
            } else {
              _tmpPayTime = _cursor.getString(_cursorIndexOfPayTime);
            }
            _result.setPayTime(_tmpPayTime);
            final String _tmpCompletedTime;
            if (_cursor.isNull(_cursorIndexOfCompletedTime)) {
              _tmpCompletedTime = null;
            } else {
              _tmpCompletedTime = _cursor.getString(_cursorIndexOfCompletedTime);
            }
            _result.setCompletedTime(_tmpCompletedTime);
            // Amounts come back as the text that was stored, with no parsing; "12.50" stays
            // "12.50".
            final String _tmpAmt;
            if (_cursor.isNull(_cursorIndexOfAmt)) {
              _tmpAmt = null;
            } else {
              _tmpAmt = _cursor.getString(_cursorIndexOfAmt);
            }
            _result.setAmt(_tmpAmt);
            final String _tmpDiscAmt;
            if (_cursor.isNull(_cursorIndexOfDiscAmt)) {
              _tmpDiscAmt = null;
            } else {
              _tmpDiscAmt = _cursor.getString(_cursorIndexOfDiscAmt);
            }
            _result.setDiscAmt(_tmpDiscAmt);
            final String _tmpReceiveAmt;
            if (_cursor.isNull(_cursorIndexOfReceiveAmt)) {
              _tmpReceiveAmt = null;
            } else {
              _tmpReceiveAmt = _cursor.getString(_cursorIndexOfReceiveAmt);
            }
            _result.setReceiveAmt(_tmpReceiveAmt);
            final String _tmpPaidAmt;
            if (_cursor.isNull(_cursorIndexOfPaidAmt)) {
              _tmpPaidAmt = null;
            } else {
              _tmpPaidAmt = _cursor.getString(_cursorIndexOfPaidAmt);
            }
            _result.setPaidAmt(_tmpPaidAmt);
            final String _tmpProdAmt;
            if (_cursor.isNull(_cursorIndexOfProdAmt)) {
              _tmpProdAmt = null;
            } else {
              _tmpProdAmt = _cursor.getString(_cursorIndexOfProdAmt);
            }
            _result.setProdAmt(_tmpProdAmt);
            final String _tmpProdPaidAmt;
            if (_cursor.isNull(_cursorIndexOfProdPaidAmt)) {
              _tmpProdPaidAmt = null;
            } else {
              _tmpProdPaidAmt = _cursor.getString(_cursorIndexOfProdPaidAmt);
            }
            _result.setProdPaidAmt(_tmpProdPaidAmt);
            final String _tmpPackageAmt;
            if (_cursor.isNull(_cursorIndexOfPackageAmt)) {
              _tmpPackageAmt = null;
            } else {
              _tmpPackageAmt = _cursor.getString(_cursorIndexOfPackageAmt);
            }
            _result.setPackageAmt(_tmpPackageAmt);
            final String _tmpPackagePaidAmt;
            if (_cursor.isNull(_cursorIndexOfPackagePaidAmt)) {
              _tmpPackagePaidAmt = null;
            } else {
              _tmpPackagePaidAmt = _cursor.getString(_cursorIndexOfPackagePaidAmt);
            }
            _result.setPackagePaidAmt(_tmpPackagePaidAmt);
            final String _tmpProdNum;
            if (_cursor.isNull(_cursorIndexOfProdNum)) {
              _tmpProdNum = null;
            } else {
              _tmpProdNum = _cursor.getString(_cursorIndexOfProdNum);
            }
            _result.setProdNum(_tmpProdNum);
            final String _tmpMemberNo;
            if (_cursor.isNull(_cursorIndexOfMemberNo)) {
              _tmpMemberNo = null;
            } else {
              _tmpMemberNo = _cursor.getString(_cursorIndexOfMemberNo);
            }
            _result.setMemberNo(_tmpMemberNo);
            final String _tmpConsumerName;
            if (_cursor.isNull(_cursorIndexOfConsumerName)) {
              _tmpConsumerName = null;
            } else {
              _tmpConsumerName = _cursor.getString(_cursorIndexOfConsumerName);
            }
            _result.setConsumerName(_tmpConsumerName);
            final String _tmpConsumerPhone;
            if (_cursor.isNull(_cursorIndexOfConsumerPhone)) {
              _tmpConsumerPhone = null;
            } else {
              _tmpConsumerPhone = _cursor.getString(_cursorIndexOfConsumerPhone);
            }
            _result.setConsumerPhone(_tmpConsumerPhone);
            final String _tmpOpenId;
            if (_cursor.isNull(_cursorIndexOfOpenId)) {
              _tmpOpenId = null;
            } else {
              _tmpOpenId = _cursor.getString(_cursorIndexOfOpenId);
            }
            _result.setOpenId(_tmpOpenId);
            final String _tmpMiniUserId;
            if (_cursor.isNull(_cursorIndexOfMiniUserId)) {
              _tmpMiniUserId = null;
            } else {
              _tmpMiniUserId = _cursor.getString(_cursorIndexOfMiniUserId);
            }
            _result.setMiniUserId(_tmpMiniUserId);
            final String _tmpPayType;
            if (_cursor.isNull(_cursorIndexOfPayType)) {
              _tmpPayType = null;
            } else {
              _tmpPayType = _cursor.getString(_cursorIndexOfPayType);
            }
            _result.setPayType(_tmpPayType);
            final String _tmpPmSign;
            if (_cursor.isNull(_cursorIndexOfPmSign)) {
              _tmpPmSign = null;
            } else {
              _tmpPmSign = _cursor.getString(_cursorIndexOfPmSign);
            }
            _result.setPmSign(_tmpPmSign);
            final String _tmpPayStatus;
            if (_cursor.isNull(_cursorIndexOfPayStatus)) {
              _tmpPayStatus = null;
            } else {
              _tmpPayStatus = _cursor.getString(_cursorIndexOfPayStatus);
            }
            _result.setPayStatus(_tmpPayStatus);
            final String _tmpRefundOrderNo;
            if (_cursor.isNull(_cursorIndexOfRefundOrderNo)) {
              _tmpRefundOrderNo = null;
            } else {
              _tmpRefundOrderNo = _cursor.getString(_cursorIndexOfRefundOrderNo);
            }
            _result.setRefundOrderNo(_tmpRefundOrderNo);
            final String _tmpRefundOrderTime;
            if (_cursor.isNull(_cursorIndexOfRefundOrderTime)) {
              _tmpRefundOrderTime = null;
            } else {
              _tmpRefundOrderTime = _cursor.getString(_cursorIndexOfRefundOrderTime);
            }
            _result.setRefundOrderTime(_tmpRefundOrderTime);
            final String _tmpRefundPaidAmt;
            if (_cursor.isNull(_cursorIndexOfRefundPaidAmt)) {
              _tmpRefundPaidAmt = null;
            } else {
              _tmpRefundPaidAmt = _cursor.getString(_cursorIndexOfRefundPaidAmt);
            }
            _result.setRefundPaidAmt(_tmpRefundPaidAmt);
            final String _tmpRefundProdPaidAmt;
            if (_cursor.isNull(_cursorIndexOfRefundProdPaidAmt)) {
              _tmpRefundProdPaidAmt = null;
            } else {
              _tmpRefundProdPaidAmt = _cursor.getString(_cursorIndexOfRefundProdPaidAmt);
            }
            _result.setRefundProdPaidAmt(_tmpRefundProdPaidAmt);
            final String _tmpRefundPackagePaidAmt;
            if (_cursor.isNull(_cursorIndexOfRefundPackagePaidAmt)) {
              _tmpRefundPackagePaidAmt = null;
            } else {
              _tmpRefundPackagePaidAmt = _cursor.getString(_cursorIndexOfRefundPackagePaidAmt);
            }
            _result.setRefundPackagePaidAmt(_tmpRefundPackagePaidAmt);
            final String _tmpRefundQuantity;
            if (_cursor.isNull(_cursorIndexOfRefundQuantity)) {
              _tmpRefundQuantity = null;
            } else {
              _tmpRefundQuantity = _cursor.getString(_cursorIndexOfRefundQuantity);
            }
            _result.setRefundQuantity(_tmpRefundQuantity);
            final String _tmpRefundReason;
            if (_cursor.isNull(_cursorIndexOfRefundReason)) {
              _tmpRefundReason = null;
            } else {
              _tmpRefundReason = _cursor.getString(_cursorIndexOfRefundReason);
            }
            _result.setRefundReason(_tmpRefundReason);
            final String _tmpRefundStatus;
            if (_cursor.isNull(_cursorIndexOfRefundStatus)) {
              _tmpRefundStatus = null;
            } else {
              _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
            }
            _result.setRefundStatus(_tmpRefundStatus);
            // localStatus is returned exactly as stored, so a caller reading it sees whatever the
            // last insert or update wrote.
            final String _tmpLocalStatus;
            if (_cursor.isNull(_cursorIndexOfLocalStatus)) {
              _tmpLocalStatus = null;
            } else {
              _tmpLocalStatus = _cursor.getString(_cursorIndexOfLocalStatus);
            }
            _result.setLocalStatus(_tmpLocalStatus);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            _result.setMemo(_tmpMemo);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _result.setCreateUser(_tmpCreateUser);
            final String _tmpCreateDate;
            if (_cursor.isNull(_cursorIndexOfCreateDate)) {
              _tmpCreateDate = null;
            } else {
              _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            }
            _result.setCreateDate(_tmpCreateDate);
            final String _tmpModifyUser;
            if (_cursor.isNull(_cursorIndexOfModifyUser)) {
              _tmpModifyUser = null;
            } else {
              _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
            }
            _result.setModifyUser(_tmpModifyUser);
            final String _tmpModifyDate;
            if (_cursor.isNull(_cursorIndexOfModifyDate)) {
              _tmpModifyDate = null;
            } else {
              _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            }
            _result.setModifyDate(_tmpModifyDate);
            final String _tmpFoodType;
            if (_cursor.isNull(_cursorIndexOfFoodType)) {
              _tmpFoodType = null;
            } else {
              _tmpFoodType = _cursor.getString(_cursorIndexOfFoodType);
            }
            _result.setFoodType(_tmpFoodType);
            final String _tmpRefundReceiveAmt;
            if (_cursor.isNull(_cursorIndexOfRefundReceiveAmt)) {
              _tmpRefundReceiveAmt = null;
            } else {
              _tmpRefundReceiveAmt = _cursor.getString(_cursorIndexOfRefundReceiveAmt);
            }
            _result.setRefundReceiveAmt(_tmpRefundReceiveAmt);
            final String _tmpMemberCardNo;
            if (_cursor.isNull(_cursorIndexOfMemberCardNo)) {
              _tmpMemberCardNo = null;
            } else {
              _tmpMemberCardNo = _cursor.getString(_cursorIndexOfMemberCardNo);
            }
            _result.setMemberCardNo(_tmpMemberCardNo);
            final String _tmpMemberBalance;
            if (_cursor.isNull(_cursorIndexOfMemberBalance)) {
              _tmpMemberBalance = null;
            } else {
              _tmpMemberBalance = _cursor.getString(_cursorIndexOfMemberBalance);
            }
            _result.setMemberBalance(_tmpMemberBalance);
            final String _tmpMemberPoints;
            if (_cursor.isNull(_cursorIndexOfMemberPoints)) {
              _tmpMemberPoints = null;
            } else {
              _tmpMemberPoints = _cursor.getString(_cursorIndexOfMemberPoints);
            }
            _result.setMemberPoints(_tmpMemberPoints);
            final String _tmpUesPoints;
            if (_cursor.isNull(_cursorIndexOfUesPoints)) {
              _tmpUesPoints = null;
            } else {
              _tmpUesPoints = _cursor.getString(_cursorIndexOfUesPoints);
            }
            _result.setUesPoints(_tmpUesPoints);
            final String _tmpGivePoints;
            if (_cursor.isNull(_cursorIndexOfGivePoints)) {
              _tmpGivePoints = null;
            } else {
              _tmpGivePoints = _cursor.getString(_cursorIndexOfGivePoints);
            }
            _result.setGivePoints(_tmpGivePoints);
            final String _tmpGiveExp;
            if (_cursor.isNull(_cursorIndexOfGiveExp)) {
              _tmpGiveExp = null;
            } else {
              _tmpGiveExp = _cursor.getString(_cursorIndexOfGiveExp);
            }
            _result.setGiveExp(_tmpGiveExp);
            // autoSwitch has no isNull check, because the entity field is a primitive boolean and
            // cannot hold null.
            final boolean _tmpAutoSwitch;
            final int _tmp;
            // Read as an int. 1 maps to true and 0 to false, matching how both adapters bind it,
            // and any other nonzero value also counts as true.
            _tmp = _cursor.getInt(_cursorIndexOfAutoSwitch);
            _tmpAutoSwitch = _tmp != 0;
            _result.setAutoSwitch(_tmpAutoSwitch);
          } else {
            // No matching row, so the suspending call resumes with null and the caller has to
            // handle that case.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping succeeds or throws.
          // The query object must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of every detail for one orderNo, each mapped field by field into a new
  // XOrderDetail. It returns an empty list, not null, when no row matches or orderNo is null.
  @Override
  public List<XOrderDetail> getDetailsByOrderNo(final String orderNo) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns, which is not
    // guaranteed to be insertion order.
    final String _sql = "SELECT * FROM pos_order_detail WHERE orderNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // Unlike findByOrderNo, this runs on the caller's own thread. The check rejects use from a
    // suspending transaction's context off that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query goes through RoomDatabase.query, which refuses to run on the main thread unless
    // the database was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once before the loop; because of SELECT *, the column order
      // in the table does not matter.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProductSaleNo = CursorUtil.getColumnIndexOrThrow(_cursor, "productSaleNo");
      final int _cursorIndexOfOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNo");
      final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
      final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
      final int _cursorIndexOfShowNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "showNumber");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
      final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "productType");
      final int _cursorIndexOfWeightWay = CursorUtil.getColumnIndexOrThrow(_cursor, "weightWay");
      final int _cursorIndexOfPriceVolatile = CursorUtil.getColumnIndexOrThrow(_cursor, "priceVolatile");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfBarCode = CursorUtil.getColumnIndexOrThrow(_cursor, "barCode");
      final int _cursorIndexOfProductImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "productImgUrl");
      final int _cursorIndexOfSubNo = CursorUtil.getColumnIndexOrThrow(_cursor, "subNo");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfUnitName = CursorUtil.getColumnIndexOrThrow(_cursor, "unitName");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "shortName");
      final int _cursorIndexOfSpecId = CursorUtil.getColumnIndexOrThrow(_cursor, "specId");
      final int _cursorIndexOfSpecName = CursorUtil.getColumnIndexOrThrow(_cursor, "specName");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brandName");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfSalesQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "salesQuantity");
      final int _cursorIndexOfProdUnitAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodUnitAmt");
      final int _cursorIndexOfPurchasePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasePrice");
      final int _cursorIndexOfProdSalesAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodSalesAmt");
      final int _cursorIndexOfProdSubtotalDiscAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodSubtotalDiscAmt");
      final int _cursorIndexOfOriginalSubtotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "originalSubtotalAmt");
      final int _cursorIndexOfProdPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "prodPrice");
      final int _cursorIndexOfProdSubtotalAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodSubtotalAmt");
      final int _cursorIndexOfBargainReason = CursorUtil.getColumnIndexOrThrow(_cursor, "bargainReason");
      final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmount");
      final int _cursorIndexOfProdPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodPaidAmt");
      final int _cursorIndexOfProdDiscAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "prodDiscAmt");
      final int _cursorIndexOfPromotionInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionInfo");
      final int _cursorIndexOfInvStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "invStatus");
      final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "createUser");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfModifyUser = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyUser");
      final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyDate");
      final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "refundStatus");
      final int _cursorIndexOfRefundProdPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundProdPaidAmt");
      final int _cursorIndexOfRefundPackagePaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundPackagePaidAmt");
      final int _cursorIndexOfRefundProdTotalPaidAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundProdTotalPaidAmt");
      final int _cursorIndexOfRefundProdDiscAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundProdDiscAmt");
      final int _cursorIndexOfRefundProdSalesAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "refundProdSalesAmt");
      final int _cursorIndexOfRefundQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "refundQuantity");
      final int _cursorIndexOfRefundProductNo = CursorUtil.getColumnIndexOrThrow(_cursor, "refundProductNo");
      final int _cursorIndexOfItemData = CursorUtil.getColumnIndexOrThrow(_cursor, "itemData");
      // Sized to the row count up front so the list does not grow while it is filled.
      final List<XOrderDetail> _result = new ArrayList<XOrderDetail>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all for an empty result.
      while (_cursor.moveToNext()) {
        final XOrderDetail _item;
        // A fresh entity for each row, so no value can carry over from one row to the next.
        _item = new XOrderDetail();
        final String _tmpUid;
        if (_cursor.isNull(_cursorIndexOfUid)) {
          _tmpUid = null;
        } else {
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
        }
        // uid is restored alongside id, so a detail read here can be passed back to updateDetails
        // without losing uid, which that update also rewrites.
        _item.setUid(_tmpUid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // id is the key that updateDetails matches on; a detail read here can be updated without
        // setting it again.
        _item.setId(_tmpId);
        final String _tmpProductSaleNo;
        if (_cursor.isNull(_cursorIndexOfProductSaleNo)) {
          _tmpProductSaleNo = null;
        } else {
          _tmpProductSaleNo = _cursor.getString(_cursorIndexOfProductSaleNo);
        }
        _item.setProductSaleNo(_tmpProductSaleNo);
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
        final String _tmpShowNumber;
        if (_cursor.isNull(_cursorIndexOfShowNumber)) {
          _tmpShowNumber = null;
        } else {
          _tmpShowNumber = _cursor.getString(_cursorIndexOfShowNumber);
        }
        _item.setShowNumber(_tmpShowNumber);
        final String _tmpProductId;
        if (_cursor.isNull(_cursorIndexOfProductId)) {
          _tmpProductId = null;
        } else {
          _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        }
        _item.setProductId(_tmpProductId);
        final String _tmpProductName;
        if (_cursor.isNull(_cursorIndexOfProductName)) {
          _tmpProductName = null;
        } else {
          _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        }
        _item.setProductName(_tmpProductName);
        final String _tmpProductType;
        if (_cursor.isNull(_cursorIndexOfProductType)) {
          _tmpProductType = null;
        } else {
          _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
        }
        _item.setProductType(_tmpProductType);
        final String _tmpWeightWay;
        if (_cursor.isNull(_cursorIndexOfWeightWay)) {
          _tmpWeightWay = null;
        } else {
          _tmpWeightWay = _cursor.getString(_cursorIndexOfWeightWay);
        }
        _item.setWeightWay(_tmpWeightWay);
        final String _tmpPriceVolatile;
        if (_cursor.isNull(_cursorIndexOfPriceVolatile)) {
          _tmpPriceVolatile = null;
        } else {
          _tmpPriceVolatile = _cursor.getString(_cursorIndexOfPriceVolatile);
        }
        _item.setPriceVolatile(_tmpPriceVolatile);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpBarCode;
        if (_cursor.isNull(_cursorIndexOfBarCode)) {
          _tmpBarCode = null;
        } else {
          _tmpBarCode = _cursor.getString(_cursorIndexOfBarCode);
        }
        _item.setBarCode(_tmpBarCode);
        final String _tmpProductImgUrl;
        if (_cursor.isNull(_cursorIndexOfProductImgUrl)) {
          _tmpProductImgUrl = null;
        } else {
          _tmpProductImgUrl = _cursor.getString(_cursorIndexOfProductImgUrl);
        }
        _item.setProductImgUrl(_tmpProductImgUrl);
        final String _tmpSubNo;
        if (_cursor.isNull(_cursorIndexOfSubNo)) {
          _tmpSubNo = null;
        } else {
          _tmpSubNo = _cursor.getString(_cursorIndexOfSubNo);
        }
        _item.setSubNo(_tmpSubNo);
        final String _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
        }
        _item.setUnitId(_tmpUnitId);
        final String _tmpUnitName;
        if (_cursor.isNull(_cursorIndexOfUnitName)) {
          _tmpUnitName = null;
        } else {
          _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        }
        _item.setUnitName(_tmpUnitName);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        final String _tmpSpecId;
        if (_cursor.isNull(_cursorIndexOfSpecId)) {
          _tmpSpecId = null;
        } else {
          _tmpSpecId = _cursor.getString(_cursorIndexOfSpecId);
        }
        _item.setSpecId(_tmpSpecId);
        final String _tmpSpecName;
        if (_cursor.isNull(_cursorIndexOfSpecName)) {
          _tmpSpecName = null;
        } else {
          _tmpSpecName = _cursor.getString(_cursorIndexOfSpecName);
        }
        _item.setSpecName(_tmpSpecName);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpBrandId;
        if (_cursor.isNull(_cursorIndexOfBrandId)) {
          _tmpBrandId = null;
        } else {
          _tmpBrandId = _cursor.getString(_cursorIndexOfBrandId);
        }
        _item.setBrandId(_tmpBrandId);
        final String _tmpBrandName;
        if (_cursor.isNull(_cursorIndexOfBrandName)) {
          _tmpBrandName = null;
        } else {
          _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
        }
        _item.setBrandName(_tmpBrandName);
        final String _tmpQuantity;
        if (_cursor.isNull(_cursorIndexOfQuantity)) {
          _tmpQuantity = null;
        } else {
          _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        }
        _item.setQuantity(_tmpQuantity);
        final String _tmpSalesQuantity;
        if (_cursor.isNull(_cursorIndexOfSalesQuantity)) {
          _tmpSalesQuantity = null;
        } else {
          _tmpSalesQuantity = _cursor.getString(_cursorIndexOfSalesQuantity);
        }
        _item.setSalesQuantity(_tmpSalesQuantity);
        final String _tmpProdUnitAmt;
        if (_cursor.isNull(_cursorIndexOfProdUnitAmt)) {
          _tmpProdUnitAmt = null;
        } else {
          _tmpProdUnitAmt = _cursor.getString(_cursorIndexOfProdUnitAmt);
        }
        _item.setProdUnitAmt(_tmpProdUnitAmt);
        final String _tmpPurchasePrice;
        if (_cursor.isNull(_cursorIndexOfPurchasePrice)) {
          _tmpPurchasePrice = null;
        } else {
          _tmpPurchasePrice = _cursor.getString(_cursorIndexOfPurchasePrice);
        }
        _item.setPurchasePrice(_tmpPurchasePrice);
        final String _tmpProdSalesAmt;
        if (_cursor.isNull(_cursorIndexOfProdSalesAmt)) {
          _tmpProdSalesAmt = null;
        } else {
          _tmpProdSalesAmt = _cursor.getString(_cursorIndexOfProdSalesAmt);
        }
        _item.setProdSalesAmt(_tmpProdSalesAmt);
        final String _tmpProdSubtotalDiscAmt;
        if (_cursor.isNull(_cursorIndexOfProdSubtotalDiscAmt)) {
          _tmpProdSubtotalDiscAmt = null;
        } else {
          _tmpProdSubtotalDiscAmt = _cursor.getString(_cursorIndexOfProdSubtotalDiscAmt);
        }
        _item.setProdSubtotalDiscAmt(_tmpProdSubtotalDiscAmt);
        final String _tmpOriginalSubtotalAmt;
        if (_cursor.isNull(_cursorIndexOfOriginalSubtotalAmt)) {
          _tmpOriginalSubtotalAmt = null;
        } else {
          _tmpOriginalSubtotalAmt = _cursor.getString(_cursorIndexOfOriginalSubtotalAmt);
        }
        _item.setOriginalSubtotalAmt(_tmpOriginalSubtotalAmt);
        final String _tmpProdPrice;
        if (_cursor.isNull(_cursorIndexOfProdPrice)) {
          _tmpProdPrice = null;
        } else {
          _tmpProdPrice = _cursor.getString(_cursorIndexOfProdPrice);
        }
        _item.setProdPrice(_tmpProdPrice);
        final String _tmpProdSubtotalAmt;
        if (_cursor.isNull(_cursorIndexOfProdSubtotalAmt)) {
          _tmpProdSubtotalAmt = null;
        } else {
          _tmpProdSubtotalAmt = _cursor.getString(_cursorIndexOfProdSubtotalAmt);
        }
        _item.setProdSubtotalAmt(_tmpProdSubtotalAmt);
        final String _tmpBargainReason;
        if (_cursor.isNull(_cursorIndexOfBargainReason)) {
          _tmpBargainReason = null;
        } else {
          _tmpBargainReason = _cursor.getString(_cursorIndexOfBargainReason);
        }
        _item.setBargainReason(_tmpBargainReason);
        final String _tmpDiscountAmount;
        if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
          _tmpDiscountAmount = null;
        } else {
          _tmpDiscountAmount = _cursor.getString(_cursorIndexOfDiscountAmount);
        }
        _item.setDiscountAmount(_tmpDiscountAmount);
        final String _tmpProdPaidAmt;
        if (_cursor.isNull(_cursorIndexOfProdPaidAmt)) {
          _tmpProdPaidAmt = null;
        } else {
          _tmpProdPaidAmt = _cursor.getString(_cursorIndexOfProdPaidAmt);
        }
        _item.setProdPaidAmt(_tmpProdPaidAmt);
        final String _tmpProdDiscAmt;
        if (_cursor.isNull(_cursorIndexOfProdDiscAmt)) {
          _tmpProdDiscAmt = null;
        } else {
          _tmpProdDiscAmt = _cursor.getString(_cursorIndexOfProdDiscAmt);
        }
        _item.setProdDiscAmt(_tmpProdDiscAmt);
        final String _tmpPromotionInfo;
        if (_cursor.isNull(_cursorIndexOfPromotionInfo)) {
          _tmpPromotionInfo = null;
        } else {
          _tmpPromotionInfo = _cursor.getString(_cursorIndexOfPromotionInfo);
        }
        _item.setPromotionInfo(_tmpPromotionInfo);
        final String _tmpInvStatus;
        if (_cursor.isNull(_cursorIndexOfInvStatus)) {
          _tmpInvStatus = null;
        } else {
          _tmpInvStatus = _cursor.getString(_cursorIndexOfInvStatus);
        }
        _item.setInvStatus(_tmpInvStatus);
        final String _tmpMemo;
        if (_cursor.isNull(_cursorIndexOfMemo)) {
          _tmpMemo = null;
        } else {
          _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
        }
        _item.setMemo(_tmpMemo);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _item.setCreateUser(_tmpCreateUser);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item.setCreateDate(_tmpCreateDate);
        final String _tmpModifyUser;
        if (_cursor.isNull(_cursorIndexOfModifyUser)) {
          _tmpModifyUser = null;
        } else {
          _tmpModifyUser = _cursor.getString(_cursorIndexOfModifyUser);
        }
        _item.setModifyUser(_tmpModifyUser);
        final String _tmpModifyDate;
        if (_cursor.isNull(_cursorIndexOfModifyDate)) {
          _tmpModifyDate = null;
        } else {
          _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
        }
        _item.setModifyDate(_tmpModifyDate);
        final String _tmpRefundStatus;
        if (_cursor.isNull(_cursorIndexOfRefundStatus)) {
          _tmpRefundStatus = null;
        } else {
          _tmpRefundStatus = _cursor.getString(_cursorIndexOfRefundStatus);
        }
        _item.setRefundStatus(_tmpRefundStatus);
        final String _tmpRefundProdPaidAmt;
        if (_cursor.isNull(_cursorIndexOfRefundProdPaidAmt)) {
          _tmpRefundProdPaidAmt = null;
        } else {
          _tmpRefundProdPaidAmt = _cursor.getString(_cursorIndexOfRefundProdPaidAmt);
        }
        _item.setRefundProdPaidAmt(_tmpRefundProdPaidAmt);
        final String _tmpRefundPackagePaidAmt;
        if (_cursor.isNull(_cursorIndexOfRefundPackagePaidAmt)) {
          _tmpRefundPackagePaidAmt = null;
        } else {
          _tmpRefundPackagePaidAmt = _cursor.getString(_cursorIndexOfRefundPackagePaidAmt);
        }
        _item.setRefundPackagePaidAmt(_tmpRefundPackagePaidAmt);
        final String _tmpRefundProdTotalPaidAmt;
        if (_cursor.isNull(_cursorIndexOfRefundProdTotalPaidAmt)) {
          _tmpRefundProdTotalPaidAmt = null;
        } else {
          _tmpRefundProdTotalPaidAmt = _cursor.getString(_cursorIndexOfRefundProdTotalPaidAmt);
        }
        _item.setRefundProdTotalPaidAmt(_tmpRefundProdTotalPaidAmt);
        final String _tmpRefundProdDiscAmt;
        if (_cursor.isNull(_cursorIndexOfRefundProdDiscAmt)) {
          _tmpRefundProdDiscAmt = null;
        } else {
          _tmpRefundProdDiscAmt = _cursor.getString(_cursorIndexOfRefundProdDiscAmt);
        }
        _item.setRefundProdDiscAmt(_tmpRefundProdDiscAmt);
        final String _tmpRefundProdSalesAmt;
        if (_cursor.isNull(_cursorIndexOfRefundProdSalesAmt)) {
          _tmpRefundProdSalesAmt = null;
        } else {
          _tmpRefundProdSalesAmt = _cursor.getString(_cursorIndexOfRefundProdSalesAmt);
        }
        _item.setRefundProdSalesAmt(_tmpRefundProdSalesAmt);
        final String _tmpRefundQuantity;
        if (_cursor.isNull(_cursorIndexOfRefundQuantity)) {
          _tmpRefundQuantity = null;
        } else {
          _tmpRefundQuantity = _cursor.getString(_cursorIndexOfRefundQuantity);
        }
        _item.setRefundQuantity(_tmpRefundQuantity);
        final String _tmpRefundProductNo;
        if (_cursor.isNull(_cursorIndexOfRefundProductNo)) {
          _tmpRefundProductNo = null;
        } else {
          _tmpRefundProductNo = _cursor.getString(_cursorIndexOfRefundProductNo);
        }
        _item.setRefundProductNo(_tmpRefundProductNo);
        final String _tmpItemData;
        if (_cursor.isNull(_cursorIndexOfItemData)) {
          _tmpItemData = null;
        } else {
          _tmpItemData = _cursor.getString(_cursorIndexOfItemData);
        }
        _item.setItemData(_tmpItemData);
        // The item is added only after every field has been set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally holds even when a getter throws
      // partway through a row.
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every flow for one orderNo into new XOrderFlow objects. It returns an empty
  // list for no match or a null orderNo, under the same main-thread and transaction-context checks
  // as getDetailsByOrderNo.
  @Override
  public List<XOrderFlow> getFlowsByOrderNo(final String orderNo) {
    // No ORDER BY, so callers that need flows in payment order must sort the list themselves.
    final String _sql = "SELECT * FROM pos_order_flow WHERE orderNo = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // Same blocking-call check as getDetailsByOrderNo, made before the query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      // Presized to the row count, one entry per flow.
      final List<XOrderFlow> _result = new ArrayList<XOrderFlow>(_cursor.getCount());
      // Visits each row once; with no matching rows the loop body never runs and the empty list is
      // returned.
      while (_cursor.moveToNext()) {
        final XOrderFlow _item;
        _item = new XOrderFlow();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        // id is restored first; it is the key updateFlows matches on.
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
        // Added after all 32 fields have been set.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor closed and pooled query released on every path, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  // Delegates straight to XOrderSyncDao.DefaultImpls.replaceDiscounts with this object. Unlike
  // saveOrderComplete, no withTransaction is opened at this level, so the writes it makes through
  // this DAO share one transaction only if the body or the caller opens one.
  @Override
  public Object replaceDiscounts(final String orderNo, final List<XOrderDiscount> discounts,
      final Continuation<? super Unit> $completion) {
    // The caller's $completion is passed straight through, so the body's result and any exception
    // reach the caller unchanged.
    return XOrderSyncDao.DefaultImpls.replaceDiscounts(XOrderSyncDao_Impl.this, orderNo, discounts, $completion);
  }

  // Empty, because every column maps to String or boolean and none needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

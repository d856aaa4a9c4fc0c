/*
 * Stores and reads order-line rows of the pos_order_detail table through Room, turning each
 * XOrderDetail into one 54-column row and back again. The constructor builds three entity adapters
 * once: insert-or-replace, delete by id and update by id. It also builds one reusable
 * delete-by-order-number statement. The lookup by order number and the bulk delete build their SQL
 * on each call. Each method that touches the table is a Kotlin suspend function routed through
 * CoroutinesRoom.execute, and each write runs inside its own begin/mark-successful/end transaction
 * on the shared RoomDatabase. Every column is bound and read as nullable text.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The adapters and the shared statement are created against the same RoomDatabase and stored in
 * final fields. One instance can therefore serve all calls, and each compiled statement is reused
 * rather than recompiled per write.
 */
public final class XOrderDetailDao_Impl implements XOrderDetailDao {
  /**
   * The single database handle behind every adapter, statement, transaction and query here.
   * Transactions opened on it nest with any transaction the calling thread already holds.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the 54-column INSERT OR REPLACE once and binds a whole entity into it. All three
   * insert overloads use it.
   */
  private final EntityInsertionAdapter<XOrderDetail> __insertionAdapterOfXOrderDetail;

  /**
   * Deletes by the id column only, so the other 53 fields of the passed entity are ignored when
   * choosing the row to remove.
   */
  private final EntityDeletionOrUpdateAdapter<XOrderDetail> __deletionAdapterOfXOrderDetail;

  /**
   * Rewrites all 54 columns of the row whose id matches the entity's id. Both the array and the
   * list update overloads use it, as does the single-entity one.
   */
  private final EntityDeletionOrUpdateAdapter<XOrderDetail> __updateAdapterOfXOrderDetail;

  /**
   * Holds one compiled DELETE keyed on orderNo. Room hands this statement out through acquire and
   * takes it back through release, so two callers never bind into it at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderNo;

  /**
   * Only creates the adapters and the shared statement and stores the database. No SQL runs here;
   * each statement is compiled the first time an adapter or acquire needs it.
   */
  public XOrderDetailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's bind method fills placeholders in the exact column order of its
    // createQuery string. Adding, removing or reordering a column means changing both together, or
    // values land in the wrong columns.
    this.__insertionAdapterOfXOrderDetail = new EntityInsertionAdapter<XOrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // There are 54 named columns and 54 placeholders. With OR REPLACE, a row that clashes on a
        // uniqueness constraint is removed and the new one is written in its place, so inserting
        // an entity that already exists acts as a full overwrite instead of failing.
        return "INSERT OR REPLACE INTO `pos_order_detail` (`uid`,`id`,`productSaleNo`,`orderNo`,`tenantId`,`storeId`,`showNumber`,`productId`,`productName`,`productType`,`weightWay`,`priceVolatile`,`parentId`,`barCode`,`productImgUrl`,`subNo`,`unitId`,`unitName`,`shortName`,`specId`,`specName`,`categoryId`,`categoryName`,`brandId`,`brandName`,`quantity`,`salesQuantity`,`prodUnitAmt`,`purchasePrice`,`prodSalesAmt`,`prodSubtotalDiscAmt`,`originalSubtotalAmt`,`prodPrice`,`prodSubtotalAmt`,`bargainReason`,`discountAmount`,`prodPaidAmt`,`prodDiscAmt`,`promotionInfo`,`invStatus`,`memo`,`createUser`,`createDate`,`modifyUser`,`modifyDate`,`refundStatus`,`refundProdPaidAmt`,`refundPackagePaidAmt`,`refundProdTotalPaidAmt`,`refundProdDiscAmt`,`refundProdSalesAmt`,`refundQuantity`,`refundProductNo`,`itemData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder indexes are 1-based and follow the column list above: uid is 1, id is 2, and
      // so on up to itemData at 54. The statement is reused, and every one of the 54 slots is
      // bound on each call, so no value carries over from a previous entity.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final XOrderDetail value) {
        // Each field gets the same null check. A null getter result is stored as SQL NULL rather
        // than as the text "null", and any other value goes in unchanged as text.
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getProductSaleNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductSaleNo());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTenantId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreId());
        }
        if (value.getShowNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShowNumber());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductName());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductType());
        }
        if (value.getWeightWay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeightWay());
        }
        if (value.getPriceVolatile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriceVolatile());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParentId());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBarCode());
        }
        if (value.getProductImgUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductImgUrl());
        }
        if (value.getSubNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubNo());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnitId());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUnitName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShortName());
        }
        if (value.getSpecId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSpecId());
        }
        if (value.getSpecName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSpecName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCategoryName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBrandName());
        }
        // Quantities are bound as strings exactly as the entity holds them. Nothing here parses or
        // rounds them, so "1.50" and "1.5" are stored as different text.
        if (value.getQuantity() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getQuantity());
        }
        if (value.getSalesQuantity() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSalesQuantity());
        }
        // Money fields from here to refundQuantity are text as well. Any sum or comparison done in
        // SQL on them would follow text rules unless the query casts them.
        if (value.getProdUnitAmt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProdUnitAmt());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPurchasePrice());
        }
        if (value.getProdSalesAmt() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProdSalesAmt());
        }
        if (value.getProdSubtotalDiscAmt() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getProdSubtotalDiscAmt());
        }
        if (value.getOriginalSubtotalAmt() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOriginalSubtotalAmt());
        }
        if (value.getProdPrice() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getProdPrice());
        }
        if (value.getProdSubtotalAmt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getProdSubtotalAmt());
        }
        if (value.getBargainReason() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBargainReason());
        }
        if (value.getDiscountAmount() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDiscountAmount());
        }
        if (value.getProdPaidAmt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getProdPaidAmt());
        }
        if (value.getProdDiscAmt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getProdDiscAmt());
        }
        if (value.getPromotionInfo() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPromotionInfo());
        }
        if (value.getInvStatus() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getInvStatus());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMemo());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getModifyUser());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getModifyDate());
        }
        if (value.getRefundStatus() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRefundStatus());
        }
        if (value.getRefundProdPaidAmt() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getRefundProdPaidAmt());
        }
        if (value.getRefundPackagePaidAmt() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getRefundPackagePaidAmt());
        }
        if (value.getRefundProdTotalPaidAmt() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getRefundProdTotalPaidAmt());
        }
        if (value.getRefundProdDiscAmt() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRefundProdDiscAmt());
        }
        if (value.getRefundProdSalesAmt() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRefundProdSalesAmt());
        }
        if (value.getRefundQuantity() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRefundQuantity());
        }
        if (value.getRefundProductNo() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getRefundProductNo());
        }
        // itemData is the last of the 54 insert columns, so its index, 54, must equal the
        // placeholder count in createQuery.
        if (value.getItemData() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getItemData());
        }
      }
    };
    // The delete adapter's SQL names only the id column, so the entity passed to delete acts
    // purely as a carrier for its id.
    this.__deletionAdapterOfXOrderDetail = new EntityDeletionOrUpdateAdapter<XOrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With an id key, deleting an entity whose other fields are out of date still removes the
        // stored row, as long as the id matches.
        return "DELETE FROM `pos_order_detail` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final XOrderDetail value) {
        // A null id binds NULL. The test "id = NULL" is never true in SQL, so such an entity
        // deletes nothing and adds 0 to the returned count.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The update adapter binds one more value than the insert adapter: the 54 SET columns, then
    // the id again for the WHERE clause.
    this.__updateAdapterOfXOrderDetail = new EntityDeletionOrUpdateAdapter<XOrderDetail>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means that a constraint violation stops this statement and raises an exception.
        // Because the enclosing transaction is then never marked successful, the whole call's
        // changes roll back. A row with no matching id is not an error; it only counts 0.
        return "UPDATE OR ABORT `pos_order_detail` SET `uid` = ?,`id` = ?,`productSaleNo` = ?,`orderNo` = ?,`tenantId` = ?,`storeId` = ?,`showNumber` = ?,`productId` = ?,`productName` = ?,`productType` = ?,`weightWay` = ?,`priceVolatile` = ?,`parentId` = ?,`barCode` = ?,`productImgUrl` = ?,`subNo` = ?,`unitId` = ?,`unitName` = ?,`shortName` = ?,`specId` = ?,`specName` = ?,`categoryId` = ?,`categoryName` = ?,`brandId` = ?,`brandName` = ?,`quantity` = ?,`salesQuantity` = ?,`prodUnitAmt` = ?,`purchasePrice` = ?,`prodSalesAmt` = ?,`prodSubtotalDiscAmt` = ?,`originalSubtotalAmt` = ?,`prodPrice` = ?,`prodSubtotalAmt` = ?,`bargainReason` = ?,`discountAmount` = ?,`prodPaidAmt` = ?,`prodDiscAmt` = ?,`promotionInfo` = ?,`invStatus` = ?,`memo` = ?,`createUser` = ?,`createDate` = ?,`modifyUser` = ?,`modifyDate` = ?,`refundStatus` = ?,`refundProdPaidAmt` = ?,`refundPackagePaidAmt` = ?,`refundProdTotalPaidAmt` = ?,`refundProdDiscAmt` = ?,`refundProdSalesAmt` = ?,`refundQuantity` = ?,`refundProductNo` = ?,`itemData` = ? WHERE `id` = ?";
      }

      // Slots 1 to 54 repeat the insert bind order for the SET list. Slot 55 is the WHERE key, so
      // the two lists must stay in step with the SQL string.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final XOrderDetail value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getProductSaleNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductSaleNo());
        }
        if (value.getOrderNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrderNo());
        }
        if (value.getTenantId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTenantId());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreId());
        }
        if (value.getShowNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShowNumber());
        }
        if (value.getProductId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductId());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProductName());
        }
        if (value.getProductType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProductType());
        }
        if (value.getWeightWay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWeightWay());
        }
        if (value.getPriceVolatile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPriceVolatile());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getParentId());
        }
        if (value.getBarCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBarCode());
        }
        if (value.getProductImgUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductImgUrl());
        }
        if (value.getSubNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSubNo());
        }
        if (value.getUnitId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUnitId());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getUnitName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getShortName());
        }
        if (value.getSpecId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSpecId());
        }
        if (value.getSpecName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSpecName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCategoryId());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCategoryName());
        }
        if (value.getBrandId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBrandId());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBrandName());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getQuantity());
        }
        if (value.getSalesQuantity() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSalesQuantity());
        }
        if (value.getProdUnitAmt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getProdUnitAmt());
        }
        if (value.getPurchasePrice() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPurchasePrice());
        }
        if (value.getProdSalesAmt() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getProdSalesAmt());
        }
        if (value.getProdSubtotalDiscAmt() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getProdSubtotalDiscAmt());
        }
        if (value.getOriginalSubtotalAmt() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getOriginalSubtotalAmt());
        }
        if (value.getProdPrice() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getProdPrice());
        }
        if (value.getProdSubtotalAmt() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getProdSubtotalAmt());
        }
        if (value.getBargainReason() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getBargainReason());
        }
        if (value.getDiscountAmount() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDiscountAmount());
        }
        if (value.getProdPaidAmt() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getProdPaidAmt());
        }
        if (value.getProdDiscAmt() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getProdDiscAmt());
        }
        if (value.getPromotionInfo() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPromotionInfo());
        }
        if (value.getInvStatus() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getInvStatus());
        }
        if (value.getMemo() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getMemo());
        }
        if (value.getCreateUser() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getCreateUser());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCreateDate());
        }
        if (value.getModifyUser() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getModifyUser());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getModifyDate());
        }
        if (value.getRefundStatus() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRefundStatus());
        }
        if (value.getRefundProdPaidAmt() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getRefundProdPaidAmt());
        }
        if (value.getRefundPackagePaidAmt() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getRefundPackagePaidAmt());
        }
        if (value.getRefundProdTotalPaidAmt() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getRefundProdTotalPaidAmt());
        }
        if (value.getRefundProdDiscAmt() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRefundProdDiscAmt());
        }
        if (value.getRefundProdSalesAmt() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRefundProdSalesAmt());
        }
        if (value.getRefundQuantity() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getRefundQuantity());
        }
        if (value.getRefundProductNo() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getRefundProductNo());
        }
        if (value.getItemData() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getItemData());
        }
        // The same getId value fills both slot 2 (SET id) and slot 55 (WHERE id). An update can
        // therefore never change a row's id. Changing it would need a delete plus an insert.
        if (value.getId() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getId());
        }
      }
    };
    // The shared statement compiles the SQL once and is reused by every deleteByOrderNo call.
    this.__preparedStmtOfDeleteByOrderNo = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This statement matches rows on orderNo and never on id, so one call can remove many
        // lines that belong to one order.
        final String _query = "DELETE FROM pos_order_detail WHERE orderNo = ?";
        return _query;
      }
    };
  }

  /**
   * The return type is Object because this is a Kotlin suspend function. The value is either the
   * Long row id or the coroutine suspension marker from CoroutinesRoom.execute, and the real
   * result is delivered through arg1 when the call suspends.
   */
  @Override
  public Object insert(final XOrderDetail bean, final Continuation<? super Long> arg1) {
    // Passing true asks Room to run the callable on its transaction dispatcher. If the current
    // thread already holds a transaction, the callable runs in place instead, so a call inside an
    // outer transaction joins it.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The order is begin, write, mark successful, then end in finally. If the insert throws,
        // the success mark is skipped and endTransaction rolls the change back. Inside an outer
        // transaction, that failure also makes the outer transaction roll back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the bean into the shared INSERT OR REPLACE and returns the row
          // id SQLite reports. If REPLACE removed a clashing row, this is the id of the newly
          // written row.
          final Long _result = __insertionAdapterOfXOrderDetail.insertAndReturnId(bean);
          // This must come after the write and before endTransaction. If it is moved into finally,
          // a failed insert would commit. If it is removed, every insert would roll back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction sits in finally so the transaction is always closed, even when the
          // adapter throws. Otherwise the database would stay locked for later callers.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * The array overload writes every element in one transaction. It returns one row id per element,
   * in array order.
   */
  @Override
  public Object insert(final XOrderDetail[] beans, final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements go through the same reused statement. If one element fails, the exception
          // skips the success mark, so none of the array's rows are kept. An empty array gives an
          // empty list and writes nothing.
          final List<Long> _result = __insertionAdapterOfXOrderDetail.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Same as the array overload, but it takes a List. The ids come back in the list's iteration
   * order, and one failing element rolls back the whole list.
   */
  @Override
  public Object insert(final List<XOrderDetail> beans, final Continuation<? super List<Long>> arg1)
      {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Duplicate ids in the list do not fail. Because of OR REPLACE, the later element wins,
          // and each element still gets its own id in the result.
          final List<Long> _result = __insertionAdapterOfXOrderDetail.insertAndReturnIdsList(beans);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns how many rows the delete removed: 0 if no row had this id, 1 if one did.
   */
  @Override
  public Object delete(final XOrderDetail bean, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The total starts at 0 and receives only the adapter's count. With a single bean it is
        // simply that bean's count.
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds the bean's id into the DELETE and returns SQLite's affected-row count for
          // that one statement.
          _total +=__deletionAdapterOfXOrderDetail.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Deletes every element of the array inside one transaction. If any delete throws, none of the
   * earlier deletes in the array are kept.
   */
  @Override
  public Object delete(final XOrderDetail[] beans, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per element and sums the counts. Given three beans
          // where only two ids exist, it returns 2. The same id twice counts once, because the
          // second delete finds no row.
          _total +=__deletionAdapterOfXOrderDetail.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns 1 when a row with the bean's id was rewritten and 0 when none exists. A missing row is
   * not inserted.
   */
  @Override
  public Object update(final XOrderDetail bean, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle binds all 55 slots from the bean and returns the rows changed. A bean with a
          // null id matches no row and gives 0.
          _total +=__updateAdapterOfXOrderDetail.handle(bean);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Updates every array element inside one transaction and returns the summed count of rewritten
   * rows. An OR ABORT failure on any element rolls back the whole array.
   */
  @Override
  public Object update(final XOrderDetail[] beans, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // If the same id appears twice, the row is rewritten twice and the last element's values
          // stay, so the sum counts that row twice.
          _total +=__updateAdapterOfXOrderDetail.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * The list overload has the same rules as the array overload: one transaction, summed row count,
   * and all-or-nothing on a constraint failure.
   */
  @Override
  public Object update(final List<XOrderDetail> beans, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // An empty list runs no statement and returns 0.
          _total +=__updateAdapterOfXOrderDetail.handleMultiple(beans);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns how many rows had this order number and were deleted. This is the only delete here
   * that is keyed on orderNo through a reusable compiled statement.
   */
  @Override
  public Object deleteByOrderNo(final String orderNo, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement, or a fresh one if it is already in use.
        // It must be matched by the release in the finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderNo.acquire();
        int _argIndex = 1;
        // A null orderNo binds NULL. Because "orderNo = NULL" is never true in SQL, the call then
        // deletes nothing and returns 0, rather than deleting rows whose orderNo is null.
        if (orderNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, orderNo);
        }
        // The argument is bound before the transaction begins. Only the execution itself sits
        // inside begin/end, and a failure there skips the success mark and rolls back.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns SQLite's count of rows removed by this statement. The
          // count is returned as the Integer result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // release runs after endTransaction in the same finally block, so the statement goes
          // back for reuse even when the delete throws. Without it, each later call would have to
          // compile a new statement.
          __preparedStmtOfDeleteByOrderNo.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Reads every line whose orderNo equals the argument and maps each row to a new XOrderDetail.
   * Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
   */
  @Override
  public Object findByOrderNo(final String orderNo,
      final Continuation<? super List<XOrderDetail>> arg1) {
    // Because it selects all columns, every column name looked up below must exist in the table,
    // or the lookup throws.
    final String _sql = "SELECT * FROM pos_order_detail WHERE orderNo = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It is bound
    // here, before the callable runs, and released only in the callable's finally block, so it
    // must not be reused after that point.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null orderNo binds NULL, and since "orderNo = NULL" is never true, the result is an empty
    // list, not the rows whose orderNo is null.
    if (orderNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderNo);
    }
    // The signal is created for this query and handed to CoroutinesRoom.execute together with the
    // callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction, on Room's query dispatcher, so it does
    // not take the write path used by the methods above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<XOrderDetail>>() {
      @Override
      @NonNull
      public List<XOrderDetail> call() throws Exception {
        // The cursor is opened with the bound statement. The closing false means no dedicated read
        // transaction is opened for it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once, before the loop, and then reused for every row.
          // getColumnIndexOrThrow throws if the table lacks a named column, so a schema mismatch
          // fails here instead of yielding wrong fields.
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
          // The list is sized from the cursor's row count up front, so it does not grow while the
          // rows are added.
          final List<XOrderDetail> _result = new ArrayList<XOrderDetail>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last. A query with
          // no matches never enters the loop and returns the empty list.
          while (_cursor.moveToNext()) {
            final XOrderDetail _item;
            // A new entity is built for each row and filled through its setters, so entities in
            // the returned list never share state.
            _item = new XOrderDetail();
            final String _tmpUid;
            // isNull is checked before getString on every column, so a SQL NULL becomes a Java
            // null rather than some default. Stored text comes back exactly as it was bound.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            // The quantity and money columns come back as the same text they were stored as. No
            // numeric conversion happens on read either.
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
            // The item is added only after all 54 setters have run, so every element of the list
            // is fully populated.
            _result.add(_item);
          }
          // An empty result is a non-null empty list, never null.
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both sit in finally, so they happen
          // even if a column lookup or setter throws. The pooled query must not be touched after
          // release.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Deletes all lines whose orderNo appears in nos, in one transaction. The SQL has no date
   * condition; rows are chosen only by the numbers passed in.
   */
  @Override
  public Object deleteItemsWithThirtyDay(final List<String> nos,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is rebuilt on every call because the number of placeholders depends on the list
        // size. That is why this method cannot use a shared statement like deleteByOrderNo.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM pos_order_detail WHERE orderNo in (");
        final int _inputSize = nos.size();
        // appendPlaceholders writes one "?" per element, separated by commas. For nos of size 3
        // the SQL becomes "DELETE FROM pos_order_detail WHERE orderNo in (?,?,?)". Each element
        // adds a bound variable, so SQLite's limit on host parameters caps how many numbers one
        // call can take.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled from the freshly built SQL for this call only and is not kept
        // in a field.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Values are bound in the list's iteration order, starting at index 1. That order matches
        // the placeholders left to right. A null element binds NULL, which matches no row inside
        // IN.
        for (String _item : nos) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction, and only the execution is inside it. A failing
        // delete therefore skips the success mark and removes nothing.
        __db.beginTransaction();
        try {
          // The affected-row count is discarded. Callers get no count back from this method, only
          // completion or an exception.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend function with no result produces, and it
          // is handed back through arg1.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Returns an empty list because every column in this DAO is bound and read as plain strings, so
   * no type converter classes are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps XProductInventory entities, keyed by the pair specId and productId, to and from rows of
 * pos_product_inventory. The constructor builds insert-or-replace, delete and update adapters.
 * Insert and update bind all nine columns through __bind, and the three quantity and price columns
 * are bound as doubles. Delete and the update's WHERE clause bind the key pair. Each entity write
 * makes one adapter call in its own transaction, and the stock and price statements go as SQL with
 * arguments to DaoQueries, with __entityCursorConverter building entities from the rows they read.
 * insertAll and the three ...AndReturnInventory methods run the interface's default bodies under
 * withTransaction, so the calls in each commit together.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of XProductInventoryDao over pos_product_inventory, written in the form of the generated DAOs. Writes
 * run in a transaction on Room's executor; the queries of the interface are mapped onto the columns
 * of pos_product_inventory here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class XProductInventoryDao_Impl implements XProductInventoryDao {
  // Database that every adapter compiles its statements against and every write below opens its
  // transaction on.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means an inventory row whose key collides with an existing one is replaced
  // whole, invNum included, rather than having the new quantity added to it.
  private final EntityInsertionAdapter<XProductInventory> __insertionAdapterOfXProductInventory;

  // Deletes by the specId and productId pair; a row matching only one of the two is left alone.
  private final EntityDeletionOrUpdateAdapter<XProductInventory> __deletionAdapterOfXProductInventory;

  // Rewrites all nine columns of the row matching the key pair, the key columns included.
  private final EntityDeletionOrUpdateAdapter<XProductInventory> __updateAdapterOfXProductInventory;

  public XProductInventoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfXProductInventory = new EntityInsertionAdapter<XProductInventory>(__db) {
      @Override
      public String createQuery() {
        // invNum, avgPurchasePrice and lastPurchasePrice are ?5 to ?7, the only columns not bound
        // as strings.
        return "INSERT OR REPLACE INTO `pos_product_inventory` (`specId`,`productId`,`tenantId`,`storeId`,`invNum`,`avgPurchasePrice`,`lastPurchasePrice`,`dataStatus`,`version`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductInventory entity) {
        __bind(statement, entity);
      }
    };
    this.__deletionAdapterOfXProductInventory = new EntityDeletionOrUpdateAdapter<XProductInventory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_product_inventory` WHERE `specId` = ? AND `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductInventory entity) {
        __s(statement, 1, entity.getSpecId());
        // ?1 is specId and ?2 productId, in the order of the WHERE clause; a null in either binds
        // NULL and matches no row.
        __s(statement, 2, entity.getProductId());
      }
    };
    this.__updateAdapterOfXProductInventory = new EntityDeletionOrUpdateAdapter<XProductInventory>(__db) {
      @Override
      public String createQuery() {
        // Nine SET placeholders are followed by the key at ?10 and ?11.
        return "UPDATE OR ABORT `pos_product_inventory` SET `specId` = ?,`productId` = ?,`tenantId` = ?,`storeId` = ?,`invNum` = ?,`avgPurchasePrice` = ?,`lastPurchasePrice` = ?,`dataStatus` = ?,`version` = ? WHERE `specId` = ? AND `productId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, XProductInventory entity) {
        __bind(statement, entity);
        // The key goes in after the nine columns __bind fills, so ?10 is specId and ?11 productId;
        // the SET writes the same key back, so the row keeps its key.
        __s(statement, 10, entity.getSpecId());
        __s(statement, 11, entity.getProductId());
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

  // Binds the 9 columns in table order, 1 to 9.
  private static void __bind(SupportSQLiteStatement statement, XProductInventory entity) {
    __s(statement, 1, entity.getSpecId());
    __s(statement, 2, entity.getProductId());
    __s(statement, 3, entity.getTenantId());
    __s(statement, 4, entity.getStoreId());
    // The three quantities use bindDouble with no null branch, unlike the String columns around
    // them.
    statement.bindDouble(5, entity.getInvNum());
    statement.bindDouble(6, entity.getAvgPurchasePrice());
    statement.bindDouble(7, entity.getLastPurchasePrice());
    __s(statement, 8, entity.getDataStatus());
    __s(statement, 9, entity.getVersion());
  }

  // Maps a row by column name; columns missing from the result keep the entity's defaults.
  static XProductInventory __entityCursorConverter(Cursor c) {
    // Starts from a default entity; the cursor must already be positioned on a row, since nothing
    // here moves it.
    final XProductInventory entity = new XProductInventory();
    int i;
    i = c.getColumnIndex("specId");
    if (i != -1) entity.setSpecId(c.getString(i));
    i = c.getColumnIndex("productId");
    if (i != -1) entity.setProductId(c.getString(i));
    i = c.getColumnIndex("tenantId");
    if (i != -1) entity.setTenantId(c.getString(i));
    i = c.getColumnIndex("storeId");
    if (i != -1) entity.setStoreId(c.getString(i));
    i = c.getColumnIndex("invNum");
    // Quantity and prices are read with getDouble, matching how __bind stores them.
    if (i != -1) entity.setInvNum(c.getDouble(i));
    i = c.getColumnIndex("avgPurchasePrice");
    if (i != -1) entity.setAvgPurchasePrice(c.getDouble(i));
    i = c.getColumnIndex("lastPurchasePrice");
    if (i != -1) entity.setLastPurchasePrice(c.getDouble(i));
    i = c.getColumnIndex("dataStatus");
    if (i != -1) entity.setDataStatus(c.getString(i));
    i = c.getColumnIndex("version");
    if (i != -1) entity.setVersion(c.getString(i));
    return entity;
  }

  @Override
  public Object insert(final XProductInventory bean, final Continuation<? super Long> $completion) {
    // Returns the SQLite row id that insertAndReturnId reports, not the specId/productId key.
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        final Long _result = __insertionAdapterOfXProductInventory.insertAndReturnId(bean);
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
  public Object insert(final XProductInventory[] beans, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns one row id per element, in input order; because all elements share one
        // transaction, a failure on any element rolls back those already written.
        final List<Long> _result = __insertionAdapterOfXProductInventory.insertAndReturnIdsList(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<XProductInventory> list, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // The list is written as given, so two entities with the same specId and productId are
        // both written and the later one replaces the earlier.
        final List<Long> _result = __insertionAdapterOfXProductInventory.insertAndReturnIdsList(list);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductInventory bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handle returns 1 when a row with this key pair exists and 0 when none does.
        final Integer _result = __deletionAdapterOfXProductInventory.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object delete(final XProductInventory[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // handleMultiple runs the delete once per element and sums the counts.
        final Integer _result = __deletionAdapterOfXProductInventory.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductInventory bean, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Returns 0 when no row has the key pair; update never inserts a missing row.
        final Integer _result = __updateAdapterOfXProductInventory.handle(bean);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final XProductInventory[] beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Sums the affected rows across elements; an abort on any element throws and undoes the
        // earlier updates in this transaction.
        final Integer _result = __updateAdapterOfXProductInventory.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object update(final List<XProductInventory> beans, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, () -> {
      __db.beginTransaction();
      try {
        // Same summing and rollback as the array form.
        final Integer _result = __updateAdapterOfXProductInventory.handleMultiple(beans);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    // Empties the whole table regardless of dataStatus.
    return DaoQueries.write(__db, false, $completion, "DELETE FROM pos_product_inventory");
  }

  @Override
  public Object insertAll(final boolean isFull, final List<XProductInventory> list, final Continuation<? super Unit> $completion) {
    // Runs the interface's default insertAll body inside one Room transaction with this DAO passed
    // in, so every DAO call the body makes joins the transaction and all of them commit or roll
    // back together.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductInventoryDao.DefaultImpls.insertAll(XProductInventoryDao_Impl.this, isFull, list, _continuation), $completion);
  }

  @Override
  public Object fetchLatestVersion(final String storeId, final Continuation<? super String> $completion) {
    // MAX over no matching rows still yields one row holding NULL, so a store without inventory
    // gives a NULL value rather than no row.
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT MAX(version) FROM pos_product_inventory WHERE storeId = ?", storeId);
  }

  @Override
  public Object getVersionById(final String specId, final String productId, final Continuation<? super String> $completion) {
    // An aggregate without GROUP BY returns exactly one row, so LIMIT 1 changes nothing; when no
    // row has this key pair, that row's value is NULL.
    return DaoQueries.first(__db, DaoQueries.STRING, $completion, "SELECT MAX(version) FROM pos_product_inventory WHERE specId = ? AND productId = ? LIMIT 1", specId, productId);
  }

  @Override
  public Object boxingUpdateStock(final String slaveSpecId, final String masterSpecId, final double slaveInvNum, final double masterInvNum, final Continuation<? super Unit> $completion) {
    // In one statement, rows whose specId equals slaveSpecId lose slaveInvNum and rows with
    // masterSpecId gain masterInvNum. With slave at 10, master at 2 and amounts 6 and 1, slave
    // becomes 4 and master 3. Arguments follow the five placeholders: slave for the CASE, the two
    // amounts, then both specIds for IN. Neither productId nor dataStatus is filtered, so every
    // row with either specId changes. If the two specIds are equal, the CASE always takes the
    // slave branch.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET invNum = CASE WHEN specId = ? THEN invNum - ? ELSE invNum + ? END WHERE specId IN (?, ?)", slaveSpecId, slaveInvNum, masterInvNum, slaveSpecId, masterSpecId);
  }

  @Override
  public Object unboxingUpdateStock(final String slaveSpecId, final String masterSpecId, final double slaveInvNum, final double masterInvNum, final Continuation<? super Unit> $completion) {
    // The reverse movement: slave rows gain slaveInvNum and master rows lose masterInvNum, so
    // slave 4 and master 3 with amounts 6 and 1 go back to 10 and 2. The argument order and the
    // lack of a productId or status filter are the same as in boxingUpdateStock.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET invNum = CASE WHEN specId = ? THEN invNum + ? ELSE invNum - ? END WHERE specId IN (?, ?)", slaveSpecId, slaveInvNum, masterInvNum, slaveSpecId, masterSpecId);
  }

  @Override
  public Object stockDeduct(final String specId, final String productId, final double invNum, final Continuation<? super Unit> $completion) {
    // Subtracts from the stored value rather than setting it, and nothing keeps the result at or
    // above zero: 1 - 2 leaves -1. Rows marked '99' are included, since there is no status filter.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET invNum = invNum - ? WHERE specId = ? AND productId = ?", invNum, specId, productId);
  }

  @Override
  public Object updateInvNum(final String specId, final double invNum, final Continuation<? super Unit> $completion) {
    // Subtracts the amount from every row with this specId, under any productId and any
    // dataStatus, because only specId is filtered.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET invNum = invNum - ? WHERE specId = ?", invNum, specId);
  }

  @Override
  public Object queryStockBeansBySpecId(final String slaveSpecId, final String masterSpecId, final Continuation<? super List<XProductInventory>> $completion) {
    // Returns rows of either spec under any productId; dataStatus != '99' is not true when
    // dataStatus is NULL, so rows with a NULL status are left out along with those marked '99'.
    return DaoQueries.list(__db, XProductInventoryDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_product_inventory WHERE (specId = ? OR specId = ?) AND dataStatus != '99'", slaveSpecId, masterSpecId);
  }

  @Override
  public Object queryStockBeanBySpecId(final String specId, final String productId, final Continuation<? super XProductInventory> $completion) {
    // Only a row with this key pair whose dataStatus is neither '99' nor NULL qualifies.
    return DaoQueries.first(__db, XProductInventoryDao_Impl::__entityCursorConverter, $completion, "SELECT * FROM pos_product_inventory WHERE specId = ? AND productId = ? AND dataStatus != '99'", specId, productId);
  }

  @Override
  public Object updateStock(final String specId, final String productId, final double invNum, final double avgPurchasePrice, final double lastPurchasePrice, final String dataVersion, final Continuation<? super Integer> $completion) {
    // Sets the three quantities and the version outright. The arguments follow SET order
    // (avgPurchasePrice, lastPurchasePrice, invNum, version) and then the key, which differs from
    // the method's parameter order, so both orders must be kept aligned when either changes. A row
    // marked '99' is not touched.
    return DaoQueries.write(__db, false, $completion, "UPDATE pos_product_inventory SET avgPurchasePrice = ?, lastPurchasePrice = ?, invNum = ?, version = ? WHERE specId = ? AND productId = ? AND dataStatus != '99'", avgPurchasePrice, lastPurchasePrice, invNum, dataVersion, specId, productId);
  }

  @Override
  public Object updateStockWithAvg(final String specId, final String productId, final double invNum, final double avgPurchasePrice, final Continuation<? super Unit> $completion) {
    // Overwrites invNum with the given value instead of subtracting it, and leaves
    // lastPurchasePrice and version as they are.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET avgPurchasePrice = ?, invNum = ? WHERE specId = ? AND productId = ? AND dataStatus != '99'", avgPurchasePrice, invNum, specId, productId);
  }

  @Override
  public Object updateStockWithLastPrice(final String specId, final String productId, final double invNum, final double lastPurchasePrice, final Continuation<? super Unit> $completion) {
    // Overwrites invNum and the last price, and leaves avgPurchasePrice and version as they are.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET lastPurchasePrice = ?, invNum = ? WHERE specId = ? AND productId = ? AND dataStatus != '99'", lastPurchasePrice, invNum, specId, productId);
  }

  @Override
  public Object updateLastPurchasePrice(final String specId, final String productId, final double lastPurchasePrice, final Continuation<? super Unit> $completion) {
    // Changes only the price; invNum and version keep their values.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET lastPurchasePrice = ? WHERE specId = ? AND productId = ? AND dataStatus != '99'", lastPurchasePrice, specId, productId);
  }

  @Override
  public Object updateStockWithNum(final String specId, final String productId, final double invNum, final Continuation<? super Unit> $completion) {
    // Sets invNum outright, whereas stockDeduct subtracts from the stored value.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET invNum = ? WHERE specId = ? AND productId = ? AND dataStatus != '99'", invNum, specId, productId);
  }

  @Override
  public Object updateAvgPurchasePrice(final String specId, final String productId, final double avgPurchasePrice, final Continuation<? super Unit> $completion) {
    // Changes only the average price, for a row not marked '99'.
    return DaoQueries.write(__db, true, $completion, "UPDATE pos_product_inventory SET avgPurchasePrice = ? WHERE specId = ? AND productId = ? AND dataStatus != '99'", avgPurchasePrice, specId, productId);
  }

  @Override
  public Object fetchHasStock(final String specId, final String productId, final Continuation<? super Double> $completion) {
    // Reads invNum without a dataStatus filter, so a row marked '99' still reports its quantity;
    // the value itself is returned, and any comparison against zero is left to the caller.
    return DaoQueries.first(__db, DaoQueries.DOUBLE, $completion, "SELECT invNum FROM pos_product_inventory WHERE specId = ? AND productId = ?", specId, productId);
  }

  @Override
  public Object updateAndReturnInventory(final String specId, final String productId, final double invNum, final double avgPurchasePrice, final double lastPurchasePrice, final String dataVersion, final Continuation<? super XProductInventory> $completion) {
    // Runs the interface's default body in one Room transaction with this DAO passed in, so every
    // DAO call that body makes joins the transaction and commits or rolls back with the rest.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductInventoryDao.DefaultImpls.updateAndReturnInventory(XProductInventoryDao_Impl.this, specId, productId, invNum, avgPurchasePrice, lastPurchasePrice, dataVersion, _continuation), $completion);
  }

  @Override
  public Object stockDeductAndReturnInventory(final String specId, final String productId, final double invNum, final Continuation<? super XProductInventory> $completion) {
    // Runs the default body in one transaction in the same way, so its deduction and any read it
    // makes cannot be split by a commit.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductInventoryDao.DefaultImpls.stockDeductAndReturnInventory(XProductInventoryDao_Impl.this, specId, productId, invNum, _continuation), $completion);
  }

  @Override
  public Object unboxingUpdateStockAndReturnInventory(final String slaveSpecId, final String masterSpecId, final double slaveInvNum, final double masterInvNum, final Continuation<? super List<XProductInventory>> $completion) {
    // Runs the default body in one transaction in the same way, so any DAO calls it makes for both
    // specs commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (_continuation) -> XProductInventoryDao.DefaultImpls.unboxingUpdateStockAndReturnInventory(XProductInventoryDao_Impl.this, slaveSpecId, masterSpecId, slaveInvNum, masterInvNum, _continuation), $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No TypeConverters are needed, because every column is a String or a double and both are
    // bound and read directly.
    return Collections.emptyList();
  }
}

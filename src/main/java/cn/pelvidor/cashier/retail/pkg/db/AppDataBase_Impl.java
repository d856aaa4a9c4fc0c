/*
 * Supplies the concrete Room database for the cashier app. It turns a DatabaseConfiguration into a
 * SQLite open helper whose callback creates, drops, opens and checks a schema of 21 tables at
 * version 8, and it gives out one lazily built instance of each of the 23 DAOs. RoomOpenHelper
 * drives the callback: a new file gets createAllTables and then onCreate, an older file goes
 * through onPreMigrate, the migrations or a destructive rebuild, and onValidateSchema, and every
 * open ends in onOpen. The same table list appears in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding, renaming or reshaping
 * a table means editing all five together, along with the identity hash. Each DAO getter locks on
 * this database instance and passes it into the DAO it builds.
 */
package cn.pelvidor.cashier.retail.pkg.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDetailDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDetailDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDiscountDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderDiscountDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderFlowDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderFlowDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderSyncDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XOrderSyncDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XPayModeDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XPayModeDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XPrintTemplateDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XPrintTemplateDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductBrandDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductBrandDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCategoryDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCategoryDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCategoryRelationDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCategoryRelationDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCodeDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductCodeDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductContactDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductContactDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductExtraDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductExtraDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductImageDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductImageDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductInventoryDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductInventoryDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductSpecDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductSpecDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductStoreRelationDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductStoreRelationDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductUnitDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XProductUnitDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XSaleProductDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XSaleProductDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftFlowDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftFlowDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftItemDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftItemDao_Impl;
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftLogDao;
import cn.pelvidor.cashier.retail.pkg.db.dao.XShiftLogDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class is final, so the schema, validation and DAO wiring here can't be changed by
 * overriding. Each DAO accessor caches its DAO in a volatile field and returns the same object for
 * the life of this database instance, whichever thread asks.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Null until the first xProductDao() call, then holds that one XProductDao_Impl. It is volatile
  // so that a thread reading a non-null value outside the lock also sees the fully constructed
  // object, which the double-checked getter depends on.
  private volatile XProductDao _xProductDao;

  // Cached category DAO. It is written only inside the synchronized block of xProductCategoryDao()
  // and only while it is still null, so it is assigned at most once per database instance.
  private volatile XProductCategoryDao _xProductCategoryDao;

  // Cached category-relation DAO. Like the other DAO fields it starts null and is filled under the
  // database lock on first use.
  private volatile XProductCategoryRelationDao _xProductCategoryRelationDao;

  // Cached product-code DAO, filled by xProductCodeDao(). Once it is set, later calls read it
  // without taking the lock.
  private volatile XProductCodeDao _xProductCodeDao;

  // Cached product-contact DAO. Its volatile read is the fast path that every call after the first
  // one takes.
  private volatile XProductContactDao _xProductContactDao;

  // Cached product-extra DAO, created on demand, so a session that never asks for it never builds
  // an XProductExtraDao_Impl.
  private volatile XProductExtraDao _xProductExtraDao;

  // Cached product-image DAO. Its creation shares the database-wide lock with every other DAO
  // getter.
  private volatile XProductImageDao _xProductImageDao;

  // Cached store-relation DAO, set at most once under the lock in xProductStoreRelationDao().
  private volatile XProductStoreRelationDao _xProductStoreRelationDao;

  // Cached product-unit DAO. It stays null until xProductUnitDao() is first called.
  private volatile XProductUnitDao _xProductUnitDao;

  // Cached product-brand DAO, built with this database as its constructor argument on first
  // request.
  private volatile XProductBrandDao _xProductBrandDao;

  // Cached product-spec DAO, held for the lifetime of this database object once created.
  private volatile XProductSpecDao _xProductSpecDao;

  // Cached inventory DAO, lazily filled by xProductInventoryDao().
  private volatile XProductInventoryDao _xProductInventoryDao;

  // Cached pay-mode DAO, assigned once under the lock and then returned without locking.
  private volatile XPayModeDao _xPayModeDao;

  // Cached XSaleProductDao. No table in this schema is named after it, yet it is cached and listed
  // among the type-converter requirements like the rest.
  private volatile XSaleProductDao _xSaleProductDao;

  // Cached order DAO, created on the first xOrderDao() call.
  private volatile XOrderDao _xOrderDao;

  // Cached order-detail DAO. The volatile write publishes it safely to threads that read it
  // without the lock.
  private volatile XOrderDetailDao _xOrderDetailDao;

  // Cached order-flow DAO, filled by xOrderFlowDao().
  private volatile XOrderFlowDao _xOrderFlowDao;

  // Cached order-discount DAO, null until first requested.
  private volatile XOrderDiscountDao _xOrderDiscountDao;

  // Cached XOrderSyncDao. Like XSaleProductDao it has no table of matching name here, but it gets
  // the same lazy, locked creation.
  private volatile XOrderSyncDao _xOrderSyncDao;

  // Cached print-template DAO, built once under the database lock.
  private volatile XPrintTemplateDao _xPrintTemplateDao;

  // Cached shift-log DAO, created on the first xShiftLogDao() call.
  private volatile XShiftLogDao _xShiftLogDao;

  // Cached shift-flow DAO, assigned at most once.
  private volatile XShiftFlowDao _xShiftFlowDao;

  // Cached shift-item DAO, the last of the 23 lazily built DAOs.
  private volatile XShiftItemDao _xShiftItemDao;

  // Builds the helper through which Room opens every connection. The RoomOpenHelper callback
  // carries the schema version, the delegate hooks and the two hashes, and the configuration's
  // factory combines it with the context and file name. Nothing here opens the file. Creation,
  // upgrade and validation happen later, when a readable or writable database is first requested
  // from the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 given to Delegate is the schema version. A file stored at a lower version takes the
    // upgrade path, where RoomOpenHelper looks for migrations in the configuration or falls back
    // to dropAllTables followed by createAllTables. The first string after the delegate is the
    // identity hash that createAllTables also stores. The second is another hash RoomOpenHelper
    // accepts when it checks an existing file's stored hash. Any other stored value fails the
    // integrity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Builds every table and index on a new, empty file, and again after dropAllTables on a
      // destructive upgrade. IF NOT EXISTS lets a statement run over an object that already exists
      // without failing. Each index follows its own table because CREATE INDEX fails on a table
      // that does not exist yet.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All 40 columns are TEXT NOT NULL, so an insert with null in any field is rejected, and
        // sorting on any of them is lexical: '10' sorts before '9'. The row key is the text id
        // alone. The column list must match the 40 entries onValidateSchema expects for
        // pos_product, or opening an upgraded file fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product` (`storeId` TEXT NOT NULL, `pName` TEXT NOT NULL, `shortName` TEXT NOT NULL, `english` TEXT NOT NULL, `barCode` TEXT NOT NULL, `subNo` TEXT NOT NULL, `mnemonicCode` TEXT NOT NULL, `pinyinCode` TEXT NOT NULL, `specRelationNo` TEXT NOT NULL, `steelyardCode` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `categoryPath` TEXT NOT NULL, `brandId` TEXT NOT NULL, `brandName` TEXT NOT NULL, `unitId` TEXT NOT NULL, `unitName` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `coverImageAddress` TEXT NOT NULL, `pType` TEXT NOT NULL, `weightWay` TEXT NOT NULL, `showNumber` TEXT NOT NULL, `pointValue` TEXT NOT NULL, `lyRate` TEXT NOT NULL, `purchaseTax` TEXT NOT NULL, `saleTax` TEXT NOT NULL, `slaveProductType` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `pStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // pos_product gets three single-column ascending, non-unique indexes, on pinyinCode,
        // showNumber and createDate, so two products may share a value in any of them.
        // onValidateSchema expects exactly these three names, so renaming one here and not there
        // fails validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_pinyin_code` ON `pos_product` (`pinyinCode`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_show_number` ON `pos_product` (`showNumber`)");
        // createDate is TEXT, so this index orders rows by string comparison. It matches
        // chronological order only if every stored date uses the same fixed-width format.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_create_date` ON `pos_product` (`createDate`)");
        // parentId and categoryPath are plain TEXT with no FOREIGN KEY clause, so SQLite neither
        // checks that a referenced row exists nor cascades deletes between rows of this table. The
        // table has 25 columns keyed on id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_category` (`storeId` TEXT NOT NULL, `parentId` TEXT NOT NULL, `categoryPath` TEXT NOT NULL, `pcName` TEXT NOT NULL, `pcNo` TEXT NOT NULL, `pcLevel` TEXT NOT NULL, `pcType` TEXT NOT NULL, `builtIn` TEXT NOT NULL, `returnRate` TEXT NOT NULL, `english` TEXT NOT NULL, `showNumber` TEXT NOT NULL, `logo` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The index starts with id, which is already the primary key, and adds dataStatus. The
        // same (id, dataStatus) pair is indexed on pos_product_unit and pos_product_brand as well.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_category_id_status` ON `pos_product_category` (`id`, `dataStatus`)");
        // pos_product_code has 17 columns and no index besides the primary key, so a plain WHERE
        // on barCode, productId or specId reads through the whole table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_code` (`storeId` TEXT NOT NULL, `productId` TEXT NOT NULL, `specId` TEXT NOT NULL, `barCode` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Both ends of each link are held as an id plus a spec id (masterId and masterSpecId,
        // slaveId and slaveSpecId), and slaveNum is TEXT. The table has 22 columns and no
        // secondary index, so a lookup by either end scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_contact` (`storeId` TEXT NOT NULL, `masterId` TEXT NOT NULL, `masterSpecId` TEXT NOT NULL, `masterType` TEXT NOT NULL, `slaveId` TEXT NOT NULL, `slaveSpecId` TEXT NOT NULL, `slaveType` TEXT NOT NULL, `slaveNum` TEXT NOT NULL, `type` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // At 33 columns this is one of the widest product tables. Its flag-like fields, such as
        // allowDecimal, batchFlag, timePriceFlag and overSellFlag, are TEXT NOT NULL, so an unset
        // flag has to be stored as some string rather than null. productId and specId tie each row
        // to a product and spec by value only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_extra` (`storeId` TEXT NOT NULL, `productId` TEXT NOT NULL, `specId` TEXT NOT NULL, `expireDays` TEXT NOT NULL, `expireType` TEXT NOT NULL, `productionDate` TEXT NOT NULL, `earlyWarning` TEXT NOT NULL, `allowDecimal` TEXT NOT NULL, `expire` TEXT NOT NULL, `batchFlag` TEXT NOT NULL, `productArea` TEXT NOT NULL, `pNumber` TEXT NOT NULL, `goodsSpec` TEXT NOT NULL, `goodsUnitId` TEXT NOT NULL, `barcodeLabel` TEXT NOT NULL, `timePriceFlag` TEXT NOT NULL, `packageType` TEXT NOT NULL, `specType` TEXT NOT NULL, `goodsWeight` TEXT NOT NULL, `goodsWeightUnitId` TEXT NOT NULL, `overSellFlag` TEXT NOT NULL, `source` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The composite index leads with productId, so lookups by product, or by product and
        // dataStatus together, can seek into it. The next statement adds a separate specId index
        // for spec-level lookups.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_extra_id_status` ON `pos_product_extra` (`productId`, `dataStatus`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_extra_specid` ON `pos_product_extra` (`specId`)");
        // pos_product_image has 19 columns including storageAddress and imageType, all required,
        // and no secondary index. Fetching the images of a product by productId therefore scans
        // the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_image` (`storeId` TEXT NOT NULL, `brandGroupId` TEXT NOT NULL, `productId` TEXT NOT NULL, `specId` TEXT NOT NULL, `storageAddress` TEXT NOT NULL, `imageType` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Three of the 32 columns, vipPrice, mallSalePrice and mallVipPrice, have no NOT NULL.
        // Together with itemData in pos_order_detail they are the only nullable columns in the
        // whole schema, and onValidateSchema marks exactly these three as notNull false for this
        // table. Every price column is TEXT, including the non-null salePrice and purPrice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_store_relation` (`storeId` TEXT NOT NULL, `storeScope` TEXT NOT NULL, `productId` TEXT NOT NULL, `specId` TEXT NOT NULL, `storeProductKey` TEXT NOT NULL, `purPrice` TEXT NOT NULL, `salePrice` TEXT NOT NULL, `vipPrice` TEXT, `postPrice` TEXT NOT NULL, `batchPrice` TEXT NOT NULL, `otherPrice` TEXT NOT NULL, `mallSalePrice` TEXT, `mallVipPrice` TEXT, `profitRate` TEXT NOT NULL, `abandonedTime` TEXT NOT NULL, `needAdjust` TEXT NOT NULL, `batch` TEXT NOT NULL, `lyRate` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `spStatus` TEXT NOT NULL, `showNumber` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is the first of five single-column indexes on pos_product_store_relation. productId
        // here supports finding a product's store rows without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_relation_product_id` ON `pos_product_store_relation` (`productId`)");
        // Prices are TEXT, so this index orders them as strings: '100.00' sorts before '20.00'. An
        // ORDER BY CAST(salePrice AS REAL) gets numeric order, but then SQLite can't use this
        // index for the sort.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_relation_sale_price` ON `pos_product_store_relation` (`salePrice`)");
        // vipPrice is nullable, and in an ascending SQLite index NULL values come before every
        // text value, so rows without a VIP price sort first.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_relation_vip_price` ON `pos_product_store_relation` (`vipPrice`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_relation_pur_price` ON `pos_product_store_relation` (`purPrice`)");
        // Together with pos_product's createDate index, this gives both tables a date-ordered
        // access path, again with string ordering of the TEXT dates.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_relation_create_date` ON `pos_product_store_relation` (`createDate`)");
        // pos_product_unit has 17 columns with puName, type and builtIn all required. Its only
        // secondary index is the (id, dataStatus) pair created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_unit` (`storeId` TEXT NOT NULL, `puName` TEXT NOT NULL, `type` TEXT NOT NULL, `builtIn` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_unit_id_status` ON `pos_product_unit` (`id`, `dataStatus`)");
        // pos_product_brand has 20 columns, including pbCode, mnemonicCode and pbNumber, all TEXT
        // NOT NULL and none indexed. Searching brands by code therefore scans the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_brand` (`storeId` TEXT NOT NULL, `pbName` TEXT NOT NULL, `pbCode` TEXT NOT NULL, `mnemonicCode` TEXT NOT NULL, `builtIn` TEXT NOT NULL, `returnRate` TEXT NOT NULL, `pbNumber` TEXT NOT NULL, `memo` TEXT NOT NULL, `source` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_brand_id_status` ON `pos_product_brand` (`id`, `dataStatus`)");
        // Unlike most tables here pos_product_spec has no storeId and no memo or source columns.
        // Its 13 columns tie each spec to a product through productId, and psStatus stands where
        // other tables have dataStatus.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_spec` (`productId` TEXT NOT NULL, `specName` TEXT NOT NULL, `psStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The index leads with productId, so listing a product's specs, with or without a psStatus
        // filter, seeks into it instead of scanning.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_product_spec_id_status` ON `pos_product_spec` (`productId`, `psStatus`)");
        // pos_product_category_relation has 15 columns linking categoryId to productId and specId
        // by value, with no uniqueness beyond id. The same category, product and spec triple may
        // therefore appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_category_relation` (`storeId` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `productId` TEXT NOT NULL, `specId` TEXT NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table with REAL columns and the only one keyed on two columns. PRIMARY
        // KEY(specId, productId) lets ('S1','P1') and ('S1','P2') coexist, but a second
        // ('S1','P1') row conflicts. invNum and the two purchase prices are floating point, so
        // sums in SQL carry binary rounding. The table has no id, audit or ext columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_product_inventory` (`specId` TEXT NOT NULL, `productId` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `invNum` REAL NOT NULL, `avgPurchasePrice` REAL NOT NULL, `lastPurchasePrice` REAL NOT NULL, `dataStatus` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`specId`, `productId`))");
        // Keyed by orderNo rather than an id column. Of its 61 columns only autoSwitch is INTEGER,
        // and every amount, count and time is TEXT NOT NULL. With no secondary index, only lookups
        // by orderNo avoid a full scan.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_order` (`orderNo` TEXT NOT NULL, `businessDate` TEXT NOT NULL, `brandGroupId` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `storeName` TEXT NOT NULL, `lcpayMerchantNo` TEXT NOT NULL, `lcpayTerminalNo` TEXT NOT NULL, `cashierId` TEXT NOT NULL, `cashierName` TEXT NOT NULL, `posNo` TEXT NOT NULL, `traceNo` TEXT NOT NULL, `traceTime` TEXT NOT NULL, `ipAddress` TEXT NOT NULL, `shiftNo` TEXT NOT NULL, `orderChannel` TEXT NOT NULL, `orderStatus` TEXT NOT NULL, `orderSource` TEXT NOT NULL, `orderTime` TEXT NOT NULL, `payTime` TEXT NOT NULL, `completedTime` TEXT NOT NULL, `amt` TEXT NOT NULL, `discAmt` TEXT NOT NULL, `receiveAmt` TEXT NOT NULL, `paidAmt` TEXT NOT NULL, `prodAmt` TEXT NOT NULL, `prodPaidAmt` TEXT NOT NULL, `packageAmt` TEXT NOT NULL, `packagePaidAmt` TEXT NOT NULL, `prodNum` TEXT NOT NULL, `memberNo` TEXT NOT NULL, `consumerName` TEXT NOT NULL, `consumerPhone` TEXT NOT NULL, `openId` TEXT NOT NULL, `miniUserId` TEXT NOT NULL, `payType` TEXT NOT NULL, `pmSign` TEXT NOT NULL, `payStatus` TEXT NOT NULL, `refundOrderNo` TEXT NOT NULL, `refundOrderTime` TEXT NOT NULL, `refundPaidAmt` TEXT NOT NULL, `refundProdPaidAmt` TEXT NOT NULL, `refundPackagePaidAmt` TEXT NOT NULL, `refundQuantity` TEXT NOT NULL, `refundReason` TEXT NOT NULL, `refundStatus` TEXT NOT NULL, `localStatus` TEXT NOT NULL, `memo` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, `foodType` TEXT NOT NULL, `refundReceiveAmt` TEXT NOT NULL, `memberCardNo` TEXT NOT NULL, `memberBalance` TEXT NOT NULL, `memberPoints` TEXT NOT NULL, `uesPoints` TEXT NOT NULL, `givePoints` TEXT NOT NULL, `giveExp` TEXT NOT NULL, `autoSwitch` INTEGER NOT NULL, PRIMARY KEY(`orderNo`))");
        // Rows point at an order only through the orderNo text and carry no FOREIGN KEY, so
        // deleting a pos_order row leaves its rows here in place. id is the key, so one order can
        // own many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_order_flow` (`id` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `lcPayMerchantNo` TEXT NOT NULL, `lcPayTerminalNo` TEXT NOT NULL, `outTradeNo` TEXT NOT NULL, `payFlowNo` TEXT NOT NULL, `traceTime` TEXT NOT NULL, `payTime` TEXT NOT NULL, `payType` TEXT NOT NULL, `pmSign` TEXT NOT NULL, `payName` TEXT NOT NULL, `paymentAmt` TEXT NOT NULL, `discAmt` TEXT NOT NULL, `changeAmt` TEXT NOT NULL, `paidAmt` TEXT NOT NULL, `poundageAmt` TEXT NOT NULL, `payStatusCode` TEXT NOT NULL, `memberNo` TEXT NOT NULL, `consumerName` TEXT NOT NULL, `consumerPhone` TEXT NOT NULL, `refundOrderNo` TEXT NOT NULL, `refundOutTradeNo` TEXT NOT NULL, `refundAmt` TEXT NOT NULL, `refundDiscAmt` TEXT NOT NULL, `refundStatus` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `orderChannel` TEXT NOT NULL, `orderSource` TEXT NOT NULL, `refundFlowNo` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The index on orderNo makes fetching all rows for one order a seek rather than a scan of
        // the 32-column table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_order_flow_order_no` ON `pos_order_flow` (`orderNo`)");
        // The table has both uid and id, but only id is the primary key. uid is NOT NULL yet has
        // no unique index, so two rows may carry the same uid. itemData is the one nullable column
        // among the 54.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_order_detail` (`uid` TEXT NOT NULL, `id` TEXT NOT NULL, `productSaleNo` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `showNumber` TEXT NOT NULL, `productId` TEXT NOT NULL, `productName` TEXT NOT NULL, `productType` TEXT NOT NULL, `weightWay` TEXT NOT NULL, `priceVolatile` TEXT NOT NULL, `parentId` TEXT NOT NULL, `barCode` TEXT NOT NULL, `productImgUrl` TEXT NOT NULL, `subNo` TEXT NOT NULL, `unitId` TEXT NOT NULL, `unitName` TEXT NOT NULL, `shortName` TEXT NOT NULL, `specId` TEXT NOT NULL, `specName` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `brandId` TEXT NOT NULL, `brandName` TEXT NOT NULL, `quantity` TEXT NOT NULL, `salesQuantity` TEXT NOT NULL, `prodUnitAmt` TEXT NOT NULL, `purchasePrice` TEXT NOT NULL, `prodSalesAmt` TEXT NOT NULL, `prodSubtotalDiscAmt` TEXT NOT NULL, `originalSubtotalAmt` TEXT NOT NULL, `prodPrice` TEXT NOT NULL, `prodSubtotalAmt` TEXT NOT NULL, `bargainReason` TEXT NOT NULL, `discountAmount` TEXT NOT NULL, `prodPaidAmt` TEXT NOT NULL, `prodDiscAmt` TEXT NOT NULL, `promotionInfo` TEXT NOT NULL, `invStatus` TEXT NOT NULL, `memo` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, `refundStatus` TEXT NOT NULL, `refundProdPaidAmt` TEXT NOT NULL, `refundPackagePaidAmt` TEXT NOT NULL, `refundProdTotalPaidAmt` TEXT NOT NULL, `refundProdDiscAmt` TEXT NOT NULL, `refundProdSalesAmt` TEXT NOT NULL, `refundQuantity` TEXT NOT NULL, `refundProductNo` TEXT NOT NULL, `itemData` TEXT, PRIMARY KEY(`id`))");
        // This index lets the lines of one order be fetched by orderNo without scanning the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_order_detail_order_no` ON `pos_order_detail` (`orderNo`)");
        // pos_order_discount has 19 columns keyed on id. productSaleNo and orderNo link a row to
        // an order and a line by value only. Several discount rows per order are allowed, and the
        // next index serves lookups by orderNo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_order_discount` (`id` TEXT NOT NULL, `orderNo` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `activityType` TEXT NOT NULL, `discountType` TEXT NOT NULL, `discountMode` TEXT NOT NULL, `discountRatio` TEXT NOT NULL, `productSaleNo` TEXT NOT NULL, `discAmt` TEXT NOT NULL, `channelAmt` TEXT NOT NULL, `storeAmt` TEXT NOT NULL, `activityName` TEXT NOT NULL, `activityId` TEXT NOT NULL, `createTime` TEXT NOT NULL, `updateTime` TEXT NOT NULL, `memo` TEXT NOT NULL, `ruleTagType` TEXT NOT NULL, `labelText` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_order_discount_order_no` ON `pos_order_discount` (`orderNo`)");
        // pos_pay_mode is the smallest table, 6 columns with no tenant, store, version or audit
        // fields. enabled is TEXT NOT NULL, not INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_pay_mode` (`id` TEXT NOT NULL, `pmName` TEXT NOT NULL, `pmReception` TEXT NOT NULL, `pmSign` TEXT NOT NULL, `pmImg` TEXT NOT NULL, `enabled` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // pos_print_template has 16 columns keyed on id. content, templateStyle and bgUrl are all
        // required, so a template with no background still needs some string in bgUrl.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_print_template` (`id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `storeId` TEXT NOT NULL, `templateType` TEXT NOT NULL, `templateName` TEXT NOT NULL, `paperType` TEXT NOT NULL, `templateStyle` TEXT NOT NULL, `templateSize` TEXT NOT NULL, `content` TEXT NOT NULL, `remarks` TEXT NOT NULL, `templatePrintStatus` TEXT NOT NULL, `defaultType` TEXT NOT NULL, `version` TEXT NOT NULL, `bgUrl` TEXT NOT NULL, `createDate` TEXT NOT NULL, `updateDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // pos_shift_log has 32 columns, all TEXT NOT NULL, keyed on id. Counters such as saleCount
        // and refundCount and money fields such as cashBoxMoney and handCash are stored as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_shift_log` (`shiftStatus` TEXT NOT NULL, `storeId` TEXT NOT NULL, `storeNo` TEXT NOT NULL, `cashierId` TEXT NOT NULL, `cashierName` TEXT NOT NULL, `cashierRoleName` TEXT NOT NULL, `shiftNo` TEXT NOT NULL, `shiftName` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `posNo` TEXT NOT NULL, `acceptWorkerNo` TEXT NOT NULL, `cashBoxMoney` TEXT NOT NULL, `memo` TEXT NOT NULL, `uploadStatus` TEXT NOT NULL, `handCash` TEXT NOT NULL, `openCashBoxControl` TEXT NOT NULL, `cashModifyRecord` TEXT NOT NULL, `orderDiscountAmt` TEXT NOT NULL, `saleCount` TEXT NOT NULL, `refundCount` TEXT NOT NULL, `timezone` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The column order (storeId, shiftStatus, endTime) matters. A query fixing storeId and
        // shiftStatus can seek into the index and read endTime in order, while one filtering only
        // on endTime can't seek through it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_log_record_query` ON `pos_shift_log` (`storeId`, `shiftStatus`, `endTime`)");
        // A plain index on cashierId speeds finding the shifts of one cashier. It is not unique,
        // so a cashier can appear on many rows.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_log_cashier_id` ON `pos_shift_log` (`cashierId`)");
        // This is the only UNIQUE index in the schema. Two pos_shift_log rows can't share a
        // shiftNo, so writing a second row with an existing shiftNo breaks the constraint even
        // when the ids differ.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_pos_shift_log_shift_no` ON `pos_shift_log` (`shiftNo`)");
        // pos_shift_item has 16 columns. quantity, price and amount are TEXT, and rows are grouped
        // by shiftNo, which the next index covers without making it unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_shift_item` (`storeId` TEXT NOT NULL, `shiftNo` TEXT NOT NULL, `productId` TEXT NOT NULL, `productName` TEXT NOT NULL, `quantity` TEXT NOT NULL, `price` TEXT NOT NULL, `amount` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_item_shift_no` ON `pos_shift_item` (`shiftNo`)");
        // pos_shift_flow has 18 columns keyed on id. businessType, payDirection and the pay fields
        // are text, and the next index groups rows by shiftNo for per-shift reads.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_shift_flow` (`storeId` TEXT NOT NULL, `shiftNo` TEXT NOT NULL, `businessType` TEXT NOT NULL, `payDirection` TEXT NOT NULL, `pmSign` TEXT NOT NULL, `payName` TEXT NOT NULL, `payType` TEXT NOT NULL, `quantity` TEXT NOT NULL, `amount` TEXT NOT NULL, `id` TEXT NOT NULL, `tenantId` TEXT NOT NULL, `ext1` TEXT NOT NULL, `ext2` TEXT NOT NULL, `ext3` TEXT NOT NULL, `createUser` TEXT NOT NULL, `createDate` TEXT NOT NULL, `modifyUser` TEXT NOT NULL, `modifyDate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_flow_shift_no` ON `pos_shift_flow` (`shiftNo`)");
        // This is Room's bookkeeping table. It is not one of the 21 app tables, so dropAllTables
        // and clearAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under key 42, overwriting any earlier hash instead
        // of failing. The literal is the same identity hash passed to RoomOpenHelper, and
        // RoomOpenHelper compares the stored row with it on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '646aee4543286616cd9f49a88fe1d9d1')");
      }

      // Drops the 21 app tables in creation order. Their indexes go with them, while
      // room_master_table stays. It runs on the destructive upgrade path, after which
      // createAllTables rebuilds everything, so every local row is lost. Order doesn't matter
      // because no table declares a foreign key.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `pos_product`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_category`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_code`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_contact`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_extra`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_image`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_store_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_unit`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_brand`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_spec`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_category_relation`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_product_inventory`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_order`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_order_flow`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_order_detail`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_order_discount`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_pay_mode`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_print_template`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_shift_log`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_shift_item`");
        _db.execSQL("DROP TABLE IF EXISTS `pos_shift_flow`");
        // mCallbacks may be null when no callbacks were registered, hence the check. Otherwise
        // each callback is told about the destructive migration in list order, after all tables
        // are already gone.
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only after the tables of a new file exist, so a registered callback can already write
      // seed rows. It is not called when an existing file is opened or upgraded.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onCreate(_db);
          }
        }
      }

      // Runs on every open after creation or migration has finished. mDatabase is set first
      // because the invalidation tracker set up next works on this connection. User callbacks run
      // last so they see a database that is ready, with tracking in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int i = 0, _size = mCallbacks.size(); i < _size; i++) {
            mCallbacks.get(i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step and removes the triggers Room keeps for FTS content
      // syncing. createAllTables defines no FTS tables, so on a file built here there are normally
      // none to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // The body is empty, so after migrations nothing is recreated here. Validation and the
      // identity update are handled outside this hook by RoomOpenHelper.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table, in createAllTables order, against the expected shape. For each one it
      // builds a TableInfo of columns, foreign keys and indices, reads the real one with
      // TableInfo.read and compares them. The first mismatch returns an invalid result naming the
      // table and its entity class, and later tables are not examined. Room raises an error for an
      // invalid result, so a migration that leaves any column type, nullability, key position or
      // index different makes opening fail.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type affinity, notNull, primary-key position, default value and
        // origin. Position 0 means the column is not part of the key, and here only id has 1. The
        // map's initial capacity, 40, equals the column count, and all 40 names must match the
        // CREATE TABLE statement exactly.
        final HashMap<String, TableInfo.Column> _columnsPos_product = new HashMap<String, TableInfo.Column>(40);
        _columnsPos_product.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("pName", new TableInfo.Column("pName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("english", new TableInfo.Column("english", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("barCode", new TableInfo.Column("barCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("subNo", new TableInfo.Column("subNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("mnemonicCode", new TableInfo.Column("mnemonicCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("pinyinCode", new TableInfo.Column("pinyinCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("specRelationNo", new TableInfo.Column("specRelationNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("steelyardCode", new TableInfo.Column("steelyardCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("categoryPath", new TableInfo.Column("categoryPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("unitId", new TableInfo.Column("unitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("supplierId", new TableInfo.Column("supplierId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("coverImageAddress", new TableInfo.Column("coverImageAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("pType", new TableInfo.Column("pType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("weightWay", new TableInfo.Column("weightWay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("showNumber", new TableInfo.Column("showNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("pointValue", new TableInfo.Column("pointValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("lyRate", new TableInfo.Column("lyRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("purchaseTax", new TableInfo.Column("purchaseTax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("saleTax", new TableInfo.Column("saleTax", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("slaveProductType", new TableInfo.Column("slaveProductType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("pStatus", new TableInfo.Column("pStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The 1 marks id as the first and only primary-key column, matching PRIMARY KEY(`id`). A
        // file where id is not the key reads back with position 0 and fails equals.
        _columnsPos_product.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares a foreign key, so this set is empty. A file whose
        // pos_product had gained a FOREIGN KEY clause would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product = new HashSet<TableInfo.ForeignKey>(0);
        // Each expected Index gives name, unique flag, column list and sort orders. The three
        // entries must match the three CREATE INDEX statements for pos_product, names included.
        final HashSet<TableInfo.Index> _indicesPos_product = new HashSet<TableInfo.Index>(3);
        _indicesPos_product.add(new TableInfo.Index("idx_product_pinyin_code", false, Arrays.asList("pinyinCode"), Arrays.asList("ASC")));
        _indicesPos_product.add(new TableInfo.Index("idx_product_show_number", false, Arrays.asList("showNumber"), Arrays.asList("ASC")));
        _indicesPos_product.add(new TableInfo.Index("idx_product_create_date", false, Arrays.asList("createDate"), Arrays.asList("ASC")));
        final TableInfo _infoPos_product = new TableInfo("pos_product", _columnsPos_product, _foreignKeysPos_product, _indicesPos_product);
        final TableInfo _existingPos_product = TableInfo.read(_db, "pos_product");
        // The equality covers table name, columns, foreign keys and indices. Column equality
        // compares type affinity, notNull and key position rather than the exact declared text.
        if (!_infoPos_product.equals(_existingPos_product)) {
          // The message joins the table name, the entity class, and the Expected and Found dumps,
          // which lets the differing column or index be spotted by comparing the two blocks.
          return new RoomOpenHelper.ValidationResult(false, "pos_product(cn.pelvidor.cashier.retail.pkg.db.entity.XProduct).\n"
                  + " Expected:\n" + _infoPos_product + "\n"
                  + " Found:\n" + _existingPos_product);
        }
        // pos_product_category: capacity 25 for 25 columns. As in pos_product, id is the sole key
        // column and every other column is required TEXT.
        final HashMap<String, TableInfo.Column> _columnsPos_product_category = new HashMap<String, TableInfo.Column>(25);
        _columnsPos_product_category.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("categoryPath", new TableInfo.Column("categoryPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("pcName", new TableInfo.Column("pcName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("pcNo", new TableInfo.Column("pcNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("pcLevel", new TableInfo.Column("pcLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("pcType", new TableInfo.Column("pcType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("builtIn", new TableInfo.Column("builtIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("returnRate", new TableInfo.Column("returnRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("english", new TableInfo.Column("english", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("showNumber", new TableInfo.Column("showNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_category = new HashSet<TableInfo.ForeignKey>(0);
        // This single expected index has two columns, id then dataStatus, both ASC. Swapping the
        // column order on either side makes the Index objects unequal and validation fails.
        final HashSet<TableInfo.Index> _indicesPos_product_category = new HashSet<TableInfo.Index>(1);
        _indicesPos_product_category.add(new TableInfo.Index("idx_product_category_id_status", false, Arrays.asList("id", "dataStatus"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPos_product_category = new TableInfo("pos_product_category", _columnsPos_product_category, _foreignKeysPos_product_category, _indicesPos_product_category);
        final TableInfo _existingPos_product_category = TableInfo.read(_db, "pos_product_category");
        if (!_infoPos_product_category.equals(_existingPos_product_category)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_category(cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory).\n"
                  + " Expected:\n" + _infoPos_product_category + "\n"
                  + " Found:\n" + _existingPos_product_category);
        }
        // pos_product_code expects 17 columns and, just below, zero foreign keys and zero indices.
        final HashMap<String, TableInfo.Column> _columnsPos_product_code = new HashMap<String, TableInfo.Column>(17);
        _columnsPos_product_code.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("specId", new TableInfo.Column("specId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("barCode", new TableInfo.Column("barCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_code.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_code = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set is empty, so an extra CREATE INDEX on pos_product_code, added by
        // a migration without a matching entity change, would make this table fail validation.
        final HashSet<TableInfo.Index> _indicesPos_product_code = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_product_code = new TableInfo("pos_product_code", _columnsPos_product_code, _foreignKeysPos_product_code, _indicesPos_product_code);
        // Read and compare follow the same pattern as for every table. A failure here stops before
        // pos_product_contact is examined.
        final TableInfo _existingPos_product_code = TableInfo.read(_db, "pos_product_code");
        if (!_infoPos_product_code.equals(_existingPos_product_code)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_code(cn.pelvidor.cashier.retail.pkg.db.entity.XProductCode).\n"
                  + " Expected:\n" + _infoPos_product_code + "\n"
                  + " Found:\n" + _existingPos_product_code);
        }
        // pos_product_contact: 22 expected columns, including masterType, slaveType and slaveNum
        // as required TEXT. No foreign keys and no indices are expected.
        final HashMap<String, TableInfo.Column> _columnsPos_product_contact = new HashMap<String, TableInfo.Column>(22);
        _columnsPos_product_contact.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("masterId", new TableInfo.Column("masterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("masterSpecId", new TableInfo.Column("masterSpecId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("masterType", new TableInfo.Column("masterType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("slaveId", new TableInfo.Column("slaveId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("slaveSpecId", new TableInfo.Column("slaveSpecId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("slaveType", new TableInfo.Column("slaveType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("slaveNum", new TableInfo.Column("slaveNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_contact.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_contact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_product_contact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_product_contact = new TableInfo("pos_product_contact", _columnsPos_product_contact, _foreignKeysPos_product_contact, _indicesPos_product_contact);
        final TableInfo _existingPos_product_contact = TableInfo.read(_db, "pos_product_contact");
        if (!_infoPos_product_contact.equals(_existingPos_product_contact)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_contact(cn.pelvidor.cashier.retail.pkg.db.entity.XProductContact).\n"
                  + " Expected:\n" + _infoPos_product_contact + "\n"
                  + " Found:\n" + _existingPos_product_contact);
        }
        // pos_product_extra: 33 expected columns, the same count as its CREATE TABLE. Every one
        // has notNull true and only id has key position 1.
        final HashMap<String, TableInfo.Column> _columnsPos_product_extra = new HashMap<String, TableInfo.Column>(33);
        _columnsPos_product_extra.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("specId", new TableInfo.Column("specId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("expireDays", new TableInfo.Column("expireDays", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("expireType", new TableInfo.Column("expireType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("productionDate", new TableInfo.Column("productionDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("earlyWarning", new TableInfo.Column("earlyWarning", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("allowDecimal", new TableInfo.Column("allowDecimal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("expire", new TableInfo.Column("expire", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("batchFlag", new TableInfo.Column("batchFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("productArea", new TableInfo.Column("productArea", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("pNumber", new TableInfo.Column("pNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("goodsSpec", new TableInfo.Column("goodsSpec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("goodsUnitId", new TableInfo.Column("goodsUnitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("barcodeLabel", new TableInfo.Column("barcodeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("timePriceFlag", new TableInfo.Column("timePriceFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("packageType", new TableInfo.Column("packageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("specType", new TableInfo.Column("specType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("goodsWeight", new TableInfo.Column("goodsWeight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("goodsWeightUnitId", new TableInfo.Column("goodsWeightUnitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("overSellFlag", new TableInfo.Column("overSellFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_extra.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_extra = new HashSet<TableInfo.ForeignKey>(0);
        // Two indices are expected here: the composite (productId, dataStatus) one and the single
        // specId one. Both are non-unique, matching the plain CREATE INDEX statements.
        final HashSet<TableInfo.Index> _indicesPos_product_extra = new HashSet<TableInfo.Index>(2);
        _indicesPos_product_extra.add(new TableInfo.Index("idx_product_extra_id_status", false, Arrays.asList("productId", "dataStatus"), Arrays.asList("ASC", "ASC")));
        _indicesPos_product_extra.add(new TableInfo.Index("idx_product_extra_specid", false, Arrays.asList("specId"), Arrays.asList("ASC")));
        final TableInfo _infoPos_product_extra = new TableInfo("pos_product_extra", _columnsPos_product_extra, _foreignKeysPos_product_extra, _indicesPos_product_extra);
        // Reading the file's pos_product_extra picks up only indices made with CREATE INDEX, so
        // the automatic index SQLite keeps for the primary key plays no part in the comparison.
        final TableInfo _existingPos_product_extra = TableInfo.read(_db, "pos_product_extra");
        if (!_infoPos_product_extra.equals(_existingPos_product_extra)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_extra(cn.pelvidor.cashier.retail.pkg.db.entity.XProductExtra).\n"
                  + " Expected:\n" + _infoPos_product_extra + "\n"
                  + " Found:\n" + _existingPos_product_extra);
        }
        // pos_product_image: 19 expected columns with nothing but the primary key. It is one of
        // several tables with empty foreign-key and index sets.
        final HashMap<String, TableInfo.Column> _columnsPos_product_image = new HashMap<String, TableInfo.Column>(19);
        _columnsPos_product_image.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("brandGroupId", new TableInfo.Column("brandGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("specId", new TableInfo.Column("specId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("storageAddress", new TableInfo.Column("storageAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("imageType", new TableInfo.Column("imageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_image.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_image = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_product_image = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_product_image = new TableInfo("pos_product_image", _columnsPos_product_image, _foreignKeysPos_product_image, _indicesPos_product_image);
        final TableInfo _existingPos_product_image = TableInfo.read(_db, "pos_product_image");
        if (!_infoPos_product_image.equals(_existingPos_product_image)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_image(cn.pelvidor.cashier.retail.pkg.db.entity.XProductImage).\n"
                  + " Expected:\n" + _infoPos_product_image + "\n"
                  + " Found:\n" + _existingPos_product_image);
        }
        // pos_product_store_relation: 32 expected columns. It differs from the other tables only
        // in the three nullable price columns set a few lines below.
        final HashMap<String, TableInfo.Column> _columnsPos_product_store_relation = new HashMap<String, TableInfo.Column>(32);
        _columnsPos_product_store_relation.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("storeScope", new TableInfo.Column("storeScope", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("specId", new TableInfo.Column("specId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("storeProductKey", new TableInfo.Column("storeProductKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("purPrice", new TableInfo.Column("purPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("salePrice", new TableInfo.Column("salePrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false makes vipPrice nullable, matching the CREATE TABLE that leaves out NOT
        // NULL for it. A migration that added NOT NULL would make this column, and so the table,
        // unequal.
        _columnsPos_product_store_relation.put("vipPrice", new TableInfo.Column("vipPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("postPrice", new TableInfo.Column("postPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("batchPrice", new TableInfo.Column("batchPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("otherPrice", new TableInfo.Column("otherPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mallSalePrice and the next column, mallVipPrice, are also notNull false, so
        // pos_product_store_relation has three nullable columns in all.
        _columnsPos_product_store_relation.put("mallSalePrice", new TableInfo.Column("mallSalePrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("mallVipPrice", new TableInfo.Column("mallVipPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("profitRate", new TableInfo.Column("profitRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("abandonedTime", new TableInfo.Column("abandonedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("needAdjust", new TableInfo.Column("needAdjust", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("batch", new TableInfo.Column("batch", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("lyRate", new TableInfo.Column("lyRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("spStatus", new TableInfo.Column("spStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("showNumber", new TableInfo.Column("showNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_store_relation.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_store_relation = new HashSet<TableInfo.ForeignKey>(0);
        // Five expected indices, matching the five CREATE INDEX statements on
        // pos_product_store_relation. All are non-unique, single-column and ascending.
        final HashSet<TableInfo.Index> _indicesPos_product_store_relation = new HashSet<TableInfo.Index>(5);
        _indicesPos_product_store_relation.add(new TableInfo.Index("idx_product_relation_product_id", false, Arrays.asList("productId"), Arrays.asList("ASC")));
        _indicesPos_product_store_relation.add(new TableInfo.Index("idx_product_relation_sale_price", false, Arrays.asList("salePrice"), Arrays.asList("ASC")));
        _indicesPos_product_store_relation.add(new TableInfo.Index("idx_product_relation_vip_price", false, Arrays.asList("vipPrice"), Arrays.asList("ASC")));
        _indicesPos_product_store_relation.add(new TableInfo.Index("idx_product_relation_pur_price", false, Arrays.asList("purPrice"), Arrays.asList("ASC")));
        _indicesPos_product_store_relation.add(new TableInfo.Index("idx_product_relation_create_date", false, Arrays.asList("createDate"), Arrays.asList("ASC")));
        final TableInfo _infoPos_product_store_relation = new TableInfo("pos_product_store_relation", _columnsPos_product_store_relation, _foreignKeysPos_product_store_relation, _indicesPos_product_store_relation);
        final TableInfo _existingPos_product_store_relation = TableInfo.read(_db, "pos_product_store_relation");
        if (!_infoPos_product_store_relation.equals(_existingPos_product_store_relation)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_store_relation(cn.pelvidor.cashier.retail.pkg.db.entity.XProductStoreRelation).\n"
                  + " Expected:\n" + _infoPos_product_store_relation + "\n"
                  + " Found:\n" + _existingPos_product_store_relation);
        }
        // pos_product_unit: 17 expected columns and the (id, dataStatus) index. The shape is the
        // same as the category table's apart from its own field names.
        final HashMap<String, TableInfo.Column> _columnsPos_product_unit = new HashMap<String, TableInfo.Column>(17);
        _columnsPos_product_unit.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("puName", new TableInfo.Column("puName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("builtIn", new TableInfo.Column("builtIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_unit.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_unit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_product_unit = new HashSet<TableInfo.Index>(1);
        _indicesPos_product_unit.add(new TableInfo.Index("idx_product_unit_id_status", false, Arrays.asList("id", "dataStatus"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPos_product_unit = new TableInfo("pos_product_unit", _columnsPos_product_unit, _foreignKeysPos_product_unit, _indicesPos_product_unit);
        final TableInfo _existingPos_product_unit = TableInfo.read(_db, "pos_product_unit");
        if (!_infoPos_product_unit.equals(_existingPos_product_unit)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_unit(cn.pelvidor.cashier.retail.pkg.db.entity.XProductUnit).\n"
                  + " Expected:\n" + _infoPos_product_unit + "\n"
                  + " Found:\n" + _existingPos_product_unit);
        }
        // pos_product_brand: 20 expected columns, all required TEXT, with id as the only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsPos_product_brand = new HashMap<String, TableInfo.Column>(20);
        _columnsPos_product_brand.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("pbName", new TableInfo.Column("pbName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("pbCode", new TableInfo.Column("pbCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("mnemonicCode", new TableInfo.Column("mnemonicCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("builtIn", new TableInfo.Column("builtIn", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("returnRate", new TableInfo.Column("returnRate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("pbNumber", new TableInfo.Column("pbNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_brand.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_brand = new HashSet<TableInfo.ForeignKey>(0);
        // pos_product_brand expects one index, idx_product_brand_id_status, non-unique on id then
        // dataStatus.
        final HashSet<TableInfo.Index> _indicesPos_product_brand = new HashSet<TableInfo.Index>(1);
        _indicesPos_product_brand.add(new TableInfo.Index("idx_product_brand_id_status", false, Arrays.asList("id", "dataStatus"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPos_product_brand = new TableInfo("pos_product_brand", _columnsPos_product_brand, _foreignKeysPos_product_brand, _indicesPos_product_brand);
        final TableInfo _existingPos_product_brand = TableInfo.read(_db, "pos_product_brand");
        if (!_infoPos_product_brand.equals(_existingPos_product_brand)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_brand(cn.pelvidor.cashier.retail.pkg.db.entity.XProductBrand).\n"
                  + " Expected:\n" + _infoPos_product_brand + "\n"
                  + " Found:\n" + _existingPos_product_brand);
        }
        // pos_product_spec: 13 expected columns, the fewest of any product table. There is no
        // storeId, and psStatus is the second column of its index.
        final HashMap<String, TableInfo.Column> _columnsPos_product_spec = new HashMap<String, TableInfo.Column>(13);
        _columnsPos_product_spec.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("specName", new TableInfo.Column("specName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("psStatus", new TableInfo.Column("psStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_spec.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_spec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_product_spec = new HashSet<TableInfo.Index>(1);
        // The expected index pairs productId with psStatus in that order, matching the CREATE
        // INDEX for idx_product_spec_id_status.
        _indicesPos_product_spec.add(new TableInfo.Index("idx_product_spec_id_status", false, Arrays.asList("productId", "psStatus"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoPos_product_spec = new TableInfo("pos_product_spec", _columnsPos_product_spec, _foreignKeysPos_product_spec, _indicesPos_product_spec);
        final TableInfo _existingPos_product_spec = TableInfo.read(_db, "pos_product_spec");
        if (!_infoPos_product_spec.equals(_existingPos_product_spec)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_spec(cn.pelvidor.cashier.retail.pkg.db.entity.XProductSpec).\n"
                  + " Expected:\n" + _infoPos_product_spec + "\n"
                  + " Found:\n" + _existingPos_product_spec);
        }
        // pos_product_category_relation: 15 expected columns, with no indices and no foreign keys.
        final HashMap<String, TableInfo.Column> _columnsPos_product_category_relation = new HashMap<String, TableInfo.Column>(15);
        _columnsPos_product_category_relation.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("specId", new TableInfo.Column("specId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_category_relation.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_category_relation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_product_category_relation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_product_category_relation = new TableInfo("pos_product_category_relation", _columnsPos_product_category_relation, _foreignKeysPos_product_category_relation, _indicesPos_product_category_relation);
        final TableInfo _existingPos_product_category_relation = TableInfo.read(_db, "pos_product_category_relation");
        if (!_infoPos_product_category_relation.equals(_existingPos_product_category_relation)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_category_relation(cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategoryRelation).\n"
                  + " Expected:\n" + _infoPos_product_category_relation + "\n"
                  + " Found:\n" + _existingPos_product_category_relation);
        }
        // pos_product_inventory: 9 expected columns. This is the only expected shape with a
        // composite key and REAL affinities.
        final HashMap<String, TableInfo.Column> _columnsPos_product_inventory = new HashMap<String, TableInfo.Column>(9);
        // specId has key position 1 and productId, on the next line, has 2, matching PRIMARY
        // KEY(specId, productId). A file keyed (productId, specId) would read back with the
        // positions swapped and fail.
        _columnsPos_product_inventory.put("specId", new TableInfo.Column("specId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_inventory.put("productId", new TableInfo.Column("productId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_inventory.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_inventory.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // invNum and the two purchase-price columns after it are expected as REAL. A file where
        // they had TEXT affinity would fail, since equals compares affinity.
        _columnsPos_product_inventory.put("invNum", new TableInfo.Column("invNum", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_inventory.put("avgPurchasePrice", new TableInfo.Column("avgPurchasePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_inventory.put("lastPurchasePrice", new TableInfo.Column("lastPurchasePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_inventory.put("dataStatus", new TableInfo.Column("dataStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_product_inventory.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_product_inventory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_product_inventory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_product_inventory = new TableInfo("pos_product_inventory", _columnsPos_product_inventory, _foreignKeysPos_product_inventory, _indicesPos_product_inventory);
        final TableInfo _existingPos_product_inventory = TableInfo.read(_db, "pos_product_inventory");
        if (!_infoPos_product_inventory.equals(_existingPos_product_inventory)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_product_inventory(cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory).\n"
                  + " Expected:\n" + _infoPos_product_inventory + "\n"
                  + " Found:\n" + _existingPos_product_inventory);
        }
        // pos_order: 61 expected columns, the most in the schema, matching its CREATE TABLE.
        final HashMap<String, TableInfo.Column> _columnsPos_order = new HashMap<String, TableInfo.Column>(61);
        // orderNo, not an id column, holds key position 1 for pos_order, matching PRIMARY
        // KEY(`orderNo`).
        _columnsPos_order.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("businessDate", new TableInfo.Column("businessDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("brandGroupId", new TableInfo.Column("brandGroupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("storeName", new TableInfo.Column("storeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("lcpayMerchantNo", new TableInfo.Column("lcpayMerchantNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("lcpayTerminalNo", new TableInfo.Column("lcpayTerminalNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("cashierId", new TableInfo.Column("cashierId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("cashierName", new TableInfo.Column("cashierName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("posNo", new TableInfo.Column("posNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("traceNo", new TableInfo.Column("traceNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("traceTime", new TableInfo.Column("traceTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("ipAddress", new TableInfo.Column("ipAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("shiftNo", new TableInfo.Column("shiftNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("orderChannel", new TableInfo.Column("orderChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("orderStatus", new TableInfo.Column("orderStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("orderSource", new TableInfo.Column("orderSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("orderTime", new TableInfo.Column("orderTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("payTime", new TableInfo.Column("payTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("completedTime", new TableInfo.Column("completedTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("amt", new TableInfo.Column("amt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("discAmt", new TableInfo.Column("discAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("receiveAmt", new TableInfo.Column("receiveAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("paidAmt", new TableInfo.Column("paidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("prodAmt", new TableInfo.Column("prodAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("prodPaidAmt", new TableInfo.Column("prodPaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("packageAmt", new TableInfo.Column("packageAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("packagePaidAmt", new TableInfo.Column("packagePaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("prodNum", new TableInfo.Column("prodNum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("memberNo", new TableInfo.Column("memberNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("consumerName", new TableInfo.Column("consumerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("consumerPhone", new TableInfo.Column("consumerPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("openId", new TableInfo.Column("openId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("miniUserId", new TableInfo.Column("miniUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("payType", new TableInfo.Column("payType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("pmSign", new TableInfo.Column("pmSign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("payStatus", new TableInfo.Column("payStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundOrderNo", new TableInfo.Column("refundOrderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundOrderTime", new TableInfo.Column("refundOrderTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundPaidAmt", new TableInfo.Column("refundPaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundProdPaidAmt", new TableInfo.Column("refundProdPaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundPackagePaidAmt", new TableInfo.Column("refundPackagePaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundQuantity", new TableInfo.Column("refundQuantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundReason", new TableInfo.Column("refundReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundStatus", new TableInfo.Column("refundStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("localStatus", new TableInfo.Column("localStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("foodType", new TableInfo.Column("foodType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("refundReceiveAmt", new TableInfo.Column("refundReceiveAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("memberCardNo", new TableInfo.Column("memberCardNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("memberBalance", new TableInfo.Column("memberBalance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("memberPoints", new TableInfo.Column("memberPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("uesPoints", new TableInfo.Column("uesPoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("givePoints", new TableInfo.Column("givePoints", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order.put("giveExp", new TableInfo.Column("giveExp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // autoSwitch is the only INTEGER column in pos_order. Every other column of this table is
        // expected as required TEXT.
        _columnsPos_order.put("autoSwitch", new TableInfo.Column("autoSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_order = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_order = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_order = new TableInfo("pos_order", _columnsPos_order, _foreignKeysPos_order, _indicesPos_order);
        final TableInfo _existingPos_order = TableInfo.read(_db, "pos_order");
        if (!_infoPos_order.equals(_existingPos_order)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_order(cn.pelvidor.cashier.retail.pkg.db.entity.XOrder).\n"
                  + " Expected:\n" + _infoPos_order + "\n"
                  + " Found:\n" + _existingPos_order);
        }
        // pos_order_flow: 32 expected columns with id as key. The merchant and terminal columns
        // are spelled lcPayMerchantNo and lcPayTerminalNo here, while pos_order uses
        // lcpayMerchantNo and lcpayTerminalNo, so the column names in each table must be kept as
        // they are.
        final HashMap<String, TableInfo.Column> _columnsPos_order_flow = new HashMap<String, TableInfo.Column>(32);
        _columnsPos_order_flow.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("lcPayMerchantNo", new TableInfo.Column("lcPayMerchantNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("lcPayTerminalNo", new TableInfo.Column("lcPayTerminalNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("outTradeNo", new TableInfo.Column("outTradeNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("payFlowNo", new TableInfo.Column("payFlowNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("traceTime", new TableInfo.Column("traceTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("payTime", new TableInfo.Column("payTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("payType", new TableInfo.Column("payType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("pmSign", new TableInfo.Column("pmSign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("payName", new TableInfo.Column("payName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("paymentAmt", new TableInfo.Column("paymentAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("discAmt", new TableInfo.Column("discAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("changeAmt", new TableInfo.Column("changeAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("paidAmt", new TableInfo.Column("paidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("poundageAmt", new TableInfo.Column("poundageAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("payStatusCode", new TableInfo.Column("payStatusCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("memberNo", new TableInfo.Column("memberNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("consumerName", new TableInfo.Column("consumerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("consumerPhone", new TableInfo.Column("consumerPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("refundOrderNo", new TableInfo.Column("refundOrderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("refundOutTradeNo", new TableInfo.Column("refundOutTradeNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("refundAmt", new TableInfo.Column("refundAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("refundDiscAmt", new TableInfo.Column("refundDiscAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("refundStatus", new TableInfo.Column("refundStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("orderChannel", new TableInfo.Column("orderChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("orderSource", new TableInfo.Column("orderSource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_flow.put("refundFlowNo", new TableInfo.Column("refundFlowNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_order_flow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_order_flow = new HashSet<TableInfo.Index>(1);
        // pos_order_flow expects a single non-unique index on orderNo, named
        // idx_order_flow_order_no.
        _indicesPos_order_flow.add(new TableInfo.Index("idx_order_flow_order_no", false, Arrays.asList("orderNo"), Arrays.asList("ASC")));
        final TableInfo _infoPos_order_flow = new TableInfo("pos_order_flow", _columnsPos_order_flow, _foreignKeysPos_order_flow, _indicesPos_order_flow);
        final TableInfo _existingPos_order_flow = TableInfo.read(_db, "pos_order_flow");
        if (!_infoPos_order_flow.equals(_existingPos_order_flow)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_order_flow(cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow).\n"
                  + " Expected:\n" + _infoPos_order_flow + "\n"
                  + " Found:\n" + _existingPos_order_flow);
        }
        // pos_order_detail: 54 expected columns. It has both uid and id, but only id carries a key
        // position.
        final HashMap<String, TableInfo.Column> _columnsPos_order_detail = new HashMap<String, TableInfo.Column>(54);
        // uid has key position 0, so it is an ordinary required column. Nothing in this schema
        // makes it unique.
        _columnsPos_order_detail.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("productSaleNo", new TableInfo.Column("productSaleNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("showNumber", new TableInfo.Column("showNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("productType", new TableInfo.Column("productType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("weightWay", new TableInfo.Column("weightWay", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("priceVolatile", new TableInfo.Column("priceVolatile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("barCode", new TableInfo.Column("barCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("productImgUrl", new TableInfo.Column("productImgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("subNo", new TableInfo.Column("subNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("unitId", new TableInfo.Column("unitId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("unitName", new TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("shortName", new TableInfo.Column("shortName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("specId", new TableInfo.Column("specId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("specName", new TableInfo.Column("specName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("brandId", new TableInfo.Column("brandId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("brandName", new TableInfo.Column("brandName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("salesQuantity", new TableInfo.Column("salesQuantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("prodUnitAmt", new TableInfo.Column("prodUnitAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("purchasePrice", new TableInfo.Column("purchasePrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("prodSalesAmt", new TableInfo.Column("prodSalesAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("prodSubtotalDiscAmt", new TableInfo.Column("prodSubtotalDiscAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("originalSubtotalAmt", new TableInfo.Column("originalSubtotalAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("prodPrice", new TableInfo.Column("prodPrice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("prodSubtotalAmt", new TableInfo.Column("prodSubtotalAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("bargainReason", new TableInfo.Column("bargainReason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("prodPaidAmt", new TableInfo.Column("prodPaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("prodDiscAmt", new TableInfo.Column("prodDiscAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("promotionInfo", new TableInfo.Column("promotionInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("invStatus", new TableInfo.Column("invStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundStatus", new TableInfo.Column("refundStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundProdPaidAmt", new TableInfo.Column("refundProdPaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundPackagePaidAmt", new TableInfo.Column("refundPackagePaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundProdTotalPaidAmt", new TableInfo.Column("refundProdTotalPaidAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundProdDiscAmt", new TableInfo.Column("refundProdDiscAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundProdSalesAmt", new TableInfo.Column("refundProdSalesAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundQuantity", new TableInfo.Column("refundQuantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_detail.put("refundProductNo", new TableInfo.Column("refundProductNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // itemData is the only notNull false column in pos_order_detail, matching its CREATE
        // TABLE, which has no NOT NULL for it.
        _columnsPos_order_detail.put("itemData", new TableInfo.Column("itemData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_order_detail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_order_detail = new HashSet<TableInfo.Index>(1);
        _indicesPos_order_detail.add(new TableInfo.Index("idx_order_detail_order_no", false, Arrays.asList("orderNo"), Arrays.asList("ASC")));
        final TableInfo _infoPos_order_detail = new TableInfo("pos_order_detail", _columnsPos_order_detail, _foreignKeysPos_order_detail, _indicesPos_order_detail);
        final TableInfo _existingPos_order_detail = TableInfo.read(_db, "pos_order_detail");
        if (!_infoPos_order_detail.equals(_existingPos_order_detail)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_order_detail(cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDetail).\n"
                  + " Expected:\n" + _infoPos_order_detail + "\n"
                  + " Found:\n" + _existingPos_order_detail);
        }
        // pos_order_discount: 19 expected columns with id as key and one orderNo index.
        final HashMap<String, TableInfo.Column> _columnsPos_order_discount = new HashMap<String, TableInfo.Column>(19);
        _columnsPos_order_discount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("orderNo", new TableInfo.Column("orderNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("activityType", new TableInfo.Column("activityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("discountType", new TableInfo.Column("discountType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("discountMode", new TableInfo.Column("discountMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("discountRatio", new TableInfo.Column("discountRatio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("productSaleNo", new TableInfo.Column("productSaleNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("discAmt", new TableInfo.Column("discAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("channelAmt", new TableInfo.Column("channelAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("storeAmt", new TableInfo.Column("storeAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("activityName", new TableInfo.Column("activityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("activityId", new TableInfo.Column("activityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("updateTime", new TableInfo.Column("updateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("ruleTagType", new TableInfo.Column("ruleTagType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_order_discount.put("labelText", new TableInfo.Column("labelText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_order_discount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_order_discount = new HashSet<TableInfo.Index>(1);
        _indicesPos_order_discount.add(new TableInfo.Index("idx_order_discount_order_no", false, Arrays.asList("orderNo"), Arrays.asList("ASC")));
        final TableInfo _infoPos_order_discount = new TableInfo("pos_order_discount", _columnsPos_order_discount, _foreignKeysPos_order_discount, _indicesPos_order_discount);
        final TableInfo _existingPos_order_discount = TableInfo.read(_db, "pos_order_discount");
        if (!_infoPos_order_discount.equals(_existingPos_order_discount)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_order_discount(cn.pelvidor.cashier.retail.pkg.db.entity.XOrderDiscount).\n"
                  + " Expected:\n" + _infoPos_order_discount + "\n"
                  + " Found:\n" + _existingPos_order_discount);
        }
        // pos_pay_mode: 6 expected columns and no indices, the smallest expected shape in the
        // schema.
        final HashMap<String, TableInfo.Column> _columnsPos_pay_mode = new HashMap<String, TableInfo.Column>(6);
        _columnsPos_pay_mode.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_pay_mode.put("pmName", new TableInfo.Column("pmName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_pay_mode.put("pmReception", new TableInfo.Column("pmReception", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_pay_mode.put("pmSign", new TableInfo.Column("pmSign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_pay_mode.put("pmImg", new TableInfo.Column("pmImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_pay_mode.put("enabled", new TableInfo.Column("enabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_pay_mode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_pay_mode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_pay_mode = new TableInfo("pos_pay_mode", _columnsPos_pay_mode, _foreignKeysPos_pay_mode, _indicesPos_pay_mode);
        final TableInfo _existingPos_pay_mode = TableInfo.read(_db, "pos_pay_mode");
        if (!_infoPos_pay_mode.equals(_existingPos_pay_mode)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_pay_mode(cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode).\n"
                  + " Expected:\n" + _infoPos_pay_mode + "\n"
                  + " Found:\n" + _existingPos_pay_mode);
        }
        // pos_print_template: 16 expected columns, all required TEXT, with no indices.
        final HashMap<String, TableInfo.Column> _columnsPos_print_template = new HashMap<String, TableInfo.Column>(16);
        _columnsPos_print_template.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("templateType", new TableInfo.Column("templateType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("templateName", new TableInfo.Column("templateName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("paperType", new TableInfo.Column("paperType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("templateStyle", new TableInfo.Column("templateStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("templateSize", new TableInfo.Column("templateSize", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("templatePrintStatus", new TableInfo.Column("templatePrintStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("defaultType", new TableInfo.Column("defaultType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("bgUrl", new TableInfo.Column("bgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_print_template.put("updateDate", new TableInfo.Column("updateDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_print_template = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_print_template = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPos_print_template = new TableInfo("pos_print_template", _columnsPos_print_template, _foreignKeysPos_print_template, _indicesPos_print_template);
        final TableInfo _existingPos_print_template = TableInfo.read(_db, "pos_print_template");
        if (!_infoPos_print_template.equals(_existingPos_print_template)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_print_template(cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate).\n"
                  + " Expected:\n" + _infoPos_print_template + "\n"
                  + " Found:\n" + _existingPos_print_template);
        }
        // pos_shift_log: 32 expected columns, and three indices follow, one of them unique.
        final HashMap<String, TableInfo.Column> _columnsPos_shift_log = new HashMap<String, TableInfo.Column>(32);
        _columnsPos_shift_log.put("shiftStatus", new TableInfo.Column("shiftStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("storeNo", new TableInfo.Column("storeNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("cashierId", new TableInfo.Column("cashierId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("cashierName", new TableInfo.Column("cashierName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("cashierRoleName", new TableInfo.Column("cashierRoleName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("shiftNo", new TableInfo.Column("shiftNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("shiftName", new TableInfo.Column("shiftName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("endTime", new TableInfo.Column("endTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("posNo", new TableInfo.Column("posNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("acceptWorkerNo", new TableInfo.Column("acceptWorkerNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("cashBoxMoney", new TableInfo.Column("cashBoxMoney", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("memo", new TableInfo.Column("memo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("uploadStatus", new TableInfo.Column("uploadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("handCash", new TableInfo.Column("handCash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("openCashBoxControl", new TableInfo.Column("openCashBoxControl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("cashModifyRecord", new TableInfo.Column("cashModifyRecord", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("orderDiscountAmt", new TableInfo.Column("orderDiscountAmt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("saleCount", new TableInfo.Column("saleCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("refundCount", new TableInfo.Column("refundCount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("timezone", new TableInfo.Column("timezone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_log.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_shift_log = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_shift_log = new HashSet<TableInfo.Index>(3);
        // The expected column order storeId, shiftStatus, endTime, all ASC, must match the CREATE
        // INDEX, because Index equality compares the ordered column list.
        _indicesPos_shift_log.add(new TableInfo.Index("idx_pos_shift_log_record_query", false, Arrays.asList("storeId", "shiftStatus", "endTime"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesPos_shift_log.add(new TableInfo.Index("idx_pos_shift_log_cashier_id", false, Arrays.asList("cashierId"), Arrays.asList("ASC")));
        // The second argument true marks idx_pos_shift_log_shift_no as unique, matching CREATE
        // UNIQUE INDEX. An index of the same name without UNIQUE in the file would fail
        // validation.
        _indicesPos_shift_log.add(new TableInfo.Index("idx_pos_shift_log_shift_no", true, Arrays.asList("shiftNo"), Arrays.asList("ASC")));
        final TableInfo _infoPos_shift_log = new TableInfo("pos_shift_log", _columnsPos_shift_log, _foreignKeysPos_shift_log, _indicesPos_shift_log);
        final TableInfo _existingPos_shift_log = TableInfo.read(_db, "pos_shift_log");
        if (!_infoPos_shift_log.equals(_existingPos_shift_log)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_shift_log(cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog).\n"
                  + " Expected:\n" + _infoPos_shift_log + "\n"
                  + " Found:\n" + _existingPos_shift_log);
        }
        // pos_shift_item: 16 expected columns and one non-unique shiftNo index.
        final HashMap<String, TableInfo.Column> _columnsPos_shift_item = new HashMap<String, TableInfo.Column>(16);
        _columnsPos_shift_item.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("shiftNo", new TableInfo.Column("shiftNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("productId", new TableInfo.Column("productId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("productName", new TableInfo.Column("productName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_item.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_shift_item = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_shift_item = new HashSet<TableInfo.Index>(1);
        _indicesPos_shift_item.add(new TableInfo.Index("idx_pos_shift_item_shift_no", false, Arrays.asList("shiftNo"), Arrays.asList("ASC")));
        final TableInfo _infoPos_shift_item = new TableInfo("pos_shift_item", _columnsPos_shift_item, _foreignKeysPos_shift_item, _indicesPos_shift_item);
        final TableInfo _existingPos_shift_item = TableInfo.read(_db, "pos_shift_item");
        if (!_infoPos_shift_item.equals(_existingPos_shift_item)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_shift_item(cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem).\n"
                  + " Expected:\n" + _infoPos_shift_item + "\n"
                  + " Found:\n" + _existingPos_shift_item);
        }
        // pos_shift_flow: 18 expected columns and one non-unique shiftNo index. This is the last
        // table checked.
        final HashMap<String, TableInfo.Column> _columnsPos_shift_flow = new HashMap<String, TableInfo.Column>(18);
        _columnsPos_shift_flow.put("storeId", new TableInfo.Column("storeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("shiftNo", new TableInfo.Column("shiftNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("businessType", new TableInfo.Column("businessType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("payDirection", new TableInfo.Column("payDirection", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("pmSign", new TableInfo.Column("pmSign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("payName", new TableInfo.Column("payName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("payType", new TableInfo.Column("payType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("quantity", new TableInfo.Column("quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("tenantId", new TableInfo.Column("tenantId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("ext1", new TableInfo.Column("ext1", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("ext2", new TableInfo.Column("ext2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("ext3", new TableInfo.Column("ext3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("createUser", new TableInfo.Column("createUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("modifyUser", new TableInfo.Column("modifyUser", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPos_shift_flow.put("modifyDate", new TableInfo.Column("modifyDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPos_shift_flow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPos_shift_flow = new HashSet<TableInfo.Index>(1);
        _indicesPos_shift_flow.add(new TableInfo.Index("idx_pos_shift_flow_shift_no", false, Arrays.asList("shiftNo"), Arrays.asList("ASC")));
        final TableInfo _infoPos_shift_flow = new TableInfo("pos_shift_flow", _columnsPos_shift_flow, _foreignKeysPos_shift_flow, _indicesPos_shift_flow);
        final TableInfo _existingPos_shift_flow = TableInfo.read(_db, "pos_shift_flow");
        if (!_infoPos_shift_flow.equals(_existingPos_shift_flow)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_shift_flow(cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow).\n"
                  + " Expected:\n" + _infoPos_shift_flow + "\n"
                  + " Found:\n" + _existingPos_shift_flow);
        }
        // Reached only when all 21 tables matched, so a valid result means every column, key
        // position and index agreed with the entities.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "646aee4543286616cd9f49a88fe1d9d1", "0178c27bb902ff17dacf1b20ec7eb6d1");
    // Only context, file name and the callback are set. Version, creation, migration and
    // validation all come from the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation can be replaced
    // without touching this class. The returned helper has not opened the file yet.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables to watch for changes. A table left out of this list never notifies
  // observing queries when its rows change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map and view map are both empty because the schema has no FTS tables and no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 21 names match the tables created above, in the same order. The DAOs without a
    // same-named table need no entry of their own.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pos_product","pos_product_category","pos_product_code","pos_product_contact","pos_product_extra","pos_product_image","pos_product_store_relation","pos_product_unit","pos_product_brand","pos_product_spec","pos_product_category_relation","pos_product_inventory","pos_order","pos_order_flow","pos_order_detail","pos_order_discount","pos_pay_mode","pos_print_template","pos_shift_log","pos_shift_item","pos_shift_flow");
  }

  // Empties all 21 app tables in one transaction while keeping their structure, indexes and the
  // identity row. The file is then checkpointed and, where possible, vacuumed.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction, so the same connection is used for
    // the deletes, the checkpoint and the VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through super rather than _db directly, so Room's own transaction
      // handling, including invalidation tracking, wraps the deletes.
      super.beginTransaction();
      // DELETE without WHERE removes every row. The order of the 21 statements doesn't matter
      // because no table declares a foreign key.
      _db.execSQL("DELETE FROM `pos_product`");
      _db.execSQL("DELETE FROM `pos_product_category`");
      _db.execSQL("DELETE FROM `pos_product_code`");
      _db.execSQL("DELETE FROM `pos_product_contact`");
      _db.execSQL("DELETE FROM `pos_product_extra`");
      _db.execSQL("DELETE FROM `pos_product_image`");
      _db.execSQL("DELETE FROM `pos_product_store_relation`");
      _db.execSQL("DELETE FROM `pos_product_unit`");
      _db.execSQL("DELETE FROM `pos_product_brand`");
      _db.execSQL("DELETE FROM `pos_product_spec`");
      _db.execSQL("DELETE FROM `pos_product_category_relation`");
      _db.execSQL("DELETE FROM `pos_product_inventory`");
      _db.execSQL("DELETE FROM `pos_order`");
      _db.execSQL("DELETE FROM `pos_order_flow`");
      _db.execSQL("DELETE FROM `pos_order_detail`");
      _db.execSQL("DELETE FROM `pos_order_discount`");
      _db.execSQL("DELETE FROM `pos_pay_mode`");
      _db.execSQL("DELETE FROM `pos_print_template`");
      _db.execSQL("DELETE FROM `pos_shift_log`");
      _db.execSQL("DELETE FROM `pos_shift_item`");
      _db.execSQL("DELETE FROM `pos_shift_flow`");
      // Success is marked only after all 21 deletes. If any of them throws, endTransaction rolls
      // back the whole set and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits, or rolls back after a failure. It sits in finally so the transaction is always
      // closed before the checkpoint and VACUUM run.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller had an outer transaction open, endTransaction closed only the inner one and
      // the connection is still in a transaction. SQLite refuses VACUUM inside a transaction, so
      // in that case it is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file without the freed pages, so after the deletes the database file
        // shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each of the 23 DAO interfaces to the converter classes its implementation reports through
  // getRequiredConverters. Room reads this map when the database is set up, to link the DAOs with
  // the converter instances supplied through the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(XProductDao.class, XProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductCategoryDao.class, XProductCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductCategoryRelationDao.class, XProductCategoryRelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductCodeDao.class, XProductCodeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductContactDao.class, XProductContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductExtraDao.class, XProductExtraDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductImageDao.class, XProductImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductStoreRelationDao.class, XProductStoreRelationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductUnitDao.class, XProductUnitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductBrandDao.class, XProductBrandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductSpecDao.class, XProductSpecDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XProductInventoryDao.class, XProductInventoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XPayModeDao.class, XPayModeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XSaleProductDao.class, XSaleProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XOrderDao.class, XOrderDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XOrderDetailDao.class, XOrderDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XOrderFlowDao.class, XOrderFlowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XOrderDiscountDao.class, XOrderDiscountDao_Impl.getRequiredConverters());
    // XOrderSyncDao and XSaleProductDao are listed like the others even though no table carries
    // their names, so the map has two more entries than the tracker has tables.
    _typeConvertersMap.put(XOrderSyncDao.class, XOrderSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XPrintTemplateDao.class, XPrintTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XShiftLogDao.class, XShiftLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XShiftFlowDao.class, XShiftFlowDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(XShiftItemDao.class, XShiftItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration spec class has to be supplied when the database is
  // built.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The spec map argument is ignored and no auto-migrations are returned. Moving an older file to
  // version 8 therefore depends only on migrations or fallback settings in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Uses double-checked locking. The unlocked volatile read returns the cached DAO on every call
  // after the first, and only a null value makes the thread lock this database and check again, so
  // two threads racing on the first call still build one XProductDao_Impl. The new DAO is
  // constructed with this database.
  @Override
  public XProductDao xProductDao() {
    if (_xProductDao != null) {
      return _xProductDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock lets a thread that waited while another one
        // created the DAO reuse that object instead of building a second one.
        if(_xProductDao == null) {
          _xProductDao = new XProductDao_Impl(this);
        }
        // Returns from inside the synchronized block, so the value returned is the one the
        // lock-holding thread just saw or set.
        return _xProductDao;
      }
    }
  }

  // Same double-checked pattern as xProductDao(). The lock is this database object, shared with
  // every other DAO getter, so first-time creations of different DAOs run one at a time.
  @Override
  public XProductCategoryDao xProductCategoryDao() {
    if (_xProductCategoryDao != null) {
      return _xProductCategoryDao;
    } else {
      synchronized(this) {
        if(_xProductCategoryDao == null) {
          _xProductCategoryDao = new XProductCategoryDao_Impl(this);
        }
        return _xProductCategoryDao;
      }
    }
  }

  // Builds XProductCategoryRelationDao_Impl once under the shared lock, after which callers get
  // the cached object without locking.
  @Override
  public XProductCategoryRelationDao xProductCategoryRelationDao() {
    if (_xProductCategoryRelationDao != null) {
      return _xProductCategoryRelationDao;
    } else {
      synchronized(this) {
        if(_xProductCategoryRelationDao == null) {
          _xProductCategoryRelationDao = new XProductCategoryRelationDao_Impl(this);
        }
        return _xProductCategoryRelationDao;
      }
    }
  }

  // Returns the cached XProductCodeDao. The lock is taken only while the field is still null.
  @Override
  public XProductCodeDao xProductCodeDao() {
    if (_xProductCodeDao != null) {
      return _xProductCodeDao;
    } else {
      synchronized(this) {
        if(_xProductCodeDao == null) {
          _xProductCodeDao = new XProductCodeDao_Impl(this);
        }
        return _xProductCodeDao;
      }
    }
  }

  // The first call creates XProductContactDao_Impl with this database, and later calls return that
  // same object on any thread.
  @Override
  public XProductContactDao xProductContactDao() {
    if (_xProductContactDao != null) {
      return _xProductContactDao;
    } else {
      synchronized(this) {
        if(_xProductContactDao == null) {
          _xProductContactDao = new XProductContactDao_Impl(this);
        }
        return _xProductContactDao;
      }
    }
  }

  // Double-checked creation of the extra DAO. The volatile field means a thread that skips the
  // lock never sees a partly constructed object.
  @Override
  public XProductExtraDao xProductExtraDao() {
    if (_xProductExtraDao != null) {
      return _xProductExtraDao;
    } else {
      synchronized(this) {
        if(_xProductExtraDao == null) {
          _xProductExtraDao = new XProductExtraDao_Impl(this);
        }
        return _xProductExtraDao;
      }
    }
  }

  // Lazily builds the image DAO. Until this is called no XProductImageDao_Impl exists.
  @Override
  public XProductImageDao xProductImageDao() {
    if (_xProductImageDao != null) {
      return _xProductImageDao;
    } else {
      synchronized(this) {
        if(_xProductImageDao == null) {
          _xProductImageDao = new XProductImageDao_Impl(this);
        }
        return _xProductImageDao;
      }
    }
  }

  // Returns the store-relation DAO, creating it under the database lock on the first call only.
  @Override
  public XProductStoreRelationDao xProductStoreRelationDao() {
    if (_xProductStoreRelationDao != null) {
      return _xProductStoreRelationDao;
    } else {
      synchronized(this) {
        if(_xProductStoreRelationDao == null) {
          _xProductStoreRelationDao = new XProductStoreRelationDao_Impl(this);
        }
        return _xProductStoreRelationDao;
      }
    }
  }

  // Unit DAO getter. If two threads call it at the same time, one waits on the lock and then finds
  // the field already set.
  @Override
  public XProductUnitDao xProductUnitDao() {
    if (_xProductUnitDao != null) {
      return _xProductUnitDao;
    } else {
      synchronized(this) {
        if(_xProductUnitDao == null) {
          _xProductUnitDao = new XProductUnitDao_Impl(this);
        }
        return _xProductUnitDao;
      }
    }
  }

  // Brand DAO getter, using the same single-creation guarantee as the other accessors.
  @Override
  public XProductBrandDao xProductBrandDao() {
    if (_xProductBrandDao != null) {
      return _xProductBrandDao;
    } else {
      synchronized(this) {
        if(_xProductBrandDao == null) {
          _xProductBrandDao = new XProductBrandDao_Impl(this);
        }
        return _xProductBrandDao;
      }
    }
  }

  // Spec DAO getter. The inner check stops a second XProductSpecDao_Impl from replacing one
  // another thread created first.
  @Override
  public XProductSpecDao xProductSpecDao() {
    if (_xProductSpecDao != null) {
      return _xProductSpecDao;
    } else {
      synchronized(this) {
        if(_xProductSpecDao == null) {
          _xProductSpecDao = new XProductSpecDao_Impl(this);
        }
        return _xProductSpecDao;
      }
    }
  }

  // Inventory DAO getter, created lazily and then cached in the volatile field.
  @Override
  public XProductInventoryDao xProductInventoryDao() {
    if (_xProductInventoryDao != null) {
      return _xProductInventoryDao;
    } else {
      synchronized(this) {
        if(_xProductInventoryDao == null) {
          _xProductInventoryDao = new XProductInventoryDao_Impl(this);
        }
        return _xProductInventoryDao;
      }
    }
  }

  // Pay-mode DAO getter. After the first call it returns the cached value with no locking.
  @Override
  public XPayModeDao xPayModeDao() {
    if (_xPayModeDao != null) {
      return _xPayModeDao;
    } else {
      synchronized(this) {
        if(_xPayModeDao == null) {
          _xPayModeDao = new XPayModeDao_Impl(this);
        }
        return _xPayModeDao;
      }
    }
  }

  // XSaleProductDao getter, built the same way as the table-named DAOs and passed this database.
  @Override
  public XSaleProductDao xSaleProductDao() {
    if (_xSaleProductDao != null) {
      return _xSaleProductDao;
    } else {
      synchronized(this) {
        if(_xSaleProductDao == null) {
          _xSaleProductDao = new XSaleProductDao_Impl(this);
        }
        return _xSaleProductDao;
      }
    }
  }

  // Order DAO getter. The first call pays for construction under the lock and every later call is
  // a single volatile read.
  @Override
  public XOrderDao xOrderDao() {
    if (_xOrderDao != null) {
      return _xOrderDao;
    } else {
      synchronized(this) {
        if(_xOrderDao == null) {
          _xOrderDao = new XOrderDao_Impl(this);
        }
        return _xOrderDao;
      }
    }
  }

  // Order-detail DAO getter, following the same check, lock, check-again and create sequence.
  @Override
  public XOrderDetailDao xOrderDetailDao() {
    if (_xOrderDetailDao != null) {
      return _xOrderDetailDao;
    } else {
      synchronized(this) {
        if(_xOrderDetailDao == null) {
          _xOrderDetailDao = new XOrderDetailDao_Impl(this);
        }
        return _xOrderDetailDao;
      }
    }
  }

  // Order-flow DAO getter. It holds the shared lock only during the first creation.
  @Override
  public XOrderFlowDao xOrderFlowDao() {
    if (_xOrderFlowDao != null) {
      return _xOrderFlowDao;
    } else {
      synchronized(this) {
        if(_xOrderFlowDao == null) {
          _xOrderFlowDao = new XOrderFlowDao_Impl(this);
        }
        return _xOrderFlowDao;
      }
    }
  }

  // Order-discount DAO getter, returning one instance for the life of this database.
  @Override
  public XOrderDiscountDao xOrderDiscountDao() {
    if (_xOrderDiscountDao != null) {
      return _xOrderDiscountDao;
    } else {
      synchronized(this) {
        if(_xOrderDiscountDao == null) {
          _xOrderDiscountDao = new XOrderDiscountDao_Impl(this);
        }
        return _xOrderDiscountDao;
      }
    }
  }

  // XOrderSyncDao getter. Like XSaleProductDao it has no table of the same name, but its creation
  // follows the identical locked, lazy pattern.
  @Override
  public XOrderSyncDao xOrderSyncDao() {
    if (_xOrderSyncDao != null) {
      return _xOrderSyncDao;
    } else {
      synchronized(this) {
        if(_xOrderSyncDao == null) {
          _xOrderSyncDao = new XOrderSyncDao_Impl(this);
        }
        return _xOrderSyncDao;
      }
    }
  }

  // Print-template DAO getter. A null field leads to one construction under the lock, and the
  // cached value is used after that.
  @Override
  public XPrintTemplateDao xPrintTemplateDao() {
    if (_xPrintTemplateDao != null) {
      return _xPrintTemplateDao;
    } else {
      synchronized(this) {
        if(_xPrintTemplateDao == null) {
          _xPrintTemplateDao = new XPrintTemplateDao_Impl(this);
        }
        return _xPrintTemplateDao;
      }
    }
  }

  // Shift-log DAO getter, creating XShiftLogDao_Impl with this database on first use.
  @Override
  public XShiftLogDao xShiftLogDao() {
    if (_xShiftLogDao != null) {
      return _xShiftLogDao;
    } else {
      synchronized(this) {
        if(_xShiftLogDao == null) {
          _xShiftLogDao = new XShiftLogDao_Impl(this);
        }
        return _xShiftLogDao;
      }
    }
  }

  // Shift-flow DAO getter. A waiting thread finds the field set by the inner check and reuses that
  // DAO.
  @Override
  public XShiftFlowDao xShiftFlowDao() {
    if (_xShiftFlowDao != null) {
      return _xShiftFlowDao;
    } else {
      synchronized(this) {
        if(_xShiftFlowDao == null) {
          _xShiftFlowDao = new XShiftFlowDao_Impl(this);
        }
        return _xShiftFlowDao;
      }
    }
  }

  // Shift-item DAO getter, the last accessor. Like the other 22 it returns the same object on
  // every call once it has been created.
  @Override
  public XShiftItemDao xShiftItemDao() {
    if (_xShiftItemDao != null) {
      return _xShiftItemDao;
    } else {
      synchronized(this) {
        if(_xShiftItemDao == null) {
          _xShiftItemDao = new XShiftItemDao_Impl(this);
        }
        return _xShiftItemDao;
      }
    }
  }
}

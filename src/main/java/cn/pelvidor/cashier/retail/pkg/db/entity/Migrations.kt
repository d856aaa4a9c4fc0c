/*
 * Room schema upgrades, each a Migration that moves the database up one version by running raw
 * SQL. When an older database is opened, Room applies the matching steps in order, so a version 5
 * file runs 5_6, then 6_7, then 7_8. After the last step Room checks the tables against the entity
 * definitions, so every column type, nullability and default here must agree with the entity
 * fields or opening fails. Most steps add columns to existing tables; 5_6 and 6_7 create new ones.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * 数据库迁移汇总
 * 每次数据库变更都在这里追加一个Migration_{oldVersion}_{newVersion}
 */

/**
 * 版本1升版本2
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite allows ADD COLUMN with NOT NULL only when a default is given, and existing flow
        // rows get an empty traceTime.
        database.execSQL("ALTER TABLE `pos_order_flow` ADD COLUMN `traceTime` TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * 版本2升版本3
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing pay modes get an empty pmImg and an enabled value of '1', stored as text rather
        // than as a number.
        database.execSQL("ALTER TABLE `pos_pay_mode` ADD COLUMN `pmImg` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `pos_pay_mode` ADD COLUMN `enabled` TEXT NOT NULL DEFAULT '1'")
    }
}

/**
 * 版本3升版本4
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // itemData is the only nullable column added here, so its entity field must be nullable
        // and old rows read it as null.
        database.execSQL("ALTER TABLE `pos_order_detail` ADD COLUMN `itemData` TEXT DEFAULT NULL")
        // All existing detail rows receive the same empty uid, and no index enforces uniqueness on
        // it.
        database.execSQL("ALTER TABLE `pos_order_detail` ADD COLUMN `uid` TEXT NOT NULL DEFAULT ''")
    }
}

/**
 * 版本4升版本5
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // These six columns hold amounts and points as TEXT; older orders read '' for memberCardNo
        // and '0' for the rest.
        database.execSQL("ALTER TABLE `pos_order` ADD COLUMN `memberCardNo` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `pos_order` ADD COLUMN `memberBalance` TEXT NOT NULL DEFAULT '0'")
        database.execSQL("ALTER TABLE `pos_order` ADD COLUMN `memberPoints` TEXT NOT NULL DEFAULT '0'")
        database.execSQL("ALTER TABLE `pos_order` ADD COLUMN `uesPoints` TEXT NOT NULL DEFAULT '0'")
        database.execSQL("ALTER TABLE `pos_order` ADD COLUMN `givePoints` TEXT NOT NULL DEFAULT '0'")
        database.execSQL("ALTER TABLE `pos_order` ADD COLUMN `giveExp` TEXT NOT NULL DEFAULT '0'")
    }
}

/**
 * 版本5升版本6
 */
val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // No column has a default, so every insert must supply all sixteen values. IF NOT EXISTS
        // skips the statement when the table already exists, without reshaping it.
        database.execSQL("""CREATE TABLE IF NOT EXISTS pos_print_template (
    id TEXT NOT NULL PRIMARY KEY,
    tenantId TEXT NOT NULL,
    storeId TEXT NOT NULL,
    templateType TEXT NOT NULL,
    templateName TEXT NOT NULL,
    paperType TEXT NOT NULL,
    templateStyle TEXT NOT NULL,
    templateSize TEXT NOT NULL,
    content TEXT NOT NULL,
    remarks TEXT NOT NULL,
    templatePrintStatus TEXT NOT NULL,
    defaultType TEXT NOT NULL,
    version TEXT NOT NULL,
    bgUrl TEXT NOT NULL,
    createDate TEXT NOT NULL,
    updateDate TEXT NOT NULL
)""".trimIndent())
    }
}

/**
 * 版本6升版本7
 */
val MIGRATION_6_7 = object : Migration(6, 7) {
    // Creates the shift log, flow and item tables plus their indexes. The DAO treats shiftStatus
    // '0', this table's default, as a shift in progress and '1' as closed. The composite index
    // order storeId, shiftStatus, endTime fits the record query's two equality filters followed by
    // an endTime range, and the DAO names this index with INDEXED BY, so renaming it breaks that
    // query. The unique index makes shiftNo unique across logs, so a second insert with an
    // existing shiftNo conflicts. No foreign keys link the three tables, so deleting a log leaves
    // its flow and item rows in place.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 创建交接班主表
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `pos_shift_log` (
                `id` TEXT NOT NULL PRIMARY KEY,
                `tenantId` TEXT NOT NULL DEFAULT '',
                `ext1` TEXT NOT NULL DEFAULT '',
                `ext2` TEXT NOT NULL DEFAULT '',
                `ext3` TEXT NOT NULL DEFAULT '',
                `createUser` TEXT NOT NULL DEFAULT '',
                `createDate` TEXT NOT NULL DEFAULT '',
                `modifyUser` TEXT NOT NULL DEFAULT '',
                `modifyDate` TEXT NOT NULL DEFAULT '',
                `shiftStatus` TEXT NOT NULL DEFAULT '0',
                `storeId` TEXT NOT NULL DEFAULT '',
                `storeNo` TEXT NOT NULL DEFAULT '',
                `cashierId` TEXT NOT NULL DEFAULT '',
                `cashierName` TEXT NOT NULL DEFAULT '',
                `cashierRoleName` TEXT NOT NULL DEFAULT '',
                `shiftNo` TEXT NOT NULL DEFAULT '',
                `shiftName` TEXT NOT NULL DEFAULT '',
                `startTime` TEXT NOT NULL DEFAULT '',
                `endTime` TEXT NOT NULL DEFAULT '',
                `posNo` TEXT NOT NULL DEFAULT '',
                `acceptWorkerNo` TEXT NOT NULL DEFAULT '',
                `cashBoxMoney` TEXT NOT NULL DEFAULT '0',
                `memo` TEXT NOT NULL DEFAULT '',
                `uploadStatus` TEXT NOT NULL DEFAULT '0',
                `handCash` TEXT NOT NULL DEFAULT '',
                `openCashBoxControl` TEXT NOT NULL DEFAULT '0',
                `cashModifyRecord` TEXT NOT NULL DEFAULT '',
                `orderDiscountAmt` TEXT NOT NULL DEFAULT '',
                `saleCount` TEXT NOT NULL DEFAULT '',
                `refundCount` TEXT NOT NULL DEFAULT '',
                `timezone` TEXT NOT NULL DEFAULT 'Asia/Shanghai',
                `currencyCode` TEXT NOT NULL DEFAULT 'CNY'
            )
        """.trimIndent())
        // 创建复合索引
        database.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_log_record_query` ON `pos_shift_log`(`storeId`, `shiftStatus`, `endTime`)")
        // 创建单列索引
        database.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_log_cashier_id` ON `pos_shift_log`(`cashierId`)")
        // 创建唯一索引 shiftNo
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS`idx_pos_shift_log_shift_no` ON `pos_shift_log`(`shiftNo`)")
        // 创建交接班流水表
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `pos_shift_flow` (
                `id` TEXT NOT NULL PRIMARY KEY,
                `tenantId` TEXT NOT NULL DEFAULT '',
                `ext1` TEXT NOT NULL DEFAULT '',
                `ext2` TEXT NOT NULL DEFAULT '',
                `ext3` TEXT NOT NULL DEFAULT '',
                `createUser` TEXT NOT NULL DEFAULT '',
                `createDate` TEXT NOT NULL DEFAULT '',
                `modifyUser` TEXT NOT NULL DEFAULT '',
                `modifyDate` TEXT NOT NULL DEFAULT '',
                `storeId` TEXT NOT NULL DEFAULT '',
                `shiftNo` TEXT NOT NULL DEFAULT '',
                `businessType` TEXT NOT NULL DEFAULT '',
                `payDirection` TEXT NOT NULL DEFAULT '',
                `pmSign` TEXT NOT NULL DEFAULT '',
                `payName` TEXT NOT NULL DEFAULT '',
                `payType` TEXT NOT NULL DEFAULT '',
                `quantity` TEXT NOT NULL DEFAULT '',
                `amount` TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent())
        // 给 shiftNo 加索引
        database.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_flow_shift_no` ON `pos_shift_flow`(`shiftNo`)")
        // 创建交接班商品表
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `pos_shift_item` (
                `id` TEXT NOT NULL PRIMARY KEY,
                `tenantId` TEXT NOT NULL DEFAULT '',
                `ext1` TEXT NOT NULL DEFAULT '',
                `ext2` TEXT NOT NULL DEFAULT '',
                `ext3` TEXT NOT NULL DEFAULT '',
                `createUser` TEXT NOT NULL DEFAULT '',
                `createDate` TEXT NOT NULL DEFAULT '',
                `modifyUser` TEXT NOT NULL DEFAULT '',
                `modifyDate` TEXT NOT NULL DEFAULT '',
                `storeId` TEXT NOT NULL DEFAULT '',
                `shiftNo` TEXT NOT NULL DEFAULT '',
                `productId` TEXT NOT NULL DEFAULT '',
                `productName` TEXT NOT NULL DEFAULT '',
                `quantity` TEXT NOT NULL DEFAULT '',
                `price` TEXT NOT NULL DEFAULT '',
                `amount` TEXT NOT NULL DEFAULT ''
            )
            """.trimIndent())
        // 给 shiftNo 加索引
        database.execSQL("CREATE INDEX IF NOT EXISTS `idx_pos_shift_item_shift_no` ON `pos_shift_item`(`shiftNo`)")
    }
}

/**
 * 版本7升版本8
 * 给订单表新增 autoSwitch 字段，给订单折扣表新增活动ID等字段
 */
val MIGRATION_7_8 = object : Migration(7, 8) {
    // autoSwitch is INTEGER, unlike the TEXT columns elsewhere, so its entity field needs an
    // integer- or boolean-mapped type; existing orders get 1.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 给 pos_order 表新增 autoSwitch（默认 1）
        database.execSQL("ALTER TABLE `pos_order` ADD COLUMN `autoSwitch` INTEGER NOT NULL DEFAULT 1")
        // 给 pos_order_discount 表新增活动相关字段
        database.execSQL("ALTER TABLE `pos_order_discount` ADD COLUMN `activityId` TEXT NOT NULL DEFAULT ''")
        // Like activityId above, ruleTagType and labelText default to empty for existing discount
        // rows.
        database.execSQL("ALTER TABLE `pos_order_discount` ADD COLUMN `ruleTagType` TEXT NOT NULL DEFAULT ''")
        database.execSQL("ALTER TABLE `pos_order_discount` ADD COLUMN `labelText` TEXT NOT NULL DEFAULT ''")
    }
}

package cn.pelvidor.cashier.retail.pkg.db.entity

/**
 * 商品实时库存表
 */
class XProductInventory {

    /**
     * 规格ID
     */
    var specId: String = ""

    /**
     * 商品ID
     */
    var productId: String = ""

    /**
     * 租户ID
     */
    var tenantId: String = ""

    /**
     * 商户ID
     */
    var storeId: String = ""

    /**
     * 库存数量
     */
    var invNum: Double = 0.0

    /**
     * 平均采购价
     */
    var avgPurchasePrice: Double = 0.0

    /**
     * 最后一次采购价
     */
    var lastPurchasePrice: Double = 0.0

    /**
     * 数据状态
     * 1:正常
     * 8:软删除
     */
    var dataStatus: String = ""

    /**
     * 乐观锁版本
     */
    var version: String = ""

}

package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * 商品与门店关系表
 */
class XProductStoreRelation :BaseEntity() {

    /**
     * 门店ID
     */
    var storeId: String = ""

    /**
     * 门店共享范围(冗余商品表)
     */
    var storeScope: String = ""

    /**
     * 商品基础ID
     */
    var productId: String = ""

    /**
     * 商品规格ID
     */
    var specId: String = ""

    /**
     * 用来标识该门店下的唯一商品
     */
    var storeProductKey: String = ""

    /**
     * 采购价
     */
    var purPrice: String = "0"

    /**
     * 零售价
     */
    var salePrice: String = "0"

    /**
     * 邮寄价
     */
    var postPrice: String = "0"

    /**
     * 批发价
     */
    var batchPrice: String = "0"

    /**
     * 其它价格
     */
    var otherPrice: String = "0"

    /**
     * 利润率
     */
    var profitRate: String = ""

    /**
     * 废弃时间
     */
    var abandonedTime: String = ""

    /**
     * 是否需要调整校正 0:否 1:是
     */
    var needAdjust: String = ""

    /**
     * 批次
     */
    var batch: String = ""

    /**
     * 扣率
     */
    var lyRate: String = ""

    /**
     * 备注
     */
    var memo: String = ""

    /**
     * 商品来源
     */
    var source: String = ""

    /**
     * 商品状态
     */
    var spStatus: String = ""

    /**
     * 商品编号 冗余数据
     */
    var showNumber: String = "0"

    /**
     * 乐观锁
     */
    var version: String = ""

    /**
     * 商城价格
     */
    var mallSalePrice: String? = null

    /**
     * 商城会员价
     */
    var mallVipPrice: String? = null

    /**
     * 会员价
     */
    var vipPrice: String? = null
}

package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * 商品规格表
 */
class XProductSpec : BaseEntity() {

    /**
     * 商品ID
     */
    var productId: String = ""

    /**
     * 商品规格名称 枚举： 通用、按重量售卖、一袋、一件
     */
    var specName: String = ""

    /**
     * 规格 状态
     * 1: 正常
     * 8：软删除
     */
    var psStatus: String = ""

    /**
     * 乐观锁 版本
     */
    var version: String = ""

}

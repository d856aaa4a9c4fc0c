package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * 商品单位表
 */
class XProductUnit : BaseEntity() {

    /**
     * 商户ID
     */
    var storeId: String = ""

    /**
     * 单位名称
     */
    var puName: String = ""

    /**
     * 类型
     */
    var type: String = ""

    /**
     * 是否内置单位 0:非内置单位 1:内置单位
     */
    var builtIn: String = ""

    /**
     * 描述或备注
     */
    var memo: String = ""

    /**
     * 来源
     */
    var source: String = ""

    /**
     * 数据状态
     */
    var dataStatus: String = ""

    /**
     * 乐观锁版本
     */
    var version: String = ""

}

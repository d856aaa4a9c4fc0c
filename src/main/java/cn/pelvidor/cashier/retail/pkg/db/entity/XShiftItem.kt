package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * 商品记录表
 */
class XShiftItem : BaseEntity() {

    /**
     * storeId
     */
    var storeId: String = ""

    /**
     * shiftNo
     */
    var shiftNo: String = ""

    /**
     * productId
     */
    var productId: String = ""

    /**
     * productName
     */
    var productName: String = ""

    /**
     * 数量
     */
    var quantity: String = ""

    /**
     * 单价
     */
    var price: String = ""

    /**
     * 总价
     */
    var amount: String = ""
}

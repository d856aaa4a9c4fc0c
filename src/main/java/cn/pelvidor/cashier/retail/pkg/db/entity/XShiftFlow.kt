package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * 结账类型记录
 */
class XShiftFlow : BaseEntity() {

    /**
     * storeId
     */
    var storeId: String = ""

    /**
     * shiftNo
     */
    var shiftNo: String = ""

    /**
     * 业务类型
     */
    var businessType: String = ""

    /**
     * 支付方向
     */
    var payDirection: String = ""

    /**
     * 入账/出账
     */
    var pmSign: String = ""

    /**
     * 支付方式名 显示
     */
    var payName: String = ""

    /**
     * 支付方式
     */
    var payType: String = ""

    /**
     * 笔数
     */
    var quantity: String = ""

    /**
     * 金额
     */
    var amount: String = ""
}

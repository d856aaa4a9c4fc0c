package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.common.utils.IdWorkerUtils

/**
 * desc   : 小票优惠表
 */
class XOrderDiscount {

    /**
     * Generated at construction. reset draws a new one when the row is assigned to an order.
     */
    var id: String = IdWorkerUtils.nextIdSafe()

    var orderNo: String = ""

    var tenantId: String = ""

    var storeId: String = ""

    // 活动类型(0:收银员改价优惠,1:商品级别活动优惠,2:小票级别活动优惠,3:导购员改价)
    var activityType: String = "0"

    // 优惠类型：x元/减x元/打x折
    var discountType: String = "0"

    // 优惠策略：0:无策略 2:百分比折扣  3:直接优惠
    var discountMode: String = "0"

    // 优惠子项，折扣使用
    var discountRatio: String = ""

    // 行唯一键，与 xorder_detail 的 productSaleNo 一致；订单优惠 discType=02、discMode=02 时可为空串
    var productSaleNo: String = ""

    // 系统计算优惠金额
    var discAmt: String = "0"

    // 渠道优惠（各个渠道贡献）优惠金额
    var channelAmt: String = "0"

    // 门店收银补贴优惠金额
    var storeAmt: String = "0"

    // 优惠活动名称
    var activityName: String = ""

    // 优惠活动id
    var activityId: String = ""

    var createTime: String = ""

    var updateTime: String = ""

    var memo: String = ""

    /** 规则标签类型（UI 展示） */
    var ruleTagType: String = ""

    /** 规则标签展示文案，random/adjust 已拼装时可直接展示 */
    var labelText: String = ""

    // 指定到某一订单号，并刷新优惠记录主键
    fun reset(orderNo: String) {
        // Only orderNo and id change. productSaleNo keeps pointing at the same detail line and may
        // stay empty for an order-level row.
        this.orderNo = orderNo
        id = IdWorkerUtils.nextIdSafe()
    }
}

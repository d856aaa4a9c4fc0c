package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * Each row holds one barCode for a productId and specId.
 */
class XProductCode:BaseEntity() {

    //品牌
    var storeId = ""
    //商品id
    var productId = ""
    //规格id
    var specId = ""
    //关联条码
    var barCode = ""
    //备注
    var memo = ""
    //来源
    var source = ""
    //数据状态
    var dataStatus = ""
    //版本号
    var version = ""

}

package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * Carries both storeId and brandGroupId; storageAddress keeps the image location as text.
 */
class XProductImage: BaseEntity() {

    //所属品牌
    var storeId = ""
    //品牌组id
    var brandGroupId = ""
    //商品id
    var productId = ""
    //规格id
    var specId = ""
    //存储地址
    var storageAddress = ""
    //图片类型
    var imageType = ""
    //备注
    var memo = ""
    //来源
    var source = ""
    //数据状态
    var dataStatus = ""
    //版本号
    var version = ""

}

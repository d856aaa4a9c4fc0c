package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * packageType and specType start at "0" and overSellFlag at "1"; other fields start empty. Numbers
 * and dates such as expireDays, goodsWeight and productionDate are kept as text.
 */
class XProductExtra:BaseEntity() {
    //品牌id
    var storeId = ""
    //商品id
    var productId = ""
    //规格id
    var specId = ""
    //过期天数
    var expireDays = ""
    //过期类型
    var expireType = ""
    //生产日期
    var productionDate = ""
    //预警
    var earlyWarning = ""
    //允许小数
    var allowDecimal = ""
    //过期
    var expire = ""
    //是否管理批次
    var batchFlag = ""
    //商品产地
    var productArea = ""
    //商品参考档案编号
    var pNumber = ""
    //商品规格描述
    var goodsSpec = ""
    //计量单位
    var goodsUnitId = ""
    //条码标识
    var barcodeLabel = ""
    //时价
    var timePriceFlag = ""
    //生鲜标记
    var packageType = "0"
    //规格类型
    var specType = "0"
    //商品立秤单品重量
    var goodsWeight = ""
    //重量单位
    var goodsWeightUnitId = ""
    //是否允许超卖
    var overSellFlag = "1"
    //来源
    var source = ""
    //数据状态
    var dataStatus = ""
    //版本号
    var version = ""

}

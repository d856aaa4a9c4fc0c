package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

/**
 * Pairs master and slave products, each with spec and type; slaveNum is stored as text.
 */
class XProductContact:BaseEntity() {

    //所属品牌
    var storeId = ""
    //主商品id
    var masterId = ""
    //主商品规格id
    var masterSpecId = ""
    //主商品类型
    var masterType = ""
    //从商品id
    var slaveId = ""
    //从商品规格id
    var slaveSpecId = ""
    //从商品类型
    var slaveType = ""
    //从商品消耗量
    var slaveNum = ""
    //类型
    var type = ""
    //备注
    var memo = ""
    //来源
    var source = ""
    //数据状态
    var dataStatus = ""
    //版本号
    var version = ""

}

package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

class XProductCategory : BaseEntity() {
    var external = false

    //品牌
    var storeId = ""

    //上一级id
    var parentId = ""

    //品类路径
    var categoryPath = ""

    //品类名称
    var pcName = ""

    //品类编号
    var pcNo = ""

    //品类等级
    var pcLevel = ""

    //品类分类
    var pcType = "0"

    //是否内置
    var builtIn = "0"

    //最大退货率
    var returnRate = ""

    //英文名
    var english = ""

    //展示编号
    var showNumber = ""

    //logo
    var logo = ""

    //备注
    var memo = ""

    //来源
    var source = ""

    //数据状态
    var dataStatus = ""

    //版本号
    var version = ""

    /**
     * True only when pcLevel is exactly "1"; an empty level is not primary.
     */
    fun isPrimary() = pcLevel == "1"

    /**
     * New instances hold builtIn "0", so this stays false until set.
     */
    fun isDefault() = builtIn == "1"

}

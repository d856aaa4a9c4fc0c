/*
 * Pairs store, category, product and spec ids as mutable string fields, all empty by default,
 * extending BaseEntity.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

class XProductCategoryRelation: BaseEntity() {

    //品牌
    var storeId = ""

    //品类id
    var categoryId = ""

    //商品id
    var productId = ""

    //规格id
    var specId = ""

    //数据状态
    var dataStatus = ""

    //版本号
    var version = ""

}

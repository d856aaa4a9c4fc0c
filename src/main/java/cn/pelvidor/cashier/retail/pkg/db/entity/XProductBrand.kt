/*
 * Holds a store's product brand record as mutable string fields, all empty by default, extending
 * BaseEntity.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

class XProductBrand: BaseEntity() {
    var storeId = ""
    var pbName = ""
    var pbCode = ""
    var mnemonicCode = ""
    var builtIn = ""
    var returnRate = ""
    var pbNumber = ""
    var memo = ""
    var source = ""
    var dataStatus = ""
    var version = ""
}

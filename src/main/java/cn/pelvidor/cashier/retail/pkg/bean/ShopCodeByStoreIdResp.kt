/*
 * Store details holder whose four string fields all default to empty.
 */
package cn.pelvidor.cashier.retail.pkg.bean

data class ShopCodeByStoreIdResp(
    var storeName: String = "",
    var address: String = "",
    var mobile: String = "",
    var shuffleCode: String = "",
)

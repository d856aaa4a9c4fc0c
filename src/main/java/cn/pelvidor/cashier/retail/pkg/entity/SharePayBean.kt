/*
 * Share-payment order record; its nullable fields are readable but privately settable.
 */
package cn.pelvidor.cashier.retail.pkg.entity

/**
 * 分享支付订单信息
 */
class SharePayBean {

    var createDate: String? = null
        private set
    var orderStatus: String? = null
        private set
    var url: String? = null
        private set
}

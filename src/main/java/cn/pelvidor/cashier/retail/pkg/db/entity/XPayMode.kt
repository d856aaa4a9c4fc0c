package cn.pelvidor.cashier.retail.pkg.db.entity

class XPayMode {
    /**
     * Unlike XOrderFlow, no id is generated here; it starts empty.
     */
    var id = ""
    var pmName = ""//支付方式名称
    var pmReception = ""//支付方式名称（前台用）
    var pmSign = ""//标识 WECHAT_PAY:微信支付 ALIPAY:支付宝支付  REAL_CASH:现金支付  FOREGIFT_PAY:押款支付  COUPON_PAY:优惠卷支付  SAVING_AMT:会员储值支付
    var pmImg = ""//支付方式图标
    var enabled = "1"//是否启用
}

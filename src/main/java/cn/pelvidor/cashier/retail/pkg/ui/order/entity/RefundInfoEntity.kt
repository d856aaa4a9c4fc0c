package cn.pelvidor.cashier.retail.pkg.ui.order.entity

/**
 * 退款上传的实体类
 */
data class RefundInfoEntity(
    var partialRefund: String? = null, // 是否自选商品退款（全额退款为false，自选退款为true）
    var amt: String? = null, // 退款金额（返现）（三位小数）
    var paidAm: String? = null, // 退款金额（通知POS机退款）（三位小数）
    var cbRefundPaidAmt: String? = null, // 退款金额（高级结算-返现）（三位小数）
    var prodPaidAmt: String? = null, // 商品退款金额（通知POS机退款）（三位小数）
    var cbRefundProdPaidAmt: String? = null, // 商品退款金额（高级结算-返现）（三位小数）
    var packagePaidAmt: String? = null, // 套餐退款金额（通知POS机退款）（三位小数）
    var cbRefundPackagePaidAmt: String? = null, // 套餐退款金额（高级结算-返现）（三位小数）
    var prodDetailArray: List<ProdRefundDetail>? = null, // 商品实体类
    var payFlowList: List<ProdPayFLow>? = null, // 结算信息实体类
    var orderNo: String? = null, // 订单号
    var discDetailList: List<DiscountItem>? = null// 订单折扣明細
) {
}

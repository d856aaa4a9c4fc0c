package cn.pelvidor.cashier.retail.pkg.checkout

/**
 * 支付流程记录
 */
data class PaymentFlowRecord(
    val pmSign: String,        // 支付方式标识
    val paymentAmount: String, // 支付金额
    val paidAmount: String,    // 已支付金额
    val terminalTrace: String, // 终端流水号
    val outTradeNo: String     // 商户订单号
)

package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.common.utils.IdWorkerUtils

class XOrderFlow {
    /**
     * Every new instance draws its own id at construction.
     */
    var id = IdWorkerUtils.nextIdSafe()
    var orderNo = ""
    var tenantId = ""
    var storeId = ""
    var lcPayMerchantNo = ""//聚合支付商户号
    var lcPayTerminalNo = ""//聚合支付终端号
    var outTradeNo = "" //商家系统流水号，订单号
    var payFlowNo = "" //实际支付流水 微信领测 支付宝领测...
    var traceTime = ""
    var payTime = ""//微信支付时间
    var payType = ""//微信账单发起方式 2004:扫码支付 2010:刷卡支付
    var pmSign = ""//支付方式标识
    var payName = ""//基础-支付方式名称
    /**
     * Amounts are strings that default to empty, so check for empty before parsing them as
     * numbers.
     */
    var paymentAmt = ""//交易金额
    var discAmt = ""//优惠金额
    var changeAmt = ""//找零金额
    var paidAmt = ""//实收金额
    var poundageAmt = ""//手续费 万分之几
    /**
     * Together with orderChannel and orderSource, a new flow starts pending, offline and from the
     * POS until these are set.
     */
    var payStatusCode = "0"//支付状态 0待支付 1已支付 2已关闭 3支付失败 4部分退款 99退款
    var memberNo = ""// 会员账号
    var consumerName = ""//二维码用户姓名
    var consumerPhone = ""//二维码用户手机号
    var refundOrderNo = ""//原订单号
    var refundOutTradeNo = ""//原订单号
    var refundAmt = ""//申请退款金额
    var refundDiscAmt = ""//优惠退款金额
    var refundStatus = ""//退款单状态 B退款中 S退款成功 F退款失败
    var createTime = ""//创建时间
    var updateTime = ""//订单操作时间
    var orderChannel = "0"//0线下 1线上
    var orderSource = "4"//1.小程序，2.web，3.app，4.pos
    var refundFlowNo = ""//流水表退款流水号
}

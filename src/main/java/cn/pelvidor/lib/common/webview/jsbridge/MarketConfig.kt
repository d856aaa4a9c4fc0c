package cn.pelvidor.lib.common.webview.jsbridge

/**
 * 市场配置信息
 *
 * @property settle_type 结算方式
 * @property social_insurance_status 社保状态
 * @property invoice_status 发票状态
 * @property fenqi_code_is_open 分期码是否开通
 * @property loan_amt_is_open 贷款是否开通
 * @property huabei_is_open 花呗是否开通
 * @property is_platform_member 是否为平台会员
 */
data class MarketConfig(
    var settle_type: String = "",
    var social_insurance_status: String = "",
    var invoice_status: String = "",
    var pc_is_open: String = "",
    var sas_is_open: String = "",
    var mercode_is_open: String = "",
    var iot_is_open: String = "",
    var fenqi_code_is_open: String = "",
    var gol_wealth_is_open: String = "",
    var loan_amt_is_open: String = "",
    var quan_is_open: String = "",
    var huabei_is_open: String = "",
    var is_platform_member: String = "",
)

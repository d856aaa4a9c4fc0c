package cn.pelvidor.cashier.retail.pkg.db.entity

/**
 * 收银-订单主表
 */
class XOrder {

    //订单号
    var orderNo: String=""

    //归属单据日期
    var businessDate: String=""

    //品牌编码
    var brandGroupId: String=""

    //商户编码、企业编码
    var tenantId: String=""

    //门店编码
    var storeId: String=""

    //门店名称
    var storeName: String=""

    //收银商户号
    var lcpayMerchantNo: String=""

    //收银终端号
    var lcpayTerminalNo: String=""

    //收银员id
    var cashierId: String=""

    //收银员名称
    var cashierName: String=""

    //收银机号
    var posNo: String=""

    // 系统跟踪号
    var traceNo: String=""

    // 系统流水时间,time,yyyyMMdd
    var traceTime: String=""

    // IP地址
    var ipAddress: String=""

    //班次号
    var shiftNo: String=""

    /**
     * 订单渠道,0-堂食、1-自提、2-外卖、3-团餐
     */
    var orderChannel: String="0"

    /**
     * 订单状态
     * 0-待生效、1-待支付、2-支付中、3-支付异常、4-待出单、5-已出单、6-已取餐、7-已派送、8-已完成、9-退款中、10-已退款、11-已关闭
     */
    var orderStatus: String="4"

    /**
     * 订单来源,0-营销平台、1-excel导入、2-微信小程序、3-小程序扫码入口、4-POS
     */
    var orderSource: String="4"

    //下单时间,format:yyyyMMdd HH:mm:ss
    var orderTime: String=""

    //支付时间,format:yyyyMMdd HH:mm:ss
    var payTime: String=""

    //完成时间,format:yyyyMMdd HH:mm:ss
    var completedTime: String=""

    //订单金额（折扣前）,单位 元
    var amt: String="0"

    //优惠金额，单位 元
    var discAmt: String="0"

    //抹零金额，单位 元
    var receiveAmt: String="0"

    //应付金额,单位 元
    var paidAmt: String="0"

    //原币商品原价金额合计,单位 元
    var prodAmt: String="0"

    //原币商品应付金额合计,单位 元
    var prodPaidAmt: String="0"

    //打包费原币原价,单位 元
    var packageAmt: String="0"

    //打包费应付金额,单位 元
    var packagePaidAmt: String="0"

    //总份数
    var prodNum: String=""

    //会员卡号
    var memberNo: String=""

    //会员姓名
    var consumerName: String=""

    //会员手机号
    var consumerPhone: String=""

    //openid,会员注册码
    var openId: String=""

    //小程序用户id
    var miniUserId: String=""

    //交易类型,am-会员余额、ac-会员积分、ar-会员储值、pc-员工储值、cpc-组合支付、mf-小9闪付、tip-小费、bns-内部转账
    var payType: String=""

    //第三方 payment 支付方式
    var pmSign: String=""

    //支付状态,0-待支付、1-部分支付、2-已支付、3-关闭、4-待生效
    var payStatus: String="0"

    //退款订单号
    var refundOrderNo: String=""

    //(部分)退款时间,format:yyyyMMdd HH:mm:ss
    var refundOrderTime: String=""

    //退款应付总金额,单位 元
    var refundPaidAmt: String="0"

    //退款原币商品应付总金额,单位 元
    var refundProdPaidAmt: String="0"

    //退款原币包装应付总金额,单位 元
    var refundPackagePaidAmt: String="0"

    //退款总份数
    var refundQuantity: String="0"

    //退款原因
    var refundReason: String=""

    //退款状态,0-待退款、1-提交退款、2-退款中、3-退款成功、4-退款失败
    var refundStatus: String="0"

    //结账是否上行,0-否,1-是
    var localStatus: String="0"

    // 备注
    var memo: String=""

    //创建人
    var createUser: String=""

    //创建时间
    var createDate: String=""

    //修改人
    var modifyUser: String=""

    //修改时间
    var modifyDate: String=""

    /**
     * 食物类型,0-堂食、1-快餐
     */
    var foodType: String="1"

    // 实收金额
    var refundReceiveAmt: String="0"

/****************************************以下是积分字段***********************************************/

    //会员卡号
    var memberCardNo: String=""

    //会员余额变更金额  单位 元
    var memberBalance: String="0"

    //会员积分
    var memberPoints: String="0"

    //会员抵扣积分  单位分
    var uesPoints: String="0"

    //积分赠送
    var givePoints: String="0"

    //赠送经验值
    var giveExp: String="0"

/****************************************以下非数据库字段***********************************************/

    //自动切单设置
    var autoSwitch: Boolean=true

}

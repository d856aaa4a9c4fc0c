package cn.pelvidor.cashier.retail.pkg.entity

// 营销计算返回结果
data class PromotionResponse(
    val maxDiscount: Double = 0.0, // 最大优惠
    val calVersion: String? = null, // 计算版本号
    val cartItems: List<CartItemRes> = emptyList(), // 购物车 item 信息列表
    val giftItems: List<GiftItemRes> = emptyList(), // 赠品列表
    val orderDiscount: List<OrderDiscountRes> = emptyList(), // 订单级别营销项目
    val activityArrats: List<ActivityStatusRes> = emptyList(), // 营销活动状态列表
    val ablePayMethodList: List<String> = emptyList(), // 此笔订单可用的支付方式列表
    val memberActivity: ActivityStatusRes? = null // 会员营销活动信息
)

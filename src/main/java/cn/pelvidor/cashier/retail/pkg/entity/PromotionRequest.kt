package cn.pelvidor.cashier.retail.pkg.entity

// 调用营销计算的请求体
data class PromotionRequest(
    val env: EnvInfo,           // 系统环境信息
    val userInfo: UserInfo?,    // 用户信息（可为空）
    val deskId: String? = null, // 桌位号
    val payModelList: List<String>? = emptyList(), // 支付方式列表
    val autoSwitch: Boolean = true, // 是否默认选中营销项目
    val orderChannel: Int = 7,  // 订单渠道，默认 7
    val orderType: Int = 1,     // 订单类型，默认 1
    val placeType: String? = null, // 用餐类型
    val serviceFee: Double = 0.0, // 服务费
    val deliveryFee: Double = 0.0, // 配送费
    val calVersion: String? = "1.0", // 计算版本号
    val cartItems: List<CartItemReq>, // 商品信息（必填）
    val giftItems: List<GiftItemReq>? = emptyList(), // 赠品列表（可为空）
    val manualSelectActivityId: List<String>? = emptyList(), // 手动选中的营销ID列表
    val activityInfo: List<ActivityInfoReq> // 营销列表信息（必填）
)

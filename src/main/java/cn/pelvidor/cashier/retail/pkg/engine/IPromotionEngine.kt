package cn.pelvidor.cashier.retail.pkg.engine

import cn.pelvidor.cashier.retail.pkg.entity.CartItemRes
import cn.pelvidor.cashier.retail.pkg.entity.PromotionRequest
import cn.pelvidor.cashier.retail.pkg.entity.PromotionResponse

/**
 * Contract for a promotion engine that loads a JS bundle once, then serves price and candidate
 * queries until release.
 */
interface IPromotionEngine {
    /**
     * 引擎是否已完成初始化并准备就绪。
     * 默认返回 true，具体实现类（如 SaasPromotionEngine）可重写此属性。
     */
    val isReady: Boolean get() = true

    /**
     * 初始化底层 JS 引擎并加载 bundle
     */
    suspend fun initialize(jsBundleContent: String)

    /**
     * 执行购物车聚合运算
     * @return 优惠结果对象
     */
    suspend fun calculate(request: PromotionRequest): PromotionResponse

    /**
     * 执行候选商品查询
     * @return 优惠结果对象
     */
    suspend fun calculateCandidate(request: PromotionRequest): PromotionResponse

    /**
     * 释放底层 C++/JS 资源
     */
    suspend fun release()

    /**
     * 触发降级策略：返回无优惠原价账单
     */
    fun fallbackResponse(request: PromotionRequest): PromotionResponse {
        // Fallback bill: every line has no discount, salesNum is copied, and there are no gifts.
        // calVersion is copied from the request.
        return PromotionResponse(
            calVersion = request.calVersion,
            cartItems = request.cartItems.map { req ->
                CartItemRes(
                    cartNo = req.cartNo,
                    productSaleNo = req.productSaleNo,
                    sourceLineId = req.sourceLineId,
                    productId = req.productId,
                    specId = req.specId,
                    brandId = req.brandId,
                    pType = req.pType,
                    originAmount = req.originAmount,
                    memberPrice = req.memberPrice,
                    categoryId = req.categoryId,
                    discount = 0.0,
                    salesNum = req.salesNum
                    )
            },
            giftItems = emptyList()
        )
    }
}

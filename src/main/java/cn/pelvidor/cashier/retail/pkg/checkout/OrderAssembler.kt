/*
 * Maps a pricing status to a cashier prompt; other statuses show the non-blank error text, else a
 * generic retry message.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

object OrderAssembler {
    /** 订单不能支付时给收银员的提示。 */
    fun pricingMessage(status: CheckoutPricingStatus, error: String?): String = when (status) {
        CheckoutPricingStatus.EMPTY -> "请先添加商品"
        CheckoutPricingStatus.CALCULATING -> "优惠正在计算，请稍后重试"
        CheckoutPricingStatus.READY -> "订单已变化，请重新结算"
        else -> error?.takeIf { it.isNotBlank() } ?: "优惠计算失败，请重试"
    }
}

package cn.pelvidor.cashier.retail.pkg.ui.order.entity

import java.math.BigDecimal

//退款选择
data class RejectedItemBean(
    var num: BigDecimal,
    var productItem: ProdRefundDetail,
    var discDetailList: List<DiscountItem>? = null
) {
}

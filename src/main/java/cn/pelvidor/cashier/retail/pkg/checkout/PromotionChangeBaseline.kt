package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes

/**
 * 가격 리비전과 활동 참조(적중 규칙, 참조 상품)의 기준 스냅샷.
 */
internal data class PromotionChangeBaseline(
    val pricingRevision: Long,
    val refHits: List<RuleDetailRes>,
    val refGoods: List<CheckoutPromotionRefGood> = emptyList(),
)

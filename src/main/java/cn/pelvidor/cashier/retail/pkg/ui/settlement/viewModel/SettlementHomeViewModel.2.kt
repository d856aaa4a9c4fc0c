package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.state.ActivityType
import java.math.BigDecimal

/**
 * 将结算会话状态转换为旧版的优惠明细列表
 * @return List<DiscountBean>
 */
fun CheckoutSessionState.toLegacyDiscountBeans(): List<DiscountBean> {
    val all = ArrayList<DiscountBean>()

    // 0) 通用促销（商品行与赠品的促销）— 按活动 id / 名称 / 类型分组汇总
    //    排除会员折扣：会员折扣单独按折扣额渲染（见下面处理）
    val flatPromos = (quote?.linePrices?.values
        ?.flatMap { it.promotions } ?: emptyList()) +
        (quote?.giftPrices?.flatMap { it.promotions } ?: emptyList())
    // Member discounts are left out here because step 2 adds them as one "10" entry; keeping them
    // here would count them twice.
    val generalPromos = flatPromos.filter { !it.activityType.isMemberDiscount() }
    generalPromos
        .groupBy { Triple(it.activityId, it.activityName, it.activityType) }
        .forEach { (key, group) ->
            val (activityId, activityName, typeRaw) = key
            // 类型 "6" 保持不变，其余都归为 "7"
            val type = if (typeRaw == "6") "6" else "7"
            // Amounts keep any sign and are not filtered for zero. toPlainString avoids exponent
            // forms such as "1E+1".
            val amount = group.sumOf { it.amount }.toPlainString()
            all.add(
                DiscountBean(
                    activityType = type,
                    discountType = "2",
                    amount = amount,
                    activityId = activityId,
                    activityName = activityName,
                    isChecked = true,
                )
            )
        }

    // 1) 单品改价（汇总到一条 价格调整 8）
    val totalManualAdjustment = quote?.linePrices?.values?.sumOf { line ->
        val adj = line.manualPriceAdjustment
        // Only price cuts count and increases are ignored. For example, line adjustments of 3 and
        // -2 give 3, not 1.
        if (adj.signum() > 0) adj else BigDecimal.ZERO
    } ?: BigDecimal.ZERO
    if (totalManualAdjustment.signum() > 0) {
        all.add(
            DiscountBean(
                activityType = "8",
                discountType = "2",
                amount = totalManualAdjustment.toPlainString(),
                remark = "",
                activityName = ActivityType.fromTypeByStr("8"),
                isChecked = true,
            )
        )
    }

    // 2) 会员折扣（10 Member Discount）— quote 非空时按商品行与赠品所有 promotion 中类型为 VIP_PRICE / "10" 的正折扣额之和计算，
    //    否则使用旧版会员折扣额
    val memberDiscountFromQuote = quote?.let { q ->
        q.linePrices.values
            .asSequence()
            .flatMap { it.promotions.asSequence() }
            .plus(q.giftPrices.asSequence().flatMap { it.promotions.asSequence() })
            .map { it.activityType to it.amount }
            .toList()
            .let { list -> list.filter { it.second.signum() > 0 && it.first.isMemberDiscount() } }
            .sumOf { (_, amount) -> amount }
    }
    // The quote sum is never null when a quote exists, even if it is zero, so the legacy amount is
    // used only when there is no quote at all.
    val memberDiscountAmount = memberDiscountFromQuote ?: legacyMemberDiscountAmount
    // A null, zero or negative member amount adds no entry.
    if (memberDiscountAmount != null && memberDiscountAmount.signum() > 0) {
        all.add(
            DiscountBean(
                activityType = "10",
                discountType = "2",
                amount = memberDiscountAmount.toPlainString(),
                isChecked = true,
            )
        )
    }

    // 3) 整单调整 / 抹零
    orderAdjustment?.let { adj ->
        all.add(
            DiscountBean(
                activityType = adj.type,
                discountType = "1",
                amount = adj.amount.toPlainString(),
                isChecked = true,
            )
        )
    }
    // The rounding entry is added whenever rounding is present, whatever the sign of its amount.
    rounding?.let { r ->
        all.add(
            DiscountBean(
                activityType = r.type,
                discountType = "1",
                amount = r.amount.toPlainString(),
                isChecked = true,
            )
        )
    }

    // 4) 兑换（积分 11 Point Exchange）
    if (pointsDeduction.signum() > 0) {
        all.add(
            DiscountBean(
                activityType = "11",
                discountType = "1",
                amount = pointsDeduction.toPlainString(),
                isChecked = true,
            )
        )
    }

    return all
}

/**
 * 会员折扣的 activityType 可能为 "10"、`VIP_PRICE` 或 `VIP-PRICE`（不区分大小写），
 * 这里统一识别。
 */
private fun String.isMemberDiscount(): Boolean {
    // "10" must match exactly; the two VIP spellings ignore case.
    return this == "10" || equals("VIP_PRICE", ignoreCase = true) || equals("VIP-PRICE", ignoreCase = true)
}

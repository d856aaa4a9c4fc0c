/*
 * Converts an applicable promotion activity's gift rules into gift selections, one per rule whose
 * gift product is found in the cart. Each rule is matched against cart products by product id and,
 * when given, by spec id. A selection in existing with the same rule index keeps its line, and
 * only that line's quantity and prices are reset.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.GiftRuleRes
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import java.math.BigDecimal

private const val TAG = "GiftSelectionBuilder"

object GiftSelectionBuilder {

    fun build(
        activity: ActivityStatusRes,
        cartProducts: List<MultipleQueryProduct>,
        existing: List<CheckoutGiftSelection> = emptyList(),
        triggerSourceLineIds: Set<String> = emptySet()
    ): List<CheckoutGiftSelection> {
        // Any applicable value other than 1 yields no gifts at all.
        if (activity.applicable != 1) return emptyList()
        // With duplicate rule indexes in existing, the last selection wins.
        val previousByRuleIndex = existing.associateBy { it.giftProductRuleIndex }
        return activity.gifts.mapNotNull { gift ->
            gift.toSelection(activity, cartProducts, previousByRuleIndex, triggerSourceLineIds)
        }
    }

    private fun GiftRuleRes.toSelection(
        activity: ActivityStatusRes,
        cartProducts: List<MultipleQueryProduct>,
        previousByRuleIndex: Map<String, CheckoutGiftSelection>,
        triggerSourceLineIds: Set<String>
    ): CheckoutGiftSelection? {
        // Rules without a rule index or product info, or with a non-positive giftNum, produce no
        // selection; only the first productInfo entry is used.
        val ruleIndex = giftProductRuleIndex?.takeIf { it.isNotBlank() } ?: return null
        val info = productInfo.firstOrNull() ?: return null
        if (giftNum <= 0) return null
        // Prefer the gift product line that was brought in by a triggering source line
        val gift = cartProducts.filter { product ->
            product.id == info.giftProductId && (
                info.giftSpecId.isNullOrEmpty() || product.specId == info.giftSpecId
            )
        }.firstOrNull { product -> triggerSourceLineIds.contains(product.sourceLineId) }
            ?: cartProducts.firstOrNull { product -> product.id == info.giftProductId && (
                info.giftSpecId.isNullOrEmpty() || product.specId == info.giftSpecId
            ) }

        // If no triggered line matches, the first matching cart line is used; with none, the rule
        // is dropped with a warning.
        if (gift == null) {
            PromotionLog.w(
                "赠品商品不在购物车中 activityId=${activity.activityId} ruleIndex=$ruleIndex",
                tag = TAG
            )
            return null
        }
        val previous = previousByRuleIndex[ruleIndex]
        // Example: a previous line at original price 5.00 with giftNum 3 becomes quantity 3, final
        // price 5.00 and subtotal 15.00.
        val giftLine = previous?.line?.withQuantity(giftNum) ?: gift.createLine(giftNum)
        // mainSourceLineId comes from the matched cart product, even when the line itself is
        // reused from a previous selection.
        return CheckoutGiftSelection(
            line = giftLine,
            giftProductRuleIndex = ruleIndex,
            mainSourceLineId = gift.sourceLineId
        )
    }

    private fun MultipleQueryProduct.createLine(giftNum: Int): CheckoutLine {
        // Copies the cart product with a newly generated sale number, a blank sourceLineId and
        // amount set to giftNum, then sizes the line.
        return CheckoutLine.from(
            product = copy(
                productSaleNo = IdWorkerUtils.generateProductSaleNo(),
                sourceLineId = "",
                amount = giftNum.toBigDecimal()
            )
        ).withQuantity(giftNum)
    }

    private fun CheckoutLine.withQuantity(giftNum: Int): CheckoutLine {
        val qty = giftNum.toBigDecimal()
        // Resets the final price to the original unit price, recomputes the subtotal as original
        // price times quantity and clears the manual-price flag, discarding earlier price edits.
        return copy(
            quantity = qty,
            finalUnitPrice = originalUnitPrice,
            subtotal = originalUnitPrice.multiply(qty),
            hasManualPrice = false
        )
    }
}

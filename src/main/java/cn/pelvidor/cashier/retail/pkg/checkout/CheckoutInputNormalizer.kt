/*
 * Normalizes checkout lines before pricing by repricing each product and then merging duplicate
 * lines in two passes. Each line is repriced from its sale price, or from its final price for a
 * single bargain, and its promotions are cleared. The first pass merges lines that share a
 * non-blank sourceLineId. The second pass merges standard, non-bargain lines whose key fields are
 * equal.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.ProductType
import cn.pelvidor.cashier.retail.pkg.promotion.PromotionTypeEnum
import java.math.BigDecimal
import java.math.RoundingMode

internal object CheckoutInputNormalizer {
    /**
     * Repricing runs first, so merged totals are sums of freshly computed totals. A line produced
     * by the first pass keeps its first line's fields and can merge again in the second pass.
     */
    fun normalize(products: List<MultipleQueryProduct>): List<MultipleQueryProduct> =
        products
            .map(::normalize)
            .foldBy { it.sourceLineId.takeIf(String::isNotBlank) }
            .foldBy(::plainMergeKey)

    // Products sharing a key are merged into the first one by summing amounts; products without a key are kept as they are.
    private fun List<MultipleQueryProduct>.foldBy(keyOf: (MultipleQueryProduct) -> String?): List<MultipleQueryProduct> {
        val result = mutableListOf<MultipleQueryProduct>()
        // Each key maps to its line's index in result, so a merged line stays where that key first
        // appeared.
        val firstIndexByKey = mutableMapOf<String, Int>()
        forEach { product ->
            val key = keyOf(product)
            if (key == null) {
                result += product
                return@forEach
            }
            val existingIndex = firstIndexByKey[key]
            if (existingIndex == null) {
                firstIndexByKey[key] = result.size
                result += product
            } else {
                val existing = result[existingIndex]
                result[existingIndex] = existing.copy(
                    amount = existing.amount.add(product.amount),
                    totalPrice = money(decimal(existing.totalPrice).add(decimal(product.totalPrice))).toPlainString(),
                    originalTotalPrice = money(
                        decimal(existing.originalTotalPrice).add(decimal(product.originalTotalPrice)),
                    ).toPlainString(),
                )
            }
        }
        return result
    }

    internal fun plainMergeKey(product: MultipleQueryProduct): String? {
        // Returning null keeps bargain and non-standard lines out of the second pass.
        if (product.isSingleBargain) return null
        if (product.pType != ProductType.STANDARD.type) return null
        // Prices are compared as strings, so "5" and "5.00" give different keys and those lines
        // stay apart.
        return listOf(
            product.id,
            product.specId,
            product.brandId,
            product.pType,
            product.salePrice,
            product.vipPrice.orEmpty(),
            product.categoryId,
        ).joinToString("|")
    }

    private fun normalize(product: MultipleQueryProduct): MultipleQueryProduct {
        // For example, salePrice "3.335" times amount 2 gives 6.670, which rounds to 6.67.
        val originalAmount = money(decimal(product.salePrice).multiply(product.amount))
        val finalAmount = if (product.isSingleBargain) {
            money(decimal(product.finalPrice).multiply(product.amount))
        } else {
            originalAmount
        }
        return product.copy(
            finalPrice = if (product.isSingleBargain) product.finalPrice else product.salePrice,
            totalPrice = finalAmount.toPlainString(),
            originalTotalPrice = originalAmount.toPlainString(),
            promotionType = if (product.isSingleBargain) product.promotionType else PromotionTypeEnum.NONE,
            promotionList = emptyList(),
        )
    }

    /**
     * A blank or unparsable string counts as zero instead of throwing.
     */
    private fun decimal(value: String): BigDecimal = value.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * For example, 1.005 rounds to 1.01.
     */
    private fun money(value: BigDecimal): BigDecimal = value.setScale(2, RoundingMode.HALF_UP)
}

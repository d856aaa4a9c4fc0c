/*
 * Holds one priced cart line for checkout as an immutable value. The companion factory builds it
 * from a MultipleQueryProduct by copying its identifiers and labels, turning price strings into
 * BigDecimal values and turning the time-price flag into a boolean.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import java.math.BigDecimal

/**
 * detailId defaults to productSaleNo when the caller gives none. packageType and specType default
 * to "0", and the other optional labels default to empty strings.
 */
data class CheckoutLine(
    val productSaleNo: String,
    val sourceLineId: String,
    val cartNo: String = "",
    val productId: String,
    val specId: String,
    val categoryId: String,
    val brandId: String,
    val productType: String,
    val weightWay: String,
    val isTimePrice: Boolean,
    val name: String,
    val quantity: BigDecimal,
    val originalUnitPrice: BigDecimal,
    val memberUnitPrice: BigDecimal?,
    val finalUnitPrice: BigDecimal,
    val subtotal: BigDecimal,
    val hasManualPrice: Boolean,
    val barCode: String = "",
    val productImgUrl: String = "",
    val subNo: String = "",
    val unitId: String = "",
    val unitName: String = "",
    val shortName: String = "",
    val specName: String = "",
    val categoryName: String = "",
    val brandName: String = "",
    val packageType: String = "0",
    val specType: String = "0",
    val detailId: String = productSaleNo
) {
    companion object {
        /**
         * The sale, final and total price strings fall back to BigDecimal.ZERO when they do not
         * parse, so "abc" gives a unit price of 0. The member price stays null when vipPrice is
         * null or does not parse. isTimePrice is true only for the exact flag "1", so "0" or " 1"
         * gives false. detailId is not passed and so equals productSaleNo.
         */
        fun from(product: MultipleQueryProduct): CheckoutLine =
            CheckoutLine(
                productSaleNo = product.productSaleNo,
                sourceLineId = product.sourceLineId,
                cartNo = product.cartNo,
                productId = product.id,
                specId = product.specId,
                categoryId = product.categoryId,
                brandId = product.brandId,
                productType = product.pType,
                weightWay = product.weightWay,
                isTimePrice = product.timePriceFlag == "1",
                name = product.pName,
                quantity = product.amount,
                originalUnitPrice = product.salePrice.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                memberUnitPrice = product.vipPrice?.toBigDecimalOrNull(),
                finalUnitPrice = product.finalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                subtotal = product.totalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                hasManualPrice = product.isSingleBargain,
                barCode = product.barCode,
                productImgUrl = product.coverImageAddress,
                subNo = product.subNo,
                unitId = product.unitId,
                unitName = product.unitName,
                shortName = product.shortName,
                specName = product.specName,
                categoryName = product.categoryName,
                brandName = product.brandName,
                packageType = product.packageType,
                specType = product.specType
            )
    }
}

/*
 * A mutable product record for querying and the cart, with prices and stock kept as strings. Its
 * predicates classify the product by type code, weigh mode, spec type and package type. Those
 * checks feed the sale-eligibility rule, the cart display price and a label. Equality is based on
 * id and specId alone, and every instance returns the same class-based hash code.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.promotion.PromotionTypeEnum
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import java.math.BigDecimal

/**
 * Because equals, hashCode and toString are overridden in the body, the generated versions are
 * replaced; copy and componentN still cover every constructor field.
 */
data class MultipleQueryProduct(
    var productSaleNo: String = "",
    var sourceLineId: String = "",
    var cartNo: String = "",
    var id: String = "",
    var pName: String = "",
    var barCode: String = "",
    var mnemonicCode: String = "",
    var coverImageAddress: String = "",
    var pType: String = "",
    var weightWay: String = "",
    var subNo: String = "",
    var shortName: String = "",
    var categoryId: String = "",
    var brandId: String = "",
    var specId: String = "",
    var salePrice: String = "0",
    var vipPrice: String? = null,
    var overSellFlag: String = "", //是否启用超卖 0:否 1:是
    var invNum: String = "0", //可用库存
    var categoryName: String = "",
    var brandName: String = "",
    var unitId: String = "",
    var unitName: String = "",
    var timePriceFlag: String = "",
    var packageType: String = "",
    var specType: String = "",
    var specName: String = "",
    var isSingleBargain: Boolean = false,
    var isSingleDiscount: Boolean = false,
    var finalPrice: String = "0",
    var totalPrice: String = "0",
    var originalTotalPrice: String = "0",
    var amount: BigDecimal = BigDecimal.ZERO,
    var promotionType: PromotionTypeEnum = PromotionTypeEnum.NONE,
    var promotionList: List<RuleDetailRes> = emptyList(),
    var isGift : Boolean = false,
    var giftProductRuleIndex : String = ""
): Any() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MultipleQueryProduct

        // Two lines with the same id and specId are equal even when cart, price or gift fields
        // differ.
        if (id != other.id) return false
        if (specId != other.specId) return false

        return true
    }

    override fun hashCode(): Int {
        // A hash shared by the whole class stays consistent with the id/specId equality, but
        // hashed collections of these products fall back to comparing entries with equals.
        return javaClass.hashCode()
    }

    /**
     * 是否是称重品
     */
    fun isWeightProduct() = pType == ProductType.UNSTANDARD.type && weightWay == WeightWayType.WEIGHT.type

    /**
     * 是否是计数品
     */
    fun isCountProduct() = pType == ProductType.UNSTANDARD.type && weightWay == WeightWayType.COUNT.type

    /**
     * True only when pType is the unstandard code and weightWay is either the weight or the count
     * code.
     */
    fun isNonStandardProduct(): Boolean = isWeightProduct() || isCountProduct()

    /**
     * 是否是时价品
     */
    fun isTimePriceProduct(): Boolean = "1" == timePriceFlag

    fun getCartDisplayPrice(): String {
        // Bargain, member or promotion pricing shows finalPrice; anything else, including a line
        // with only isSingleDiscount set, shows salePrice.
        if (isSingleBargain || promotionType == PromotionTypeEnum.MEMBER || promotionType == PromotionTypeEnum.PROMOTION) {
            return finalPrice
        } else {
            return salePrice
        }
    }

    /**
     * 是否允许超卖
     */
    fun isOverSell(): Boolean {
        // Only the exact string "1" enables overselling, so an empty or "0" flag does not.
        return "1" == overSellFlag
    }

    /**
     * 是否是组合品
     */
    fun isCombine(): Boolean {
        return ProductType.COMBINE.type == pType
    }

    /**
     * The checks short-circuit left to right, so invNum is parsed only for products that are not
     * combined and not oversold; for example, invNum "0" with a slave specType still returns true.
     */
    fun allowSale() = isCombine() || isOverSell() || invNum.toBigDecimalWithScale() > BigDecimal.ZERO || isSlaveProduct()

    fun isSingleProduct(): Boolean {
        return packageType == PackageType.SINGLE.type
    }

    /**
     * 是否是散品
     */
    fun isSlaveProduct(): Boolean {
        return specType == PackageType.SLAVE.type
    }

    /**
     * 是否是整品
     */
    fun isMasterProduct(): Boolean {
        return specType == PackageType.MASTER.type
    }

    fun getLabel(): String? {
        // The time-price flag is checked first so it can be combined with a weigh mode, e.g. flag
        // "1" plus weight mode gives "时价|称重".
        return if (isTimePriceProduct()) {
            if (isWeightProduct()) "时价|称重"
            else if (isCountProduct()) "时价|计数"
            else "时价"
        } else if (isWeightProduct()) {
            "称重"
        } else if (isCountProduct()) {
            "计数"
        } else {
            // Standard products without time pricing have no label.
            null
        }
    }

    override fun toString(): String {
        // cartNo, promotionType, promotionList, isGift and giftProductRuleIndex are left out of
        // this text.
        return "MultipleQueryProduct(amount=$amount, originalTotalPrice='$originalTotalPrice', totalPrice='$totalPrice', " +
                "finalPrice='$finalPrice', isSingleDiscount=$isSingleDiscount, isSingleBargain=$isSingleBargain, " +
                "specName='$specName', specType='$specType', packageType='$packageType', timePriceFlag='$timePriceFlag', " +
                "unitName='$unitName', unitId='$unitId', brandName='$brandName', categoryName='$categoryName', " +
                "invNum='$invNum', overSellFlag='$overSellFlag', vipPrice=$vipPrice, salePrice='$salePrice', " +
                "specId='$specId', brandId='$brandId', categoryId='$categoryId', shortName='$shortName', subNo='$subNo', " +
                "weightWay='$weightWay', pType='$pType', coverImageAddress='$coverImageAddress', " +
                "mnemonicCode='$mnemonicCode', barCode='$barCode', pName='$pName', id='$id', " +
                "productSaleNo='$productSaleNo', sourceLineId='$sourceLineId')"
    }
}

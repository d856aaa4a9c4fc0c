/*
 * Holds the cashier screen's Mavericks state: catalogue browsing, paging, held orders and the
 * cart. The cart fields are set together by withCheckout from a checkout session snapshot, and the
 * tag fields let the view tell a new value from a repeated one. The short-named getters are
 * aliases over the fields, and the cart totals are computed from the cart lists on every read.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.checkout.PromotionResultReconciler
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.db.entity.XProductCategory
import com.airbnb.mvrx.MavericksState
import java.math.BigDecimal

/**
 * 收银台状态。购物车部分来自结算会话（[withCheckout]）；分类、商品分页、挂单、加载由各 reducer 写入。
 */
data class CashState(
    val mainCategories: List<XProductCategory> = emptyList(),
    val subCategories: List<XProductCategory> = emptyList(),
    val selectedMainCategory: XProductCategory? = null,
    val selectedSubCategory: XProductCategory? = null,
    val queryGoodsResult: List<MultipleQueryProduct> = emptyList(),
    val updateGoodsUpdateTag: Long = 0L,
    val pageNo: Int = 0,
    val hasMore: Boolean = false,
    val temporaryGoodsResult: List<MultipleQueryProduct> = emptyList(),
    val hangOrders: List<XOrder> = emptyList(),
    val loading: Loading = Loading(false),
    val checkout: CheckoutSessionState? = null,
    val rawShopGoods: List<MultipleQueryProduct> = emptyList(),
    val shopGoods: List<MultipleQueryProduct> = emptyList(),
    val updateShopGoodsTag: Long = 0L,
    val updateShopStateTag: Long = 0L,
) : MavericksState {
    val fl get() = mainCategories
    val subFl get() = subCategories
    val selectedFl get() = selectedMainCategory
    val selectedSubFl get() = selectedSubCategory
    val goods get() = queryGoodsResult
    /**
     * goodsVersion and goodsDelay both read updateGoodsUpdateTag, just as shopGoodsUpdateTime,
     * shopVersion and shopGoodsDelay all read updateShopGoodsTag.
     */
    val goodsVersion get() = updateGoodsUpdateTag
    val goodsDelay get() = updateGoodsUpdateTag
    val isMore get() = hasMore
    val noCodeProducts get() = temporaryGoodsResult
    val hangOrder get() = hangOrders
    val checkoutState get() = checkout
    val shopGoodsUpdateTime get() = updateShopGoodsTag
    val shopVersion get() = updateShopGoodsTag
    val shopGoodsDelay get() = updateShopGoodsTag
    val loadData get() = updateShopStateTag
    val pendingAction get() = updateShopStateTag
    /**
     * Null until a checkout snapshot has been applied.
     */
    val memberInfo get() = checkout?.member

    /** 购物车有商品时可挂单，否则为取单。 */
    val isHangOrder get() = rawShopGoods.isNotEmpty()
    /**
     * False with no checkout, so paying waits until pricing reports READY for a non-empty cart.
     */
    val allowPayment get() = rawShopGoods.isNotEmpty() && checkout?.pricingStatus == CheckoutPricingStatus.READY
    /**
     * Sums the raw cart amounts and drops trailing zeros; toPlainString keeps exponent form out,
     * e.g. 1.50 + 8.50 = 10.00, stripped to 1E+1, shown as "10".
     */
    val cartQuantity: String get() = rawShopGoods.fold(BigDecimal.ZERO) { s, p -> s.add(p.amount) }.stripTrailingZeros().toPlainString()
    /**
     * Unparseable prices count as zero, and the sum is rounded half up to cents, e.g. 12.345
     * becomes 12.35.
     */
    val cartOriginalAmount: BigDecimal get() = shopGoods.fold(BigDecimal.ZERO) { s, p -> s.add(p.originalTotalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO) }.setScale(2, BigDecimal.ROUND_HALF_UP)
    /**
     * The quote's promotion subtotal wins when present; otherwise the shown lines' totals are
     * summed, treating unparseable values as zero.
     */
    val cartPayableAmount: BigDecimal get() = (checkout?.quote?.promotionSubtotal ?: shopGoods.fold(BigDecimal.ZERO) { s, p -> s.add(p.totalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO) }).setScale(2, BigDecimal.ROUND_HALF_UP)

    /** 套用会话快照：商品或状态变化时递增对应标记，便于界面只在变化时刷新。 */
    fun withCheckout(snapshot: CheckoutSessionState): CashState {
        // When the snapshot has no final products, the raw ones are reconciled against the
        // snapshot to get the shown lines.
        val shown = snapshot.finalProducts.ifEmpty { PromotionResultReconciler.reconcile(snapshot.rawProducts, snapshot) }
        // The second test also counts a change of promotionType, even where the lines compare
        // equal.
        val goodsChanged = shown != shopGoods || shown.map { it.toString() + it.promotionType } != shopGoods.map { it.toString() + it.promotionType }
        // updateShopStateTag rises on every call, while updateShopGoodsTag rises only when the
        // shown lines changed.
        return copy(
            checkout = snapshot,
            rawShopGoods = snapshot.rawProducts,
            shopGoods = shown,
            updateShopGoodsTag = if (goodsChanged) updateShopGoodsTag + 1 else updateShopGoodsTag,
            updateShopStateTag = updateShopStateTag + 1,
        )
    }
}

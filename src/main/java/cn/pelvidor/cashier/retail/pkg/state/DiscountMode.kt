/*
 * String codes for how a discount is applied: none, an amount off, or a rate discount.
 */
package cn.pelvidor.cashier.retail.pkg.state

@Retention(AnnotationRetention.SOURCE)
annotation class DiscountMode {
    companion object {
        const val NONE: String = "0"
        const val AMOUNT_REDUCTION: String = "1"  // 减免
        const val AMOUNT_DISCOUNT: String = "2"   // 打折

    }
}

/*
 * String codes for the scope of a discount, whole order or single product, with "0" meaning none.
 */
package cn.pelvidor.cashier.retail.pkg.state

@Retention(AnnotationRetention.SOURCE)
annotation class DiscountType {
    companion object {
        /** 无折扣/无抵扣 */
        const val NONE: String = "0"
        /** 整单级优惠 */
        const val WHOLE_ORDER_DISCOUNT: String = "1"
        /** 商品抵扣/折扣 */
        const val PRODUCT_DISCOUNT: String = "2"
    }
}

/*
 * String codes "0" to "11" for the kinds of price adjustment on a sale, plus a lookup from code to
 * display name. The annotation is kept only in source, so the usable values are the companion
 * constants.
 */
package cn.pelvidor.cashier.retail.pkg.state

@Retention(AnnotationRetention.SOURCE)
annotation class ActivityType {
    companion object {
        const val NONE: String = "0"
        const val MO_FEN: String = "1"
        const val MO_JIAO: String = "2"
        const val ORDER_MODIFY_PRICE: String = "3"
        const val ORDER_REDUCTION: String = "4"
        const val ORDER_DISCOUNT: String = "5"
        const val GIFT: String = "6"
        const val PRODUCT_DISCOUNT: String = "7"
        const val PRODUCT_MODIFY_PRICE: String = "8"
        const val PAYMENT_DISCOUNT: String = "9"
        const val MEMBER_DISCOUNT: String = "10"
        const val POINTS_DEDUCTION: String = "11"





        /**
         * 根据活动类型返回对应的字符串描述
         *
         * @param type 字符串形式的活动类型
         * @return 对应的活动名称
         */
        fun fromTypeByStr(type: String): String {
            // The match is on the exact string. NONE is not listed, so "0" falls to the
            // unknown-type text. So does any other text, such as "01" or " 1".
            return when (type) {
                MO_FEN        -> "抹分"
                MO_JIAO       -> "抹角"
                ORDER_MODIFY_PRICE   -> "整单改价"
                ORDER_REDUCTION -> "整单减免"
                ORDER_DISCOUNT -> "整单打折"
                GIFT          -> "赠品"
                PRODUCT_DISCOUNT -> "商品打折"
                PRODUCT_MODIFY_PRICE -> "商品改价"
                PAYMENT_DISCOUNT -> "支付优惠"
                MEMBER_DISCOUNT -> "会员价优惠"
                POINTS_DEDUCTION    -> "积分抵扣"
                else -> "未知活动类型"
            }
        }
    }
}

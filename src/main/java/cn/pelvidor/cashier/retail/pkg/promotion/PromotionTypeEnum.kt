/*
 * Numeric promotion categories, each with a lowercase key and a display label.
 */
package cn.pelvidor.cashier.retail.pkg.promotion

import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string

enum class PromotionTypeEnum(val type: Int, val typeName: String) {
    NONE(0, "none"),
    SINGLE_DISCOUNT(10000, "single_discount"),
    MEMBER(10001, "member"),
    PROMOTION(10002, "promotion"),
    GIFT(10003, "gift");


    /**
     * The label is worked out on every read. NONE gives an empty string, and PROMOTION uses fixed
     * text instead of a string resource.
     */
    val info: String
        get() = when (this) {
            NONE -> ""
            SINGLE_DISCOUNT -> string(R.string.common_danping_ypuhui)
            MEMBER -> string(R.string.common_member_discount)
            PROMOTION -> "活动优惠"
            GIFT -> string(R.string.common_zengsong)
        }
}

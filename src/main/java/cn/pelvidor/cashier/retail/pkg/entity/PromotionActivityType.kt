/*
 * Maps promotion activity codes to display descriptions loaded from string resources.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string

enum class PromotionActivityType(private val descId: Int, val type: String) {
    NONE(R.string.common_huodong, "0"),
    ACT_SPECIAL_PRICE(R.string.common_te_jia, "21"),//特价
    ACT_DEDUCTION(R.string.common_jianmian, "22"),//减免
    ACT_DISCOUNT(R.string.common_zhekou, "23"),//折扣
    ACT_FIXED_PRICE(R.string.common_yikoujia, "24"),//一口价
    ADD_BUY_PRICE(R.string.common_jiagoujia, "25"),//加购价
    ACT_GIVE(R.string.common_zengsong, "26"),//赠送
    ;

    /**
     * Resolved on first access and then cached for the constant's lifetime.
     */
    val desc by lazy { string(descId) }

    companion object {
        /**
         * Unknown or null codes fall back to NONE, so callers never get null.
         */
        fun fromValue(value: String?) = values().find { it.type == value } ?: NONE
    }
}

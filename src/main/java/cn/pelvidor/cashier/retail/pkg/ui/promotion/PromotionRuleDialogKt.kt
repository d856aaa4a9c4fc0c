/*
 * Formats a SKU's benefit value by benefit type. RATE_DISCOUNT fills the discount string template.
 * Any other type goes through addRmbLabel.
 */
@file:JvmName("PromotionRuleDialogKt")

package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.entity.SkuItem
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.string

/**
 * A null value becomes an empty string in the discount template.
 */
internal fun SkuItem.formattedValue(benefitType: String): String =
    when (benefitType) {
        "RATE_DISCOUNT" -> string(R.string.common_s_discount, value.orEmpty())
        else -> value.addRmbLabel()
    }

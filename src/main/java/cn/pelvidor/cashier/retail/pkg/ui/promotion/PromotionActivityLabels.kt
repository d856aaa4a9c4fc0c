/*
 * Turns a rule detail into a pair of activity type description and activity title, taken from the
 * embedded activity or a cached one.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.entity.ActivityBean
import cn.pelvidor.cashier.retail.pkg.entity.PromotionActivityType
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache

/**
 * 解析规则明细对应的信息：活动类型描述 + 活动名称。
 *
 * 优先使用 [RuleDetailRes.proActivity] 内嵌的活动信息；
 * 缺失时回退到 [PromotionCache.promotionActivity] 按 activityId 查找。
 */
fun RuleDetailRes.resolveActivityLabel(): Pair<String, String> {
    val proActivity = this.proActivity
        ?: PromotionCache.getPromotionActivity().find { it.activityId == activityId }
    // If neither source yields an activity, the type comes from fromValue(null) and the title
    // falls back to the rule's own activityName.
    val activityTypeLabel = PromotionActivityType.fromValue(proActivity?.activityCalculateId).desc
    val activityTitle = proActivity?.activityName ?: activityName
    return activityTypeLabel to activityTitle
}

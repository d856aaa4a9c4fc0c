/*
 * Function object that returns a rule detail's activityId unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes

internal object RuleActivityIdMapper : (RuleDetailRes) -> String {
    override fun invoke(rule: RuleDetailRes): String {
        return rule.activityId;
    }
}

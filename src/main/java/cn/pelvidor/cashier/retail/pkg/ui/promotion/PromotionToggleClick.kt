/*
 * Toggles a usable promotion in the activity's checked-id set when its row is clicked, logs the
 * new set and asks the session to recalculate with it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity.UsableItem
import cn.pelvidor.lib.base.log.PromotionLog
import com.drake.brv.BindingAdapter

internal class PromotionToggleClick(
    private val activity: ChoosePromotionActivity,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<Any>()
        val session = activity.session
        // Clicks on other row types, or clicks made while no session exists, do nothing.
        if (item is UsableItem && session != null) {
            // When switching is refused, the checked ids stay unchanged and no recalculation runs.
            if (!activity.allowSwitch(session)) {
                return
            }
            // Clicking flips membership: with checked ids [A, B], clicking B leaves [A].
            if (activity.checkActivityIds.contains(item.data.activityId)) {
                activity.checkActivityIds.remove(item.data.activityId)
            } else {
                activity.checkActivityIds.add(item.data.activityId)
            }
            PromotionLog.d(
                "选择活动页面 - 切换活动 - " + activity.checkActivityIds,
                "ChoosePromotionActivity"
            )
            // A copy is passed, so later toggles do not change the list already handed over.
            session.switchPromotionAndRecalculate(activity.checkActivityIds.toList())
        }
    }
}

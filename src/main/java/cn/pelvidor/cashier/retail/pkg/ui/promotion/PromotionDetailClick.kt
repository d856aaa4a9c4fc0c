/*
 * Opens a detail dialog for the clicked promotion row, passing that row's activity id and the
 * current session id.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity.UnusableItem
import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity.UsableItem
import com.drake.brv.BindingAdapter

internal class PromotionDetailClick(
    private val activity: ChoosePromotionActivity,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<Any>()
        // Only usable and unusable promotion rows carry an activity id; headers, group titles and
        // any other model give null, and the click is ignored.
        val id: String? = when (item) {
            is UsableItem -> item.data.activityId
            is UnusableItem -> item.data.activityId
            else -> null
        }
        if (id != null) {
            // The session id is null when the session, its state or the state value is absent, and
            // the dialog still opens.
            val sid = activity.session?.state?.value?.sessionId
            val dialog = PromotionDetailDialog.newInstance(id, sid)
            dialog.show(activity.supportFragmentManager)
        }
    }
}

/*
 * Shows a new guide dialog through the activity's fragment manager on each click, whatever row or
 * position was clicked.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import com.drake.brv.BindingAdapter

internal class PromotionGuideClick(
    private val activity: ChoosePromotionActivity,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val dialog = PromotionGuideDialog()
        dialog.show(activity.supportFragmentManager)
    }
}

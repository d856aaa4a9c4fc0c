/*
 * Binds one list row according to its model type. Each of the four known types gets its own
 * view-binding class, created once and cached on the view holder. The row is then filled either by
 * the activity's bind methods or directly here. Models of any other type get no binding and are
 * left as they are.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ItemChoosePromotionBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemChoosePromotionGroupBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemChoosePromotionHeaderBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemChoosePromotionUnavailableBinding
import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity.GroupTitleItem
import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity.HeaderItem
import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity.UnusableItem
import cn.pelvidor.cashier.retail.pkg.ui.promotion.ChoosePromotionActivity.UsableItem
import com.drake.brv.BindingAdapter

internal class PromotionItemBinder(
    private val activity: ChoosePromotionActivity,
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<Any>()
        when (item) {
            is UsableItem -> {
                // The binding is created only on the first bind; a recycled holder reuses its
                // cached one, so the cast below assumes the holder's view came from this type's
                // layout.
                if (holder.viewBinding == null) {
                    holder.viewBinding = ItemChoosePromotionBinding.bind(holder.itemView)
                }
                // Filling usable rows is left to the activity.
                activity.bindUsable(holder.viewBinding as ItemChoosePromotionBinding, item)
            }

            is UnusableItem -> {
                if (holder.viewBinding == null) {
                    holder.viewBinding =
                        ItemChoosePromotionUnavailableBinding.bind(holder.itemView)
                }
                // Unusable rows are likewise filled by the activity, with their own binding class.
                activity.bindUnusable(
                    holder.viewBinding as ItemChoosePromotionUnavailableBinding,
                    item,
                )
            }

            is GroupTitleItem -> {
                if (holder.viewBinding == null) {
                    holder.viewBinding = ItemChoosePromotionGroupBinding.bind(holder.itemView)
                }
                val binding = holder.viewBinding as ItemChoosePromotionGroupBinding
                binding.tvGroupTitle.text = item.title
                // The guide link shows only on the group marked as top; every other group uses
                // GONE, so the link takes no space.
                binding.llGroupGuid.visibility = if (!item.isTop) View.GONE else View.VISIBLE
            }

            is HeaderItem -> {
                if (holder.viewBinding == null) {
                    holder.viewBinding = ItemChoosePromotionHeaderBinding.bind(holder.itemView)
                }
                (holder.viewBinding as ItemChoosePromotionHeaderBinding).tvHeaderTitle.text =
                    item.title
            }
        }
    }
}

/*
 * Shows a dialog that lists promotion activities that have ended and the goods whose prices were
 * restored. The companion `from` builds it from a checkout notice: each notice activity is turned
 * into an `EndedActivity` through `resolveActivityLabel`, and the restored goods names are passed
 * on unchanged. `initView` fills the styled header, inflates one row per ended activity and shows
 * the restored-goods line only when that list has entries. Only the confirm button closes it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPromotionEndedNotice
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPromotionEndedBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPromotionEndedBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string

class PromotionEndedDialog(
    private val endedActivities: List<EndedActivity> = emptyList(),
    private val restoredGoods: List<String> = emptyList(),
) : BaseBindingDialogFragment<DialogPromotionEndedBinding>() {

    /**
     * One row's content: the activity type label and the activity name.
     */
    data class EndedActivity(
        val typeDesc: String,
        val name: String,
    )

    override fun initView() {
        binding.tvContent.text = binding.string(cn.pelvidor.lib.common.R.string.common_yixiahuodongyijieshu)
            .buildSpanned(cn.pelvidor.lib.uikit.R.color.uikit_333333, cn.pelvidor.lib.uikit.R.color.uikit_f33b04)

        /**
         * The container is hidden when there are no ended activities, so an empty list leaves no
         * blank block.
         */
        binding.llEndedContainer.isVisible = endedActivities.isNotEmpty()
        /**
         * Each row is inflated against the container with attachToRoot false and then added by
         * hand, so the item layout's root params apply to the container.
         */
        endedActivities.forEach { activity ->
            val itemBinding = ItemPromotionEndedBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.llEndedContainer,
                false,
            )
            itemBinding.tvEndedType.text = activity.typeDesc
            itemBinding.tvEndedName.text = activity.name
            binding.llEndedContainer.addView(itemBinding.root)
        }

        binding.tvRestored.isVisible = restoredGoods.isNotEmpty()
        /**
         * The text is only formatted when there are entries; for example `["A", "B"]` becomes
         * "A、B" in the format string.
         */
        if (restoredGoods.isNotEmpty()) {
            binding.tvRestored.text = binding.string(
                cn.pelvidor.lib.common.R.string.common_yihuifuyuanjia,
                restoredGoods.joinToString("、"),
            ).buildSpanned(cn.pelvidor.lib.uikit.R.color.uikit_333333, cn.pelvidor.lib.uikit.R.color.uikit_f33b04)
        }

        binding.tvConfirm.setOnClickListenerFilterFast {
            // `dismissAllowingStateLoss` closes the dialog even if the host state has already been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun width(): Int = 320.dimenDp

    override fun gravity(): Int = Gravity.CENTER

    override fun loadData() {
        // no-op
    }

    /**
     * Touching outside does not close the dialog, which leaves the confirm button to close it.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false

    companion object {
        /**
         * `resolveActivityLabel` returns a destructurable pair, read here in the order (typeDesc,
         * name).
         */
        fun from(notice: CheckoutPromotionEndedNotice): PromotionEndedDialog =
            PromotionEndedDialog(
                endedActivities = notice.activities.map { activity ->
                    val (typeDesc, name) = activity.resolveActivityLabel()
                    EndedActivity(typeDesc, name)
                },
                restoredGoods = notice.restoredGoods,
            )
    }
}

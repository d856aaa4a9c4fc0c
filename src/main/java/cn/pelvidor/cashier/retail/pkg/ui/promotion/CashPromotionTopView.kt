/*
 * Shows a collapsible promotion summary at the top of the cashier checkout screen.
 * observeViewModel collects the view model's checkout state, skipping states that are still being
 * priced and states equal to the last one, and passes each to render. render hides the whole view
 * when no activity is applicable. Otherwise it compares the discount already reached with the best
 * possible discount, and fills an expandable list with the activities that were hit. The list
 * opens by itself while any gift activity still has gifts left to choose, and every visibility
 * change is reported to the host through onContentHeightChanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutCashPromotionTopViewBinding
import cn.pelvidor.cashier.retail.pkg.databinding.XItemShippingPromotionBinding
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.PromotionActivityType
import cn.pelvidor.cashier.retail.pkg.ext.checkOrderAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.findSupportFragmentManager
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.lib.base.BaseLifecycleLinearLayout
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter
import cn.pelvidor.lib.common.extension.backgroundResourceId
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.math.BigDecimal
import cn.pelvidor.lib.common.R as CommonR
import cn.pelvidor.lib.uikit.R as UikitR

private const val TAG = "CashPromotionTopView"

class CashPromotionTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLifecycleLinearLayout(context, attrs, defStyleAttr) {
    
    /**
     * Passing this as the parent attaches the inflated layout directly to this LinearLayout.
     */
    private val binding = LayoutCashPromotionTopViewBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var promotionAdapter: TopPromotionListAdapter
    /**
     * Stays null until bind is called; the use button and gift rows do nothing while it is null.
     */
    private var cashViewModel: CashViewModel? = null
    /**
     * Whether the list is expanded. The header click toggles it and render can force it to true,
     * but render never sets it back to false, so a forced-open list stays open until the user
     * collapses it.
     */
    private var showRv = false
    var onContentHeightChanged: (() -> Unit)? = null
    
    override fun setupViews() {
        orientation = VERTICAL
        promotionAdapter = TopPromotionListAdapter()
        binding.llTopPromotion.setOnClickListenerFilterFast {
            showRv = !showRv
            if (showRv) {
                binding.rvList.show()
                binding.ivTopPromotionArrow.setImageResource(UikitR.drawable.uikit_icon_up_arrow_dark)
            } else {
                binding.rvList.gone()
                binding.ivTopPromotionArrow.setImageResource(UikitR.drawable.uikit_icon_down_arrow_dark)
            }
            notifyContentHeightChanged()
        }
        binding.rvList.apply {
            // A layout manager that cannot scroll, so the list never scrolls inside itself and its
            // rows follow the surrounding layout.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = promotionAdapter
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        
        binding.tvTopPromotionUse.setOnClickListenerFilterFast {
            val viewModel = cashViewModel ?: return@setOnClickListenerFilterFast
            // Passes whether an order adjustment is present, plus a cancel action and an
            // apply-recommended action; checkOrderAdjusted decides which callback runs.
            checkOrderAdjusted(
                context.findSupportFragmentManager(),
                viewModel.getCurrentCheckoutState()?.orderAdjustment != null,
                {
                    viewModel.cancelOrderAdjustment()
                },
                {
                    viewModel.useRecommendedPromotion()
                }
            )
        }
    }
    
    fun bind(viewModel: CashViewModel) {
        cashViewModel = viewModel
    }
    
    /**
     * A null state, or one with no activity whose applicable equals 1, hides the view and still
     * notifies the host so it can re-measure.
     */
    internal fun render(checkoutState: CheckoutSessionState?) {
        PromotionLog.d("CashPromotionTopView OnRender all:${checkoutState?.promotionActivities?.size} hit:${checkoutState?.hitActivities?.size} products:${checkoutState?.finalProducts?.size}","CashPromotionTopView")
        val promotionActivities = checkoutState?.promotionActivities ?: emptyList()
        val hitActivities = checkoutState?.hitActivities ?: emptyList()
        val hitActivityIds = hitActivities.map { it.activityId }.toSet()
        if (promotionActivities.none { it.applicable == 1 }) {
            gone()
            notifyContentHeightChanged()
            return
        }
        show()
        binding.apply {
            // For example, hit discounts of 5.00 against a maximum of 8.00 show the use button and
            // a remaining saving of 3.00; a sum equal to or above the maximum shows the
            // best-choice check mark instead.
            val discountFee = hitActivities.sumOf { it.discountFee }.toBigDecimalWithScale()
            val maxPromotionDiscount = (checkoutState?.maxPromotionDiscount ?: BigDecimal.ZERO).toBigDecimalWithScale()
            if (discountFee < maxPromotionDiscount) {
                vTopPromotionDash1.gone()
                vTopPromotionDash2.show()
                tvTopPromotionUse.show()
                tvTopPromotionDesc.text = string(CommonR.string.common_shiyongtuijyhyj).buildSpanned(UikitR.color.uikit_black_666666, UikitR.color.uikit_f33b04)
                tvTopPromotionDiscount.show()
                tvTopPromotionDiscountPrice.show()
                tvTopPromotionDiscount.text = (maxPromotionDiscount - discountFee).toPlainString()
                ivBestCheck.gone()
            } else {
                vTopPromotionDash1.show()
                vTopPromotionDash2.gone()
                tvTopPromotionUse.gone()
                tvTopPromotionDesc.text = string(CommonR.string.common_yizhidongshiyongt)
                tvTopPromotionDiscount.gone()
                tvTopPromotionDiscountPrice.gone()
                ivBestCheck.show()
            }
            
            val activityList = promotionActivities
                .filter { it.activityType != "10"&&hitActivityIds.contains(it.activityId) }
                .map { activity ->
                    val giftRuleIndices = activity.gifts.mapNotNull { it.giftProductRuleIndex }.toSet()
                    // Adds up the quantities of the gift lines selected under this activity's rule
                    // indices, or gives 0 when there are no selections.
                    val selectedGiftCount = checkoutState?.giftSelections
                        ?.filter { giftRuleIndices.contains(it.giftProductRuleIndex) }
                        ?.sumOf { it.line.quantity.toInt() } ?: 0
                    if (activity.gifts.isNotEmpty()) {
                        val totalGiftNum = activity.gifts.sumOf { it.giftNum }
                        // For example, gifts with giftNum 2 and 1 give a total of 3; with 1
                        // selected, the list is forced open.
                        if (selectedGiftCount < totalGiftNum) {
                            showRv = true
                        }
                    }
                    // Uses the label data already on the activity, and otherwise looks it up by id
                    // in the cached promotion activities.
                    val activityWithLabels = activity.proActivity ?: PromotionCache.getPromotionActivity().find { it.activityId == activity.activityId }
                    // Builds a new item carrying the selected count and labels for the adapter to
                    // read, leaving the state's list as it was.
                    activity.copy(chooseGiftCount = selectedGiftCount,proActivity = activityWithLabels)
                }
            
            if (showRv) {
                binding.rvList.show()
                binding.ivTopPromotionArrow.setImageResource(UikitR.drawable.uikit_icon_up_arrow_dark)
            } else {
                binding.rvList.gone()
                binding.ivTopPromotionArrow.setImageResource(UikitR.drawable.uikit_icon_down_arrow_dark)
            }
            // The arrow is hidden when the list is empty, even if showRv still leaves the
            // RecyclerView itself visible.
            if (activityList.isEmpty()) {
                binding.ivTopPromotionArrow.gone()
            } else {
                binding.ivTopPromotionArrow.show()
            }
            promotionAdapter.submitList(activityList)
            notifyContentHeightChanged()
        }
    }
    
    /**
     * Returns early when there is no listener. Posting runs the callback later on the view's
     * thread, after the caller's visibility changes, and the callback is read again when it runs
     * because it may have been cleared by then.
     */
    private fun notifyContentHeightChanged() {
        onContentHeightChanged ?: return
        post { onContentHeightChanged?.invoke() }
    }
    
    /**
     * cashViewModel is read when collection starts; if bind has not run by then, the chain yields
     * null and nothing is collected.
     */
    override fun observeViewModel() {
        launchAndCollect {
            cashViewModel?.stateFlow
                ?.map { it.checkout }
                ?.filter { checkoutState ->
                    checkoutState?.pricingStatus != CheckoutPricingStatus.CALCULATING
                }
                ?.distinctUntilChanged()
                ?.collect { checkoutState ->
                    render(checkoutState)
                }
        }
    }
    
    /**
     * Inner class so that rows can reach cashViewModel and the outer view's color lookup.
     */
    inner class TopPromotionListAdapter :
        BaseBindingQuickAdapter<ActivityStatusRes, XItemShippingPromotionBinding>() {
        
        override fun convert(itemBinding: XItemShippingPromotionBinding, item: ActivityStatusRes, position: Int, payloads: List<Any>?) {
            val chooseNum = item.chooseGiftCount
            val total = item.gifts.sumOf { it.giftNum }
            // An activity without gifts has a total of 0, so isEnable is false and its row gets
            // the highlighted style.
            val isEnable = chooseNum < total
            itemBinding.apply {
                val proActivity = item.proActivity
                val activityName = proActivity?.activityName ?: item.activityName
                tvItemPromotionName.text = activityName
                // 显示活动类型
                val activityCalculateId = proActivity?.activityCalculateId
                // The calculation id comes from the label data and may be null when no labels were
                // found.
                val activityTypeEnum = PromotionActivityType.fromValue(activityCalculateId)
                tvItemPromotionType.text = activityTypeEnum.desc
                if (item.gifts.isNotEmpty()) {
                    llChooseGive.show()
                    tvItemPromotionPrice.gone()
                    // While gifts remain, the row shows a choose prompt; once the total is reached
                    // it shows the number chosen.
                    tvChooseGive.text = if (isEnable) string(CommonR.string.common_to_choose) else string(CommonR.string.common_yixuansfen, item.chooseGiftCount)
                    if (isEnable) {
                        ivChooseGive.show()
                    } else {
                        ivChooseGive.gone()
                    }
                } else {
                    llChooseGive.gone()
                    tvItemPromotionPrice.show()
                    tvItemPromotionPrice.text = "-¥${item.discountFee.toBigDecimalWithScale().toPlainString()}"
                }
                if (isEnable) {
                    tvItemPromotionType.backgroundResourceId(UikitR.drawable.uikit_stroke_aebdcd_shape_f5f5f5_0_5_r2)
                    tvItemPromotionType.setTextColor(this@CashPromotionTopView.color(UikitR.color.uikit_black_666666))
                } else {
                    tvItemPromotionType.backgroundResourceId(UikitR.drawable.uikit_shape_feefef_stroke_f33b04_05_r2)
                    tvItemPromotionType.setTextColor(this@CashPromotionTopView.color(UikitR.color.uikit_f33b04))
                }
                // The row's isEnable is fixed when the row binds, so a full activity ignores
                // clicks until a later render rebinds the row.
                llChooseGive.setOnClickListenerFilterFast {
                    if (isEnable) {
                        cashViewModel?.calculateGift(item)
                    }
                }
            }
        }
    }
}

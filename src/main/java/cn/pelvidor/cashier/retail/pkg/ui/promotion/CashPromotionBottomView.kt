/*
 * A horizontal promotion bar for the cashier screen shows how many promotions are applicable and
 * how many are hit, and hides itself when none apply. After bind stores the CashViewModel,
 * observeViewModel collects checkout state and passes it to render, which sets visibility, the
 * count text and the choose/modify label. render may also schedule a one-time guide popup. Tapping
 * the bar goes through checkOrderAdjusted before ChoosePromotionActivity opens for the current
 * checkout session. The pending guide runnable and the popup are shared fields, cleared whenever
 * the view is hidden or detached.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutCashPromotionBottomViewBinding
import cn.pelvidor.cashier.retail.pkg.ext.checkOrderAdjusted
import cn.pelvidor.cashier.retail.pkg.ext.findSupportFragmentManager
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.lib.base.BaseLifecycleLinearLayout
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

private const val TAG = "CashPromotionBottomView"

class CashPromotionBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLifecycleLinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutCashPromotionBottomViewBinding.inflate(LayoutInflater.from(context), this)
    private var cashViewModel: CashViewModel? = null
    private var guidePopup: cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionModifyGuidePopup? = null
    private var guideRunnable: Runnable? = null

    override fun setupViews() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_gradient_feefef_r2)
        setPadding(12.dimenDp, 8.dimenDp, 12.dimenDp, 8.dimenDp)
        setOnClickListenerFilterFast { openChoosePromotion() }
    }

    /**
     * Both guards keep a second guide from being scheduled while one is already pending or
     * showing.
     */
    private fun showModifyGuideIfNeeded() {
        if (XCache.hasShownPromotionModifyGuide) return
        if (guideRunnable != null || guidePopup != null) return
        val view = binding.llChoosePmt
        guideRunnable = Runnable {
            guideRunnable = null
            // The runnable runs later, so it checks the cache flag again and confirms the anchor
            // is still attached and visible.
            if (XCache.hasShownPromotionModifyGuide || !view.isAttachedToWindow || !view.isShown) return@Runnable
            guidePopup = cn.pelvidor.cashier.retail.pkg.ui.promotion.PromotionModifyGuidePopup.show(view) {
                guidePopup = null
                XCache.hasShownPromotionModifyGuide = true
            } ?: return@Runnable
            XCache.hasShownPromotionModifyGuide = true
        }
        view.post(guideRunnable!!)
    }

    /**
     * The view calls this when it is hidden or detached, so a pending post is removed and no popup
     * outlives the bar.
     */
    private fun cancelModifyGuide() {
        guideRunnable?.let(binding.llChoosePmt::removeCallbacks)
        guideRunnable = null
        guidePopup?.dismiss()
        guidePopup = null
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only a visibility change of this view itself cancels the guide.
        if (changedView == this && visibility != VISIBLE) cancelModifyGuide()
    }

    override fun onDetachedFromWindow() {
        cancelModifyGuide()
        super.onDetachedFromWindow()
    }

    override fun observeViewModel() {
        launchAndCollect {
            // If bind has not run by the time this block executes, nothing is collected.
            val viewModel = cashViewModel ?: return@launchAndCollect
            viewModel.stateFlow
                .map { it.checkout }
                .filter { it?.pricingStatus != CheckoutPricingStatus.CALCULATING }
                .distinctUntilChanged()
                .collect(::render)
        }
    }

    private fun openChoosePromotion() {
        val viewModel = cashViewModel ?: return
        val activityContext = context
        // The activity is started only by the last callback. checkOrderAdjusted receives that
        // callback, whether an order adjustment exists, and the cancel action.
        checkOrderAdjusted(
            activityContext.findSupportFragmentManager(),
            viewModel.getCurrentCheckoutState()?.orderAdjustment != null,
            viewModel::cancelOrderAdjustment,
            {
                activityContext.startActivity(ChoosePromotionActivity.intent(
                    activityContext, viewModel.checkoutSessionId
                ))
            }
        )
    }

    /**
     * 绑定收银页 ViewModel，并依赖结算会话状态驱动促销计数与入口文案。
     */
    fun bind(viewModel: CashViewModel) {
        this.cashViewModel = viewModel
    }

    private fun render(state: CheckoutSessionState?) {
        PromotionLog.d("CashPromotionBottomView OnRender all:${state?.promotionActivities?.size} hit:${state?.hitActivities?.size}", "CashPromotionBottomView")
        val allActivities = state?.promotionActivities ?: emptyList()
        val hitActivities = state?.hitActivities ?: emptyList()
        // Example: three activities have applicable == 1 and three hits exist, one with
        // activityType "10". Then totalActivity is 2, the text shows 3 and 2, and the label reads
        // choose because 3 differs from 2.
        if (allActivities.count { it.applicable == 1 } == 0) {
            gone()
        } else {
            show()
            showModifyGuideIfNeeded()
            val applicable = allActivities.count { it.applicable == 1 }
            val totalActivity = hitActivities.count{
                it.activityType != "10"
            }
            binding.tvActivity.text = binding.string(cn.pelvidor.lib.common.R.string.common_kecanyuxianghuodongyi, applicable, totalActivity)
            if (applicable != totalActivity) {
                binding.tvChoosePmtChange.text = binding.string(cn.pelvidor.lib.common.R.string.common_choose)
            } else {
                binding.tvChoosePmtChange.text = binding.string(cn.pelvidor.lib.common.R.string.common_modify)
            }
        }
    }
}

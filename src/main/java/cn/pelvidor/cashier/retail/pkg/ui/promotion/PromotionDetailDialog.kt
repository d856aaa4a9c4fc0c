/*
 * A bottom-anchored dialog that shows one promotion activity's details, found by id in
 * PromotionCache, and opens the rule or goods dialogs for it. newInstance packs the activity id
 * and an optional session id into the arguments, and the two delegates below read them back.
 * initView sets up the click handlers, and loadData fills the views in lifecycleScope. Each
 * optional row is hidden when its source field is null or blank. If no cached activity matches the
 * id, a toast is shown and the dialog dismisses itself without binding anything.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.entity.PromotionActivityType
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.setArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPromotionDetailBinding
import kotlinx.coroutines.launch

/**
 * 营销详情弹窗
 *
 * @property activityId String? 营销活动ID
 * @property sessionId String?
 */
class PromotionDetailDialog : BaseBindingDialogFragment<DialogPromotionDetailBinding>() {

    /**
     * Read without an explicit key, matching the keyless setArgs call in newInstance; sessionId
     * uses KEY_SESSION_ID instead.
     */
    private val activityId by argsOrNull<String>()
    private val sessionId by argsOrNull<String>(KEY_SESSION_ID)

    override fun height(): Int = getDimenDp(400)

    override fun gravity(): Int = Gravity.BOTTOM

    override fun initView() {
        binding.run {
            ivClose.setOnClickListenerFilterFast {
                dismissAllowingStateLoss()
            }
            llDetailRule.setOnClickListenerFilterFast {
                // Both sub-dialogs go on parentFragmentManager with the same activityId, so they
                // open beside this dialog instead of inside it.
                val fragment = PromotionRuleDialog.newInstance(activityId)
                fragment.show(parentFragmentManager)
            }
            llDetailGoods.setOnClickListenerFilterFast {
                val fragment = PromotionGoodsDialog.newInstance(activityId, sessionId)
                fragment.show(parentFragmentManager)
            }
        }
    }

    override fun loadData() {
        lifecycleScope.launch {
            // The run block shows the toast and dismisses, then its result is returned from
            // launch, so nothing below runs for a missing activity.
            val item =
                PromotionCache.getPromotionActivity().find { it.activityId == activityId } ?: return@launch run {
                    toastBlack(string(R.string.common_hdxxygxqshzs))
                    dismissAllowingStateLoss()
                }
            binding.run {
                tvDetailName.text = item.activityName // 营销
                val promotionActivityType = PromotionActivityType.fromValue(item.activityCalculateId)
                tvDetailType.text = promotionActivityType.desc // 类型
                // For example, getRuleCount 1 with scope "ALL" shows the rule text inline and
                // hides the rule entry row, while getRuleCount 2 shows the row instead.
                val isHide =
                    item.getRuleCount < 2 && (item.dishCondition == null || item.dishCondition?.scope == "ALL")
                if (isHide) {
                    tvDetailRuleDesc.text = item.activityRuleDesc
                    tvDetailRuleDesc.show()
                    llDetailRule.gone()
                } else {
                    llDetailRule.show()
                    tvDetailRuleDesc.gone()
                }
                tvDetailTime.text = item.activityTimeDesc // 活动时间
                // The elvis branch fires only when timeCondition or cycleDesc is null, because the
                // assignment inside let yields Unit, which is not null.
                item.timeCondition?.cycleDesc?.let {
                    tvDetailCycle.text = it // 循环时间
                } ?: llDetailCycle.gone()
                item.timeCondition?.timeRanges?.let {
                    // Two ranges become "start1 - end1\r\nstart2 - end2", one per line.
                    tvDetailTimeRanges.text = it.joinToString("\r\n") { timeRange ->
                        "${timeRange.start} - ${timeRange.end}" // 时间范围
                    }
                    tvDetailTimeRanges.show()
                } ?: llDetailTimeRanges.gone()
                item.timeCondition?.excludeDates?.let { list ->
                    tvDetailExcludeDates.text = list.joinToString("\r\n") {
                        // orEmpty lets a missing bound format as an empty string instead of the
                        // text "null".
                        val start = it.start.orEmpty()
                        val end = it.end.orEmpty()
                        string(R.string.common_zhis1s2, start, end) // 不生效日期
                    }
                    tvDetailExcludeDates.show()
                } ?: llDetailExcludeDates.gone()
                tvDetailUser.text = item.vipUseDesc // 适用用户
                tvDetailPay.text = item.payMethodsDesc() // 适用支付
                // The mutex row shows only for non-blank text, and both null and blank hide it;
                // the limit row below follows the same rule.
                item.limitCondition?.sharePriceDesc?.let {
                    if (it.isBlank()) {
                        llDetailMutex.gone()
                    } else {
                        tvDetailMutex.text = it // 互斥规则
                        llDetailMutex.show()
                    }
                } ?: llDetailMutex.gone()
                item.limitCondition?.limitDesc?.let {
                    if (it.isBlank()) {
                        llDetailLimit.gone()
                    } else {
                        tvDetailLimit.text = it // 参与限制
                        llDetailLimit.show()
                    }
                } ?: llDetailLimit.gone()
            }
        }
    }

    companion object {
        private const val KEY_SESSION_ID = "key_session_id"

        /**
         * An existing arguments bundle from setArgs is reused, not replaced, so the session id is
         * added beside the activity id.
         */
        fun newInstance(activityId: String?, sessionId: String? = null) = PromotionDetailDialog().apply {
            activityId?.let { setArgs(it) }
            if (sessionId != null) {
                arguments = (arguments ?: Bundle()).apply {
                    putString(KEY_SESSION_ID, sessionId)
                }
            }
        }
    }
}

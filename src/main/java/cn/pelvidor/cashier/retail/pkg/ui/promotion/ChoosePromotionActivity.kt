/*
 * Shows the promotions a checkout session can and cannot apply, split into member-only and regular
 * groups, with a summary of how many are usable and how many are currently hit. loadData finds the
 * session from the ID put in by intent() and starts three collectors on session.state. One
 * re-renders the list once pricing has settled and no pre-hit is pending. One opens or closes the
 * warning dialog as the pre-hit changes, and one closes it when a recalculation starts.
 * renderPricing derives the checked IDs, classify sorts activities into four lists, and
 * refreshList flattens them into rows for the recycler adapter. Closing the warning dialog reports
 * the user's answer to the session, unless dismissWarningForRefresh closed it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.promotion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHit
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPreHitType
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityChoosePromotionBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemChoosePromotionBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemChoosePromotionUnavailableBinding
import cn.pelvidor.cashier.retail.pkg.entity.ActivityBean
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.common.R as CommonR
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.uikit.R as UikitR

import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref

/**
 * 活动选择页。
 */
class ChoosePromotionActivity : BaseBindingActivity<ActivityChoosePromotionBinding>() {

    /**
     * Non-null only while a pre-hit warning dialog is showing; cleared by its onDismiss, by
     * dismissWarningForRefresh and in onDestroy.
     */
    private var warningDialog: PromotionWarningDialog? = null
    /**
     * The four lists come from the latest classify call, and refreshList reads only these when it
     * builds rows and the summary.
     */
    private var hitList: List<ActivityStatusRes> = emptyList()
    private var vipHitList: List<ActivityStatusRes> = emptyList()
    private var noHitList: List<ActivityStatusRes> = emptyList()
    private var vipNoHitList: List<ActivityStatusRes> = emptyList()
    /**
     * Set by dismissWarningForRefresh before it closes the dialog, so that the onDismiss callback
     * skips resolving the session; each onDismiss resets it.
     */
    private var warningCancelledByRefresh = false
    /**
     * Assigned in loadData only after the session lookup succeeds; reading it on the failure path
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var session: CheckoutSession
    /**
     * IDs of the activities the current pricing hits; renderPricing replaces the set and
     * refreshList uses it to mark rows and count the selection.
     */
    var checkActivityIds: MutableSet<String> = mutableSetOf()

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        // Both the toolbar's left button and the confirm button only finish the page; no result
        // Intent is set here.
        binding.toolbar.setOnLeftClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListenerFilterFast {
            finish()
        }
        //设置促销指引
        binding.tvEmptyGuide.text = binding.string(CommonR.string.common_ruhechuangjiancuxiaohuodong_chakanyindao).buildSpanned(UikitR.color.uikit_black_666666, UikitR.color.uikit_main)
        binding.tvEmptyGuide.setOnClickListenerFilterFast {
            PromotionGuideDialog().show(supportFragmentManager)
        }
        // Each model class maps to its own layout, and the binder and the three click handlers are
        // built with this activity for rows on the root, the detail area and the group guide.
        binding.rvPromotion.linear().setup {
            addType<UsableItem>(R.layout.item_choose_promotion)
            addType<UnusableItem>(R.layout.item_choose_promotion_unavailable)
            addType<GroupTitleItem>(R.layout.item_choose_promotion_group)
            addType<HeaderItem>(R.layout.item_choose_promotion_header)
            onBind(PromotionItemBinder(this@ChoosePromotionActivity))
            onClick(R.id.ll_root, block = PromotionToggleClick(this@ChoosePromotionActivity))
            onClick(
                R.id.ll_item_promotion_detail,
                block = PromotionDetailClick(this@ChoosePromotionActivity)
            )
            onClick(
                R.id.ll_group_guid,
                block = PromotionGuideClick(this@ChoosePromotionActivity)
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the dialog reference so the destroyed page keeps no hold on it.
        warningDialog = null
    }

    override fun loadData() {
        super.loadData()
        // A missing or blank ID is handled the same as an unknown session.
        val sessionId = intent.getStringExtra(EXTRA_CHECKOUT_SESSION_ID)?.takeIf { it.isNotBlank() }
        val currentSession = sessionId?.let(CheckoutSessionManager::find)
        // Without a live session the page toasts and closes before observeSession runs, so no
        // collector ever starts.
        if (currentSession == null) {
            toastBlack("结算会话已失效，请返回收银台重新进入")
            finish()
            return
        }
        session = currentSession
        checkActivityIds = mutableSetOf()
        observeSession(session)
    }

    private fun observeSession(session: CheckoutSession) {
        launchWhenStarted {
            // States are skipped while pricing is CALCULATING or a pre-hit is pending, so the list
            // keeps the last settled result; for example, a CALCULATING state is ignored and the
            // next state that is settled with no pre-hit is rendered.
            session.state.collect { state ->
                if (state.pricingStatus == CheckoutPricingStatus.CALCULATING || state.preHitActivity != null) {
                    return@collect
                }
                renderPricing(state.promotionActivities, state.hitActivities)
            }
        }
        launchWhenStarted {
            // distinctUntilChanged opens the dialog once per distinct pre-hit value instead of on
            // every state emission; a null value closes any open dialog as a refresh, not as a
            // user answer.
            session.state.map { it.preHitActivity }.distinctUntilChanged().collect { preHit ->
                if (preHit == null) {
                    dismissWarningForRefresh()
                    return@collect
                }
                handlePreHit(session, preHit)
            }
        }
        launchWhenStarted {
            // Only a change into CALCULATING closes the dialog, and repeated CALCULATING emissions
            // are filtered out.
            session.state.map { it.pricingStatus }.distinctUntilChanged().collect { status ->
                if (status == CheckoutPricingStatus.CALCULATING) {
                    dismissWarningForRefresh()
                }
            }
        }
    }

    fun renderPricing(activities: List<ActivityStatusRes>, hits: List<RuleDetailRes>) {
        // Rebuilt, not merged: hits with activityIds "A", null and "A" give the set {"A"}, because
        // null becomes empty and is filtered out and duplicates collapse.
        checkActivityIds = hits.asSequence()
            .map { it.activityId.orEmpty() }
            .filter { it.isNotEmpty() }
            .toMutableSet()
        applyClassification(activities)
    }

    private data class Classification(
        val hit: List<ActivityStatusRes>,
        val vipHit: List<ActivityStatusRes>,
        val noHit: List<ActivityStatusRes>,
        val vipNoHit: List<ActivityStatusRes>
    )

    /**
     * An activity without its own proActivity takes the cached one with the same activityId,
     * through copy, so the input item is left unchanged. Only applicable == 1 counts as usable.
     * The member-only flag comes from the resolved proActivity, so with none found the activity
     * goes to a regular list. Example: applicable 1 with isOnlyVipCanUse true lands in vipHit;
     * applicable 0 with no proActivity lands in noHit.
     */
    private fun classify(
        allActivity: List<ActivityStatusRes>,
        promotionMap: Map<String, ActivityBean>
    ): Classification {
        val hit = mutableListOf<ActivityStatusRes>()
        val vipHit = mutableListOf<ActivityStatusRes>()
        val noHit = mutableListOf<ActivityStatusRes>()
        val vipNoHit = mutableListOf<ActivityStatusRes>()
        allActivity.forEach { origin ->
            val proActivity = origin.proActivity ?: promotionMap[origin.activityId]
            val activity = if (proActivity != null) {
                origin.copy(proActivity = proActivity)
            } else {
                origin
            }
            if (activity.applicable == 1) {
                val isOnlyVip = proActivity?.isOnlyVipCanUse == true
                val group = if (isOnlyVip) vipHit else hit
                group.add(activity)
            } else {
                val isOnlyVip = proActivity?.isOnlyVipCanUse == true
                val group = if (isOnlyVip) vipNoHit else noHit
                group.add(activity)
            }
        }
        return Classification(hit, vipHit, noHit, vipNoHit)
    }

    private fun applyClassification(allActivity: List<ActivityStatusRes>) {
        // Cached activities with a null ID are keyed by the empty string, and for duplicate IDs
        // associateBy keeps the last one.
        val promotionMap = PromotionCache.getPromotionActivity()
            .associateBy { it.activityId.orEmpty() }
        val classification = classify(allActivity, promotionMap)
        hitList = classification.hit
        vipHitList = classification.vipHit
        noHitList = classification.noHit
        vipNoHitList = classification.vipNoHit
        refreshList()
    }

    /**
     * The empty view shows only when all four lists are empty. Row order is member usable, regular
     * usable, one header if any unusable list is non-empty, then member unusable and regular
     * unusable. checkedSize counts only usable activities whose ID is in checkActivityIds, so with
     * 2 hit and 1 vipHit, one of them checked, the summary gets 3 and 1.
     */
    private fun refreshList() {
        val enableSize = hitList.size + vipHitList.size
        val isEmpty = enableSize == 0
                && noHitList.isEmpty()
                && vipNoHitList.isEmpty()
        if (isEmpty) {
            binding.llEmpty.show()
            binding.rvPromotion.gone()
        } else {
            binding.llEmpty.gone()
            binding.rvPromotion.show()
        }
        val list = mutableListOf<Any>()
        list.addGroup(CommonR.string.common_huiyuanyouhui, vipHitList)
        list.addGroup(CommonR.string.common_huodongyouhui, hitList)
        if (noHitList.isNotEmpty() || vipNoHitList.isNotEmpty()) {
            list.add(HeaderItem(string(CommonR.string.common_bukeyonghuodong)))
        }
        list.addGroup(CommonR.string.common_huiyuanyouhui, vipNoHitList)
        list.addGroup(CommonR.string.common_huodongyouhui, noHitList)
        binding.rvPromotion.setModels(list)
        val checkedSize = hitList.count { checkActivityIds.contains(it.activityId) } +
                vipHitList.count { checkActivityIds.contains(it.activityId) }
        binding.tvChooseSummary.text = string(
            CommonR.string.common_kecanyu_yixuanze,
            enableSize,
            checkedSize
        )
    }

    /**
     * An empty group adds no rows. isTop is true only for the first title in the list, because
     * none() checks whether a title was added before. The first element's applicable picks the row
     * type for the whole group, which holds because classify never mixes applicable == 1 with
     * other values in one list.
     */
    private fun MutableList<Any>.addGroup(titleRes: Int, list: List<ActivityStatusRes>) {
        if (list.isEmpty()) return
        val title = string(titleRes, list.size)
        add(GroupTitleItem(title, none { it is GroupTitleItem }))
        val usable = list.firstOrNull()?.applicable == 1
        list.forEach {
            add(
                if (usable) {
                    UsableItem(it, checkActivityIds.contains(it.activityId))
                } else {
                    UnusableItem(it)
                }
            )
        }
    }

    /**
     * Member-only labels get one color and background, and every other label gets the default one.
     */
    private fun TextView.applyPromotionLabelStyle(isOnlyVipCanUse: Boolean) {
        if (isOnlyVipCanUse) {
            setTextColor(color(UikitR.color.uikit_663605))
            setBackgroundResource(UikitR.drawable.uikit_663605_stock_fff3d1_4)
        } else {
            setTextColor(color(UikitR.color.uikit_white))
            setBackgroundResource(UikitR.drawable.uikit_shape_f33b04_8_2)
        }
    }

    /**
     * The name falls back to the activity's own name when proActivity has none; checked drives
     * both the check icon's selected state and the card background.
     */
    fun bindUsable(
        itemBinding: ItemChoosePromotionBinding,
        model: UsableItem,
    ) {
        val item = model.data
        itemBinding.tvItemPromotionType.run {
            text = item.proActivity?.activityLabelDesc.orEmpty()
            applyPromotionLabelStyle(item.proActivity?.isOnlyVipCanUse == true)
        }
        itemBinding.tvItemPromotionName.text = item.proActivity?.activityName
            ?: item.activityName
        itemBinding.tvItemPromotionValid.text = item.proActivity?.activityTimeDesc.orEmpty()
        itemBinding.tvItemPromotionDiscount.text = itemBinding.string(
                CommonR.string.common_yujibendanjian,
                item.discountFee.toBigDecimalWithScale().toPlainString()
            ).buildSpanned(UikitR.color.uikit_333333, UikitR.color.uikit_f33b04)
        itemBinding.ivItemPromotionCheck.isSelected = model.checked
        itemBinding.llRoot.setBackgroundResource(
            if (model.checked) {
                UikitR.drawable.uikit_shape_f6fcff_stroke_157cf6_r8
            } else {
                UikitR.drawable.uikit_shape_white_r8
            }
        )
    }

    /**
     * Unusable rows have no check state and show the reason from msg, or an empty reason when msg
     * is null.
     */
    fun bindUnusable(
        itemBinding: ItemChoosePromotionUnavailableBinding,
        model: UnusableItem,
    ) {
        val item = model.data
        itemBinding.tvItemPromotionType.run {
            text = item.proActivity?.activityLabelDesc.orEmpty()
            applyPromotionLabelStyle(item.proActivity?.isOnlyVipCanUse == true)
        }
        itemBinding.tvItemPromotionName.text = item.proActivity?.activityName
            ?: item.activityName
        itemBinding.tvItemPromotionReason.text = itemBinding.string(CommonR.string.common_bukeyongyuanyin, item.msg.orEmpty()).buildSpanned(UikitR.color.uikit_black_666666, UikitR.color.uikit_f33b04)
    }

    /**
     * checked is a snapshot of checkActivityIds taken when refreshList built the row; it changes
     * only when the list is rebuilt.
     */
    data class UsableItem(
        val data: ActivityStatusRes,
        val checked: Boolean
    )

    data class UnusableItem(
        val data: ActivityStatusRes,
    )

    /**
     * isTop marks the first group title in the list.
     */
    data class GroupTitleItem(
        val title: String,
        val isTop: Boolean
    )

    data class HeaderItem(
        val title: String
    )

    /**
     * 展示优惠预警弹窗。
     *
     * 弹窗关闭时将用户的选择结果交给 session。
     */
    fun handlePreHit(
        session: CheckoutSession,
        preHit: CheckoutPreHit,
    ) {
        /**
         * Shared box read by onDismiss and passed to the confirm callback; it starts false, so a
         * dismiss with nothing setting it reports false.
         */
        val keepCurrent = Ref.BooleanRef()
        /**
         * Cleared so that a flag left over from an earlier refresh close cannot suppress this
         * dialog's answer.
         */
        warningCancelledByRefresh = false
        val dialog = PromotionWarningDialog.newInstance(preHit.type == CheckoutPreHitType.MEMBER_CHOOSE).apply {
            setListData(preHit.activities)
            onDismiss = {
                warningDialog = null
                // A dismiss caused by dismissWarningForRefresh is not a user answer, so the
                // session gets no resolution from it. Any other dismiss reports keepCurrent, which
                // is true only if the user confirmed (HandlePreHitConfirm then switched already).
                if (!warningCancelledByRefresh) {
                    session.resolvePreHitWarning(keepCurrent.element)
                    if (!keepCurrent.element) {
                        val current = session.state.value
                        // The main collector skipped states while the pre-hit was pending, so the
                        // list is re-rendered here from the session's current state.
                        renderPricing(current.promotionActivities, current.hitActivities)
                        PromotionLog.d(
                            "选择活动页面 - 取消切换 - $checkActivityIds",
                            TAG
                        )
                    }
                }
                warningCancelledByRefresh = false
            }
            setOnCallback(HandlePreHitConfirm(keepCurrent, preHit, session, this@ChoosePromotionActivity))
        }
        /**
         * Stored before show so that a refresh can find and close the dialog.
         */
        warningDialog = dialog
        dialog.show(supportFragmentManager)
    }

    /**
     * True only when pricing has settled and no pre-hit is pending; otherwise it logs, shows a
     * toast and refuses.
     */
    fun allowSwitch(session: CheckoutSession): Boolean {
        val state = session.state.value
        if (state.pricingStatus != CheckoutPricingStatus.CALCULATING && state.preHitActivity == null) {
            return true
        }
        PromotionLog.d("选择活动页面 - 忽略过快点击 - $checkActivityIds", TAG)
        toastBlack(string(CommonR.string.common_zzqhhdqsh))
        return false
    }

    /** 交互层动作主动收起 pre-hit 时，不把它解释成用户取消切换。 */
    fun dismissWarningForRefresh() {
        // Returns early when no dialog is tracked, so repeated calls do nothing. The flag is set
        // before dismissing so that onDismiss sees it; dismissAllowingStateLoss can also close the
        // dialog after the state is saved.
        val dialog = warningDialog ?: return
        warningDialog = null
        warningCancelledByRefresh = true
        dialog.dismissAllowingStateLoss()
        PromotionLog.d("选择活动页面 - 后台重算关闭预警", TAG)
    }

    companion object {

        private const val TAG = "ChoosePromotionActivity"
        private const val EXTRA_CHECKOUT_SESSION_ID = "checkout_session_id"

        /**
         * The sessionId must name a session that CheckoutSessionManager can find, or the page
         * closes right after loading.
         */
        fun intent(context: Context, sessionId: String): Intent {
            return Intent(context, ChoosePromotionActivity::class.java)
                .putExtra(EXTRA_CHECKOUT_SESSION_ID, sessionId)
        }
    }

}

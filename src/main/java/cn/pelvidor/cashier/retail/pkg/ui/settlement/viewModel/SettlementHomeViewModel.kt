package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutGiftSelection
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshotFactory
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPricingStatus
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSession
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionState
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentMethodRepository
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentSnapshotResult
import cn.pelvidor.cashier.retail.pkg.db.entity.XPayMode
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.ext.mode
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

import com.blankj.utilcode.util.StringUtils

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettlementHomeViewModel : ViewModel() {
    private var checkoutSession: CheckoutSession? = null
    private var checkoutSessionJob: Job? = null

    private val mutableSessionState = MutableLiveData<CheckoutSessionState>()
    val sessionState: LiveData<CheckoutSessionState> = mutableSessionState

    fun getCheckoutState(): CheckoutSessionState? {
        val session = checkoutSession?.takeIf {
            // A session only counts while the manager still maps its id to this exact instance;
            // once it is replaced or removed, every reader here gets null, even though the field
            // still holds the old object.
            CheckoutSessionManager.find(it.state.value.sessionId) === it
        }
        return session?.state?.value
    }

    fun attachSession(sessionId: String): Boolean {
        val session = CheckoutSessionManager.find(sessionId) ?: return false
        // A session whose order number differs from the current order is refused; the previously
        // attached session and its collector stay in place.
        if (session.state.value.orderNo != OrderManager.xOrder?.orderNo) {
            return false
        }
        checkoutSession = session
        // Publishing once before collecting gives observers the current state right away.
        // Cancelling the old job keeps only one session feeding the LiveData.
        publishSessionState(session.state.value)
        checkoutSessionJob?.cancel()
        checkoutSessionJob = viewModelScope.launch {
            session.state.collect { state -> publishSessionState(state) }
        }
        return true
    }

    fun updateMember(member: MemberInfo?) {
        checkoutSession?.updateMember(member)
        publishCurrentSessionState()
    }

    fun consumePromotionEndedNotice(noticeId: Long) {
        checkoutSession?.consumePromotionEndedNotice(noticeId)
    }

    fun updateGiftSelections(selections: List<CheckoutGiftSelection>) {
        checkoutSession?.updateGiftSelections(selections)
        publishCurrentSessionState()
    }

    suspend fun getPayModel(): MutableList<CombinePayMode> {
        val list: MutableList<CombinePayMode> = mutableListOf()
        val data = PaymentMethodRepository.getPayModel()
        // The map is rebuilt on each call, so payMethodId returns null until this has run.
        payMethodIdBySign.clear()
        // 调整顺序保证扫码在最前面
        moveItemToFrontIfValueMatches(data, PayMode.BARCODE.pmSign)
        data.forEach {
            payMethodIdBySign[it.pmSign] = it.id
            val combinePayMode = CombinePayMode(it.mode(),
                pmSign = it.pmSign,
                pmName = if (it.pmSign == PayMode.BARCODE.pmSign && isN8())
                    "碰一下支付" else it.pmName)
            list.add(combinePayMode)
        }
        return list
    }

    fun payMethodId(pmSign: String): String? = payMethodIdBySign[pmSign]

    /**
     * Type "10" activities are left out here; they reach the session through
     * syncLegacyMemberDiscountFromOrder. A missing proActivity is filled from the cache and stays
     * null when no cached activity matches.
     */
    fun hitPromotionActivities(): List<RuleDetailRes> = getCheckoutState()?.hitActivities.orEmpty()
        .filter { it.activityType != "10" }
        .map { activity ->
            if (activity.proActivity != null) {
                activity
            } else {
                activity.copy(proActivity = PromotionCache.getPromotionActivity()
                    .firstOrNull { it.activityId == activity.activityId })
            }
        }

    fun unsupportedPromotionActivities(payMethodId: String?): List<RuleDetailRes> {
        // With no pay method chosen, every hit activity counts as unsupported.
        if (payMethodId.isNullOrBlank()) return hitPromotionActivities()
        return hitPromotionActivities().filter { activity ->
            val methods = activity.proActivity?.limitCondition?.payMethods
            // An activity with no payMethods limit, or one listing "ALL", accepts any method.
            !methods.isNullOrEmpty() && methods.none { it == "ALL" || it == payMethodId }
        }
    }

    fun isPromotionPayMethodSupported(payMethodId: String?): Boolean =
        unsupportedPromotionActivities(payMethodId).isEmpty()

    /**
     * Keeps the hit activities that accept this method and recalculates. Returns false only when
     * no session is attached.
     */
    fun resolvePromotionPaymentConflict(payMethodId: String?): Boolean {
        val session = checkoutSession ?: return false
        val unsupportedIds = unsupportedPromotionActivities(payMethodId).map { it.activityId }.toSet()
        val selectedActivityIds = hitPromotionActivities()
            .filterNot { it.activityId in unsupportedIds }
            .map { it.activityId }
        session.switchPromotionAndRecalculate(selectedActivityIds, false)
        return true
    }

    fun clearPromotionsForCombinePay(): Boolean {
        val session = checkoutSession ?: return false
        session.switchPromotionAndRecalculate(emptyList(), false)
        return true
    }

    fun removePromotion(activityId: String) {
        if (activityId.isBlank()) return
        val activityIds = hitPromotionActivities()
            .filter { it.activityId != activityId }
            .map { it.activityId }
        checkoutSession?.switchPromotionAndRecalculate(activityIds, false)
    }

    /**
     * Does nothing when the sign is absent or already first; the other items keep their order.
     */
    fun moveItemToFrontIfValueMatches(list: MutableList<XPayMode>, targetValue: String) {
        val index = list.indexOfFirst { it.pmSign == targetValue }
        if (index != -1) {
            if (index == 0) return
            val element = list.removeAt(index)
            list.add(0, element)
        }
    }

    var payDetailList: MutableLiveData<MutableList<CombinePayMode>> =
        MutableLiveData(mutableListOf())

    /**
     * Entries are unique by pmSign. The list held by the LiveData is changed in place, then posted
     * asynchronously.
     */
    fun addPayDetail(payMode: CombinePayMode) {
        val lastList = this.payDetailList.value ?: mutableListOf()
        val index = lastList.firstOrNull { it.pmSign == payMode.pmSign }
        if (index == null) {
            lastList.add(payMode)
        }
        this.payDetailList.postValue(lastList)
    }

    fun removePayDetail(payMode: CombinePayMode) {
        val lastList = this.payDetailList.value ?: mutableListOf()
        val index = lastList.firstOrNull { it.pmSign == payMode.pmSign }
        if (index != null) {
            lastList.remove(index)
        }
        this.payDetailList.postValue(lastList)
    }

    /** 用于判断是否为组合支付  */
    val isCombinePay = MutableLiveData(false)
    fun updateIsCombinePay(value: Boolean) {
        this.isCombinePay.value = value
    }

    /** 用于保存改价(涨价或减价)的 *类型, *金额  */
    private val mutableUpdatePriceData = MutableLiveData<Triple<Boolean, String?, String?>>(Triple(false, "0", null))
    val updatePriceData: LiveData<Triple<Boolean, String?, String?>> = mutableUpdatePriceData
    fun setUpdatePriceData(boolean: Boolean, type: String?, amt: String?) {
        // When turned off, null type and amount are passed to the session.
        checkoutSession?.updateOrderAdjustment(type.takeIf { boolean }, amt.takeIf { boolean })
        publishCurrentSessionState()
    }

    private val mutableDropJiao = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    val dropJiao: LiveData<Pair<Boolean, String?>> = mutableDropJiao
    /**
     * Rounding type "2" backs dropJiao and "1" backs dropFen. State holds a single rounding, so
     * turning one off clears it only when that type is active, leaving the other untouched.
     */
    fun setDropJiaoData(boolean: Boolean, value: String?) {
        if (boolean) {
            checkoutSession?.updateRounding("2", value)
        } else if (getCheckoutState()?.rounding?.type == "2") {
            checkoutSession?.updateRounding(null, null)
        }
        publishCurrentSessionState()
    }

    private val mutableDropFen = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    val dropFen: LiveData<Pair<Boolean, String?>> = mutableDropFen
    fun setDropFenData(boolean: Boolean, value: String?) {
        if (boolean) {
            checkoutSession?.updateRounding("1", value)
        } else if (getCheckoutState()?.rounding?.type == "1") {
            checkoutSession?.updateRounding(null, null)
        }
        publishCurrentSessionState()
    }

    private val mutablePointsDeduction = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    val pointsDeduction: LiveData<Pair<Boolean, String?>> = mutablePointsDeduction
    fun setPointsDeductionData(boolean: Boolean, value: String?) {
        checkoutSession?.updatePointsDeduction(value.takeIf { boolean })
        publishCurrentSessionState()
    }

    /** 用于保存会员优惠金额  */
    private val mutablePromotionData = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    val promotionData: LiveData<Pair<Boolean, String?>> = mutablePromotionData

    private val mutablePriceDiscountList = MutableLiveData<List<DiscountBean>>(emptyList())
    val priceDiscountList: LiveData<List<DiscountBean>> = mutablePriceDiscountList

    fun clearAllDiscounts() {
        checkoutSession?.clearSettlementDiscounts()
        publishCurrentSessionState()
    }

    /**
     * 取消商品改价
     */
    fun cancelProductPriceAdjustment(sourceLineId: String = "") {
        checkoutSession?.cancelProductPriceAdjustment(sourceLineId)
        publishCurrentSessionState()
    }

    fun syncLegacyMemberDiscountFromOrder() {
        checkoutSession?.updateLegacyMemberDiscount(
            OrderManager.xOrderDiscount.filter { it.activityType == "10" }
                .takeIf { it.isNotEmpty() }
                ?.fold(java.math.BigDecimal.ZERO) { sum, discount ->
                    sum.add(discount.discAmt?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO)
                })
        publishCurrentSessionState()
    }

    private val payMethodIdBySign: MutableMap<String, String> = mutableMapOf()

    fun currentDiscounts(): List<DiscountBean> = getCheckoutState()?.toLegacyDiscountBeans() ?: mutableListOf()

    fun currentPayableAmount(): BigDecimal? {
        val state = getCheckoutState() ?: return null
        val quote = state.quote ?: return null
        // A quote is used only when pricing is READY and both its revision and pricing revision
        // match the state; otherwise null is returned, so a stale quote is never shown as payable.
        return quote.payableAmount.takeIf {
            state.pricingStatus == CheckoutPricingStatus.READY &&
                quote.revision == state.revision &&
                quote.pricingRevision == state.pricingRevision
        }
    }

    fun currentOriginalAmount(): BigDecimal? {
        val state = getCheckoutState() ?: return null
        // The draft's order amount wins when it parses. Otherwise it is the sum of unit price
        // times quantity over lines plus gifts, e.g. 2 × 3.00 + gift 1 × 5.00 = 11.00. With no
        // parsable draft and no lines it is null, even if gifts exist.
        state.orderDraft?.orderAmount?.toBigDecimalOrNull()?.let { return it }
        if (state.lines.isEmpty()) return null
        return state.lines.fold(BigDecimal.ZERO) { sum, line ->
            sum.add(line.originalUnitPrice.multiply(line.quantity))
        }.add(
            state.giftSelections.fold(BigDecimal.ZERO) { sum, selection ->
                sum.add(selection.line.originalUnitPrice.multiply(selection.line.quantity))
            }
        )
    }

    fun createPaymentSnapshot(): PaymentSnapshotResult {
        // Without a valid session, payment is blocked with a retry message rather than built from
        // stale data.
        val state = getCheckoutState()
            ?: return PaymentSnapshotResult.Blocked(
                StringUtils.getString(R.string.common_settlement_session_invalid_retry)
            )
        return CheckoutPaymentSnapshotFactory.create(state)
    }

    private fun publishCurrentSessionState() {
        getCheckoutState()?.let(::publishSessionState)
    }

    /**
     * Each LiveData is set only when its value changes, which avoids repeated emissions. setValue
     * must run on the main thread, as viewModelScope does.
     */
    private fun publishSessionState(state: CheckoutSessionState) {
        if (sessionState.value != state) {
            mutableSessionState.value = state
        }
        val orderAdjustment = state.orderAdjustment
        (if (orderAdjustment != null) {
            Triple(true, orderAdjustment.type, orderAdjustment.amount.toPlainString())
        } else {
            Triple(false, "0", null)
        }).takeIf { updatePriceData.value != it }?.let { mutableUpdatePriceData.value = it }
        Pair(
            state.rounding?.type == "2",
            state.rounding?.takeIf { it.type == "2" }?.amount?.toPlainString()
        ).takeIf { dropJiao.value != it }?.let { mutableDropJiao.value = it }
        Pair(
            state.rounding?.type == "1",
            state.rounding?.takeIf { it.type == "1" }?.amount?.toPlainString()
        ).takeIf { dropFen.value != it }?.let { mutableDropFen.value = it }
        // A zero or negative deduction reads as off with no amount.
        Pair(
            state.pointsDeduction > BigDecimal.ZERO,
            state.pointsDeduction.takeIf { it > BigDecimal.ZERO }?.toPlainString()
        ).takeIf { pointsDeduction.value != it }?.let { mutablePointsDeduction.value = it }
        Pair(
            state.legacyMemberDiscountAmount != null,
            state.legacyMemberDiscountAmount?.toPlainString()
        ).takeIf { promotionData.value != it }?.let { mutablePromotionData.value = it }
        state.toLegacyDiscountBeans().takeIf { priceDiscountList.value != it }
            ?.let { mutablePriceDiscountList.value = it }
    }

    /**
     * Stops collecting so a cleared ViewModel no longer receives session updates.
     */
    override fun onCleared() {
        checkoutSessionJob?.cancel()
        checkoutSession = null
        super.onCleared()
    }

    private companion object {
        @Deprecated("不推荐使用")
        const val ALL_PAY_METHODS = "ALL"
    }
}

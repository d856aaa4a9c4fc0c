/*
 * Binds a settlement screen to one CheckoutSession found through CheckoutSessionManager, passes
 * each cashier edit (member, gifts, price adjustment, rounding, points, promotions) to that
 * session and republishes the resulting state. attachSession must succeed first; until then
 * checkoutSession is null and every forwarding call does nothing. publishSessionState splits each
 * state into the LiveData fields the screen observes and writes only values that changed.
 * getPayModel loads payment methods and fills the sign-to-id map that the promotion pay-method
 * checks use. toLegacyDiscountBeans flattens the session state into the DiscountBean rows the
 * discount list shows.
 */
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
import cn.pelvidor.cashier.retail.pkg.state.ActivityType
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
    /**
     * Set only by attachSession and cleared in onCleared; getCheckoutState checks it against the
     * manager again before each use.
     */
    private var checkoutSession: CheckoutSession? = null
    /**
     * Collector of the session's state; it is cancelled before a new one starts, so at most one
     * collector publishes.
     */
    private var checkoutSessionJob: Job? = null

    private val mutableSessionState = MutableLiveData<CheckoutSessionState>()
    val sessionState: LiveData<CheckoutSessionState> = mutableSessionState

    /**
     * Returns a state only while the manager still maps the session's id to this same instance
     * (identity check), so a replaced or removed session reads as no session at all.
     */
    fun getCheckoutState(): CheckoutSessionState? {
        val session = checkoutSession?.takeIf {
            CheckoutSessionManager.find(it.state.value.sessionId) === it
        }
        return session?.state?.value
    }

    /**
     * Returns false when the id is unknown or when the session's orderNo differs from the current
     * OrderManager order. The current state is published at once, and publishing it again through
     * the collector is harmless because unchanged values are skipped.
     */
    fun attachSession(sessionId: String): Boolean {
        val session = CheckoutSessionManager.find(sessionId) ?: return false
        if (session.state.value.orderNo != OrderManager.xOrder?.orderNo) {
            return false
        }
        checkoutSession = session
        publishSessionState(session.state.value)
        // Cancelling first stops a collector from an earlier session from writing stale state into
        // the LiveData fields.
        checkoutSessionJob?.cancel()
        checkoutSessionJob = viewModelScope.launch {
            session.state.collect { state -> publishSessionState(state) }
        }
        return true
    }

    /**
     * Publishing goes through getCheckoutState, so nothing is published when the session is no
     * longer registered.
     */
    fun updateMember(member: MemberInfo?) {
        checkoutSession?.updateMember(member)
        publishCurrentSessionState()
    }

    /**
     * Publishes nothing itself; the change reaches the LiveData fields only through the collector
     * started in attachSession.
     */
    fun consumePromotionEndedNotice(noticeId: Long) {
        checkoutSession?.consumePromotionEndedNotice(noticeId)
    }

    fun updateGiftSelections(selections: List<CheckoutGiftSelection>) {
        checkoutSession?.updateGiftSelections(selections)
        publishCurrentSessionState()
    }

    /**
     * Rebuilds payMethodIdBySign on every call, so the map reflects only the latest load. On an N8
     * device the barcode method gets a different display name.
     */
    suspend fun getPayModel(): MutableList<CombinePayMode> {
        val list: MutableList<CombinePayMode> = mutableListOf()
        val data = PaymentMethodRepository.getPayModel().toMutableList()
        payMethodIdBySign.clear()
        // 调整顺序保证扫码在最前面
        moveItemToFrontIfValueMatches(data, PayMode.BARCODE.pmSign)
        data.forEach {
            // If two methods share a pmSign, the later one's id replaces the earlier one.
            payMethodIdBySign[it.pmSign] = it.id
            val combinePayMode = CombinePayMode(it.mode(),
                pmSign = it.pmSign,
                name = if (it.pmSign == PayMode.BARCODE.pmSign && isN8())
                    "碰一下支付" else it.pmName)
            list.add(combinePayMode)
        }
        return list
    }

    /**
     * Null until getPayModel has run or when the sign was not in the last load.
     */
    fun payMethodId(pmSign: String): String? = payMethodIdBySign[pmSign]

    /**
     * Activities of type "10" are dropped here. An activity without proActivity gets the cached
     * one with the same activityId, or keeps null when the cache has no match.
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

    /**
     * A null or blank id counts every hit activity as unsupported. Otherwise an activity is
     * unsupported only when its payMethods list is non-empty and contains neither "ALL" nor the
     * id; for example, ["A","B"] with id "C" is unsupported, while an empty or missing list is
     * supported.
     */
    fun unsupportedPromotionActivities(payMethodId: String?): List<RuleDetailRes> {
        if (payMethodId.isNullOrBlank()) return hitPromotionActivities()
        return hitPromotionActivities().filter { activity ->
            val methods = activity.proActivity?.limitCondition?.payMethods
            !methods.isNullOrEmpty() && methods.none { it == "ALL" || it == payMethodId }
        }
    }

    /**
     * True when no hit activity rejects the method.
     */
    fun isPromotionPayMethodSupported(payMethodId: String?): Boolean =
        unsupportedPromotionActivities(payMethodId).isEmpty()

    /**
     * Keeps only the activities that accept the method and recalculates. It returns false only
     * when no session is attached, and with a blank id the kept selection is empty.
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

    /**
     * Clears every promotion selection for combined payment; returns false only when no session is
     * attached.
     */
    fun clearPromotionsForCombinePay(): Boolean {
        val session = checkoutSession ?: return false
        session.switchPromotionAndRecalculate(emptyList(), false)
        return true
    }

    /**
     * Recalculates with the hit list minus the given id; a blank id changes nothing.
     */
    fun removePromotion(activityId: String) {
        if (activityId.isBlank()) return
        val activityIds = hitPromotionActivities()
            .filter { it.activityId != activityId }
            .map { it.activityId }
        checkoutSession?.switchPromotionAndRecalculate(activityIds, false)
    }

    /**
     * Moves only the first match. When the match is absent or already first, the list is left as
     * it is; for example, [CASH, BARCODE, CARD] becomes [BARCODE, CASH, CARD].
     */
    fun moveItemToFrontIfValueMatches(list: MutableList<XPayMode>, targetValue: String) {
        val index = list.indexOfFirst { it.pmSign == targetValue }
        if (index != -1) {
            if (index == 0) return
            val element = list.removeAt(index)
            list.add(0, element)
        }
    }

    /**
     * Methods chosen for combined payment, kept unique by pmSign through addPayDetail.
     */
    var payDetailList: MutableLiveData<MutableList<CombinePayMode>> =
        MutableLiveData(mutableListOf())

    /**
     * Adds only when no entry has the same pmSign, then posts the same list instance back;
     * postValue allows calls off the main thread.
     */
    fun addPayDetail(payMode: CombinePayMode) {
        val lastList = this.payDetailList.value ?: mutableListOf()
        val index = lastList.firstOrNull { it.pmSign == payMode.pmSign }
        if (index == null) {
            lastList.add(payMode)
        }
        this.payDetailList.postValue(lastList)
    }

    /**
     * Removes the first entry with a matching pmSign; nothing changes when none matches.
     */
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
    /**
     * Uses the value setter, so it must be called on the main thread.
     */
    fun updateIsCombinePay(value: Boolean) {
        this.isCombinePay.value = value
    }

    /** 用于保存改价(涨价或减价)的 *类型, *金额  */
    private val mutableUpdatePriceData = MutableLiveData<Triple<Boolean, String?, String?>>(Triple(false, "0", null))
    val updatePriceData: LiveData<Triple<Boolean, String?, String?>> = mutableUpdatePriceData
    /**
     * When the flag is false, null type and amount go to the session; updatePriceData then changes
     * only through publishSessionState.
     */
    fun setUpdatePriceData(boolean: Boolean, type: String?, amt: String?) {
        checkoutSession?.updateOrderAdjustment(type.takeIf { boolean }, amt.takeIf { boolean })
        publishCurrentSessionState()
    }

    private val mutableDropJiao = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    val dropJiao: LiveData<Pair<Boolean, String?>> = mutableDropJiao
    /**
     * Enabling writes rounding type "2". Disabling clears rounding only when the current type is
     * "2", so a type "1" rounding set by setDropFenData survives. The two share one rounding slot,
     * so enabling either one replaces the other.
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
    /**
     * Mirrors setDropJiaoData for rounding type "1".
     */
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
    /**
     * A false flag passes null to the session.
     */
    fun setPointsDeductionData(boolean: Boolean, value: String?) {
        checkoutSession?.updatePointsDeduction(value.takeIf { boolean })
        publishCurrentSessionState()
    }

    /** 用于保存会员优惠金额  */
    private val mutablePromotionData = MutableLiveData<Pair<Boolean, String?>>(Pair(false, null))
    /**
     * The pair is (legacy member discount present, its amount as plain text).
     */
    val promotionData: LiveData<Pair<Boolean, String?>> = mutablePromotionData

    /**
     * Mirrors toLegacyDiscountBeans of the latest published state.
     */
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
        // The empty default is passed unchanged; the session decides what it means.
        checkoutSession?.cancelProductPriceAdjustment(sourceLineId)
        publishCurrentSessionState()
    }

    /**
     * Sums discAmt over the order discounts of type "10", counting unparsable amounts as zero, and
     * passes null when there are none. For example, "1.50", "abc" and "2" sum to 3.50.
     */
    fun syncLegacyMemberDiscountFromOrder() {
        checkoutSession?.updateLegacyMemberDiscount(
            OrderManager.xOrderDiscount.filter { it.activityType == "10" }
                .takeIf { it.isNotEmpty() }
                ?.fold(java.math.BigDecimal.ZERO) { sum, discount ->
                    sum.add(discount.discAmt?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO)
                })
        publishCurrentSessionState()
    }

    /**
     * Filled by getPayModel and read by payMethodId.
     */
    private val payMethodIdBySign: MutableMap<String, String> = mutableMapOf()

    /**
     * Returns an empty list when no registered session exists.
     */
    fun currentDiscounts(): List<DiscountBean> = getCheckoutState()?.toLegacyDiscountBeans() ?: mutableListOf()

    /**
     * The payable amount is returned only when pricing is READY and the quote's revision and
     * pricingRevision both match the state's; otherwise it is null, so a stale quote never counts
     * as payable.
     */
    fun currentPayableAmount(): BigDecimal? {
        val state = getCheckoutState() ?: return null
        val quote = state.quote ?: return null
        return quote.payableAmount.takeIf {
            state.pricingStatus == CheckoutPricingStatus.READY &&
                quote.revision == state.revision &&
                quote.pricingRevision == state.pricingRevision
        }
    }

    /**
     * Prefers the draft's orderAmount when it parses. Otherwise it sums original unit price times
     * quantity over the lines and the gift lines; for example, 2×5.00 plus 1×3.00 plus a gift
     * 1×4.00 gives 17.00. The result is null when there are no lines, even if gifts exist.
     */
    fun currentOriginalAmount(): BigDecimal? {
        val state = getCheckoutState() ?: return null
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

    /**
     * Without a registered session it returns Blocked with a retry message instead of building a
     * snapshot.
     */
    fun createPaymentSnapshot(): PaymentSnapshotResult {
        val state = getCheckoutState()
            ?: return PaymentSnapshotResult.Blocked(
                StringUtils.getString(R.string.common_settlement_session_invalid_retry)
            )
        return CheckoutPaymentSnapshotFactory.create(state)
    }

    /**
     * Does nothing when the session is no longer registered.
     */
    private fun publishCurrentSessionState() {
        getCheckoutState()?.let(::publishSessionState)
    }

    /**
     * Each field is written only when its new value differs, which avoids repeat observer
     * callbacks. The value setter needs the main thread.
     */
    private fun publishSessionState(state: CheckoutSessionState) {
        if (sessionState.value != state) {
            mutableSessionState.value = state
        }
        // With no adjustment it writes (false, "0", null), the same as the initial value.
        val orderAdjustment = state.orderAdjustment
        (if (orderAdjustment != null) {
            Triple(true, orderAdjustment.type, orderAdjustment.amount.toPlainString())
        } else {
            Triple(false, "0", null)
        }).takeIf { updatePriceData.value != it }?.let { mutableUpdatePriceData.value = it }
        // Jiao is active only for rounding type "2", and its amount is the rounding amount in
        // plain text.
        Pair(
            state.rounding?.type == "2",
            state.rounding?.takeIf { it.type == "2" }?.amount?.toPlainString()
        ).takeIf { dropJiao.value != it }?.let { mutableDropJiao.value = it }
        Pair(
            state.rounding?.type == "1",
            state.rounding?.takeIf { it.type == "1" }?.amount?.toPlainString()
        ).takeIf { dropFen.value != it }?.let { mutableDropFen.value = it }
        // Points are active only above zero; zero or negative gives (false, null).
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
     * Stops the collector and drops the session reference.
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

/**
 * 将结算会话状态转换为旧版的优惠明细列表
 * @return List<DiscountBean>
 */
fun CheckoutSessionState.toLegacyDiscountBeans(): List<DiscountBean> {
    // Rows are built in a fixed order: general promotions, manual adjustment, member discount,
    // order adjustment, rounding, then points.
    val all = ArrayList<DiscountBean>()

    // 0) 通用促销（商品行与赠品的促销）— 按活动 id / 名称 / 类型分组汇总
    //    排除会员折扣：会员折扣单独按折扣额渲染（见下面处理）
    val flatPromos = (quote?.linePrices?.values
        ?.flatMap { it.promotions } ?: emptyList()) +
        (quote?.giftPrices?.flatMap { it.promotions } ?: emptyList())
    // Member discount entries are left out here and counted separately further down.
    val generalPromos = flatPromos.filter { !it.activityType.isMemberDiscount() }
    generalPromos
        .groupBy { Triple(it.activityId, it.activityName, it.activityType) }
        .forEach { (key, group) ->
            val (activityId, activityName, typeRaw) = key
            // 类型 "6" 保持不变，其余都归为 "7"
            val type = if (typeRaw == "6") "6" else "7"
            // Groups by id, name and type together, so one id with two names gives two rows. Two
            // lines each with 1.00 under the same activity give "2.00"; toPlainString keeps the
            // text out of exponent form.
            val amount = group.sumOf { it.amount }.toPlainString()
            all.add(
                DiscountBean(
                    activityType = type,
                    discountType = "2",
                    discountAmt = amount,
                    activityId = activityId,
                    activityName = activityName,
                    canCancel = true,
                )
            )
        }

    // 1) 单品改价（汇总到一条 价格调整 8）
    val totalManualAdjustment = quote?.linePrices?.values?.sumOf { line ->
        val adj = line.manualPriceAdjustment
        // Only positive adjustments add to the total; zero and negative ones add nothing.
        if (adj.signum() > 0) adj else BigDecimal.ZERO
    } ?: BigDecimal.ZERO
    if (totalManualAdjustment.signum() > 0) {
        all.add(
            DiscountBean(
                activityType = "8",
                discountType = "2",
                discountAmt = totalManualAdjustment.toPlainString(),
                activityName = ActivityType.fromTypeByStr("8"),
                canCancel = true,
            )
        )
    }

    // 2) 会员折扣（10 Member Discount）— quote 非空时按商品行与赠品所有 promotion 中类型为 VIP_PRICE / "10" 的正折扣额之和计算，
    //    否则使用旧版会员折扣额
    val memberDiscountFromQuote = quote?.let { q ->
        q.linePrices.values
            .asSequence()
            .flatMap { it.promotions.asSequence() }
            .plus(q.giftPrices.asSequence().flatMap { it.promotions.asSequence() })
            .map { it.activityType to it.amount }
            .toList()
            .let { list -> list.filter { it.second.signum() > 0 && it.first.isMemberDiscount() } }
            .sumOf { (_, amount) -> amount }
    }
    // Whenever a quote exists its sum wins, even when it is zero, so the legacy amount is used
    // only when there is no quote. A zero sum adds no row.
    val memberDiscountAmount = memberDiscountFromQuote ?: legacyMemberDiscountAmount
    if (memberDiscountAmount != null && memberDiscountAmount.signum() > 0) {
        all.add(
            DiscountBean(
                activityType = "10",
                discountType = "2",
                discountAmt = memberDiscountAmount.toPlainString(),
                canCancel = true,
            )
        )
    }

    // 3) 整单调整 / 抹零
    orderAdjustment?.let { adj ->
        all.add(
            DiscountBean(
                activityType = adj.type,
                discountType = "1",
                discountAmt = adj.amount.toPlainString(),
                canCancel = true,
            )
        )
    }
    // The rounding row keeps the rounding's own type, "1" or "2" as written by the drop setters.
    rounding?.let { r ->
        all.add(
            DiscountBean(
                activityType = r.type,
                discountType = "1",
                discountAmt = r.amount.toPlainString(),
                canCancel = true,
            )
        )
    }

    // 4) 兑换（积分 11 Point Exchange）
    if (pointsDeduction.signum() > 0) {
        // Added only when points deduction is positive.
        all.add(
            DiscountBean(
                activityType = "11",
                discountType = "1",
                discountAmt = pointsDeduction.toPlainString(),
                canCancel = true,
            )
        )
    }

    return all
}

/**
 * 会员折扣的 activityType 可能为 "10"、`VIP_PRICE` 或 `VIP-PRICE`（不区分大小写），
 * 这里统一识别。
 */
private fun String?.isMemberDiscount(): Boolean {
    // A null receiver returns false; the two spelled forms are compared ignoring case.
    return this == "10" || equals("VIP_PRICE", ignoreCase = true) || equals("VIP-PRICE", ignoreCase = true)
}

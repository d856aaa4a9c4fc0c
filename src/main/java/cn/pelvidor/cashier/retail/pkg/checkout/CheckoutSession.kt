/*
 * Holds one order's checkout inputs (products, member, manual promotion choice, order adjustment,
 * rounding and points) in a StateFlow and reprices after changes. The cart and pricing setters go
 * through change, which bumps revision and calls recalculate. recalculate normalises the cart,
 * bumps pricingRevision and launches the calculator on a background scope; a result is applied
 * only if neither revision moved in the meantime. A successful result becomes a quote, reconciled
 * final products and a payment draft, and publish hands the draft to replaceOrderDraft only while
 * pricing is READY. Warnings about member logout, member discount and conflicting choices wait in
 * preHitActivity, without repricing, until resolvePreHitWarning acts on the answer.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.engine.PromotionManager
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.entity.ActivityBean
import cn.pelvidor.cashier.retail.pkg.entity.ActivityStatusRes
import cn.pelvidor.cashier.retail.pkg.entity.RuleDetailRes
import cn.pelvidor.cashier.retail.pkg.mmkv.PromotionCache
import cn.pelvidor.cashier.retail.pkg.state.ActivityType
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.ProductItem
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.PromotionLog
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

private const val TAG = "CheckoutSession"

/**
 * 一张订单的算价会话：保存商品、会员、整单优惠，每次变更后重新算价并发布新状态与支付草稿。
 */
class CheckoutSession(
    sessionId: String,
    orderNo: String,
    member: MemberInfo? = null,
    orderJson: String = "",
    private val replaceOrderDraft: (CheckoutPaymentSnapshot) -> Unit = NoOpReplaceOrderDraft,
    private val notifyMemberChanged: () -> Unit = NoOpNotifyMemberChanged,
    private val notifyMemberDiscountChanged: () -> Unit = NoOpNotifyMemberDiscountChanged,
    private val calculate: suspend (CheckoutSessionState) -> PricingResult = CalculateWithPromotionCalculator(PromotionCalculator),
) {
    /**
     * SupervisorJob keeps the scope usable after one pricing run fails, and Default keeps the
     * calculator off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val mutableState = MutableStateFlow(CheckoutSessionState(sessionId, orderNo, member = member, orderData = orderJson))
    val state: StateFlow<CheckoutSessionState> = mutableState.asStateFlow()
    /**
     * The pricing launch in progress; it is cancelled when a newer one starts or on close.
     */
    private var pricingJob: Job? = null
    private var paymentActive = false
    private var baseline: PromotionChangeBaseline? = null
    /**
     * Notice ids already claimed; access is guarded by synchronizing on the set itself.
     */
    private val claimedNotices = mutableSetOf<Long>()

    init {
        PromotionManager.initialize()
    }

    /** 改动输入并递增 revision，然后重新算价。 */
    private fun change(reprice: Boolean = true, block: (CheckoutSessionState) -> CheckoutSessionState) {
        // The revision is taken from the state being replaced, so concurrent changes each get
        // their own number, and a result priced against an older one is dropped in recalculate.
        mutableState.update { block(it).copy(revision = it.revision + 1) }
        if (reprice) recalculate()
    }

    private fun recalculate() {
        // Cancelling only stops a run that is still suspended; a run that finished but lost the
        // race is caught by the revision checks below.
        pricingJob?.cancel()
        // The products are read inside the update: a reprice from another thread (the engine's reload) must not put back an older cart.
        mutableState.update {
            // Normalised products replace the raw ones. legacyProductAmount sums their totalPrice
            // strings and counts an unparsable one as zero, so "3.50" and "x" give 3.50.
            val products = CheckoutInputNormalizer.normalize(it.rawProducts)
            it.copy(
                rawProducts = products,
                lines = products.map(CheckoutLine::from),
                legacyProductAmount = products.fold(BigDecimal.ZERO) { s, p -> s.add(p.totalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO) },
                pricingRevision = it.pricingRevision + 1,
                pricingStatus = if (products.isEmpty()) CheckoutPricingStatus.EMPTY else CheckoutPricingStatus.CALCULATING,
                pricingError = null,
            )
        }
        // Snapshot taken after the update. Its two revisions identify this run, and any later
        // change or reprice makes them differ.
        val input = state.value
        if (input.lines.isEmpty()) {
            // Empty cart: the calculator does not run, and pricing outputs are cleared unless a
            // newer reprice has already taken over. publish passes on only a READY draft, which
            // this cleared state does not hold.
            mutableState.update { current ->
                if (current.pricingRevision != input.pricingRevision) current
                else current.copy(quote = null, finalProducts = emptyList(), hitActivities = emptyList(), promotionActivities = emptyList(), giftSelections = emptyList(), maxPromotionDiscount = BigDecimal.ZERO, orderDraft = null)
            }
            publish(state.value)
            return
        }
        pricingJob = scope.launch {
            // A thrown exception becomes PricingResult.Error with its message, or the fixed
            // fallback text when it has none, so the status still leaves CALCULATING.
            val result = runCatching { calculate(input) }.getOrElse { PricingResult.Error(it.message ?: "算价异常") }
            mutableState.update { current ->
                if (current.pricingRevision != input.pricingRevision || current.revision != input.revision) return@update current
                // A conflicting tried choice takes precedence; otherwise the try-choose references
                // are cleared and the result is applied.
                triedChoiceConflict(current, result) ?: applyResult(current.copy(tryChooseRefHits = emptyList(), tryChooseRefManualSelectActivityIds = null), result)
            }
            // A tried choice that drops promotions in use is not applied: the old choice is priced again.
            if (state.value.run { preHitActivity?.type == CheckoutPreHitType.CONFLICT && pricingStatus == CheckoutPricingStatus.CALCULATING }) recalculate() else publish(state.value)
        }
    }

    private fun applyResult(s: CheckoutSessionState, result: PricingResult): CheckoutSessionState = when (result) {
        is PricingResult.Success -> {
            // Local discounts come from the session, not the calculator: order adjustment,
            // rounding, and points deduction under type "11" when it is nonzero.
            val locals = listOfNotNull(
                s.orderAdjustment?.let { CheckoutLocalDiscount(it.type, it.amount) },
                s.rounding?.let { CheckoutLocalDiscount(it.type, it.amount) },
                s.pointsDeduction.takeIf { it.signum() != 0 }?.let { CheckoutLocalDiscount("11", it) },
            )
            val local = locals.fold(BigDecimal.ZERO) { a, d -> a.add(d.amount) }
            // Payable is the subtotal minus local discounts, floored at zero and rounded to cents.
            // A subtotal of 100.00 with adjustment 5, rounding 0.30 and points 2 gives 92.70;
            // local discounts of 120 would give 0.00.
            val payable = result.subtotal.subtract(local).max(BigDecimal.ZERO).money()
            // The legacy amount is not floored and also subtracts legacyMemberDiscountAmount; the
            // quote stores payable minus legacy alongside both.
            val legacy = s.legacyProductAmount.subtract(local).subtract(s.legacyMemberDiscountAmount ?: BigDecimal.ZERO).money()
            val quote = CheckoutQuote(
                s.pricingRevision, s.revision, result.subtotal.money(), payable, legacy, payable.subtract(legacy),
                result.lineSubtotals, result.giftSubtotal, result.linePrices, result.giftPrices,
                result.promotionDiscountAmount, local, locals, result.calculationVersion,
            )
            val ready = s.copy(
                pricingStatus = CheckoutPricingStatus.READY, quote = quote, promotionActivities = result.promotionActivities,
                hitActivities = result.hitActivities, maxPromotionDiscount = result.maxPromotionDiscount,
            )
            // Final products are reconciled from the raw cart and the READY state, and the draft
            // is built from those same lines.
            val finals = PromotionResultReconciler.reconcile(ready.rawProducts, ready)
            val withProducts = ready.copy(finalProducts = finals)
            withProducts.copy(orderDraft = draft(withProducts, quote, finals))
        }
        is PricingResult.Unavailable -> s.failed(CheckoutPricingStatus.UNAVAILABLE, result.reason)
        is PricingResult.Invalid -> s.failed(CheckoutPricingStatus.INVALID, result.reason)
        is PricingResult.Error -> s.failed(CheckoutPricingStatus.ERROR, result.reason)
    }

    /** A choice tried with checkConflict that drops promotions in use: back to the old choice, the dropped ones waiting for the user's answer (CONFLICT). */
    private fun triedChoiceConflict(s: CheckoutSessionState, result: PricingResult): CheckoutSessionState? {
        // Only a switch made with checkConflict sets the reference ids, and only a successful
        // result is compared; otherwise the null return lets applyResult run.
        val refIds = s.tryChooseRefManualSelectActivityIds ?: return null
        val hits = (result as? PricingResult.Success)?.hitActivities ?: return null
        // Dropped means hit before the switch, still in the new selection, yet not hit now. With
        // hits A and B before, a choice of A and C, and only C hit now, A is dropped and the old
        // selection comes back.
        val dropped = s.tryChooseRefHits.filter { h -> h.activityId in s.manualSelectActivityIds && hits.none { it.activityId == h.activityId } }
        if (dropped.isEmpty()) return null
        // The status is copied as CALCULATING from the current state, which is what makes
        // recalculate price the restored choice again.
        return s.copy(manualSelectActivityIds = refIds, manualSelectionActive = s.tryChooseRefManualSelectionActive,
            preHitActivity = CheckoutPreHit(CheckoutPreHitType.CONFLICT, dropped), tryChooseRefHits = emptyList(), tryChooseRefManualSelectActivityIds = null)
    }

    private fun CheckoutSessionState.failed(status: CheckoutPricingStatus, reason: String): CheckoutSessionState {
        PromotionLog.w("算价失败 status=$status reason=$reason", tag = TAG)
        // A failure clears quote and draft, so publish sends nothing, while finalProducts is still
        // reconciled with no READY state.
        return copy(pricingStatus = status, pricingError = reason, quote = null, orderDraft = null,
            finalProducts = PromotionResultReconciler.reconcile(rawProducts, null))
    }

    /** 支付草稿：每行按优惠后小计分摊整单优惠（末行取余数）。 */
    private fun draft(s: CheckoutSessionState, quote: CheckoutQuote, finals: List<MultipleQueryProduct>): CheckoutPaymentSnapshot {
        // Unparsable line totals count as zero, both for the shares and for the base.
        val lineTotals = finals.map { it.totalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO }
        val base = lineTotals.fold(BigDecimal.ZERO, BigDecimal::add)
        var left = quote.localDiscountAmount
        val gson = Gson()
        val lines = finals.mapIndexed { i, p ->
            val total = lineTotals[i]
            // Every line but the last takes its proportional share, rounded to cents and capped by
            // what is left. The last line, or every line when base is zero, takes the rest capped
            // by its own total. Local 1.00 on totals 3.00 and 6.00 gives 0.33 then 0.67, so the
            // lines pay 2.67 and 5.33.
            val share = if (i == finals.lastIndex || base.signum() == 0) left.min(total) else
                quote.localDiscountAmount.multiply(total).divide(base, 2, RoundingMode.HALF_UP).min(left)
            left = left.subtract(share)
            val original = p.originalTotalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO
            // Single-bargain lines use finalPrice and the others salePrice; salesAmount multiplies
            // that price by the quantity.
            val sale = if (p.isSingleBargain) p.finalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO else p.salePrice.toBigDecimalOrNull() ?: BigDecimal.ZERO
            val paid = total.subtract(share).money()
            CheckoutPaymentLineSnapshot(
                productSaleNo = p.productSaleNo, promotionSubtotalAmount = total.money().toPlainString(),
                promotionDiscountAmount = p.promotionList.fold(BigDecimal.ZERO) { a, r -> a.add(BigDecimal.valueOf(r.discountFee)) }.money().toPlainString(),
                paidAmount = paid.toPlainString(), totalDiscountAmount = original.subtract(paid).money().toPlainString(),
                promotionInfo = gson.toJson(p.promotionList), isGift = p.isGift, productId = p.id, productName = p.pName,
                productType = p.pType, packageType = p.packageType, specType = p.specType, weightWay = p.weightWay,
                priceVolatile = if (p.isTimePriceProduct()) "1" else "0", barCode = p.barCode, productImgUrl = p.coverImageAddress,
                subNo = p.subNo, unitId = p.unitId, unitName = p.unitName, shortName = p.shortName, specId = p.specId,
                specName = p.specName, categoryId = p.categoryId, categoryName = p.categoryName, brandId = p.brandId,
                brandName = p.brandName, quantity = p.amount.stripTrailingZeros().toPlainString(),
                originalUnitPrice = p.salePrice, originalAmount = original.money().toPlainString(),
                salesAmount = sale.multiply(p.amount).money().toPlainString(), salesUnitPrice = sale.money().toPlainString(),
            )
        }
        val discounts = finals.flatMap { p ->
            p.promotionList.map { r ->
                // 促销优惠按旧版优惠明细记类型：赠品 6、会员价 10 不变，其余归为 7（"1"/"2" 在订单优惠里是抹分/抹角）
                val type = r.activityType.takeIf { it == ActivityType.GIFT || it == ActivityType.MEMBER_DISCOUNT } ?: ActivityType.PRODUCT_DISCOUNT
                // Product-level rows carry "2" and the line's productSaleNo; the session's local
                // discounts below carry "1" and no line.
                CheckoutPaymentDiscountSnapshot(type, "2", p.productSaleNo, BigDecimal.valueOf(r.discountFee).money().toPlainString(),
                    r.activityName, r.activityId, r.ruleTagType, r.labelText)
            }
        } + quote.localDiscounts.map {
            CheckoutPaymentDiscountSnapshot(it.type, "1", "", it.amount.money().toPlainString(), cn.pelvidor.cashier.retail.pkg.state.ActivityType.fromTypeByStr(it.type), "")
        }
        // The order total is the sum of the original line totals, and the discount is that total
        // minus payable: 120.00 original with 92.70 payable gives 27.30.
        val original = finals.fold(BigDecimal.ZERO) { a, p -> a.add(p.originalTotalPrice.toBigDecimalOrNull() ?: BigDecimal.ZERO) }.money()
        val discount = original.subtract(quote.payableAmount).money().toPlainString()
        // 订单头带上算出的金额：订单金额、优惠、应收、件数，及本单会员
        val header = gson.fromJson(s.orderData, XOrder::class.java)?.apply {
            amt = original.toPlainString(); prodAmt = amt; discAmt = discount; receiveAmt = quote.payableAmount.toPlainString()
            prodNum = OrderDetailEntity().getAllQuantity(lines.map { ProductItem(saleQuantity = it.quantity, weightWay = it.weightWay) })
            memberNo = s.member?.memberNo.orEmpty(); consumerName = s.member?.nickName.orEmpty()
            consumerPhone = s.member?.phone.orEmpty(); memberCardNo = s.member?.memberCardNo.orEmpty()
        }
        // The header goes out re-serialised with the new amounts; when orderData yields no XOrder,
        // the original string goes out unchanged.
        return CheckoutPaymentSnapshot(
            s.sessionId, s.orderNo, s.revision, s.pricingRevision, quote.calculationVersion, original.toPlainString(),
            original.toPlainString(), quote.payableAmount.toPlainString(),
            discount, lines, discounts, header?.let(gson::toJson) ?: s.orderData,
        )
    }

    private fun publish(s: CheckoutSessionState) {
        // Only a READY state with a draft reaches replaceOrderDraft; failures, empty carts and
        // runs still calculating send nothing.
        s.orderDraft?.takeIf { s.pricingStatus == CheckoutPricingStatus.READY }?.let(replaceOrderDraft)
    }

    fun updateProducts(products: List<MultipleQueryProduct>) {
        val copies = products.map { it.copy() }.also { it.ensureSourceLineIds(); it.forEach { p -> p.ensureProductSaleNo() } }
        // A gift selection is kept only if its main line is still in the new cart or it names no
        // main line.
        change { s -> s.copy(rawProducts = copies, giftSelections = s.giftSelections.filter { g -> copies.any { it.sourceLineId == g.mainSourceLineId } || g.mainSourceLineId.isBlank() }) }
    }

    /** 改一行（可能是按促销拆出的部分数量）：整行替换，或从原行扣出该数量另起一行。 */
    fun updateRowPrice(rowSourceLineId: String, rowOriginalQuantity: BigDecimal, adjustedRow: MultipleQueryProduct) = change { s ->
        val list = s.rawProducts.map { it.copy() }.toMutableList()
        // A missing row leaves the cart as it was, but change still bumps revision and reprices.
        val index = list.indexOfFirst { it.sourceLineId == rowSourceLineId }
        if (index < 0) return@change s
        val line = list[index]
        // A promotion-split row covers only part of the line: a line of 5 with row quantity 2
        // becomes 3, and an adjusted row of 2 goes right after it with a fresh line identity.
        // Otherwise the whole line is replaced with its ids kept, or removed when the adjusted
        // amount is not positive.
        if (line.amount > rowOriginalQuantity) {
            list[index] = line.copy(amount = line.amount.subtract(rowOriginalQuantity))
            if (adjustedRow.amount.signum() > 0) list.add(index + 1, adjustedRow.withNewCartLineIdentity())
        } else if (adjustedRow.amount.signum() > 0) {
            list[index] = adjustedRow.copy(sourceLineId = line.sourceLineId, productSaleNo = line.productSaleNo)
        } else list.removeAt(index)
        s.copy(rawProducts = list)
    }

    fun removeRow(rowSourceLineId: String, rowQuantity: BigDecimal) = change { s ->
        s.copy(rawProducts = s.rawProducts.mapNotNull {
            // The row's quantity is subtracted, and the line is dropped when nothing positive
            // remains, as with 3 minus 3.
            if (it.sourceLineId != rowSourceLineId) it else it.copy(amount = it.amount.subtract(rowQuantity)).takeIf { r -> r.amount.signum() > 0 }
        })
    }

    fun restoreTakenOrder(
        products: MutableList<MultipleQueryProduct>, member: MemberInfo?, orderNoSell: String, autoSwitch: Boolean,
        memo: String, adjustment: CheckoutAdjustment?, rounding: CheckoutRounding?,
    ) {
        PromotionLog.d("取单恢复 orderNoSell=$orderNoSell autoSwitch=$autoSwitch memo=$memo", TAG)
        // Source line ids are filled in on the passed list itself, before it is copied into the
        // state.
        products.ensureSourceLineIds()
        change { it.copy(rawProducts = products.map { p -> p.copy() }, member = member, orderAdjustment = adjustment, rounding = rounding, manualSelectionActive = !autoSwitch) }
    }

    fun updateGiftSelections(selections: List<CheckoutGiftSelection>) = change { it.copy(giftSelections = selections) }

    fun removeGiftSelection(productSaleNo: String) = change { s -> s.copy(giftSelections = s.giftSelections.filterNot { it.line.productSaleNo == productSaleNo }) }

    /** 按活动结果生成赠品，替换同一活动原有的赠品。 */
    fun calculateGift(activity: ActivityStatusRes) = change { s ->
        val triggers = s.finalProducts.filter { p -> p.promotionList.any { it.activityId == activity.activityId } }.map { it.sourceLineId }.toSet()
        val built = GiftSelectionBuilder.build(activity, s.rawProducts, s.giftSelections, triggers)
        s.copy(giftSelections = s.giftSelections.filterNot { it.giftProductRuleIndex.substringBefore('_') == activity.activityId } + built)
    }

    fun useRecommendedPromotion() = change { it.copy(manualSelectActivityIds = emptyList(), manualSelectionActive = false, preHitActivity = null) }

    /**
     * With checkConflict, the current hits and selection are kept as references for
     * triedChoiceConflict; without it, the reference ids stay null and the new choice applies
     * whatever it drops.
     */
    fun switchPromotionAndRecalculate(activityIds: List<String>, checkConflict: Boolean = true) {
        PromotionLog.d("切换活动 ids=$activityIds checkConflict=$checkConflict", TAG)
        change {
            // Calculating at once: the choice screen must not take the old hits as this choice meanwhile.
            it.copy(manualSelectActivityIds = activityIds, manualSelectionActive = true, preHitActivity = null, pricingStatus = CheckoutPricingStatus.CALCULATING,
                tryChooseRefHits = if (checkConflict) it.hitActivities else emptyList(),
                tryChooseRefManualSelectActivityIds = if (checkConflict) it.manualSelectActivityIds else null, tryChooseRefManualSelectionActive = it.manualSelectionActive)
        }
    }

    fun updateMember(member: MemberInfo?) = change { s ->
        s.copy(member = member, pointsDeduction = if (member == null) BigDecimal.ZERO else s.pointsDeduction, memberLogoutTrial = false, memberDiscountOnTrial = false)
    }

    fun updateMemberOpenDiscount(isOpen: Boolean) {
        change { s -> s.copy(member = s.member?.copy(isOpenMemberDiscount = isOpen), memberDiscountOnTrial = false) }
        // The callback runs right after the change is made, while the new pricing may still be
        // running.
        notifyMemberDiscountChanged()
    }

    /** 会员退出会丢掉会员活动时先给出提示（preHitActivity），否则直接退出。 */
    fun logoutMemberWithWarning() {
        // Member hits are activities of type "10" or with a user condition. The warning path only
        // updates the state: there is no revision bump and no reprice until the answer comes.
        val memberHits = state.value.hitActivities.filter { it.activityType == "10" || it.proActivity?.userCondition != null }
        if (memberHits.isEmpty()) {
            updateMember(null)
            notifyMemberChanged()
        } else {
            mutableState.update { it.copy(preHitActivity = CheckoutPreHit(CheckoutPreHitType.MEMBER_LOGOUT, memberHits), memberLogoutTrial = true) }
        }
    }

    /** 已手动选择活动时，打开会员优惠前先提示会改变所选活动。 */
    fun openMemberDiscountWithWarning() {
        val s = state.value
        val others = s.hitActivities.filter { it.activityType != "10" }
        // A warning is shown only when a manual selection has hits other than type "10"; otherwise
        // the discount is switched on at once.
        if (s.manualSelectionActive && others.isNotEmpty()) {
            mutableState.update { it.copy(preHitActivity = CheckoutPreHit(CheckoutPreHitType.MEMBER_DISCOUNT_ON, others), memberDiscountOnTrial = true) }
        } else updateMemberOpenDiscount(true)
    }

    fun resolvePreHitWarning(confirmed: Boolean) {
        val hit = state.value.preHitActivity ?: return
        // The warning and the trial flags are cleared whatever the answer; a refusal stops here.
        mutableState.update { it.copy(preHitActivity = null, memberLogoutTrial = false, memberDiscountOnTrial = false) }
        if (!confirmed) return
        when (hit.type) {
            CheckoutPreHitType.MEMBER_LOGOUT -> { updateMember(null); notifyMemberChanged() }
            // These are two changes in a row: the second cancels the first pricing run, whose
            // result would also fail the revision check.
            CheckoutPreHitType.MEMBER_DISCOUNT_ON -> { useRecommendedPromotion(); updateMemberOpenDiscount(true) }
            // Confirming selects exactly the activities listed in the warning, without a conflict
            // check.
            CheckoutPreHitType.CONFLICT, CheckoutPreHitType.MEMBER_CHOOSE -> switchPromotionAndRecalculate(hit.activities.map { it.activityId }, false)
        }
    }

    fun updateOrderAdjustment(type: String?, amount: String?) = change { s ->
        s.copy(orderAdjustment = if (type.isNullOrBlank()) null else CheckoutAdjustment(type, amount.decimal()))
    }

    fun updateRounding(type: String?, amount: String?) = change { s ->
        s.copy(rounding = if (type.isNullOrBlank()) null else CheckoutRounding(type, amount.decimal()))
    }

    /** The pay screens set the deduction again just before taking the payment snapshot: an unchanged one doesn't reprice. */
    fun updatePointsDeduction(amount: String?) {
        // The comparison is BigDecimal equals, which counts scale, so "2" against a stored 2.00
        // still reprices.
        if (amount.decimal() != state.value.pointsDeduction) change { it.copy(pointsDeduction = amount.decimal()) }
    }

    fun updateMemberPayment(balancePaid: String, scorePaid: String, scoreAmtPaid: String) = change { s ->
        s.copy(member = s.member?.copy(balancePaid = balancePaid, scorePaid = scorePaid, scoreAmtPaid = scoreAmtPaid), pointsDeduction = scoreAmtPaid.decimal())
    }

    fun updateLegacyMemberDiscount(amount: BigDecimal?) = change { it.copy(legacyMemberDiscountAmount = amount) }

    fun clearSettlementDiscounts() = change { s ->
        s.copy(orderAdjustment = null, rounding = null, pointsDeduction = BigDecimal.ZERO,
            member = s.member?.copy(balancePaid = null, scorePaid = null, scoreAmtPaid = null))
    }

    /** 取消单品改价；sourceLineId 为空时取消全部。 */
    fun cancelProductPriceAdjustment(sourceLineId: String = "") = change { s ->
        s.copy(rawProducts = s.rawProducts.map {
            // A blank sourceLineId matches every single-bargain line; finalPrice goes back to
            // salePrice.
            if (it.isSingleBargain && (sourceLineId.isBlank() || it.sourceLineId == sourceLineId))
                it.copy(isSingleBargain = false, finalPrice = it.salePrice) else it
        })
    }

    fun setPaymentActive(active: Boolean) { paymentActive = active }

    /**
     * Returns true only for the first claim of an id, so only one claimant gets true.
     */
    fun claimPromotionEndedNotice(noticeId: Long): Boolean = synchronized(claimedNotices) { claimedNotices.add(noticeId) }

    fun consumePromotionEndedNotice(noticeId: Long) {
        // The notice is cleared only if the current one still has this id, so a newer notice is
        // kept.
        mutableState.update { if (it.endedPromotionNotice?.noticeId == noticeId) it.copy(endedPromotionNotice = null) else it }
    }

    /**
     * Returns at once if pricing is not running; any status other than CALCULATING ends the wait,
     * including EMPTY and the failures.
     */
    suspend fun awaitPricing(): CheckoutSessionState = state.first { it.pricingStatus != CheckoutPricingStatus.CALCULATING }

    suspend fun awaitCheckoutState(): CheckoutSessionState = awaitPricing()

    /** 活动适用商品：对购物车中的商品单独试算，返回命中该活动的商品。 */
    suspend fun calculateCandidates(activityId: String): List<MultipleQueryProduct> {
        val s = state.value
        // Prices a copy of the current state with only this activity selected, leaving the
        // session's own state untouched. Every cart line whose product id is among the candidates
        // is returned.
        val response = PromotionCalculator.candidates(s.copy(manualSelectActivityIds = listOf(activityId), manualSelectionActive = true))
        val ids = response.flatMap { it.rawCandidates.orEmpty() }.map { it.productId }.toSet()
        return s.rawProducts.filter { it.id in ids }
    }

    /**
     * The identity change still bumps revision and reprices the same inputs.
     */
    fun refreshPricing() = change { it }

    /** 活动配置变化：原先命中、现已下架的活动生成结束提示，然后重新算价。 */
    fun refreshPricingForPromotionChange(previousActivities: Map<String, ActivityBean> = emptyMap()) {
        // Activity ids still in the cache. An id counts as ended only if it was hit, appears in
        // previousActivities and is missing here.
        val current = PromotionCache.getPromotionActivity().mapNotNull { it.activityId }.toSet()
        val s = state.value
        baseline = PromotionChangeBaseline(s.pricingRevision, s.hitActivities)
        // The ended activities are gone from the cache: the notice keeps them to name their type.
        val ended = s.hitActivities.filter { it.activityId in previousActivities.keys && it.activityId !in current }.map { it.copy(proActivity = previousActivities[it.activityId]) }
        // With no ended activity, the state is kept but still repriced. Otherwise the notice names
        // the final products that carry an ended activity, and those ids leave the manual
        // selection.
        change { st ->
            if (ended.isEmpty()) st else st.copy(
                endedPromotionNotice = CheckoutPromotionEndedNotice(ended, st.finalProducts.filter { p -> p.promotionList.any { r -> ended.any { it.activityId == r.activityId } } }.map { it.pName }),
                manualSelectActivityIds = st.manualSelectActivityIds - ended.map { it.activityId }.toSet(),
            )
        }
        PromotionLog.d("活动变更重算 ended=${ended.size} paymentActive=$paymentActive baseline=${baseline?.pricingRevision}", TAG)
    }

    fun close() {
        // After the scope is cancelled, pricing launched by a later change does not run.
        pricingJob?.cancel()
        scope.cancel()
    }

    /**
     * Null or unparsable text becomes zero.
     */
    private fun String?.decimal(): BigDecimal = this?.toBigDecimalOrNull() ?: BigDecimal.ZERO
    /**
     * Rounds to cents, half up: 2.345 becomes 2.35 and 2.344 becomes 2.34.
     */
    private fun BigDecimal.money(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
}


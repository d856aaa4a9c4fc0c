/*
 * Freezes a checkout session's current pricing state into a payment snapshot, stores it in MMKV
 * and builds the prepay request from it. Snapshots are stored under "orderNo/revision", and a
 * "latest/orderNo" entry records the newest revision. createRequest checks the fee against the
 * snapshot before it persists and marks payment active. prepareMemberPayment applies member point
 * deductions, waits for repricing to settle, then snapshots and persists. Member payment results
 * are stored separately and later copied onto an order by applyMemberResult.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.entity.XOrder
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

object CheckoutPaymentCoordinator {
    /**
     * requireNotNull throws on first access if MMKV cannot open this store.
     */
    private val store by lazy { requireNotNull(MMKV.mmkvWithID("checkout_payment_snapshots")) }
    private val gson = Gson()
    fun freeze(orderNo: String): PaymentSnapshotResult {
        // A missing session yields Blocked with a user-facing message instead of throwing.
        val session = CheckoutSessionManager.findByOrderNo(orderNo) ?: return PaymentSnapshotResult.Blocked("结算会话已失效，请返回收银台")
        return CheckoutPaymentSnapshotFactory.create(session.state.value)
    }
    fun snapshotOrThrow(orderNo: String): CheckoutPaymentSnapshot = when (val result = freeze(orderNo)) { is PaymentSnapshotResult.Ready -> result.snapshot; is PaymentSnapshotResult.Blocked -> error(result.reason) }
    fun createRequest(orderNo: String, totalFee: String, payList: List<CombinePayMode>? = null, discountList: List<DiscountBean>? = null, remark: String? = null, pricingSnapshot: CheckoutPaymentSnapshot? = null): PrePayFlowAndDiscountBean {
        val snapshot = pricingSnapshot ?: snapshotOrThrow(orderNo)
        // compareTo ignores scale, so a totalFee of "12.50" matches a payableAmount of "12.5". A
        // non-numeric totalFee throws NumberFormatException.
        require(snapshot.orderNo == orderNo && totalFee.toBigDecimal().compareTo(BigDecimal(snapshot.payableAmount)) == 0) { "支付金额与最新订单不一致，请重新选择支付方式" }
        persist(snapshot)
        CheckoutSessionManager.setPaymentActive(orderNo,true)
        return PrePayFlowAndDiscountBean(discountList,payList,orderNo,snapshot.payableAmount,remark,snapshot)
    }
    fun persist(snapshot: CheckoutPaymentSnapshot) {
        // The snapshot body is written before the latest-revision pointer, so the pointer is only
        // moved after its target has been stored.
        require(store.encode(key(snapshot), gson.toJson(snapshot))) { "支付快照保存失败" }
        require(store.encode("latest/${snapshot.orderNo}", snapshot.revision)) { "支付快照保存失败" }
    }
    fun frozenForOrder(orderNo: String): CheckoutPaymentSnapshot? =
        if (!store.containsKey("latest/$orderNo")) null else restore(orderNo, store.decodeLong("latest/$orderNo"))
    suspend fun prepareMemberPayment(orderNo: String, cancelAdjustment: Boolean = false): CheckoutPaymentSnapshot {
        val session = CheckoutSessionManager.findByOrderNo(orderNo) ?: error("结算会话已失效")
        if (cancelAdjustment) session.updateOrderAdjustment(null, null)
        session.updatePointsDeduction(session.state.value.member?.scoreAmtPaid)
        // Wait until repricing has finished before taking the snapshot
        withTimeout(15_000) {
            session.state.first { it.pricingStatus != CheckoutPricingStatus.CALCULATING }
        }
        val snapshot = snapshotOrThrow(orderNo)
        persist(snapshot)
        return snapshot
    }
    /**
     * For example, order "A001" at revision 3 maps to "A001/3".
     */
    private fun key(snapshot: CheckoutPaymentSnapshot) = "${snapshot.orderNo}/${snapshot.revision}"
    fun restore(orderNo: String, revision: Long): CheckoutPaymentSnapshot? = store.decodeString("$orderNo/$revision")?.let{gson.fromJson(it,CheckoutPaymentSnapshot::class.java)}
    fun recordMemberResult(orderNo: String, result: MemberPaymentResult) {
        require(orderNo.isNotBlank())
        // Overwrites any earlier result stored for the same order.
        store.encode("member/$orderNo", gson.toJson(result))
    }
    fun applyMemberResult(order: XOrder) {
        // Leaves the order untouched when no member result was recorded.
        val result = store.decodeString("member/${order.orderNo}")?.let { gson.fromJson(it, MemberPaymentResult::class.java) } ?: return
        order.uesPoints = result.usedPoints
        order.memberBalance = result.balance
        order.memberPoints = result.points
        order.givePoints = result.givePoints
        order.giveExp = result.giveExperience
    }
}

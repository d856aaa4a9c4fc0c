/*
 * Records a checkout payment against an order and runs its follow-up steps. The incoming bean and
 * the rows already stored for the order are both converted into PaymentCommitRecord values, and
 * PaymentCommitGuard compares them to decide whether to skip, reject or write. The decision and
 * the write through OrderRepository share one Mutex. A member logout and an optional receipt print
 * follow only when the decision was Commit. The callback runs whenever nothing was thrown.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.ext.loginOutMember
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.printer.tickets.receiptPrintByOrder
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logW
import cn.pelvidor.lib.common.extension.str
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Date

object PaymentCommitService {

    /**
     * The getter asks AppDataBase for the database again on each access instead of caching it.
     */
    private val db get() = AppDataBase.getDatabase()
    /**
     * This single lock covers the whole object, so commits for different order numbers also wait
     * for each other.
     */
    private val paymentCommitMutex = Mutex()

    suspend fun insertPayFlowAndDiscount(
        bean: PrePayFlowAndDiscountBean,
        payStatus: String = "1",
        needUpload: Boolean = true,
        print: Boolean = true,
        callback: (() -> Unit)? = null,
    ) {
        logD("insertPayFlowAndDiscount bean = ${bean.toGsonString()}  payStatus: $payStatus")
        // A missing order number throws before the lock is taken, and the callback never runs.
        val orderNo = bean.orderNo ?: throw IllegalArgumentException("支付订单号缺失")
        // Decision and persistence run under one lock so duplicate callbacks are serialized
        val committed = paymentCommitMutex.withLock {
            // The decision is made inside the lock, so a second callback for the same order reads
            // the rows written by the first.
            val decision = paymentCommitDecision(bean, payStatus)
            if (decision == PaymentCommitDecision.AlreadyCommitted) {
                logD("支付回调已完成，跳过重复落库 orderNo=$orderNo")
                return@withLock false
            }
            if (decision == PaymentCommitDecision.IgnoreStaleStatus) {
                logW("已支付订单忽略未支付回调 orderNo=$orderNo")
                return@withLock false
            }
            // A conflict throws out of withLock, which releases the lock, and skips the logout,
            // the print and the callback.
            if (decision is PaymentCommitDecision.Conflict) {
                throw IllegalStateException(decision.reason.toString())
            }
            val snapshot = bean.pricingSnapshot ?: throw IllegalArgumentException("支付缺少冻结订单快照")
            require(snapshot.orderNo == orderNo) { "支付快照与订单不一致" }
            // compareTo ignores scale, so a payable amount of 10.0 matches a totalFee of 10.00. A
            // null totalFee fails the check.
            require(
                bean.totalFee != null &&
                    snapshot.payableAmount.toBigDecimal().compareTo(bean.totalFee.toBigDecimal()) == 0,
            ) { "支付金额与订单快照不一致" }
            // 执行新增和更新操作
            val flows = mutableListOf<XOrderFlow>()
            // When flowList is null, the list stays empty and the repository commit still runs
            // with no flows.
            bean.flowList?.forEach {
                val flow = XOrderFlow().apply {
                    tenantId = InitCache.tenantId
                    storeId = InitCache.storeId
                    lcPayMerchantNo = InitCache.merchantNo
                    lcPayTerminalNo = InitCache.terminalNo
                    this.orderNo = orderNo
                    pmSign = it.pmSign
                    payName = it.name
                    paymentAmt = it.amount
                    paidAmt = it.paidAmt ?: it.amount
                    traceTime = it.terminalTime
                    it.changeAmount?.let { changeAmount -> changeAmt = changeAmount }
                    // A flow with an empty terminal trace gets a freshly generated XS trace
                    // number, so payFlowNo is never empty.
                    payFlowNo = it.terminalTrace.ifEmpty {
                        IdWorkerUtils
                            .generateTerminalTrace(
                                IdWorkerUtils.LsTerminalType.XS,
                            )
                    }
                    payStatusCode = payStatus
                    it.outTradeNo?.let { tradeNo -> outTradeNo = tradeNo }
                    it.payType?.let { type -> payType = type }
                    it.discAmount?.let { discAmount -> discAmt = discAmount }
                    // Pay, create and update times share one value per flow, but each flow reads
                    // the clock separately.
                    var currentTime = Date().str()
                    payTime = currentTime
                    createTime = currentTime
                    updateTime = currentTime
                }
                flows.add(flow)
            }
            logD("insertPayFlowAndDiscount orderNo = ${orderNo} flows = ${flows.toGsonString()}")
            OrderRepository.commit(
                snapshot = snapshot,
                payment = bean,
                payStatus = payStatus,
                needUpload = needUpload,
                flows = flows,
            )
            // The repository write happens for any decision other than the three handled above,
            // but only Commit makes the post-commit steps run.
            decision == PaymentCommitDecision.Commit
        }
        if (committed) {
            // If no checkout session matches the order number, no member is logged out.
            CheckoutSessionManager.findByOrderNo(orderNo)?.let { session ->
                loginOutMember(session.state.value.sessionId)
            }
            // A receipt is printed only when the cached setting and the print argument are both
            // true.
            if (XCache.printSaleTicker && print) {
                logD("printOrder call()")
                printOrder(orderNo)
            }
        }
        callback?.invoke()
    }

    private suspend fun paymentCommitDecision(
        bean: PrePayFlowAndDiscountBean,
        payStatus: String,
    ): PaymentCommitDecision {
        val snapshot = bean.pricingSnapshot ?: throw IllegalArgumentException("支付缺少冻结订单快照")
        val orderNo = requireNotNull(bean.orderNo)
        // When no order is stored yet, the decision is always Commit and the guard is not
        // consulted.
        val order = db.xOrderDao().findByOrderNo(orderNo) ?: return PaymentCommitDecision.Commit
        val record = PaymentCommitRecord(
            orderNo = order.orderNo,
            payStatus = order.payStatus,
            orderAmount = order.amt,
            payableAmount = order.paidAmt,
            discountAmount = order.discAmt,
            flows = db.xOrderFlowDao().findByOrderNo(orderNo).map {
                PaymentFlowRecord(
                    pmSign = it.pmSign,
                    paymentAmount = it.paymentAmt,
                    paidAmount = it.paidAmt.ifBlank { it.paymentAmt },
                    terminalTrace = it.payFlowNo,
                    outTradeNo = it.outTradeNo,
                )
            },
        )
        val incoming = PaymentCommitRecord(
            orderNo = orderNo,
            payStatus = payStatus,
            orderAmount = snapshot.orderAmount,
            payableAmount = snapshot.payableAmount,
            discountAmount = snapshot.discountAmount,
            flows = bean.flowList.orEmpty().map {
                PaymentFlowRecord(
                    pmSign = it.pmSign,
                    paymentAmount = it.amount,
                    paidAmount = it.paidAmt ?: it.amount,
                    terminalTrace = it.terminalTrace,
                    outTradeNo = it.outTradeNo.orEmpty(),
                )
            },
        )
        return PaymentCommitGuard.decide(record, incoming)
    }

    private suspend fun printOrder(orderNo: String) {
        receiptPrintByOrder(orderNo)
    }
}

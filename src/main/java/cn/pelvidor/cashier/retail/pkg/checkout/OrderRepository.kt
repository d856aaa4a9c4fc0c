/*
 * Commits a paid order to local storage. It first checks that the payment snapshot matches the
 * payment record and that its amounts balance, then builds entities from the snapshot and stamps
 * payment status and times on the header. Finally it rewrites the order's rows in one Room
 * transaction and hands the result to OrderManager. Every check runs before any write, so a failed
 * require throws IllegalArgumentException and leaves the database untouched.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import androidx.room.withTransaction
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.XOrderFlow
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.common.extension.str
import cn.pelvidor.lib.common.network.bean.PayMode
import java.math.BigDecimal
import java.util.Date

object OrderRepository {
    private val db get() = AppDataBase.getDatabase()

    suspend fun commit(
        snapshot: CheckoutPaymentSnapshot,
        payment: PrePayFlowAndDiscountBean,
        payStatus: String,
        needUpload: Boolean,
        flows: List<XOrderFlow>
    ) {
        // This fails on a different order number, a null totalFee, or a payable amount that
        // differs in value; compareTo ignores scale, so "10.0" and "10.00" match.
        require(snapshot.orderNo == payment.orderNo && payment.totalFee != null && BigDecimal(snapshot.payableAmount).compareTo(BigDecimal(payment.totalFee)) == 0) { "支付快照不匹配" }
        val orderAmount = BigDecimal(snapshot.orderAmount)
        val payableAmount = BigDecimal(snapshot.payableAmount)
        val discountAmount = BigDecimal(snapshot.discountAmount)
        // Payable plus discount must equal the order amount exactly, e.g. 90 + 10 = 100 passes and
        // 90 + 9 fails.
        require(payableAmount.add(discountAmount).compareTo(orderAmount) == 0) { "订单金额不守恒" }
        var lineTotal = BigDecimal.ZERO
        snapshot.lines.forEach { lineTotal = lineTotal.add(BigDecimal(it.paidAmount)) }
        // Per-line paid amounts must add up to the payable amount, and below, discount rows must
        // add up to the discount amount.
        require(lineTotal.compareTo(payableAmount) == 0) { "商品实付分摊不守恒" }
        var discountTotal = BigDecimal.ZERO
        snapshot.discounts.forEach { discountTotal = discountTotal.add(BigDecimal(it.amount)) }
        require(discountTotal.compareTo(discountAmount) == 0) { "订单优惠不守恒" }
        val assembled = snapshot.toOrderEntities()
        val order = assembled.order
        order.paidAmt = snapshot.payableAmount
        order.prodPaidAmt = snapshot.payableAmount
        order.payStatus = payStatus
        payment.remark?.let { order.memo = it }
        // More than one flow marks a combined payment, a single flow uses its own sign, and no
        // flows gives an empty sign.
        order.pmSign = if (flows.size > 1) PayMode.COMBINE.pmSign else flows.firstOrNull()?.pmSign ?: ""
        val now = Date().str()
        order.traceTime = now
        // The business date is the first ten characters of the same timestamp string used for
        // every time field.
        order.businessDate = now.take(10)
        order.orderTime = now
        order.payTime = now
        order.modifyDate = now
        if (needUpload) order.localStatus = "2"
        CheckoutPaymentCoordinator.applyMemberResult(order)
        // Child rows for this order number are deleted before reinsertion inside the transaction,
        // so repeating a commit does not keep stale details, discounts or flows.
        db.withTransaction {
            db.xOrderDao().insert(order)
            db.xOrderDetailDao().deleteByOrderNo(order.orderNo)
            db.xOrderDiscountDao().deleteByOrderNo(order.orderNo)
            db.xOrderFlowDao().deleteByOrderNo(order.orderNo)
            db.xOrderDetailDao().insert(assembled.details)
            db.xOrderDiscountDao().insert(assembled.discounts)
            db.xOrderFlowDao().insert(flows)
        }
        // OrderManager is only informed after the transaction has completed without throwing.
        OrderManager.acceptCommittedOrder(assembled, flows.toMutableList())
    }
}

/*
 * Decides how to handle a payment callback against the record already stored for the same order.
 * decide first rejects a callback whose order number differs, then refuses to let an unpaid
 * callback overwrite a paid record, then checks amounts with sameMoney and flows with
 * compareFlows. A paid record accepts only callbacks whose amounts and flows agree, and it is
 * refreshed when the callback adds trade or trace identity. An unpaid record is committed unless
 * the callback matches it exactly.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

import java.math.BigDecimal

object PaymentCommitGuard {
    // Orders flows by sign and amounts so both sides can be compared pairwise.
    private val flowComparator =
        compareBy<PaymentFlowRecord>(
            PaymentFlowRecord::pmSign,
            { it.paymentAmount.toMoneyOrNull() ?: BigDecimal.ZERO },
            { it.paidAmount.toMoneyOrNull() ?: BigDecimal.ZERO },
        )

    /**
     * With no persisted record the callback is committed; otherwise the checks run in order and
     * the first one that fires decides.
     */
    fun decide(
        persisted: PaymentCommitRecord?,
        incoming: PaymentCommitRecord,
    ): PaymentCommitDecision {
        if (persisted == null) return PaymentCommitDecision.Commit
        if (persisted.orderNo != incoming.orderNo) {
            return PaymentCommitDecision.Conflict("支付回调与已落库订单不一致")
        }

        val persistedPaid = persisted.payStatus == "1"
        val incomingPaid = incoming.payStatus == "1"
        // A record whose payStatus is "1" is never downgraded: a callback without that status
        // after payment is treated as stale.
        if (persistedPaid && !incomingPaid) {
            return PaymentCommitDecision.IgnoreStaleStatus
        }

        val amountsMatch =
            sameMoney(persisted.orderAmount, incoming.orderAmount) &&
                sameMoney(persisted.payableAmount, incoming.payableAmount) &&
                sameMoney(persisted.discountAmount, incoming.discountAmount)
        if (persistedPaid && !amountsMatch) {
            return PaymentCommitDecision.Conflict("已支付订单金额与重复回调不一致")
        }

        val flowComparison = compareFlows(persisted.flows, incoming.flows)
        if (persistedPaid && flowComparison == FlowComparison.CONFLICT) {
            return PaymentCommitDecision.Conflict("已支付订单流水与重复回调不一致")
        }

        // Example: persisted unpaid and incoming unpaid, with equal amounts and flows, gives
        // AlreadyCommitted; any difference, even a flow CONFLICT, gives Commit, because conflicts
        // only block paid records.
        return when {
            !persistedPaid && incomingPaid -> PaymentCommitDecision.Commit
            persistedPaid -> {
                if (flowComparison == FlowComparison.INCOMING_HAS_MORE_IDENTITY) {
                    PaymentCommitDecision.RefreshCommittedPayment
                } else {
                    PaymentCommitDecision.AlreadyCommitted
                }
            }
            amountsMatch && flowComparison == FlowComparison.SAME -> PaymentCommitDecision.AlreadyCommitted
            else -> PaymentCommitDecision.Commit
        }
    }

    private fun sameMoney(
        left: String,
        right: String,
    ): Boolean {
        val leftValue = left.toMoneyOrNull() ?: return false
        val rightValue = right.toMoneyOrNull() ?: return false
        // compareTo ignores scale, so "10.0" and "10.00" match; unparseable text on either side
        // never matches, even when both strings are identical.
        return leftValue.compareTo(rightValue) == 0
    }

    private fun compareFlows(
        persisted: List<PaymentFlowRecord>,
        incoming: List<PaymentFlowRecord>,
    ): FlowComparison {
        // Flow lists of different lengths conflict at once, so the zip below never drops entries.
        if (persisted.size != incoming.size) return FlowComparison.CONFLICT
        // Sorting both sides with the same comparator pairs flows regardless of list order; ties
        // keep their original order.
        val left = persisted.sortedWith(flowComparator)
        val right = incoming.sortedWith(flowComparator)
        var hasMoreIdentity = false
        left.zip(right).forEach { (persistedFlow, incomingFlow) ->
            if (persistedFlow.pmSign != incomingFlow.pmSign ||
                !sameMoney(persistedFlow.paymentAmount, incomingFlow.paymentAmount) ||
                !sameMoney(persistedFlow.paidAmount, incomingFlow.paidAmount)
            ) {
                return FlowComparison.CONFLICT
            }
            // Two differing non-blank trade numbers conflict; if either side is blank, the trade
            // numbers are not compared here.
            if (persistedFlow.outTradeNo.isNotBlank() &&
                incomingFlow.outTradeNo.isNotBlank() &&
                persistedFlow.outTradeNo != incomingFlow.outTradeNo
            ) {
                return FlowComparison.CONFLICT
            }
            // The incoming flow carries a trade number the persisted one lacks.
            if (persistedFlow.outTradeNo.isBlank() && incomingFlow.outTradeNo.isNotBlank()) {
                hasMoreIdentity = true
            }
            // A differing terminal trace is only acceptable while no trade number is persisted.
            if (incomingFlow.terminalTrace.isNotBlank() &&
                persistedFlow.terminalTrace != incomingFlow.terminalTrace
            ) {
                if (persistedFlow.outTradeNo.isNotBlank()) {
                    return FlowComparison.CONFLICT
                }
                hasMoreIdentity = true
            }
        }
        // An identity gain only matters for paid records, where decide turns it into
        // RefreshCommittedPayment.
        return if (hasMoreIdentity) {
            FlowComparison.INCOMING_HAS_MORE_IDENTITY
        } else {
            FlowComparison.SAME
        }
    }

    private fun String.toMoneyOrNull(): BigDecimal? = toBigDecimalOrNull()

    private enum class FlowComparison {
        SAME,
        INCOMING_HAS_MORE_IDENTITY,
        CONFLICT,
    }
}

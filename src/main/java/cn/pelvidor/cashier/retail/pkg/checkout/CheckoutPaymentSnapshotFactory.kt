/*
 * Checks that a priced order draft still matches the checkout session and returns it as a payable
 * snapshot, or returns a message when it does not. create passes the session's own draft to
 * isCurrent, so the draft is accepted only when pricing is READY and its ids and revisions equal
 * the session's.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

object CheckoutPaymentSnapshotFactory {

    // A snapshot is current only when pricing is ready and it matches both the session and its order draft.
    fun isCurrent(snapshot: CheckoutPaymentSnapshot, state: CheckoutSessionState): Boolean {
        val orderDraft = state.orderDraft ?: return false
        return state.pricingStatus == CheckoutPricingStatus.READY &&
            snapshot.sessionId == state.sessionId &&
            snapshot.orderNo == state.orderNo &&
            snapshot.revision == state.revision &&
            snapshot.pricingRevision == state.pricingRevision &&
            orderDraft.sessionId == snapshot.sessionId &&
            orderDraft.orderNo == snapshot.orderNo &&
            orderDraft.revision == snapshot.revision &&
            orderDraft.pricingRevision == snapshot.pricingRevision
    }

    fun create(state: CheckoutSessionState): PaymentSnapshotResult {
        val orderDraft = state.orderDraft
        // For example, a draft at revision 5 in a session now at revision 6 fails here and yields
        // Blocked, with a message built from the pricing status and error.
        if (orderDraft == null || !isCurrent(orderDraft, state)) {
            return PaymentSnapshotResult.Blocked(
                OrderAssembler.pricingMessage(
                    state.pricingStatus,
                    state.pricingError,
                )
            )
        }
        // The draft object itself is returned as the snapshot.
        return PaymentSnapshotResult.Ready(orderDraft)
    }
}

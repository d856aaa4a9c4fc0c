/*
 * Outcomes that decide can return: Conflict carries a reason, and the other four are stateless
 * singletons.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

sealed interface PaymentCommitDecision {
    object Commit : PaymentCommitDecision

    object AlreadyCommitted : PaymentCommitDecision

    object RefreshCommittedPayment : PaymentCommitDecision

    object IgnoreStaleStatus : PaymentCommitDecision

    data class Conflict(val reason: String) : PaymentCommitDecision
}

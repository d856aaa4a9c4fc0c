/*
 * Snapshot outcome: Ready carries a CheckoutPaymentSnapshot, and Blocked carries only a reason
 * string.
 */
package cn.pelvidor.cashier.retail.pkg.checkout

/**
 * 支付快照结果，区分 blocked 与 ready。
 */
sealed interface PaymentSnapshotResult {
    data class Ready(val snapshot: CheckoutPaymentSnapshot) : PaymentSnapshotResult
    data class Blocked(val reason: String) : PaymentSnapshotResult
}

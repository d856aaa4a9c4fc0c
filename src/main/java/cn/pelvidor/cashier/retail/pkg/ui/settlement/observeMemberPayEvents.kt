/*
 * Suspends while collecting member-pay events with a PayResultEventCollector.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

suspend fun PayResultQueryActivity.observeMemberPayEvents(): Unit = memberPayViewModel.eventFlow.collect(PayResultEventCollector<Unit>(this))

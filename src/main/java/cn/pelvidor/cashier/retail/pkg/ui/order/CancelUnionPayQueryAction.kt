/*
 * A callable that forwards to the activity's member-pay view model's cancelUnionPayQuery.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

class CancelUnionPayQueryAction(private val activity: OrderDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.memberPayViewModel.cancelUnionPayQuery()
    }

}

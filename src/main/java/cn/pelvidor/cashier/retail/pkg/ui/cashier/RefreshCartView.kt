/*
 * Redraws the cash fragment's cart bar from the view model's current state. A non-empty cart shows
 * the filled cart icon, the item count and the payable total. An original price is added only when
 * it differs from the payable total. An empty cart disables the bar and shows zero placeholders.
 * Either way, the shop view's expanded height is refreshed at the end.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.view.View
import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.addLittleRmbLabel
import cn.pelvidor.lib.common.extension.bindUnderLine
import cn.pelvidor.lib.uikit.R

internal suspend fun refreshCartView(
    fragment: ChooseCashFragment,
    model: CashViewModel,
    value: Long
) {
    // Suspends until the state arrives, so this must be called from a coroutine. All fields below
    // come from this single snapshot.
    val state = model.awaitState()
    if (state.shopGoods.isNotEmpty()) {
        fragment.binding.ivCart.setImageResource(R.drawable.uikit_icon_cart)
        fragment.binding.tvNum.visibility = View.VISIBLE
        fragment.binding.llShop.isEnabled = true
        fragment.binding.tvNum.text = state.cartQuantity
        //金额有优惠，显示应付金额和原价
        if (state.cartOriginalAmount.compareTo(state.cartPayableAmount) != 0) {
            fragment.binding.tvTotalPrice.addLittleRmbLabel(
                state.cartPayableAmount.toPlainString(),
                14,
                18
            )
            fragment.binding.tvOriginalPrice.text =
                state.cartOriginalAmount.toPlainString().addRmbLabel()
            fragment.binding.tvOriginalPrice.visibility = View.VISIBLE
            fragment.binding.tvOriginalPrice.bindUnderLine()
        } else {
            fragment.binding.tvTotalPrice.addLittleRmbLabel(
                state.cartOriginalAmount.toPlainString(),
                14,
                18
            )
            fragment.binding.tvOriginalPrice.visibility = View.GONE
        }
    } else {
        fragment.binding.ivCart.setImageResource(R.drawable.uikit_icon_cart_empty)
        fragment.binding.tvNum.visibility = View.GONE
        fragment.binding.llShop.isEnabled = false
        fragment.binding.tvOriginalPrice.visibility = View.GONE
        fragment.binding.tvNum.text = "0"
        fragment.binding.tvTotalPrice.addLittleRmbLabel("0.00", 14, 18)
        fragment.binding.tvOriginalPrice.text = "0.00".addRmbLabel()
    }
    // Runs after both branches, once the bar's contents have been updated.
    fragment.binding.shopView.refreshExpandedHeight()
}

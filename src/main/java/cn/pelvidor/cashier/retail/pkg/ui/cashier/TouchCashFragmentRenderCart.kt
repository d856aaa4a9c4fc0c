/*
 * Suspends until the view model state is available and then writes member data, the cart badge and
 * the price labels into the binding. It takes one of two branches, depending on whether shopGoods
 * holds any items.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import android.view.View

import cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel.CashViewModel
import cn.pelvidor.lib.common.extension.addLittleRmbLabel
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.bindUnderLine
import cn.pelvidor.lib.uikit.R

/**
 * 统一渲染购物车角标、总价与会员信息。
 */
internal suspend fun TouchCashFragment.renderCart(model: CashViewModel) {
  val state = model.awaitState()
  binding.memberInfoView.updateMemberData(state.checkout?.member)
  // When the cart has goods, the cart icon is filled, the quantity badge is shown and the shop row
  // is enabled.
  if (state.shopGoods.isNotEmpty()) {
    binding.ivCart.setImageResource(R.drawable.uikit_icon_cart)
    binding.tvNum.visibility = View.VISIBLE
    binding.llShop.isEnabled = true
    binding.tvNum.text = state.cartQuantity
    // compareTo ignores BigDecimal scale, so 10.0 and 10.00 count as equal and leave the original
    // price hidden.
    if (state.cartOriginalAmount.compareTo(state.cartPayableAmount) != 0) {
      // When the amounts differ, the payable amount becomes the main total and the original amount
      // is shown underlined beside it.
      binding.tvTotalPrice.addLittleRmbLabel("${state.cartPayableAmount.toPlainString()}", 14, 18)
      binding.tvOriginalPrice.text = "${state.cartOriginalAmount.toPlainString()}".addRmbLabel()
      binding.tvOriginalPrice.visibility = View.VISIBLE
      binding.tvOriginalPrice.bindUnderLine()
    } else {
      binding.tvTotalPrice.addLittleRmbLabel("${state.cartOriginalAmount.toPlainString()}", 14, 18)
      binding.tvOriginalPrice.visibility = View.GONE
    }
  } else {
    // When the cart is empty, the shop row is disabled and every label is reset to zero so that no
    // earlier totals stay visible.
    binding.ivCart.setImageResource(R.drawable.uikit_icon_cart_empty)
    binding.tvNum.visibility = View.GONE
    binding.llShop.isEnabled = false
    binding.tvOriginalPrice.visibility = View.GONE
    binding.tvNum.text = "0"
    binding.tvTotalPrice.addLittleRmbLabel("0.00", 14, 18)
    binding.tvOriginalPrice.text = "0.00".addRmbLabel()
  }
  // This runs after all text and visibility changes so the refresh sees the final label layout.
  binding.shopView.refreshExpandedHeight()
}

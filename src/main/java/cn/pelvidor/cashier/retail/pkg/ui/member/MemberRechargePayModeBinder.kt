/*
 * Renders one payment-method row in the recharge screen, showing the mode's icon and name. A
 * checked row gets the same blue-stroked background and visible tick as a selected recharge offer;
 * an unchecked row falls back to the white stroked background. The isChecked flag it reads is set
 * by MemberRechargePayModeChangeListener.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.databinding.ItemSettlementPaymentListBinding
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.icon
import cn.pelvidor.lib.uikit.R
import com.drake.brv.BindingAdapter

object MemberRechargePayModeBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<CombinePayMode>()
        val binding = holder.getBinding<ItemSettlementPaymentListBinding>()
        binding.iv.setImageResource(item.icon())
        binding.tv.text = item.name
        if (item.isChecked) {
            binding.ivSelect.show()
            binding.llRoot.setBackgroundResource(R.drawable.uikit_shape_ecf8ff_stroke_157cf6_1_r8)
        } else {
            binding.ivSelect.gone()
            binding.llRoot.setBackgroundResource(R.drawable.uikit_stroke_d0d9e8_shape_white_4)
        }
    }
}

/*
 * Renders one recharge-offer row in the member recharge list. It turns the offer's threshold
 * amount, bonus amount and bonus points into two labels, then picks the row's background and check
 * icon from the model's isChecked flag. MemberRechargeActionClickListener flips that flag through
 * the fragment's view-state model, so this binder only reads selection state and never changes it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.databinding.ItemMemberRechargeActionBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.uikit.R
import com.drake.brv.BindingAdapter

object MemberRechargeActionBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBinding<ItemMemberRechargeActionBinding>()
        val item = holder.getModel<MemberRechargeAction>()
        // A null thresholdAmt leaves rechargeAmt null, and the label below then shows "0" instead.
        val rechargeAmt = item.thresholdAmt?.toBigDecimalWithScale()?.toPlainString()?.ignoreZero()
        // Both extensions are called on a value that may still be null, so giveAmt and score are
        // not given the "0" fallback that rechargeAmt gets.
        val giveAmt = item.giveAmt?.empty2Str("0").toBigDecimalWithScale().toPlainString()?.ignoreZero()
        val score = item.giveScore?.empty2Str("0").toBigDecimalWithScale().toPlainString()?.ignoreZero()
        binding.tvRechargeAmt.text = "充¥${rechargeAmt ?: "0"}"
        binding.tvGiveAmt.text = "送¥${giveAmt}、${score}积分"

        // The checked row gets the blue-stroked background and a visible tick; every other row
        // gets the plain white background with its tick gone.
        if (item.isChecked) {
            binding.llContent.setBackgroundResource(R.drawable.uikit_shape_ecf8ff_stroke_157cf6_1_r8)
            binding.ivSelect.show()
        } else {
            binding.llContent.setBackgroundResource(R.drawable.uikit_stroke_d0d9e8_shape_white_4)
            binding.ivSelect.gone()
        }
    }
}

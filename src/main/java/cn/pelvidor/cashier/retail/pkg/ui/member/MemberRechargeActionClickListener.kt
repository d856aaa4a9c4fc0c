/*
 * Handles a tap on a recharge-offer row. It reverses the row's current selection and reports the
 * row position with the new state to the fragment's view-state model. When the row becomes
 * selected, it also copies the offer's threshold amount into the recharge amount input and places
 * the cursor after the text. Deselecting a row leaves the input unchanged.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRechargeBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import com.drake.brv.BindingAdapter

class MemberRechargeActionClickListener(
    private val fragment: MemberRechargeFragment,
    private val binding: FragmentMemberRechargeBinding
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val position = holder.layoutPosition
        val item = holder.getModel<MemberRechargeAction>()
        val isCheck = !item.isChecked
        fragment.viewStateModel.setCheckMemberActionPosition(position, isCheck)

        if (isCheck) {
            binding.etRechargeAmt.setText(item.thresholdAmt?.toBigDecimalWithScale()?.toPlainString()?.ignoreZero())
            // The cursor move is posted to the view's message queue, so it runs after setText has
            // finished and uses the new text's length.
            binding.etRechargeAmt.post {
                binding.etRechargeAmt.setSelection(
                    binding.etRechargeAmt.textStr()
                        .length
                )
            }
        }
    }
}

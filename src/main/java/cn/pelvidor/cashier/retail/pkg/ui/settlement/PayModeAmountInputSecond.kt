/*
 * Amount-entry callback for one pay-mode row. It stores the typed text on the mode and checks the
 * row at position in the pay-mode list, so typing an amount selects that mode.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.lib.common.network.bean.CombinePayMode

import com.drake.brv.utils.bindingAdapter

internal class PayModeAmountInputSecond(

    private val mode: CombinePayMode,
    private val activity: SettlementHomeActivity,
    private val position: Int

) : (String) -> Unit {


    override fun invoke(inputAmount: String) {

        // Stored as a string with no validation; an empty input is kept as empty.
        mode.amount = inputAmount

        //输入金额后就选中
        activity.binding.rvPayMode.bindingAdapter.setChecked(position, true)

    }
}

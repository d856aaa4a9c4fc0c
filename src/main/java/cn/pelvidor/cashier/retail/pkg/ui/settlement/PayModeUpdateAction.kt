/*
 * Takes a price-change mode and an amount string. When the amount is positive, it unchecks every
 * combined-payment row and stores the change in the settlement view model with the flag true.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import com.drake.brv.utils.bindingAdapter

/**
 * 支付方式更新事件处理类。
 * 实现Function2接口，参数为String和String。
 */
internal class PayModeUpdateAction(
    private val binding: ActivitySettlementHomeBinding,
    private val activity: SettlementHomeActivity
) : (String, String) -> Unit {
    /**
     * 处理支付方式更新事件。
     * @param mode 改价方式
     * @param amount 金额
     */
    override fun invoke(mode: String, amount: String) { // 组合支付数据更新
        // Zero or negative amounts, such as "0", change nothing.
        if (amount.toDouble() > 0) {
            binding.rvPayMode.bindingAdapter.checkedAll(false)
            activity.viewModel.setUpdatePriceData(true, mode, amount)
        }
    }
}

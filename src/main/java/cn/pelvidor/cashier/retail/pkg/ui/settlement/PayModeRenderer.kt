/*
 * Fills the settlement screen's amount area and pay-mode list. It writes a styled total price,
 * asks the activity to render the original amount, then binds the view model's pay models to
 * rvPayMode.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.dimenSp
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.drake.brv.utils.setModels

/**
 * 渲染整单金额与所有的付款方式以及对应的配置
 */
internal class PayModeRenderer(
    private val binding: ActivitySettlementHomeBinding,
    private val activity: SettlementHomeActivity,
) {

    /**
     * 渲染整单金额与所有的付款方式以及对应的配置
     */
    suspend fun render() {
        // Builds the total as a 16sp currency symbol followed by a 25sp receiveAmt. It shows 0.00
        // when there is no current order or no amount.
        SpanUtils.with(binding.tvTotalPrice)
            .append(StringUtils.getString(R.string.common_rmb))
            .setFontSize(16.dimenSp.toInt())
            .append(OrderManager.xOrder?.receiveAmt ?: "0.00")
            .setFontSize(25.dimenSp.toInt())
            .create()
        activity.renderOriginalAmount()
        binding.rvPayMode.setModels(activity.viewModel.getPayModel())
    }
}

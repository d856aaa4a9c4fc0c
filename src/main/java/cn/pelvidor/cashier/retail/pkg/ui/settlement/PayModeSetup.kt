/*
 * Configures the combined-payment adapter. CombinePayMode models use the discount-detail row
 * layout and CombinePayItemBinder fills each row. Clicks on the row's cancel view go to
 * PayModeClickAction, which receives this same adapter.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.recyclerview.widget.RecyclerView
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.BindingAdapter

/**
 * 支付方式适配器设置类。
 * 实现Function2接口，参数为BindingAdapter和RecyclerView。
 */
internal class PayModeSetup(
    private val binding: ActivitySettlementHomeBinding
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * 配置支付方式适配器。
     * @param setup 适配器
     * @param it RecyclerView
     */
    override fun invoke(setup: BindingAdapter, it: RecyclerView) { // 组合支付配置
        setup.addType<CombinePayMode>(R.layout.item_settlement_price_discount_detail)
        setup.onBind(CombinePayItemBinder)
        // The RecyclerView argument is unused; the click handler reaches rvPayMode through
        // binding.
        setup.onClick(R.id.tv_spd_cancel, PayModeClickAction(binding, setup))
    }
}

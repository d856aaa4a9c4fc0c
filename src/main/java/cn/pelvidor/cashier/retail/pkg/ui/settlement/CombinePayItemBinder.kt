/*
 * A singleton row binder for the combined-payment list. It reads the holder's view binding and
 * CombinePayMode model, then writes the payment name and the amount, negated and passed through
 * addRmbLabel, into the discount-detail row layout. PayModeSetup registers it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ItemSettlementPriceDiscountDetailBinding
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.BindingAdapter

/**
 * 组合支付条目绑定器。
 * 实现Function1接口，参数为BindingAdapter.BindingViewHolder。
 */
internal object CombinePayItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * 绑定组合支付条目数据。
     * @param holder 视图持有者
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) { // 组合支付行数据绑定
        val binding = holder.getBinding<ItemSettlementPriceDiscountDetailBinding>()
        // The row's model is read as a CombinePayMode, so only rows holding that type should reach
        // this binder.
        val item = holder.getModel<CombinePayMode>()
        
        // 设置支付方式名称
        binding.tvSpdName.text = item.name
        
        // 设置支付金额
        binding.tvSpdAmount.text = "-" + addRmbLabel(item.amount)
    }
}

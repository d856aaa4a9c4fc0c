/*
 * A click handler for the cancel view on a combined-payment row. It scans rvPayMode's models for
 * the first one whose pmSign equals the clicked row's pmSign and unchecks that index.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models

/**
 * 支付方式点击事件处理类。
 * 实现Function2接口，参数为BindingAdapter.BindingViewHolder和Int。
 */
internal class PayModeClickAction(
    private val binding: ActivitySettlementHomeBinding,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * 处理支付方式点击事件。
     * @param holder 视图持有者
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) { // 支付方式点击事件
        // 找到第一个同类型项目并取消选中
        binding.rvPayMode.models?.forEachIndexed { index, item ->
            val mode = item as CombinePayMode
            // The clicked model is read from the adapter given at construction, at
            // holder.layoutPosition; the position argument is not used. Every list item is cast to
            // CombinePayMode.
            if (mode.pmSign == adapter.getModel<CombinePayMode>(holder.layoutPosition).pmSign) {
                binding.rvPayMode.bindingAdapter.setChecked(index, false)
                // Returns from invoke after the first match. For example, if rows 1 and 3 share a
                // pmSign, clicking row 3 unchecks row 1 only.
                return
            }
        }
    }
}

/*
 * Binds one discount-detail row. The name, the negated amount and the cancel view's visibility all
 * come from the holder's DiscountBean model. The activity is used only to read two string
 * resources. The row layout is the same one CombinePayItemBinder fills.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ItemSettlementPriceDiscountDetailBinding
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.addRmbLabel
import com.drake.brv.BindingAdapter

/**
 * 优惠信息条目绑定器。
 * 实现Function1接口，参数为BindingAdapter.BindingViewHolder。
 * @param activity 结算主页Activity
 */
internal class DiscountItemBinder(private val activity: SettlementHomeActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * 绑定优惠信息条目数据。
     * @param holder 视图持有者
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // 优惠明细行绑定
        val binding = holder.getBinding<ItemSettlementPriceDiscountDetailBinding>()
        // The row is expected to hold a DiscountBean model.
        val item = holder.getModel<DiscountBean>()
        
        // 根据优惠类型设置优惠名称
        binding.tvSpdName.text = item.activityName.ifBlank {
            // This runs only when activityName is blank, meaning empty or whitespace. The type
            // code then picks the label: for example "3", "4" and "5" all give the price-change
            // label, and an unlisted code such as "12" falls to "其他".
            when (item.activityType) {
                "1" -> "抹分优惠"
                "2" -> "抹角优惠"
                "3", "4", "5" -> "改价优惠"
                "6" -> activity.getString(R.string.common_settlement_discount_gift)
                "7" -> activity.getString(R.string.common_settlement_discount_product_promotion)
                "8" -> "商品改价"
                "9" -> "优惠券优惠"
                "10" -> "会员价优惠"
                "11" -> "积分抵扣"
                else -> "其他"
            }
        }
        
        // 设置优惠金额
        binding.tvSpdAmount.text = "-" + addRmbLabel(item.discountAmt)
        
        // 设置撤销优惠按钮可见性
        binding.tvSpdCancel.visibility = if (item.canCancel) View.VISIBLE else View.GONE
    }
}

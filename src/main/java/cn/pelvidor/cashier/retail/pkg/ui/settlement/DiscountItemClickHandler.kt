/*
 * Handles a tap on a discount detail row by reading its DiscountBean and cancelling that discount
 * according to its activityType string. Rounding, price-change and points types are switched off
 * directly on the view model. Promotions and product price adjustments first go through the
 * activity's confirmation step, which receives a callback object that does the removal. Member
 * discounts go through checkMemberAdjusted on the fragment manager. Any type not listed here does
 * nothing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberAdjusted
import cn.pelvidor.lib.base.log.PromotionLog
import com.drake.brv.BindingAdapter

internal class DiscountItemClickHandler(
    private val adapter: BindingAdapter,
    private val activity: SettlementHomeActivity,
) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * 点击优惠明细项, 按优惠类型取消对应的优惠
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        PromotionLog.d("[结算]-取消优惠项", "SettlementHome")
        // The model is looked up by the holder's layoutPosition, and the position argument is not
        // used.
        val discount = adapter.getModel<DiscountBean>(holder.layoutPosition)
        when (discount.activityType) {
            //抹分
            "1" -> {
                activity.viewModel.setDropFenData(false, null)
            }
            //抹角
            "2" -> {
                activity.viewModel.setDropJiaoData(false, null)
            }
            //改价
            "3",
            "4",
            "5",
                -> {
                activity.viewModel.setUpdatePriceData(false, null, null)
            }
            //促销活动
            "6",
            "7",
                -> {
                activity.confirmOrderAdjustmentBeforePriceChange(
                    RemovePromotion(
                        activity,
                        discount
                    )
                )
            }
            //商品议价
            "8" ->
                activity.confirmOrderAdjustmentBeforePriceChange(
                    CancelPriceAdjustment(
                        activity,
                        discount
                    )
                )
            "10" -> {
                // The flag is true only when updatePriceData currently holds true; a null value
                // counts as false.
                activity.supportFragmentManager.checkMemberAdjusted(
                    activity.viewModel.updatePriceData.value?.first == true,
                    MemberDiscountStatusChange(activity),
                    null,
                )
            }
            "11" -> {
                activity.viewModel.setPointsDeductionData(false, null)
            }
        }
    }
}

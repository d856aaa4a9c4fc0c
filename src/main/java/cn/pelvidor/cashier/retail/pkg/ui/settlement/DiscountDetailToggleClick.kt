/*
 * Click callback that flips the tapped view's selected state, then uses it to show or hide the
 * discount detail list and swap the arrow icon.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.uikit.R

internal class DiscountDetailToggleClick(
    private val binding: ActivitySettlementHomeBinding
) : (View) -> Unit {
    /**
     * 结算点击回调
     * -显示/隐藏优惠明细
     */
    override fun invoke(view: View) {
        PromotionLog.d("[结算]-点击展开/折叠优惠详情", "SettlementHome")
        // The flipped state drives both updates below, so visibility and arrow direction always
        // agree.
        view.isSelected = !view.isSelected

        binding.rvDiscountDetail.visibility = if (view.isSelected) View.VISIBLE else View.GONE

        binding.ivFoldDiscount.setImageResource(
            if (view.isSelected) R.drawable.uikit_icon_up_arrow else R.drawable.uikit_icon_down_arrow
        )
    }
}

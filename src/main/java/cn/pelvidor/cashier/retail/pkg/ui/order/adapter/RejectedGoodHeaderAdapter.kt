/*
 * Binds the single header of the return form from a RefundHeaderBean: a rounded white title
 * background, a pair of radio icons for the refund choice, and the reason text.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.RejectedGoodsHeaderBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.RefundHeaderBean
import cn.pelvidor.lib.common.extension.BaseBindingSingleItemAdapter
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

/**
 * 退货表单头部
 */
class RejectedGoodHeaderAdapter :
    BaseBindingSingleItemAdapter<RefundHeaderBean, RejectedGoodsHeaderBinding>() {
    /**
     * The background drawable is rebuilt on every bind; its two 12dp radii are passed by position.
     */
    override fun convert(
        binding: RejectedGoodsHeaderBinding,
        item: RefundHeaderBean,
        payloads: List<Any>?
    ) {

        //头部背景色
        binding.tvReTitle.background = createRoundedDrawableWithCorners(
            ColorUtils.getColor(R.color.uikit_ffffff),
            12.getDimenDp().toFloat(),
            12.getDimenDp().toFloat()
        )
        // Exactly one radio shows checked: true checks ivOnlyReject, false checks ivReject. Both
        // icons are set in each branch, so a rebind clears the previous choice.
        if (item.onlyRefund) {
            binding.ivOnlyReject.setImageResource(R.drawable.uikit_icon_radio_checked)
            binding.ivReject.setImageResource(R.drawable.uikit_icon_radio_uncheck)
        } else {
            binding.ivReject.setImageResource(R.drawable.uikit_icon_radio_checked)
            binding.ivOnlyReject.setImageResource(R.drawable.uikit_icon_radio_uncheck)
        }

        binding.tvReason.text = item.resaon
    }
}

/*
 * Builds the returned-goods header on the order-detail screen, showing the total returned quantity
 * from `refundProdDetailList`. The content area collapses to zero height when the order is itself
 * a refund order or has no returned entries. When there are more than two entries, an expand
 * toggle flips the shared `expand` flag, updates its own label and arrow, and reports the change
 * through `expandChangeEvent` so the owner can show or hide rows.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order.adapter

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import cn.pelvidor.cashier.retail.pkg.databinding.ItemOrderDetailRejectedHeaderBinding
import cn.pelvidor.cashier.retail.pkg.ui.order.entity.OrderDetailEntity
import cn.pelvidor.lib.common.extension.BaseBindingSingleItemAdapter
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.uikit.R

class OrderRejectHeaderAdapter : BaseBindingSingleItemAdapter<OrderDetailEntity, ItemOrderDetailRejectedHeaderBinding>() {

    var expand: Boolean = false
    var expandChangeEvent:((Boolean)->Unit)?=null
    override fun convert(
        binding: ItemOrderDetailRejectedHeaderBinding,
        item: OrderDetailEntity,
        payloads: List<Any>?
    ) {

        val refundProdDetailList = item.refundProdDetailList
        binding.tvReturnedGoodCount.text = "(共${item.getAllQuantity(item.refundProdDetailList)}件)"

        // Zero height hides the content while the header stays in the layout. Example: a normal
        // order with three returned entries gets WRAP_CONTENT, but a refund order gets 0 whatever
        // its list holds.
        binding.llContent.updateLayoutParams<ViewGroup.LayoutParams> {
            height =
                if (item.isRefoundOrder || (refundProdDetailList?.size ?: 0) == 0) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Default label; the branch below overwrites it when the toggle is visible.
        binding.tvReturnedExpand.text = "展开"
        // Two or fewer returned entries need no toggle, so it is gone and `expand` is left as it
        // was.
        if ((refundProdDetailList?.size ?: 0) > 2) {
            binding.llExpand.show()
            if (expand) {
                binding.tvReturnedExpand.text = "收起"
                binding.ivReturnedDown.setImageResource(R.drawable.uikit_icon_up_arrow)
            } else {
                binding.tvReturnedExpand.text = "展开"
                binding.ivReturnedDown.setImageResource(R.drawable.uikit_icon_down_arrow)
            }
        } else {
            binding.llExpand.gone()
        }

        // The listener sits on the text view rather than on `llExpand`, so only taps on the label
        // flip the state.
        binding.tvReturnedExpand.setOnClickListener {
            expand = !expand
            if (expand) {
                binding.tvReturnedExpand.text = "收起"
                binding.ivReturnedDown.setImageResource(R.drawable.uikit_icon_up_arrow)
            } else {
                binding.tvReturnedExpand.text = "展开"
                binding.ivReturnedDown.setImageResource(R.drawable.uikit_icon_down_arrow)
            }
            expandChangeEvent?.invoke(expand)
        }
    }
}

/*
 * Binds each payment row according to the layout PaymentLayoutSelector chose, caching the
 * generated view binding on the holder so later binds reuse it. Both layouts show a promotion
 * label and a selected look driven by the model's isChecked, which PaymentCheckChangedHandler sets
 * before it asks for a rebind. The list layout also fills in the icon and name and toggles a tip
 * and a help icon by pay mode.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ItemNfcPaymentBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemSettlementPaymentListBinding
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.bean.icon
import com.drake.brv.BindingAdapter

internal class PaymentViewBinder(private val activity: SettlementHomeActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.item_nfc_payment -> {
                // The binding is created on the holder's first bind and stored on it; when a
                // recycled holder is bound again, the stored binding is cast back instead of being
                // rebuilt.
                val binding = (holder.viewBinding
                    ?: ItemNfcPaymentBinding.bind(holder.itemView).also { holder.viewBinding = it }) as ItemNfcPaymentBinding
                val item = holder.model as CombinePayMode
                // The label is shown when the view model reports that the pay method id for this
                // sign is not promotion-supported, and hidden otherwise.
                binding.tvPromotionLabel.visibility =
                    if (!activity.viewModel.isPromotionPayMethodSupported(activity.viewModel.payMethodId(item.pmSign))) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Checked rows show the tick and the outlined background; unchecked rows hide the
                // tick and use the plain background, so a recycled view never keeps its old state.
                if (item.isChecked) {
                    binding.ivSelect.show()
                    binding.llRoot.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_shape_ecf5fe_stroke_1_157cf6_r8)
                } else {
                    binding.ivSelect.gone()
                    binding.llRoot.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_shape_f3f6fc_8)
                }
            }
            R.layout.item_settlement_payment_list -> {
                val binding = (holder.viewBinding
                    ?: ItemSettlementPaymentListBinding.bind(holder.itemView).also { holder.viewBinding = it }) as ItemSettlementPaymentListBinding
                val item = holder.model as CombinePayMode
                binding.iv.setImageResource(item.icon())
                binding.tv.text = item.name
                binding.tvPromotionLabel.visibility =
                    if (!activity.viewModel.isPromotionPayMethodSupported(activity.viewModel.payMethodId(item.pmSign))) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // For example, a QR row shows the tip while unchecked and hides it once checked;
                // rows of any other mode never show it.
                binding.tvTip.visibility = if (item.mode == PayMode.QR && !item.isChecked) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // The help icon appears only for SHARE mode, which matches the rows
                // PaymentShareNoticeHandler responds to.
                binding.ivWenhao.visibility = if (item.mode == PayMode.SHARE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                if (item.isChecked) {
                    binding.ivSelect.show()
                    binding.llRoot.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_shape_ecf5fe_stroke_1_157cf6_r8)
                } else {
                    binding.ivSelect.gone()
                    binding.llRoot.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_shape_f3f6fc_8)
                }
            }
        }
    }
}

package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.core.view.isVisible
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ext.checkOrderAdjusted
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.PromotionLog
import cn.pelvidor.lib.base.util.Arith
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.addRmbLabel
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.models
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast

// Excerpt: this file shows one part of the SettlementHomeActivity class. This part covers the
// discount display, the confirmation before a price change, and the amounts still to be collected.
// Members used here and declared in other parts:
//   val viewModel: SettlementHomeViewModel
class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(),
    IPayResultController, IScannerController {

    /**
     * Amount still to collect is the discounted total minus every recorded payment, with no
     * payments counting as 0. For example, 100.00 with payments of 30 and 20 gives 50.00.
     * Overpayment yields a negative value.
     */
    private fun getPayAfterTotalFee(): String {
        val payFee = viewModel.payDetailList.value?.sumOf {
            it.amount.toBigDecimal()
        }?.toDouble() ?: 0.0
        return Arith.sub(getDiscountAfterTotalFee().toDouble(), payFee.toDouble())
            .toBigDecimalWithScale().toString()
    }

    fun renderOriginalAmount() {
        // A null amount leaves the previous text untouched.
        val original = viewModel.currentOriginalAmount() ?: return
        binding.tvOriginAmount.text =
            original.toBigDecimalWithScale()
                .toPlainString()
                .addRmbLabel()
    }

    private fun setPriceDiscountData(discounts: List<DiscountBean>) {
        binding.apply {
            // Reset to the collapsed state on every render, so a previously unfolded list does not
            // stay open.
            vLine1.gone()
            ivFoldDiscount.isSelected = false
            ivFoldDiscount.setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_down_arrow)
            // With no discounts the whole block is hidden. One discount is shown by name with an
            // optional cancel. Several show only the total, with details foldable.
            when (discounts.size) {
                0 -> {
                    llOrginTotalAmount.gone()
                    llPriceDiscount.gone()
                    rvDiscountDetail.gone()
                }

                1 -> {
                    vLine1.show()
                    llOrginTotalAmount.show()
                    llPriceDiscount.show()
                    ivFoldDiscount.gone()
                    tvCancelDiscount.show()
                    val type = discounts.firstOrNull()?.activityType
                    tvDiscountName.text = discounts.firstOrNull()
                        ?.activityName
                        ?.takeIf { it.isNotBlank() }
                        ?: when (type) {
                        "1" -> "抹分优惠"
                        "2" -> "抹角优惠"
                        "3", "4", "5" -> "改价优惠"
                        "6" -> getString(cn.pelvidor.lib.common.R.string.common_settlement_discount_gift)
                        "7" -> getString(cn.pelvidor.lib.common.R.string.common_settlement_discount_product_promotion)
                        "8" -> "商品改价"
                        "9" -> "优惠券优惠"
                        "10" -> "会员价优惠"
                        "11" -> "积分抵扣"
                        else -> "其他"
                    }
                    // 单条原值在会员积分抵扣场景下，按积分抵扣折算分数展示
                    val discountAmt = discounts.firstOrNull()?.discountAmt
                    // Points deduction also shows its point equivalent, rounded to whole points.
                    tvDiscountAmount.text = if (type == "11") {
                        "-${discountAmt.addRmbLabel()}(${
                            viewModel.checkoutState?.member?.getAmtDeductionScore(discountAmt).toBigDecimalWithScale(0).toPlainString()
                        }积分)"
                    } else {
                        "-${discountAmt.addRmbLabel()}"
                    }
                    tvCancelDiscount.isVisible = discounts.firstOrNull()?.canCancel == true
                    tvCancelDiscount.setOnClickListenerFilterFast(setPriceDiscountCancelClick(discounts,activity = this@SettlementHomeActivity))
                    rvDiscountDetail.gone()
                    // Clears details left from an earlier multi-discount render.
                    rvDiscountDetail.models = mutableListOf()
                }

                else -> {
                    vLine1.show()
                    llOrginTotalAmount.show()
                    llPriceDiscount.show()
                    ivFoldDiscount.show()
                    tvDiscountName.text = "优惠总额"
                    // Summed as BigDecimal to avoid double rounding across entries.
                    tvDiscountAmount.text = "-" + discounts.sumOf { it.discountAmt.toBigDecimal() }
                        .toString().addRmbLabel()
                    tvCancelDiscount.gone()
                    rvDiscountDetail.gone()
                    // Details are filled but stay hidden until unfolded.
                    rvDiscountDetail.models = discounts.toMutableList()
                }
            }
        }

    }

    /**
     * 改价前确认：
     * - 如果已整单改价，先确认撤销整单改价；
     * - 确认后清空整单改价数据；
     * - 然后继续执行 action。
     */
    fun confirmOrderAdjustmentBeforePriceChange(action: () -> Unit) {
        checkOrderAdjusted(
            supportFragmentManager,
            viewModel.updatePriceData.value?.first == true,
            onConfirm = {
                PromotionLog.d(
                    "[结算]-撤销优惠项前撤销整单改价",
                    "SettlementHome",
                )
                viewModel.setUpdatePriceData(false, null, null)
            },
            onContinue = action,
        )
    }

    private fun updateRemainingTextView() {
        binding.apply {
            // Collection is blocked only while the remaining amount is above zero. Zero or
            // overpaid enables "立即收款".
            if (getPayAfterTotalFee().toDouble() > 0) {//还需收款
                tvConfirm.text = ("还需收款：#" + getPayAfterTotalFee().addRmbLabel() + "#").buildSpanned(
                    cn.pelvidor.lib.uikit.R.color.uikit_black_666666,
                    cn.pelvidor.lib.uikit.R.color.uikit_f33b04
                )
                tvConfirm.isEnabled = false
                tvConfirm.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_d0d9e8))
                tvRemainingTip.text = getPayAfterTotalFee().addRmbLabel()
            } else {
                tvConfirm.text = ("立即收款")
                tvConfirm.isEnabled = true
                tvConfirm.setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_white))
                tvConfirm.setBackgroundColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_main))
            }
        }
    }

    /**
     * Used both for display and as the base of the remaining amount, so both follow the same
     * total.
     */
    fun getDiscountAfterTotalFee(): String {
        // 优先使用最新 payableAmount。
        val latest = viewModel.currentPayableAmount()
        if (latest != null) return latest.toBigDecimalWithScale().toPlainString()

        // 兜底：receiveAmt - 优惠总额（排除会员价）。
        val disAmount: Double = viewModel.currentDiscounts()
            .filter { it.activityType != "10" }
            .sumOf { it.discountAmt.toBigDecimal() }
            .toDouble()
        // Fallback total is receiveAmt minus all discounts except type "10". A missing or
        // unparseable receiveAmt counts as 0.0, so the result can be negative. For example,
        // receiveAmt "100" with discounts of 5 (type "1") and 8 (type "10") gives 95.00.
        return Arith.sub(OrderManager.xOrder?.receiveAmt?.toDoubleOrNull() ?: 0.0, disAmount)
            .toBigDecimalWithScale().toString()
    }

}

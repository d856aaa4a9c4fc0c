/*
 * Shows a centered dialog, 280 dp wide, that lists offline payment items with their net total and
 * then closes itself after a delay. newInstance stores the item list and the close delay in the
 * fragment arguments. initView reads the list to fill the RecyclerView and compute the total.
 * loadData starts the timer that dismisses the dialog, and the close button can dismiss it sooner.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import android.os.Bundle
import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.DialogOfflinePayBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPaySuccessBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.format2Scale
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.show
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.time.Interval
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/**
 * Desc: 离线模式支付完成
 */
class OfflinePayDialog : BaseBindingDialogFragment<DialogOfflinePayBinding>() {

    private val paySuccessItems by args<List<PaySuccessItem>>(LIST)

    /**
     * Falls back to 3000 ms when arguments are null or lack CLOSE_TIME, matching the default of
     * newInstance.
     */
    private val closeTime by lazy { arguments?.getLong(CLOSE_TIME, 3000L) ?: 3000L }

    override fun initView() {
        binding.ivClose.setOnClickListener {
            logD("PaySuccessDialog ivClose")
            dismissAllowingStateLoss()
        }

        binding.rv.linear().setup {
            addType<PaySuccessItem>(R.layout.item_pay_success)
            onBind {
                val bind = getBinding<ItemPaySuccessBinding>()
                val model = getModel<PaySuccessItem>()
                // Each row shows the item name with a manual-confirmation suffix appended.
                bind.tvName.text =  model.name + "-" + "手动确认"
                bind.tvAmount.text = "¥${model.amount.format2Scale()}"
            }
        }.models = paySuccessItems

        // Amounts that do not parse as decimals count as zero, so one bad entry does not break the
        // sum. For example, items of 100 and 30 plus a change item of 20 fold to 110 before
        // formatting.
        binding.tvTotal.show()
        // Change amounts are subtracted from the total, all other items are added
        binding.tvTotal.text = "¥${paySuccessItems.fold(BigDecimal.valueOf(0)) {
                acc,
            item ->
            if (item.name == "找零金额") {
                acc.add((item.amount.toBigDecimalOrNull() ?: BigDecimal(0)).negate())
            } else {
                acc.add(item.amount.toBigDecimalOrNull() ?: BigDecimal(0))
            }
        }.toString().format2Scale()}"
    }

    /**
     * Counts one tick of closeTime milliseconds, then finishes, so the dialog closes itself after
     * closeTime; life(this) ties the timer to this dialog's lifecycle.
     */
    private val interval by lazy { Interval(1, closeTime, TimeUnit.MILLISECONDS).life(this) }
    override fun loadData() {
        // isAdded guards against dismissing a fragment that has already been detached when the
        // tick finishes.
        interval
            .finish() { _, _ -> if (isAdded) dismissAllowingStateLoss() }
            .start()
    }

    override fun width() = getDimenDp(280)

    companion object {
        const val LIST = "LIST"
        private const val CLOSE_TIME = "CLOSE_TIME"

        fun newInstance(
            paySuccessItems: List<PaySuccessItem>,
            closeTime: Long = 3000L,
        ): OfflinePayDialog {

            val args = Bundle()
            // The list and the delay go in under LIST and CLOSE_TIME, the same keys that
            // paySuccessItems and closeTime read back.
            args.addArgs(paySuccessItems, LIST)
            args.putLong(CLOSE_TIME, closeTime)
            val fragment = OfflinePayDialog()
            fragment.arguments = args

            return fragment
        }
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }


}

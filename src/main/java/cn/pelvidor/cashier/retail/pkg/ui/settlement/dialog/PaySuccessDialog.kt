/*
 * Shows a payment-success dialog that lists each paid item with its amount, announces the
 * collected sum by voice and then closes itself after a countdown. newInstance packs the item list
 * and the recharge flag into fragment arguments, and the args delegates read them back in initView
 * and loadData. initView builds the title, the back button, the list and, for multi-item payments,
 * a net total. loadData plays the voice and starts the timer whose finish dismisses the dialog.
 * Recharge mode swaps the title, shows the back button and skips both the total and the voice.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.time.Interval
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPaySuccessBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemPaySuccessBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.VoicePlayInvokeImpl
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.format2Scale
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.yuan2fen
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.utils.speech.SpeechManager
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PaySuccessDialog : BaseBindingDialogFragment<DialogPaySuccessBinding>() {
    companion object {
        fun newInstance(
            paySuccessItems: List<PaySuccessItem>,
            isMemberRecharge: Boolean = false,
            isMemberPay: Boolean = false,
        ): PaySuccessDialog {
            val dialog = PaySuccessDialog()
            val bundle = Bundle()
            bundle.addArgs(paySuccessItems, LIST)
            bundle.addArgs(isMemberRecharge, IS_MEMBER_RECHARGE)
            dialog.arguments = bundle
            return dialog
        }

        const val LIST = "LIST"
        const val IS_MEMBER_RECHARGE = "IS_MEMBER_RECHARGE"
    }

    private val paySuccessItems: List<PaySuccessItem> by args(LIST)
    private val isMemberRecharge: Boolean by args(IS_MEMBER_RECHARGE)
    /**
     * Lazy, so the timer is only built when loadData first uses it; life(this) ties it to this
     * fragment's lifecycle, and it counts to 3 in one-second steps before finish runs.
     */
    private val interval: Interval by lazy { Interval(3, 1, TimeUnit.SECONDS).life(this) }

    override fun initView() {
        binding.ivClose.setOnClickListener {
            logD("PaySuccessDialog ivClose")
            dismissAllowingStateLoss()
        }
        // In recharge mode the title comes from a shared string resource; otherwise the literal
        // success text is used.
        binding.tv.text = if (isMemberRecharge) binding.string(cn.pelvidor.lib.common.R.string.common_chongzhichenggong) else "收款成功"
        binding.llBottomBack.visibility = if (isMemberRecharge) View.VISIBLE else View.GONE
        // clickBack runs before dismissing, so the caller reacts while the dialog still exists.
        binding.llBottomBack.setOnClickListenerFilterFast {
            clickBack?.invoke()
            dismissAllowingStateLoss()
        }

        binding.rv.linear().setup {
            addType<PaySuccessItem>(R.layout.item_pay_success)
            onBind {
                val binding = getBinding<ItemPaySuccessBinding>()
                val model = getModel<PaySuccessItem>()
                binding.tvName.text = model.name
                binding.tvAmount.text = "¥" + model.amount.format2Scale()
            }
        }.models = paySuccessItems

        // A single item needs no total, and recharge never shows one.
        if (isMemberRecharge.not() && paySuccessItems.size > 1) {
            binding.tvTotal.show()
            // Items named 找零金额 are subtracted, and an amount that fails to parse counts as zero,
            // so 100 paid with 20.5 change gives 79.5 before format2Scale.
            binding.tvTotal.text = "¥${paySuccessItems.sumOf{items -> if (items.name == "找零金额") (items.amount.toBigDecimalOrNull() ?: BigDecimal(0)).negate() else (items.amount.toBigDecimalOrNull() ?: BigDecimal(0))}.toString().format2Scale()}"
        }
    }

    override fun loadData() {
        // No voice plays for a member recharge or when voice is switched off in XCache.
        if (isMemberRecharge.not() && XCache.isOpenVoice) {
            // isN8 devices speak through the InvokerController voice invoker, and other devices
            // speak through SpeechManager.
            if (isN8()) {
                val amount =
                    paySuccessItems.sumOf { items -> if (items.name == "找零金额") (items.amount.toBigDecimalOrNull() ?: BigDecimal(0)).negate() else (items.amount.toBigDecimalOrNull() ?: BigDecimal(0)) }.toString().format2Scale()
                // AliPlay is chosen when any item has the barcode pmSign and payType "020";
                // otherwise the plain Play mode is used.
                val aliPay = paySuccessItems.any { it.pmSign == PayMode.BARCODE.pmSign && it.payType == "020" }
                if (aliPay) {
                    InvokerController.instance.invoke(VoicePlayInvokeImpl(VoicePlayInvokeImpl.VoiceMode.AliPlay(amount)))
                } else {
                    InvokerController.instance.invoke(VoicePlayInvokeImpl(VoicePlayInvokeImpl.VoiceMode.Play(amount)))
                }
            } else {
                val amount =
                    paySuccessItems.sumOf { items -> (if (items.name == "找零金额") (items.amount.toBigDecimalOrNull() ?: BigDecimal(0)).negate() else (items.amount.toBigDecimalOrNull() ?: BigDecimal(0))) }.toString().format2Scale()
                // SpeechManager takes the amount converted by yuan2fen, and orEmpty passes an
                // empty string if that conversion gives null.
                val amountF = amount.yuan2fen().orEmpty()
                SpeechManager.chargeSuccess(amountF)
            }
        }
        // The isAdded check covers the case where the user already closed the dialog with ivClose
        // or the back button before the timer finished.
        interval.finish { _, _ ->
            if (isAdded) dismissAllowingStateLoss()
        }.start()
    }

    override fun width(): Int {
        return 280.dimenDp
    }

    override fun gravity(): Int {
        return Gravity.CENTER
    }

    //点击底部返回按钮时回调
    var clickBack: (() -> Unit)? = null
}

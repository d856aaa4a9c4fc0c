/*
 * Shows a bottom dialog where the cashier adjusts an order total in one of three
 * AdjustPayPriceMode modes, then reports the result through adjustConfirmCallBack. Input comes
 * only from the in-dialog keyboard ckKeyBroad. Each edit is pushed to
 * AdjustPayModePriceDialogViewModel, and loadData subscribes to its state to restyle the mode
 * tabs, show the discount price and cache payAmount in returnAmount. On confirm, the cached amount
 * and the current mode's value go to the callback. Build it through newInstance so totalFee is in
 * the arguments before initView and loadData read it.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import com.airbnb.mvrx.withState
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogAdjustPayModePriceBinding
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.AdjustPayModePriceDialogState
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.AdjustPayModePriceDialogViewModel
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.AdjustPayPriceMode
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.KeyboardUtils
import cn.pelvidor.lib.uikit.R
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils

class AdjustPayModePriceDialogFragment : BaseBindingDialogFragment<DialogAdjustPayModePriceBinding>(),
    MavericksView {
    /**
     * The order total as text, read from the fragment arguments. It caps the amount inputs; a
     * value that does not parse as a number gives a cap of 0.0.
     */
    private val totalFee by args<String>()

    private val viewModel: AdjustPayModePriceDialogViewModel by fragmentViewModel()

    /**
     * The caller sets this before showing the dialog. It receives the mode's value as a string and
     * the cached pay amount; if it is left null, confirming only dismisses.
     */
    var adjustConfirmCallBack: ((String, String) -> Unit)? = null

    /**
     * Holds the latest payAmount from state so the confirm handler can read it synchronously. It
     * stays null until the view model emits one.
     */
    private var returnAmount: String? = null

    override fun gravity() = Gravity.BOTTOM

    /**
     * Reports the dialog as not cancelable, so ivClose and confirm are the intended ways to close
     * it.
     */
    override fun isCancelable() = false

    override fun initView() {

        binding.ivClose.setOnClickListenerFilterFast { dismiss() }

        binding.tvZdgj.setOnClickListenerFilterFast {
            viewModel.updateUpdateMode(AdjustPayPriceMode.ZHENGDANGAIJIA)
        }

        binding.tvZdjm.setOnClickListenerFilterFast {
            viewModel.updateUpdateMode(AdjustPayPriceMode.ZHENGDANJIANMIAN)
        }

        binding.tvZddz.setOnClickListenerFilterFast {
            viewModel.updateUpdateMode(AdjustPayPriceMode.ZHENGDANDAZHE)
        }

        // Preset discount values. The cursor moves to the end so further keypad presses append to
        // the preset, and the text watcher forwards it like typed input.
        binding.tvDiscountExample80.setOnClickListenerFilterFast {
            binding.etInput.setText("80")
            binding.etInput.setEndSelection()
        }

        binding.tvDiscountExample85.setOnClickListenerFilterFast {
            binding.etInput.setText("85")
            binding.etInput.setEndSelection()
        }

        binding.tvDiscountExample90.setOnClickListenerFilterFast {
            binding.etInput.setText("90")
            binding.etInput.setEndSelection()
        }

        binding.tvDiscountExample95.setOnClickListenerFilterFast {
            binding.etInput.setText("95")
            binding.etInput.setEndSelection()
        }

        with(binding.etInput) {

            applyOppOFont()

            // The system soft keyboard is suppressed because ckKeyBroad, bound below, is the input
            // source.
            KeyboardUtils.disableShowInput(this)

            setFocus(true)
            requestFocus()

            // Sets the initial cap. changeUpdatePriceMode reapplies a cap for each mode whenever
            // updateMode emits.
            configureDecimalInput(maxValue = totalFee.toDoubleOrNull() ?: 0.0)

            binding.ckKeyBroad.bindInputViews(this)

            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every edit is forwarded so the view model can recompute the discount and pay
                // amount. This includes the clear done by changeUpdatePriceMode.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateInput(s.toString())
                }
            })

            // 处理键盘点击确定
            setComfirmEventListener {
                // Empty input shows a toast and keeps the dialog open. Otherwise the dialog
                // dismisses even when returnAmount is still null, in which case no callback is
                // made.
                if (this.textStr().isEmpty()) {
                    toastBlack("请输入金额或折扣")
                    return@setComfirmEventListener
                }
                returnAmount?.let {
                    adjustConfirmCallBack?.invoke(withState(viewModel) { s -> s.updateMode.value }.toString(), it)
                }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun loadData() {

        // These subscriptions drive all UI updates, which is why invalidate does nothing.
        viewModel.onEach(AdjustPayModePriceDialogState::updateMode) {
            changeUpdatePriceMode(it)
        }

        viewModel.onEach(AdjustPayModePriceDialogState::isDiscountAmount) {
            // A null discount shows the "--" placeholder instead of a number.
            binding.tvDiscountPrice.text = "${it ?: "--"}元"
        }

        viewModel.onEach(AdjustPayModePriceDialogState::payAmount) {
            returnAmount = it
        }

        // Seeds the view model with the total so it can derive amounts from the input.
        totalFee?.let {
            viewModel.updateTotalFee(it)
        }
    }


    /**
     * Resets all three tabs to the unselected style, then highlights the tab for type and sets the
     * unit, title, hint and input limits for that mode.
     */
    private fun changeUpdatePriceMode(type: AdjustPayPriceMode) {
        binding.apply {
            tvZdgj.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
            tvZdgj.setBackgroundResource(R.color.uikit_transparent)
            tvZdjm.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
            tvZdjm.setBackgroundResource(R.color.uikit_transparent)
            tvZddz.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
            tvZddz.setBackgroundResource(R.color.uikit_transparent)
            // Clearing on every mode switch keeps a value entered for one mode from being read
            // under another. The text watcher then sends an empty input to the view model.
            etInput.setText("")
            when (type) {
                AdjustPayPriceMode.ZHENGDANGAIJIA -> {
                    tvZdgj.setTextColor(ColorUtils.getColor(R.color.uikit_white))
                    tvZdgj.setBackgroundResource(R.drawable.uikit_shape_blue_157cf6_r8)
                    tvUnit.text = "元"
                    tvDiscountTitle.text = "整单减免："
                    etInput.hint = "请输入改价后金额"

                    llDiscountExample.gone()

                    etInput.configureDecimalInput(
                        maxValue = totalFee.toDoubleOrNull() ?: 0.0
                    )
                }

                AdjustPayPriceMode.ZHENGDANJIANMIAN -> {
                    tvZdjm.setTextColor(ColorUtils.getColor(R.color.uikit_white))
                    tvZdjm.setBackgroundResource(R.drawable.uikit_shape_blue_157cf6_r8)
                    tvUnit.text = "元"
                    tvDiscountTitle.text = "减后应收："
                    etInput.hint = "请输入减免后金额"
                    etInput.configureDecimalInput(
                        maxValue = totalFee.toDoubleOrNull() ?: 0.0
                    )
                    llDiscountExample.gone()
                }

                AdjustPayPriceMode.ZHENGDANDAZHE -> {
                    tvZddz.setTextColor(ColorUtils.getColor(R.color.uikit_white))
                    tvZddz.setBackgroundResource(R.drawable.uikit_shape_blue_157cf6_r8)
                    tvUnit.text = "折"
                    etInput.hint = "请输入优惠折扣，例如打8折输入80"
                    tvDiscountTitle.text = "折后应收："

                    llDiscountExample.show()
                    // In this mode the input is a whole number from 0 to 100, for example 80 from
                    // the preset, instead of an amount capped by totalFee.
                    etInput.configureDecimalInput(maxDigitsAfterDecimal = 0, maxValue = 100.0)
                }
            }
        }
    }

    override fun invalidate() = Unit

    companion object {
        /**
         * Packs totalFee into the argument Bundle that the args delegate reads back as totalFee.
         */
        fun newInstance(totalFee: String): AdjustPayModePriceDialogFragment {
            val fragment = AdjustPayModePriceDialogFragment()
            fragment.arguments = Bundle().addArgs(totalFee)
            return fragment
        }
    }
}

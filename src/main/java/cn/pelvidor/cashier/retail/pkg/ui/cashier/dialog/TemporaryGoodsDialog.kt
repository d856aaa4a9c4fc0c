/*
 * A bottom-anchored dialog for entering a temporary product, sold either by piece with one price
 * or by weight with a per-kilogram price and a weight. Tab clicks and loadData both route through
 * changeUpdatePriceMode, which resets both tabs and panels before highlighting one. The chosen
 * mode is stored in XCache.tempProductIsWeight, so later openings start in that mode. Confirm
 * checks the fields of the active mode, passes the numbers to callback and dismisses.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogTemporaryGoodsBinding
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.WeightUnitType
import cn.pelvidor.lib.common.utils.KeyboardUtils
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils

class TemporaryGoodsDialog :
    BaseBindingDialogFragment<DialogTemporaryGoodsBinding>() {
    /**
     * Decides which fields confirm reads; every place that sets it also calls
     * changeUpdatePriceMode, so the tab colours and visible panel match it.
     */
    private var currentState = 0//0：按件售卖 1:称重售卖
    override fun initView() {
        binding.all.background =
            createRoundedRectDrawable(
                ColorUtils.getColor(R.color.uikit_f4f6f9),
                getDimenDp(16)
            )
        binding.llInputPt.background =
            createRoundedRectDrawable(ColorUtils.getColor(R.color.uikit_white), getDimenDp(8))
        binding.llWeight.background =
            createRoundedRectDrawable(ColorUtils.getColor(R.color.uikit_white), getDimenDp(8))
        binding.tvCzsp.setOnClickListenerFilterFast {
            currentState = 1
            changeUpdatePriceMode(currentState)
            // Persisting the choice here is what loadData reads the next time the dialog opens.
            XCache.tempProductIsWeight = true
        }
        binding.tvPtsp.setOnClickListenerFilterFast {
            currentState = 0
            changeUpdatePriceMode(currentState)
            XCache.tempProductIsWeight = false
        }
        binding.ivClose.setOnClickListenerFilterFast {
            dismiss()
        }
        // Clears all three fields, whatever the mode, including the hidden panel's fields.
        binding.tvClean.setOnClickListenerFilterFast {
            binding.etDanjia.setText("")
            binding.etWeight.setText("")
            binding.etInput.setText("")
        }
        binding.tvConfirm.setOnClickListenerFilterFast {
            if (currentState == 0) {
                // In piece mode only etInput is checked, and the callback gets null as weight.
                if (binding.etInput.textStr().isEmpty()) {
                    toastBlack("请输入商品价格")
                } else {
                    // Text that passes the empty check but does not parse, such as a lone ".",
                    // reaches the callback as 0.0.
                    val price = binding.etInput.text.toString().toDoubleOrNull() ?: 0.0
                    callback?.invoke(price, null)
                    dismiss()
                }
            } else {
                // Price is checked before weight, so at most one toast shows per click.
                if (binding.etDanjia.textStr().isEmpty()) {
                    toastBlack("请输入商品价格")
                } else if (binding.etWeight.textStr().isEmpty()) {
                    toastBlack("请输入商品重量")
                } else {
                    val price = binding.etDanjia.text.toString().toDoubleOrNull() ?: 0.0
                    val weight = binding.etWeight.text.toString().toDoubleOrNull() ?: 0.0
                    callback?.invoke(price, weight)
                    dismiss()
                }
            }
        }

        // The on-screen keypad is the input path for these fields, since the system keyboard is
        // disabled for them below.
        binding.ckKeyBroad.bindInputViews(binding.etInput, binding.etDanjia, binding.etWeight)

        binding.etDanjia.applyOppOFont()
        binding.etInput.applyOppOFont()
        binding.etWeight.applyOppOFont()
        //禁用系统默认键盘显示
        KeyboardUtils.disableShowInput(binding.etInput)
        KeyboardUtils.disableShowInput(binding.etDanjia)
        KeyboardUtils.disableShowInput(binding.etWeight)
        binding.tvPriceUnit.text = "元/${WeightUnitType.KG.unit}"
        binding.tvWeightUnit.text = WeightUnitType.KG.unit
        binding.etInput.configureDecimalInput()
        binding.etDanjia.configureDecimalInput()
        // The weight field is given 3 as an argument, while the price fields use the default of
        // configureDecimalInput.
        binding.etWeight.configureDecimalInput(3)
        changeUpdatePriceMode(currentState)
    }
    /**
     * Resets both tabs to grey on transparent and hides both panels, then highlights the tab for
     * type, shows its panel and focuses its first field. Any type other than 0 or 1 leaves both
     * panels hidden.
     */
    private fun changeUpdatePriceMode(type: Int) {
        //把所有按钮都改变颜色
        binding.tvCzsp.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
        binding.tvCzsp.setBackgroundResource(R.color.uikit_transparent)
        binding.tvPtsp.setTextColor(ColorUtils.getColor(R.color.uikit_black_666666))
        binding.tvPtsp.setBackgroundResource(R.color.uikit_transparent)
        binding.llInputPt.gone()
        binding.llWeight.gone()
        // Only the piece-price field is cleared on a switch, so values typed in weight mode
        // survive switching back and forth.
        binding.etInput.setText("")
        when (type) {
            //按件售卖
            0 -> {
                //标记为选中状态
                binding.tvPtsp.setTextColor(ColorUtils.getColor(R.color.uikit_white))
                binding.tvPtsp.setBackgroundResource(R.drawable.uikit_shape_blue_157cf6_r8)
                //展示按件售卖的页面
                binding.llInputPt.show()
                // 获取焦点
                binding.etInput.requestFocus()
            }
            //称重销售
            1 -> {
                //标记为选中状态
                binding.tvCzsp.setTextColor(ColorUtils.getColor(R.color.uikit_white))
                binding.tvCzsp.setBackgroundResource(R.drawable.uikit_shape_blue_157cf6_r8)
                //展示称重售卖的页面
                binding.llWeight.show()
                // 获取焦点
                binding.etDanjia.requestFocus()
            }
            else -> {}
        }
    }
    override fun gravity() = Gravity.BOTTOM
    /**
     * Sets currentState and the panel from the stored flag, e.g. true gives weight mode with
     * etDanjia focused.
     */
    override fun loadData() {
        if (XCache.tempProductIsWeight) {
            currentState = 1
            changeUpdatePriceMode(1)
        } else {
            currentState = 0
            changeUpdatePriceMode(0)
        }
    }
    /**
     * Receives (price, null) in piece mode or (price, weight) in weight mode.
     */
    var callback: ((price: Double?, weight: Double?) -> Unit)? = null
    override fun setCanceledOnTouchOutside() = false
    companion object {
        /**
         * Attaches the callback to the new instance, so it is in place before any confirm click.
         */
        fun newInstance(callback: ((price: Double?, weight: Double?) -> Unit)? = null) = TemporaryGoodsDialog().apply {
            this.callback = callback
        }
    }
}

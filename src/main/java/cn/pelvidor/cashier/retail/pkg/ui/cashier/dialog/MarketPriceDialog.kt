/*
 * Shows a bottom-anchored dialog where the cashier enters a price, a weight or a count for one
 * product before it goes into the sale. initView first decides weightType from the product's
 * checks, then shapes the layout for that type. The confirm listener reads weightType when it is
 * clicked and validates only the fields that type uses. On success it writes the values into the
 * same product object, passes it to callback and dismisses; on any failure it shows a toast and
 * leaves the dialog open.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogMarketPriceBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.KeyboardUtils
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import java.math.BigDecimal

class MarketPriceDialog(val product: MultipleQueryProduct) : BaseBindingDialogFragment<DialogMarketPriceBinding>() {

    companion object {
        /**
         * The product goes in through the constructor and the callback is set as a property.
         * Callers that build the dialog directly get a null callback, so confirming only
         * dismisses.
         */
        fun newInstance(
            product: MultipleQueryProduct, callback: ((MultipleQueryProduct) -> Unit)? = null
        ): MarketPriceDialog {
            val dialog = MarketPriceDialog(product)
            dialog.callback = callback
            return dialog
        }
    }


    /**
     * Returns false, so the base class is told not to cancel the dialog on a touch outside it. It
     * closes through ivClose or a successful confirm.
     */
    override fun setCanceledOnTouchOutside() = false

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        binding.tvTitle.text = product.pName

        // 设置背景
        val bg = createRoundedRectDrawable(
            ColorUtils.getColor(R.color.uikit_f4f6f9), 16.dimenDp
        )
        binding.all.background = bg
        // 设置白色背景
        val whiteBg = createRoundedRectDrawable(
            ColorUtils.getColor(R.color.uikit_white), 8.dimenDp
        )
        binding.llAll.background = whiteBg

        binding.ivClose.setOnClickListenerFilterFast {
            dismiss()
        }

        // Clears both fields whichever type is shown, including a field that is hidden.
        binding.tvClean.setOnClickListenerFilterFast {
            binding.etDanjia.setText("")
            binding.etWeight.setText("")
        }

        binding.tvConfirm.setOnClickListenerFilterFast {
            // 时价称重商品：单价+重量
            // 时价商品：单价不为空
            // 计数商品：数量不为空
            // 称重商品：重量不为空
            when (weightType) {
                1 -> {
                    // 时价称重商品：输入单价和重量
                    if (binding.etDanjia.textStr().isBlank()) {
                        toastBlack("请输入商品价格")
                        return@setOnClickListenerFilterFast
                    }
                    if (binding.etDanjia.textStr().toDoubleOrNull() ?: 0.0 == 0.0) {
                        toastBlack("请输入商品价格")
                        return@setOnClickListenerFilterFast
                    }
                    if (binding.etWeight.textStr().isBlank()) {
                        toastBlack("请输入商品重量")
                        return@setOnClickListenerFilterFast
                    }
                    if (binding.etWeight.textStr().toDoubleOrNull() ?: 0.0 == 0.0) {
                        toastBlack("请输入商品重量")
                        return@setOnClickListenerFilterFast
                    }

                    // salePrice keeps the raw text while amount is stored with scale 3. For
                    // example, price "12.5" and weight "0.3" give salePrice "12.5" and amount
                    // 0.300.
                    product.salePrice = binding.etDanjia.textStr()
                    product.amount = binding.etWeight.textStr().toBigDecimalWithScale(3)
                }

                2 -> {
                    // 时价商品：输入价格
                    if (binding.etDanjia.textStr().isBlank()) {
                        toastBlack("请输入商品价格")
                        return@setOnClickListenerFilterFast
                    }
                    if (binding.etDanjia.textStr().toDoubleOrNull() ?: 0.0 == 0.0) {
                        toastBlack("请输入商品价格")
                        return@setOnClickListenerFilterFast
                    }
                    product.salePrice = binding.etDanjia.textStr()
                    // A time-priced item without weight is always sold as one unit, so only the
                    // price is taken from input.
                    product.amount = BigDecimal.ONE
                }

                3 -> {
                    // 计数商品：输入数量
                    if (binding.etWeight.textStr().isBlank()) {
                        toastBlack("请输入商品个数")
                        return@setOnClickListenerFilterFast
                    }
                    if (binding.etWeight.textStr().toDoubleOrNull() ?: 0.0 == 0.0) {
                        toastBlack("请输入商品个数")
                        return@setOnClickListenerFilterFast
                    }
                    // Counted and weighted items keep their existing salePrice; only amount
                    // changes.
                    product.amount = binding.etWeight.textStr().toBigDecimalWithScale(3)
                }

                else -> {
                    // 称重商品：输入重量
                    if (binding.etWeight.textStr().isBlank()) {
                        toastBlack("请输入商品重量")
                        return@setOnClickListenerFilterFast
                    }
                    if (binding.etWeight.textStr().toDoubleOrNull() ?: 0.0 == 0.0) {
                        toastBlack("请输入商品重量")
                        return@setOnClickListenerFilterFast
                    }
                    product.amount = binding.etWeight.textStr().toBigDecimalWithScale(3)
                }
            }
            // The product is changed in place before the callback runs, so the caller gets the
            // same instance with the new values.
            callback?.invoke(product)
            dismiss()
        }

        // Soft input is turned off for both fields, so digits come only from the ckKeyBroad view
        // bound to them.
        binding.ckKeyBroad.bindInputViews(binding.etDanjia, binding.etWeight)
        binding.etDanjia.applyOppOFont()
        binding.etWeight.applyOppOFont()

        KeyboardUtils.disableShowInput(binding.etDanjia)
        KeyboardUtils.disableShowInput(binding.etWeight)

        // 获取商品类型
        if (product.isTimePriceProduct()) {
            // 时价商品
            weightType = if (product.isWeightProduct()) {
                1 // 时价称重商品
            } else {
                2 // 时价商品
            }
        } else {
            if (product.isWeightProduct()) {
                weightType = 0 // 称重商品
            } else if (product.isCountProduct()) {
                weightType = 3 // 计数商品
            }
        }

        // This switch must run after weightType is set. Types 0 and 3 hide the price row, type 2
        // hides the weight row, and type 1 shows both, which matches the fields that confirm
        // validates.
        when (weightType) {
            1 -> {
                // 时价称重商品
                binding.tvPriceUnit.text = "元/${XCache.wightUnit.unit}"
                binding.tvWeightUnit.text = XCache.wightUnit.unit
                binding.tvTips.text = "时价称重"
                binding.tvTipsWeight.gone()
                binding.etDanjia.requestFocus()
            }

            2 -> {
                // 时价商品
                binding.tvTips.text = "时价"
                binding.tvPriceUnit.text = "元"
                binding.llWeight.gone()
                binding.etDanjia.requestFocus()
            }

            3 -> {
                // 计数商品
                binding.tvWeightUnit.text = product.unitName.toString()
                binding.txWeight.text = "数量"
                binding.tvTipsWeight.text = "计数"
                binding.line1.gone()
                binding.llPrice.gone()
                binding.etWeight.requestFocus()
            }

            else -> {
                // 称重商品
                binding.tvWeightUnit.text = XCache.wightUnit.unit
                binding.tvTipsWeight.text = "称重"
                binding.line1.gone()
                binding.llPrice.gone()
                binding.etWeight.requestFocus()
            }
        }

        // 设置输入过滤器
        binding.etDanjia.configureDecimalInput()
        // The weight field is given 3, which matches the scale-3 BigDecimal stored for amount on
        // confirm.
        binding.etWeight.configureDecimalInput(3)
    }

    override fun loadData() {

    }

    var callback: ((MultipleQueryProduct) -> Unit)? = null

    /**
     * Chosen once in initView. Both the layout switch and the confirm validation branch on this
     * value.
     */
    var weightType = 0 // 0: 称重商品， 1: 时价称重商品 2: 时价商品 3 计数商品

}

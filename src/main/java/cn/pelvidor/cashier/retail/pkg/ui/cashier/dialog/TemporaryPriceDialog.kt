/*
 * Lets the cashier change one cart product's quantity or weight, unit price, discount and total,
 * then hands the updated product to the callback on confirm. Quantity, price, discount and total
 * live in state flows shared by all the input handlers, and editing any one field recomputes the
 * others through updateTotal or updateDiscountAndPrice. Before a handler writes a field itself, it
 * sets a marker with value(). That field's validator then sees the tag, clears it and skips
 * recomputing, which stops the fields from updating one another in a loop. On confirm, the
 * product's amount and total are written, and it is marked as a single bargain when the resulting
 * unit price differs from the original.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckedTextView
import cn.pelvidor.cashier.retail.pkg.databinding.DialogTempPriceBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.ext.loadImage
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.ext.toFullImagePath
import cn.pelvidor.cashier.retail.pkg.promotion.PromotionTypeEnum
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.addAmountValidator
import cn.pelvidor.lib.common.extension.addRangeInputValidator
import cn.pelvidor.lib.common.extension.clearText
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.extension.value
import cn.pelvidor.lib.common.network.bean.WeightUnitType
import cn.pelvidor.lib.common.network.bean.calculateUnit
import cn.pelvidor.lib.common.network.bean.calculateWeight2UnitByKG
import cn.pelvidor.lib.common.utils.BigDecimalUtils
import kotlinx.coroutines.flow.MutableStateFlow
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 临时改价
 */
class TemporaryPriceDialog(
    private val product: MultipleQueryProduct = MultipleQueryProduct(),
    private val displayPrice:String? = null,
    val callback: ((MultipleQueryProduct) -> Unit)? = null
) :
    BaseBindingDialogFragment<DialogTempPriceBinding>() {
    // 原始价格
    private var originPrice: BigDecimal? = null

    // 数量
    private val _quantity = MutableStateFlow(BigDecimal.ONE)
    /**
     * Reads and writes go straight to the state flow's value, so every handler below works on one
     * current quantity; price, discount and total follow the same pattern.
     */
    var quantity: BigDecimal
        get() = _quantity.value
        set(value) {
            _quantity.value = value
        }

    // 单价
    private val _price = MutableStateFlow(BigDecimal.ZERO)
    var price: BigDecimal
        get() = _price.value
        set(value) {
            _price.value = value
        }

    // 折扣
    private val _discount = MutableStateFlow(BigDecimal.ONE)
    var discount: BigDecimal
        get() = _discount.value
        set(value) {
            _discount.value = value
        }

    //总额
    private val _total = MutableStateFlow(BigDecimal.ZERO)
    var total: BigDecimal
        get() = _total.value
        set(value) {
            _total.value = value
        }

    // 折扣默认选项
    private val discountOptions = mapOf(
        "95折" to BigDecimal.valueOf(0.95),
        "90折" to BigDecimal.valueOf(0.90),
        "85折" to BigDecimal.valueOf(0.85),
        "80折" to BigDecimal.valueOf(0.80)
    )

    /**
     * 改变总额
     */
    private fun updateTotal() {
        // Weight products convert the kilogram quantity into the product's own unit before
        // multiplying, so the unit price stays in that unit, while counted products use the count
        // as it is. For example, quantity 2, price 10 and discount 0.9 give a total of 18.
        total = if (product.isWeightProduct()) {
            val q =
                quantity.calculateWeight2UnitByKG(product.unitName.calculateUnit()).multiply(price)
            q.multiply(discount)
        } else {
            val p = quantity.multiply(price)
            p.multiply(discount)
        }

        // 设置数据
        binding.etTotalPrice.value("changeTotal")
        // The marker set just above makes the total field's validator ignore this write instead of
        // deriving a new price from it.
        binding.etTotalPrice.setText(total.toPlainString())
    }

    /**
     * 更新单价和折扣 以及 取消选中的折扣按钮
     * @param newTotal 修改总额
     */
    private fun updateDiscountAndPrice(newTotal: BigDecimal) {
        // With no quantity or price there is nothing to rescale, and a zero quantity would make
        // the division below fail, so a typed total is then only stored.
        if (quantity.compareTo(BigDecimal.ZERO) == 0 || price.compareTo(BigDecimal.ZERO) == 0) {
            return
        }

        // 取消折扣选项
        checkedReverse()

        // 清空折扣和折扣输入事件（将折扣置为1）
        binding.etDiscount.value("cancelDiscount")
        // A typed total replaces any discount: the field is cleared under a marker so its
        // validator won't recompute the total, and the discount goes back to 1.
        binding.etDiscount.clearText()
        discount = BigDecimal.ONE

        // 更新单价
        price = newTotal.divide(unitQuantity(), 2, RoundingMode.HALF_UP)
        binding.etUnitPrice.value("changeByTotal")
        binding.etUnitPrice.setText(price.toPlainString())
    }

    /**
     * Quantity in the unit the price is quoted in: weight products convert from kilograms through
     * the product's unit name, and others return the count unchanged.
     */
    private fun unitQuantity(): BigDecimal =
        if (product.isWeightProduct()) quantity.calculateWeight2UnitByKG(product.unitName.calculateUnit()) else quantity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system (rotation, process restore) through the no-argument constructor,
        // the dialog has no callback, whose desk and cart row no Bundle can carry. With nothing to
        // apply the price to, it closes and changes nothing, as cancel does.
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun initView() {
        // 关闭
        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 加减
        binding.vAdd.setOnClickListener {
            updateCount(true)
        }
        binding.vSub.setOnClickListener {
            updateCount(false)
        }

        // 确定、取消
        binding.tvConfirm.setOnClickListener {
            // A zero or negative quantity, such as a weight of 0, is refused with a toast and the
            // dialog stays open.
            if (quantity <= BigDecimal.ZERO) {
                val tips =
                    if (product.isWeightProduct()) "请输入大于0的重量" else "请输入大于0的数量"
                tips.toastBlack()
                return@setOnClickListener
            }

            product.amount = quantity

            //单价存在变化
            BigDecimalUtils().divide(
                total.toPlainString(),
                unitQuantity().toPlainString()
            )?.toBigDecimalWithScale()?.let {
                // The product is marked as a single bargain only when total ÷ unitQuantity(), at the
                // shared scale, differs from the original price. That also clears its promotion
                // type. For example, total 9.50 over quantity 1 against an original 10.00 gives
                // finalPrice 9.50.
                if (it.compareTo(originPrice?.toBigDecimalWithScale()!!) != 0) {
                    product.isSingleBargain = true
                    product.finalPrice = it.toPlainString()
                    product.promotionType = PromotionTypeEnum.NONE
                }
            }
            // The total is written whether or not the unit price changed.
            product.totalPrice = total.toPlainString()

            // The callback gets the same product object that was passed in, now changed in place.
            callback?.invoke(product)

            //操作完成后再关闭弹框
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        // 单价
        binding.etUnitPrice.addAmountValidator {
            // Price is read from the text first, so a write made by updateDiscountAndPrice still
            // updates price even though recalculation is skipped.
            price = binding.etUnitPrice.textStr().toBigDecimalWithScale()
            if (binding.etUnitPrice.getTag() != null) {
                binding.etUnitPrice.value(null)
            } else {
                updateTotal()
            }
        }
        // 折扣
        binding.etDiscount.addRangeInputValidator { consume ->

            // 判断是否有输入折扣数，如果有，则更新折扣，如果没有将折扣置为1
            val result: Unit? = consume?.let {
                // 自定义折扣是百分之多少： 95%、90%...
                // 转换为小数
                discount = it.toBigDecimalWithScale().divide(BigDecimal(100))
            }

            // When there is no input, the let block doesn't run and result stays null, so the
            // discount falls back to 1; an entry of 95 instead sets 0.95.
            if (result == null) {
                // 折扣置为1
                discount = BigDecimal.ONE
            }

            // 如果有Tag 说明是自动更新的
            if (binding.etDiscount.getTag() != null) {
                binding.etDiscount.value(null)
            } else {
                // 取消选中折扣按钮， 更新总价
                checkedReverse()
                updateTotal()
            }
        }
        // 总价
        binding.etTotalPrice.addAmountValidator {

            // The total is stored at once; only a user edit goes on to derive a new price and
            // clear the discount.
            _total.value = binding.etTotalPrice.textStr().toBigDecimalWithScale()
            // 如果有Tag 说明是自动更新的
            if (binding.etTotalPrice.getTag() != null) {
                binding.etTotalPrice.value(null)
            } else {
                updateDiscountAndPrice(_total.value)
            }
        }

        // 重量
        binding.llWeight.setOnClickListener {
            binding.etWeight.requestFocus()
        }
        // The 3 here matches the scale of 3 used when the weight text is parsed below.
        binding.etWeight.configureDecimalInput(3) // 设置输入框
        binding.etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Every change to the weight text, including the one written in loadData, resets
                // quantity and recomputes the total.
                updateWeight(binding.etWeight.textStr().toBigDecimalWithScale(3))
            }
        })
        // Weight is always typed in kilograms; updateTotal converts it to the product's unit.
        binding.tvWeightUnit.text = WeightUnitType.KG.unit

        // 折扣快捷按钮
        checkDiscount(
            binding.tvDiscountExample95,
            binding.tvDiscountExample90,
            binding.tvDiscountExample85,
            binding.tvDiscountExample80
        )

    }

    /**
     * 修改折扣时，取消折扣选项
     */
    private fun checkedReverse() {
        // Only unchecks the quick buttons; the discount value and its field are left to the
        // caller.
        binding.apply {
            tvDiscountExample95.isChecked = false
            tvDiscountExample90.isChecked = false
            tvDiscountExample85.isChecked = false
            tvDiscountExample80.isChecked = false
        }
    }

    /**
     * 检查折扣，数量和折扣 ==> 总额
     */
    private fun checkDiscount(vararg tvs: CheckedTextView) {
        // Shared by every button's listener, it remembers the last pressed button so that pressing
        // another one unchecks it.
        var view: CheckedTextView? = null

        for (tv in tvs) {
            tv.setOnClickListener {
                // 选中按钮，取消选中前一个
                view?.isChecked = false
                // 选中当前
                view = (it as CheckedTextView).also { tv ->
                    tv.isChecked = true

                    // The button's label is the lookup key; a label missing from discountOptions
                    // still checks the button and recomputes the total with the current discount.
                    discountOptions[tv.text.toString()]?.let { d ->
                        discount = d
                        binding.etDiscount.value("changeDiscount")
                        // The field shows a percentage: 0.95 becomes 95.00 and then 95 once the
                        // trailing .00 is dropped. The marker keeps the discount validator from
                        // unchecking this button and recomputing.
                        binding.etDiscount.setText(d.multiply(BigDecimal(100)).toBigDecimalWithScale().toPlainString().removeSuffix(".00"))
                    }
                }

                updateTotal()

            }
        }
    }

    /**
     * 更新商品数量
     * @param isAdd
     */
    private fun updateCount(isAdd: Boolean) {
        // The minus button stops at 1, so a counted product never goes below one unit here.
        if (!isAdd && quantity.compareTo(BigDecimal.ONE) == 0) return
        quantity = if (isAdd) quantity.add(BigDecimal.ONE)
        else quantity.subtract(BigDecimal.ONE)
        updateTotal()
        // The count label is refreshed after the total, from the same quantity.
        binding.tvCount.setText(quantity.toPlainString())

    }

    /**
     * 更新重量
     * @param weight
     */
    private fun updateWeight(weight: BigDecimal) {
        quantity = weight
        updateTotal()
    }

    override fun loadData() {
        // 加载图片
        binding.apply {
            // The image is loaded only when an address is present.
            product.coverImageAddress.takeIf { it.isNotBlank() }?.let {
                ivPic.loadImage(it.toFullImagePath())
            }
            tvProductName.text = product.pName
            tvProductCode.text = product.barCode
            quantity = product.amount
            // The original price is the given display price when it isn't blank, and otherwise the
            // product's cart display price; confirm compares the final unit price against it.
            originPrice = (displayPrice?.takeIf { it.isNotBlank() }?: product.getCartDisplayPrice()).toBigDecimalWithScale()
            originPrice?.let{
                price = it
            }
            // Written without a marker, so if the unit price validator fires it treats this like a
            // typed price and calls updateTotal.
            etUnitPrice.setText(price.toPlainString())

            // Weight products show the weight input and hide the count controls; counted products
            // do the reverse.
            if (product.isWeightProduct()) { // 重量
                tvPriceUnit.text = "元/" + product.unitName
                // Setting the weight text fires the weight watcher, which recomputes the total
                // from this quantity.
                etWeight.setText(quantity.toPlainString())
                llWeight.show()
                groupCount.gone()
            } else { // 数量
                tvPriceUnit.text = "元"
                tvCount.setText(quantity.toPlainString())
                llWeight.gone()
                groupCount.show()
            }
        }
    }

    /**
     * The dialog fills the height, sits at the bottom and is not closed by taps outside it.
     */
    override fun height(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }
}

/*
 * Lets the cashier change a product's sale and member prices from the checkout screen. loadData
 * fills the fields from the passed product, and confirm runs updatePrice. updatePrice sends the
 * new prices to the server together with the mall and purchase prices kept in the local store
 * relation. Only after the server succeeds does it write the local database, update the product
 * and pass it to the callback. The loading indicator stays up for the whole coroutine and is
 * cleared in its finally block.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import cn.pelvidor.cashier.retail.pkg.db.AppDataBase
import cn.pelvidor.cashier.retail.pkg.db.entity.MultipleQueryProduct
import cn.pelvidor.cashier.retail.pkg.ext.toFullImagePath
import cn.pelvidor.cashier.retail.pkg.ext.addRightRedStar
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.ext.loadImage
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.UpdateProductPriceRepo
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.UpdateProductPriceReq
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.runExcludeCancellation
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.cashier.retail.pkg.databinding.DialogQuickPriceBinding
import com.drake.net.utils.scopeLife

class QuickPriceDialog(private val product: MultipleQueryProduct = MultipleQueryProduct(), private val callback: ((MultipleQueryProduct) -> Unit)? = null) :
    BaseBindingDialogFragment<DialogQuickPriceBinding>() {

    private val db: AppDataBase by lazy { AppDataBase.getDatabase() }
    private var repo = UpdateProductPriceRepo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system through the no-argument constructor, the dialog has lost the
        // callback that applies the price to the cart row, so it closes and changes nothing.
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun initView() {
        binding.ivClose.setOnClickListener { dismiss() }
        binding.etVipPrice.configureDecimalInput()
        binding.etSalePrice.configureDecimalInput()
        binding.tvSalePriceTitle.addRightRedStar()
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { updatePrice() }
    }

    override fun loadData() {
        binding.tvProductName.text = product.pName
        product.coverImageAddress?.takeIf { it.isNotBlank() }?.let {
            binding.ivPic.loadImage(it.toFullImagePath())
        }
        binding.etSalePrice.setText(product.salePrice.toBigDecimalWithScale().toPlainString())
        // A weight product with unit name kg shows 元/kg; any other product, or a blank unit name,
        // shows only 元.
        binding.tvSaleUnit.text = "元" + if (product.isWeightProduct() && product.unitName.isNotBlank()) {
            "/" + product.unitName
        } else ""
        // A null member price gives setText a null, so the field starts empty.
        binding.etVipPrice.setText(product.vipPrice?.toBigDecimalWithScale()?.toPlainString())
    }

    private fun updatePrice() {
        scopeLife {
            loading(true)
            val relation =
                db.xProductStoreRelationDao().queryRelationByProductSpecId(product.specId)
            // Leaving here skips the request; the finally block still hides the loading indicator.
            if (binding.etSalePrice.textStr().isEmpty()) return@scopeLife toastBlack("商品售价不能为空")
            val salePrice = binding.etSalePrice.textStr().toBigDecimalWithScale().toString()
            val vipPrice = binding.etVipPrice.textStr().toBigDecimalWithScale().toString()
            val req = UpdateProductPriceReq(
                product.id,
                salePrice,
                vipPrice,
                relation?.mallSalePrice,
                relation?.mallVipPrice,
                relation?.purPrice
            )
            val resp = with(repo) { updateProductPrice(req) }.await()
            // On a failed response nothing local is touched, and the dialog stays open for another
            // try.
            if (resp.success != true) return@scopeLife toastBlack(resp.message)
            // The local row changes only after the server accepts, and the product is updated
            // before the callback, so the caller receives the new prices.
            db.xProductStoreRelationDao().updateSaleAndVipPrice(product.specId, salePrice, vipPrice)
            toastBlack("修改成功")
            product.salePrice = salePrice
            product.vipPrice = vipPrice
            this@QuickPriceDialog.callback?.invoke(product)
            dismiss()
        }.finally { e ->
            loading(false)
            // A thrown error arrives here as e and is shown as a toast; cancellation, such as when
            // the dialog closes mid-request, shows nothing.
            e?.runExcludeCancellation { toastBlack(it.errMsg()) }
        }
    }

    override fun setCanceledOnTouchOutside(): Boolean = false

    /**
     * Full height with bottom gravity fills the screen from the bottom edge.
     */
    override fun height(): Int = FrameLayout.LayoutParams.MATCH_PARENT
    override fun gravity(): Int = Gravity.BOTTOM
}

/*
 * A bottom dialog for quickly creating a product record from a barcode, prefilled from cloud goods
 * data when it is available. newInstance stores the barcode and, optionally, the goods as JSON in
 * the fragment arguments. initData then either uses those goods directly or asks the view model to
 * query the cloud, and the result returns through cloudGoods into setCloudGood. Unit and category
 * choices live in the view model's LiveData and are mirrored into the text views. Confirm runs
 * checkSubmit before calling save, and a Success event dismisses the dialog and reports the
 * barcode.
 */
package cn.pelvidor.cashier.retail.pkg.ui.add_product.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import cn.pelvidor.cashier.retail.pkg.databinding.DialogQuickNewProductBinding
import cn.pelvidor.cashier.retail.pkg.ext.addRightRedStar
import cn.pelvidor.cashier.retail.pkg.ext.configureDecimalInput
import cn.pelvidor.cashier.retail.pkg.net.repository.add_product.CloudGoods
import cn.pelvidor.cashier.retail.pkg.ui.add_product.viewmodel.AddProductViewModel
import cn.pelvidor.cashier.retail.pkg.ui.order.dialog.SingleChoiceBottomDialog
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.createRoundedDrawableWithCorners
import cn.pelvidor.lib.common.extension.createRoundedRectDrawable
import cn.pelvidor.lib.common.extension.emptyOrZero2Null
import cn.pelvidor.lib.common.extension.getDimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.extension.toFormatMoney2
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.utils.GsonHelper
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import kotlinx.coroutines.launch

/**
 * @Description: 快速建档
 */
class QuickNewProductDialog : BaseBindingDialogFragment<DialogQuickNewProductBinding>() {

    /**
     * Read with the default key, which pairs with the keyless addArgs(barcode) call in
     * newInstance.
     */
    private val barCode by args<String>()
    /**
     * JSON of the goods passed to newInstance, stored under "goods"; it is null when no goods were
     * given.
     */
    private val goodsValue by argsOrNull<String>("goods")
    private val viewModel by viewModels<AddProductViewModel>()


    /**
     * Set only from newInstance and kept in memory, not in the arguments bundle.
     */
    private var onAddSuccess: ((barcode: String) -> Unit?)? = null
    /**
     * Held in a field so the item callback can dismiss the dialog it belongs to.
     */
    private var unitDialog: SingleChoiceBottomDialog<Pair<String, String>>? = null

    override fun initView() {
        binding.cnsRoot.background = createRoundedDrawableWithCorners(
            ColorUtils.getColor(R.color.uikit_f4f6f9),
            getDimenDp(16),
            getDimenDp(16),
        )
        binding.tvTitle.text = "快速建档"
        binding.nsll.background = createRoundedRectDrawable(
            ColorUtils.getColor(R.color.uikit_ffffff),
            getDimenDp(8),
        )
        binding.titleCode.addRightRedStar("商品条码")
        binding.titleName.addRightRedStar("商品名称")
        binding.titlePrice.addRightRedStar("零售价")
        binding.titleVipPrice.text = "会员价"
        binding.titleUnit.addRightRedStar("销售单位")
        binding.titleKind.addRightRedStar("商品分类")
        binding.tvTips.text = "已匹配到云端商品数据，请确认商品信息"
        binding.edPrice.configureDecimalInput()
        binding.edVipPrice.configureDecimalInput()
        binding.ivClose.setOnClickListenerFilterFast {
            dismiss()
        }
        binding.tvUnit.setOnClickListenerFilterFast {
            viewModel.showUnitPop()
        }

        binding.tvKind.setOnClickListenerFilterFast {
            // The category dialog receives a copy of the view model's list, or an empty list when
            // that list is null, plus the current selection. The chosen category goes back to the
            // view model, and the observer updates tvKind.
            ProductCategoryDialog.newInstance(
                ProductCategoryArgs(
                    viewModel.categoryList?.toMutableList() ?: arrayListOf(),
                    viewModel.currentCategory.value
                )
            ) {
                viewModel.setCurrentCategory(it)
            }.show(childFragmentManager)

        }

        binding.tvConfirm.setOnClickListenerFilterFast {
            // Code, name and prices come from the edit texts, but unit and category come from the
            // view model's current values, not from the text views.
            if (!checkSubmit()) return@setOnClickListenerFilterFast
            viewModel.save(
                binding.edCode.text.toString(),
                binding.edName.text.toString(),
                binding.edPrice.text.toString(),
                binding.edVipPrice.text.toString(),
                viewModel.currentUnit.value,
                viewModel.currentCategory.value,
            )
        }


        binding.tvCancel.setOnClickListenerFilterFast {
            dismiss()
        }
        // Observers are registered before initData so that a cloud query started there already has
        // a listener for its result.
        observeData()
        initData()

    }

    private fun observeData() {
        launchWhenStarted {
            launch {
                viewModel.loadingState.collect {
                    loading(it)
                }
            }
            launch {
                viewModel.toastFlow.collect {
                    it.toastBlack()
                }
            }
            launch {
                viewModel.eventFlow.collect { event ->
                    if (event is FlowEvent.Success) {
                        dismiss()
                        // Reports the barCode argument, not the text in edCode, which the user may
                        // have edited.
                        onAddSuccess?.invoke(barCode)

                    } else if (event is FlowEvent.Custom) {
                    }
                }
            }
        }

        // Receives the result of queryCloud; a null result makes setCloudGood fill in the fallback
        // values.
        viewModel.cloudGoods.observe(this) {
            setCloudGood(cloud = it)
        }
        viewModel.currentUnit.observe(this) {
            binding.tvUnit.text = it?.second
        }
        viewModel.currentCategory.observe(this) {
            binding.tvKind.text = it?.name ?: ""
        }
        viewModel.showUnitPop.observe(this) {
            unitDialog = SingleChoiceBottomDialog<Pair<String, String>>(
                line = false,
                mTitle = "销售单位",
                checked = true,
                labelProvider = {
                    it.second
                },
                itemCallBack = {
                    unitDialog?.dismiss()
                    viewModel.setCurrentUnit(it)
                }
            ).apply {
                // Passes a copy of the current unit, or the pair ("", "") when none is selected,
                // as the pre-checked item.
                setData(viewModel.unitList?.toMutableList(), viewModel.currentUnit.value?.copy() ?: ("" to ""))
            }

            unitDialog?.show(childFragmentManager)

        }
    }

    private fun initData() {
        // Goods passed in arguments skip the cloud query entirely.
        val cloud = goodsValue?.let { GsonHelper.fromJson(it, CloudGoods::class.java) }
        if (cloud != null) {
            setCloudGood(cloud)
        } else {
            viewModel.queryCloud(barCode)
        }
    }

    private fun setCloudGood(cloud: CloudGoods?) {
        binding.apply {
            if (cloud != null) {
                edCode.setText(cloud.barcode ?: "")
                edName.setText(cloud.name ?: "")
                // A price that formats to a value the helper maps to null leaves the field empty.
                edPrice.setText(cloud.price?.toFormatMoney2().emptyOrZero2Null() ?: "")
                viewModel.setProductUnit(cloud.unit ?: "")
                // The cloud tips row is shown only when the cloud goods carry a non-empty name.
                llCloudTips.showOrGone(!cloud.name.isNullOrEmpty())
            } else {
                // Without cloud data, the unit falls back to "个" and the code field takes the
                // barCode argument.
                viewModel.setProductUnit("个")
                edCode.setText(barCode)
                llCloudTips.gone()
            }
            // Both branches reset the category: tvKind shows the default label at once, and
            // setDefaultCategory updates the view model's selection.
            tvKind.text = "默认分类"
            viewModel.setDefaultCategory()

        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast is shown per tap.
     */
    private fun checkSubmit(): Boolean {
        if (binding.edCode.text.isNullOrEmpty()) {
            "请填写商品条码".toastBlack()
            return false
        }

        // Trimmed codes shorter than 7 characters are rejected; for example, "123456" fails and
        // "1234567" passes.
        if (binding.edCode.text.toString().trim().length < 7) {
            "请填写7-15位商品条码".toastBlack()
            return false
        }

        if (binding.edName.text.isNullOrEmpty()) {
            "请填写商品名称".toastBlack()
            return false
        }

        // Tests the displayed category text, which setCloudGood always fills, so this check
        // normally passes.
        if (binding.tvKind.text.isNullOrEmpty()) {
            "请选择分类".toastBlack()
            return false
        }

        if (binding.edPrice.text.isNullOrEmpty()) {
            "请填写零售价".toastBlack()
            return false
        }
        if (binding.tvUnit.text.isNullOrEmpty()) {
            "请选择销售单位".toastBlack()
            return false
        }
        if (binding.tvUnit.text.isNullOrEmpty()) {
            "请选商品分类".toastBlack()
            return false
        }
        return true
    }

    override fun loadData() {
    }

    override fun gravity(): Int = Gravity.BOTTOM

    companion object {
        fun newInstance(
            barcode: String,
            goods: CloudGoods? = null,
            onAddSuccess: ((barcode: String) -> Unit?)? = null
        ) = QuickNewProductDialog()
            .apply {
                this.onAddSuccess = onAddSuccess
                // The bundle is built first and then assigned as arguments; toGsonString()
                // returning null would throw at the !! here.
                Bundle().apply {
                    addArgs(barcode)
                    goods?.let { addArgs(it.toGsonString()!!, key = "goods") }
                }.apply {
                    arguments = this
                }
            }

    }

}

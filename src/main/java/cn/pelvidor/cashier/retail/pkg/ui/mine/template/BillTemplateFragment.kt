/*
 * Shows bill templates as cards in a two-column grid and lets the user preview, enable or
 * test-print them. Each card draws a live sample: the template is applied to an offscreen layout,
 * which is measured at 300dp wide, drawn into a bitmap and handed to Glide. The template list and
 * the loading flag come from the view model's state. initListener subscribes to both and pushes
 * each new list into the adapter. Enabling a template goes from the operation dialog's callback,
 * through queryTemplatePrintApply, to the view model.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.template

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentBillTemplateBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemLabelTemplateBinding
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutBillTemplateBinding
import cn.pelvidor.cashier.retail.pkg.db.entity.TemplateType
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.printer.tickets.testReceiptPrint
import cn.pelvidor.cashier.retail.pkg.ui.mine.dialog.TemplateOperationDialog
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.TemplateListState
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.TemplateListViewModel
import cn.pelvidor.cashier.retail.pkg.view.TopCropTransformation
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.extension.toastBlackWithIcon

import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillTemplateFragment : BaseMviFragment<FragmentBillTemplateBinding>() {

    private val viewModel: TemplateListViewModel by fragmentViewModel()

    override fun viewCreated() {
        super.viewCreated()

        // Two columns, with a 12dp divider on both axes because the orientation is GRID.
        binding.rvBillTemplate.grid(2).divider {
            orientation = DividerOrientation.GRID
            setDivider(12.dimenDp)
        }.setup {
            addType<XPrintTemplate>(R.layout.item_label_template)
            onBind {
                val item = getModel<XPrintTemplate>()
                val itemBinding = getBinding<ItemLabelTemplateBinding>()

                // 渲染边框颜色, 根据是否为已选择模板设置不同边框
                val layoutParams = itemBinding.llContent.layoutParams as ConstraintLayout.LayoutParams
                // A status of "1" marks the enabled template: blue stroke, 3dp start margin and
                // the check icon. The else branch has to undo all three, because recycled item
                // views keep whatever the previous model set.
                if (item.templatePrintStatus == "1") {
                    itemBinding.llContent.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_stroke_157cf6_shape_f4f6f9_4)
                    layoutParams.marginStart = 3.dimenDp
                    itemBinding.ivSelect.show()
                } else {
                    itemBinding.llContent.setBackgroundResource(cn.pelvidor.lib.uikit.R.drawable.uikit_stroke_d0d9e8_shape_f4f6f9_4)
                    layoutParams.marginStart = 0
                    itemBinding.ivSelect.gone()
                }

                // 加载示例图片
                itemBinding.ivExampleImg.apply {
                    // 创建一个视图
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        // The layout is inflated with a null parent, so nothing measures it
                        // automatically; it is measured and laid out by hand below. Each bind
                        // starts a new coroutine in the view lifecycle scope on the main thread,
                        // since inflating and drawing views must happen on the UI thread.
                        val view = LayoutInflater.from(context).inflate(R.layout.layout_bill_template, null)
                        val binding = LayoutBillTemplateBinding.bind(view)
                        val viewReceiptTemplate = binding.viewReceiptTemplate

                        // 模板配置
                        viewReceiptTemplate.applyConfig(item)

                        // 布局视图
                        val expectedWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            300f,
                            resources.displayMetrics
                        ).toInt()

                        // The width is fixed at 300dp converted to pixels; at density 2.0 that is
                        // 600px. The UNSPECIFIED height lets the view take its full content
                        // height, so a longer template gives a taller bitmap.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(expectedWidth, View.MeasureSpec.EXACTLY)
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        view.measure(widthSpec, heightSpec)
                        // layout must run before draw, otherwise the children have no positions
                        // and the bitmap stays blank.
                        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

                        // capture
                        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                        // The canvas writes into the bitmap, so view.draw below renders the whole
                        // template into it at the measured size.
                        val canvas = Canvas(bitmap)
                        // and draw the view on the canvas
                        view.draw(canvas)

                        // The bitmap is loaded into the example image through
                        // TopCropTransformation, and Glide.with uses the image view's own context.
                        Glide.with(context)
                            .load(bitmap)
                            .transform(TopCropTransformation())
                            .into(this@apply)
                    }
                }
                // Assigning the layout params back after changing the margin is what makes the new
                // margin take effect. This line runs synchronously in onBind, not inside the
                // coroutine.
                itemBinding.llContent.layoutParams = layoutParams

                // 默认标签
                itemBinding.tvDefault.isVisible = item.defaultType == "2"

                itemBinding.tvTemplateName.text = item.templateName
            }

            // 点击预览模板
            onClick(R.id.tv_preview, R.id.iv_example_img) {
                // position is the adapter position of the clicked holder, so the tapped card's
                // model is read.
                val item = adapter.getModel<XPrintTemplate>(position)
                goPreview(item)
            }

            // 点击更多操作
            onClick(R.id.tv_operation) {
                val item = adapter.getModel<XPrintTemplate>(position)
                // The callback gets the template id only when the dialog's set-template action
                // fires. A null id does nothing.
                goOperation(item) {
                    if (it != null) {
                        // 当前模板被设置为启用
                        queryTemplatePrintApply(it)
                    }
                }
            }

        }.models = mutableListOf()

    }

    override fun initListener() {
        // Initial request for the template list.
        viewModel.loadAllTemplate()

        // Runs on each new templateList value, and each run asks the view model to load again with
        // true. A null list becomes a size of 0. The second argument of notifyItemChanged is a
        // payload for item 0, not an item count.
        viewModel.onEach(TemplateListState::templateList) { data ->
            viewModel.loadAllTemplate(true)
            // 更新
            binding.rvBillTemplate.bindingAdapter.apply {
                models = data
                notifyItemChanged(0, data?.size ?: 0)
            }
        }

        // Shows or hides the loading indicator to match the state flag.
        viewModel.onEach(TemplateListState::isLoading) { loading ->
            loading(loading)
        }

    }

    /**
     * Only calls super; no refresh happens on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Forwards the id to the view model, which handles enabling the template.
     */
    fun queryTemplatePrintApply(templateId: String) {
        logD("启用模板 -------------> id = $templateId")
        viewModel.queryTemplatePrintApply(templateId)
    }

    /**
     * The preview is always opened with the CASHIER_TICKET type, whatever the template's own type
     * is. A null template is passed through as is.
     */
    fun goPreview(theTemplateToPreview: XPrintTemplate? = null) {
        logI("goPreview type = ${theTemplateToPreview?.templateType}, name = ${theTemplateToPreview?.templateName}")
        logI("goPreview ${theTemplateToPreview.toGsonString()}")
        TemplatePreviewActivity.start(requireContext(), TemplateType.CASHIER_TICKET, theTemplateToPreview)
    }

    /**
     * A null model returns without showing the dialog.
     */
    fun goOperation(model: XPrintTemplate?, block: ((String?) -> Unit)? = null) {
        if (model == null) return
        logI("goOperation type = ${model.templateType}, name = ${model.templateName}")
        // The dialog is shown on the child fragment manager and allows state loss, so it can still
        // open after the fragment's state has been saved.
        val dialog = TemplateOperationDialog.newInstance()
        dialog.apply {
            currentTemplateName = model.templateName
            // Set-template is offered only when the template is not already enabled, and try-print
            // only for cashier tickets.
            showSetTemplate = model.templatePrintStatus != "1" // 未启用才展示
            showTryPrint = model.templateType == TemplateType.CASHIER_TICKET.value // 只有小票展示
            // Hands the id to the caller's block first, then shows the success toast.
            onSetTemplateClick = {
                block?.invoke(model.id)
                this@BillTemplateFragment.toastBlackWithIcon("模板设置成功", null, null, 3)
                logI("onSetTemplateClick, name = ${model.templateName}")
            }
            onTryPrintClick = {
                if (model.templateType == TemplateType.CASHIER_TICKET.value) {
                    logI("onTryPrintClick, name = ${model.templateName}")

                    // The template content is parsed from the model; when it comes back null,
                    // nothing is printed.
                    val resp = model.contentData()

                    if (resp != null) {
                        logI("rawTemplateData, content: ${Gson().toJson(resp)}")
                        // Sends the parsed template content as a test receipt print.
                        resp.testReceiptPrint()
                    }

                }
            }
        }.showAllowingStateLoss(childFragmentManager)
    }
}

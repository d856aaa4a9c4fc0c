/*
 * Previews a print template and, for the cashier ticket type, offers a test print. start passes
 * the type and the template as optional extras, which are read back through argsOrNull, so either
 * may be null. On entry the screen raises a capped preview counter that controls a slide hint. It
 * then renders the template in a lifecycle coroutine. The hint is hidden once the user drags the
 * preview.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine.template

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.db.entity.TemplateType
import cn.pelvidor.cashier.retail.pkg.db.entity.XPrintTemplate
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.printer.tickets.testReceiptPrint
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.gone
import kotlinx.coroutines.launch
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityTemplatePreviewBinding

class TemplatePreviewActivity : BaseBindingActivity<ActivityTemplatePreviewBinding>() {

    private val templateType: TemplateType? by argsOrNull(TEMPLATE_TYPE)
    private val theTemplateToPreview: XPrintTemplate? by argsOrNull(THE_TEMPLATE_TO_PREVIEW)

    companion object {
        const val TEMPLATE_TYPE = "TEMPLATE_TYPE"
        const val THE_TEMPLATE_TO_PREVIEW = "THE_TEMPLATE_TO_PREVIEW"
        fun start(
            context: Context, templateType: TemplateType?,
            theTemplateToPreview: XPrintTemplate?
        ) {
            val intent = Intent(context, TemplatePreviewActivity::class.java)
            val args = Bundle().apply {
                // A null argument is left out of the bundle, so argsOrNull yields null for it.
                templateType?.let { addArgs(it, TEMPLATE_TYPE) }
                theTemplateToPreview?.let { addArgs(it, THE_TEMPLATE_TO_PREVIEW) }
            }
            intent.putExtras(args)
            context.startActivity(intent)
        }
    }


    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        // Counts previews up to a cap of 3. Starting from 0, the third open sets it to 3, and it
        // stays there.
        if (XCache.previewTimes < 3) XCache.previewTimes ++ else XCache.previewTimes = 3
        binding.toolbar.setOnLeftClickListener { finish() }
        // Only the cashier ticket type reveals the bill layout and gets a description; any other
        // or missing type leaves the text empty.
        binding.tvTemplateDesc.text = when (templateType) {
            TemplateType.CASHIER_TICKET -> {
                binding.includeBillTemplate.llBillTemplate.isVisible = true
                "小票模板-结账单 58mm"
            }
            else -> {
                ""
            }
        }

        // Runs in lifecycleScope, so this work is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            binding.includeBillTemplate.viewReceiptTemplate.applyConfig(theTemplateToPreview)
        }

        binding.llSlide.apply {
            // The counter is checked after the increment, so when it starts from 0 the hint shows
            // only on the first two opens.
            isVisible = templateType == TemplateType.CASHIER_TICKET && XCache.previewTimes < 3
        }
        binding.includeBillTemplate.viewReceiptTemplate.setOnTouchListener { _, event ->
            when (event.action) {
                // Consuming DOWN lets the view keep receiving the MOVE events that hide the hint.
                MotionEvent.ACTION_DOWN -> {
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    binding.llSlide.gone()
                    true
                }

                else -> {
                    false
                }
            }
        }

        binding.tvTestPrint.isVisible = when (templateType) {
            TemplateType.CASHIER_TICKET -> true
            else -> false
        }

        binding.tvTestPrint.setOnClickListener {
            logI("testPrint type = $templateType")
            // Nothing is printed when no template was passed or when contentData returns null.
            theTemplateToPreview?.contentData()?.let { printer ->
               printer.testReceiptPrint()
            }
        }
    }

}

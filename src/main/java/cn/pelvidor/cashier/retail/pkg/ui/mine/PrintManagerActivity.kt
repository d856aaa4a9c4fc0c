/*
 * Settings screen linking to printer management and ticket templates. Each onResume reads the
 * bound printers from WidgetService and rewrites the printer row's subtitle and colour. It also
 * shows or hides the template row's tag from XCache.isShowHomeNewTag, so returning from either
 * linked screen refreshes both rows.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityPrintManagerBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.mine.template.TicketTemplateActivity
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.uikit.R
import cn.pelvidor.widget.export.WidgetService
import com.blankj.utilcode.util.ColorUtils
import com.therouter.TheRouter
import kotlinx.coroutines.launch

class PrintManagerActivity : BaseBindingActivity<ActivityPrintManagerBinding>() {
    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.toolbar.setOnLeftClickListener { finish() }

        binding.soDyjgl.setOnClickListener {
            // The printer screen is opened through the router by path rather than by class.
            TheRouter.build("http://cn.pelvidor.cashier.widget.ui/PrinterManagerActivity").navigation(this)
        }
        binding.soPjmb.setOnClickListener {
            // Cleared before navigating so the tag is gone when onResume runs on return.
            XCache.isShowHomeNewTag = false
            startActivity(Intent(this, TicketTemplateActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val boundPrinters = WidgetService.instance.getAllPrinters()
            val boundPrinterCount = boundPrinters.size
            // For example, three printers show 共3台 in the darker colour, and zero shows 去绑定 in
            // grey.
            if (boundPrinterCount > 0) {
                binding.soDyjgl.setSccondTitle("共${boundPrinterCount}台")
                binding.soDyjgl.setSecondTitleColor(ColorUtils.getColor(R.color.uikit_333333))
            } else {
                binding.soDyjgl.setSccondTitle("去绑定")
                binding.soDyjgl.setSecondTitleColor(ColorUtils.getColor(R.color.uikit_black_999999))
            }

            // Passing null removes the tag.
            binding.soPjmb.setTitleTag(if (XCache.isShowHomeNewTag) "新功能" else null)
        }
    }
}

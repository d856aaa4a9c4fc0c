/*
 * Builds the printer management screen. It sets a bold title, a back arrow that finishes the
 * activity, and a right-hand label that broadcasts Refresh(true) when tapped. It then hosts
 * PrinterManageFragment in the container.
 */
package cn.pelvidor.cashier.widget.printer.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.fragment.app.commit

import cn.telveza.lcpos.template.pkg.databinding.ActivityPrinterManageBinding
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.string

import cn.pelvidor.lib.common.router.TheRouterPath

import com.blankj.utilcode.util.ColorUtils
import com.therouter.router.Route
import com.drake.channel.sendEvent

/**
 * 说明：打印机管理界面
 */
@Route(path = TheRouterPath.PRINTER_MANAGER_ACTIVITY)
class PrinterManagerActivity : BaseBindingActivity<ActivityPrinterManageBinding>() {

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.includePrinterManageTitle.tvTitle.apply {
            text = string(R.string.common_printer_manage)
            setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_b3000000))
            setTypeface(null, Typeface.BOLD)
        }
        binding.includePrinterManageTitle.ivBack.apply {
            setImageResource(cn.pelvidor.lib.uikit.R.drawable.uikit_icon_back)
            setOnClickListener {
                finish()
            }
        }

        // show() makes the right-hand title slot visible before it is turned into the refresh
        // button.
        binding.includePrinterManageTitle.tvRight.apply {
            show()
            text = string(R.string.common_refresh)
            setTextColor(ColorUtils.getColor(cn.pelvidor.lib.uikit.R.color.uikit_b3000000))
            setTypeface(null, Typeface.BOLD)
            setOnClickListener {
                // The activity keeps no reference to the fragment, so refresh goes out over the
                // Channel event bus without a tag, and any subscriber to Refresh reacts to it.
                sendEvent(Refresh(true))
            }
        }
        // replace swaps out any fragment already in the container, so running again after
        // recreation does not stack a second PrinterManageFragment on top.
        supportFragmentManager.commit {
            replace(cn.telveza.lcpos.template.pkg.R.id.fl_container, PrinterManageFragment())
        }
    }
}

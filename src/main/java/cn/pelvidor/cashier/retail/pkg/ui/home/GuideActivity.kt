/*
 * Shows a guide page about scanning barcodes straight into checkout, opened through start with any
 * Context. loadData makes the back arrow finish the page and builds both texts with SpanUtils.
 */
package cn.pelvidor.cashier.retail.pkg.ui.home

import android.content.Context
import android.content.Intent
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityGuideBinding
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.utils.BuildFlavor
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, GuideActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun loadData() {
        super.loadData()
        binding.apply {
            ivBack.setOnClickListener {
                finish()
            }
            // SpanUtils colors only the segment appended just before setForegroundColor, so just
            // the first title phrase is highlighted.
            SpanUtils.with(tvTitle)
                .append("盲扫直达").setForegroundColor(ColorUtils.getColor(R.color.uikit_main))
                .append("·高效收银")
                .create()
            // Here the highlighted segment is the scanner recommendation, whose wording
            // isPelviDor() chooses.
            SpanUtils.with(tvDesc)
                .append("为保证更好的收银体验，您可以联系客户经理或客服购买")
                .append("${if (BuildFlavor.isPelviDor()) "扫呗专用扫码枪。" else "专用扫码枪。"}")
                .setForegroundColor(ColorUtils.getColor(R.color.uikit_main))
                .create()
        }
    }
}

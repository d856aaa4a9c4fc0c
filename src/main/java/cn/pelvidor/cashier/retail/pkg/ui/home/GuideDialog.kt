/*
 * Centered dialog saying that goods can be added on the home screen by scanning barcodes, with a
 * highlighted link that closes it and opens GuideActivity. initView attaches the click handlers
 * and loadData builds the description spans.
 */
package cn.pelvidor.cashier.retail.pkg.ui.home

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogGuideBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

class GuideDialog : BaseBindingDialogFragment<DialogGuideBinding>() {
    companion object {
        fun newInstance(): GuideDialog = GuideDialog()
    }

    override fun gravity(): Int = Gravity.CENTER
    /**
     * Outside taps do not close it; only the confirm button or the description does.
     */
    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun initView() {
        binding.apply {
            btnConfirm.setOnClickListener {
                dismiss()
            }
            tvDesc.setOnClickListener {
                dismiss()
                GuideActivity.start(requireContext())
            }
        }
    }

    override fun loadData() {
        SpanUtils.with(binding.tvDesc)
            .append("在【首页】，可直接扫描商品条形码加购，快速开单收银，")
            .append("查看引导").setForegroundColor(ColorUtils.getColor(R.color.uikit_main))
            .create()
    }
}

/*
 * Fixed 500dp bottom sheet that shows an explanation of the shift indicators. Its only behaviour
 * is logging when it opens and when the close icon is tapped, then dismissing.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogShiftIndicatorDescriptionBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.dimenDp

class ShiftDescriptionDialog : BaseBindingDialogFragment<DialogShiftIndicatorDescriptionBinding>() {

    override fun gravity(): Int = Gravity.BOTTOM

    override fun height(): Int = 500.dimenDp

    override fun initView() {
        logI("ShiftDescriptionDialog 打开指标说明弹框")
        binding.ivClose.alphaWhenPress()
        binding.ivClose.setOnClickListener {
            logI("ShiftDescriptionDialog 关闭指标说明弹框")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Nothing is fetched here; the dialog only shows what its layout holds.
     */
    override fun loadData() {
    }

    companion object {

        fun newInstance() = ShiftDescriptionDialog()
    }
}

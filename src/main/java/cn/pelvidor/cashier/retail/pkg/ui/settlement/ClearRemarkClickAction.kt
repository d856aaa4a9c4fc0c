/*
 * Click handler that empties the remark text and hides its clear icon, so the icon is not left
 * showing over an empty remark.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityQuickCashBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.gone

internal class ClearRemarkClickAction(val binding: ActivityQuickCashBinding): (View) -> Unit {
    override fun invoke(it: View) {
        logD("[快速收银]-清空备注")
        binding.tvRemark.setText("")
        binding.ivRemarkClear.gone()
    }

}

/*
 * A click handler that ignores the clicked View. It empties the remark text and hides the remark
 * row in the settlement layout.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.gone

/**
 * 清除备注事件处理类。
 * 实现Function1接口，参数为View。
 */
internal class ClearRemarkAction(private val binding: ActivitySettlementHomeBinding) : (View) -> Unit {
    /**
     * 处理清除备注事件。
     * @param view View
     */
    override fun invoke(view: View) { // 清空备注
        logD("[结算]-清空备注")
        // The text is emptied before hiding, so no old remark remains if the row is shown again.
        binding.tvRemark.setText("")
        binding.llRemark.gone()
    }
}

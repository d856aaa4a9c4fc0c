/*
 * Shows a centered 320dp dialog asking the cashier to confirm an offline payment, with the store
 * name, the formatted price and the local date and time. initView wires the buttons and builds the
 * styled warning text, and loadData fills the fields. Tapping llSure only runs callBack and never
 * dismisses, so the callback's owner must close the dialog. tvNo dismisses without calling back,
 * and the dialog reports false for cancel-on-touch-outside.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog

import android.view.Gravity
import cn.pelvidor.cashier.retail.pkg.databinding.DialogPayOfflineConfirmBinding
import cn.pelvidor.lib.base.BaseBindingDialogFragment
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.toNormalPrice
import cn.pelvidor.lib.common.extension.dimenDp
import cn.pelvidor.lib.common.extension.dimenSp
import cn.pelvidor.lib.common.extension.color
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.mmkv.InitCache
import com.blankj.utilcode.util.SpanUtils
import java.util.Calendar

class OfflineConfirmDialog(var price: String? = null, var callBack: (() -> Unit)? = null) : BaseBindingDialogFragment<DialogPayOfflineConfirmBinding>() {
    override fun initView() {
        binding.llSure.setOnClickListenerFilterFast {
            logD("点击了--确认已付款")
            callBack?.invoke()
        }
        binding.tvNo.setOnClickListenerFilterFast {
            logD("不确认")
            dismiss()
        }
        // SpanUtils applies each setter to the latest append, giving a 14sp sentence in
        // uikit_333333 followed by a bold 15sp warning in uikit_ff33b04.
        SpanUtils.with(binding.tvTips)
                .append("若顾客已付款可点击【确认已支付】").setForegroundColor(color(cn.pelvidor.lib.uikit.R.color.uikit_333333)).setFontSize(14.dimenSp.toInt())
                .append("若顾客未支付，您将承担资金损失责任").setBold().setFontSize(15.dimenSp.toInt()).setForegroundColor(color(cn.pelvidor.lib.uikit.R.color.uikit_ff33b04))
                .create()

    }

    override fun loadData() {
        binding.tvStoreName.text = InitCache.storeName
        binding.tvPrice.text = price.toNormalPrice()
        try{
            // The time is read once when loadData runs and is not refreshed afterwards.
            var cal = Calendar.getInstance()
            var year = cal.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so January's 0 becomes 1. The %02d padding shows hour
            // 9 as 09.
            var month = cal.get(Calendar.MONTH) + 1
            var day = cal.get(Calendar.DAY_OF_MONTH)
            var hour = cal.get(Calendar.HOUR_OF_DAY)
            var minute = cal.get(Calendar.MINUTE)
            var second = cal.get(Calendar.SECOND)
            binding.tvYear.text = String.format("%04d-%02d-%02d", year,month,day)
            binding.tvShi.text = String.format("%02d", hour)
            binding.tvFen.text = String.format("%02d", minute)
            binding.tvMiao.text = String.format("%02d", second)
        }catch (e:Exception){

        }
    }

    override fun width(): Int = (320).dimenDp

    override fun gravity(): Int = Gravity.CENTER

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }
}

/*
 * Collects a payment code and returns it to the caller as a ScanPayParams result. When
 * isOfScannerManager() is false and ScanUtil reports scanning available, a camera ScannerFragment
 * is hosted in fl_container; otherwise the light layout is shown. Codes can also arrive through
 * the delegated scanner controller's onScanResult, or be typed into InputPayCodeDialog. Each of
 * these three paths finishes with an OK result holding the code and a flag that is true when
 * combinePayList is non-empty. The same list fills the combine-pay RecyclerView.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.scan

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityScannerPayBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemScanCombinePayBinding
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.InputPayCodeDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.ScanPayParams
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.replaceFragment
import cn.pelvidor.lib.common.devices.isOfScannerManager
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.devices.scanner.ScannerFragment
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.setContractArgs
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.uikit.R as UikitR

import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.huawei.hms.hmsscankit.ScanUtil

class ScannerPayActivity : BaseBindingActivity<ActivityScannerPayBinding>(),
    IScannerController by ScannerControllerImpl() {

    /**
     * Filled from the launch arguments that ScannerPayContract.createIntent sets. It is null when
     * the caller passed no list, and then every returned ScanPayParams carries false.
     */
    private val combinePayList: List<CombinePayMode>? by argsOrNull()

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.includeTitle.apply {
            // A null or empty list gives the first title, and a non-empty list gives the second.
            tvTitle.text= if(combinePayList.isNullOrEmpty()) "扫一扫" else "组合支付"
            // Back only finishes and sets no result, so the contract sees a non-OK code and
            // returns null.
            ivBack.setOnClickListenerFilterFast {
                finish()
            }
        }
        binding.tvInputCode.setOnClickListenerFilterFast {
            InputPayCodeDialog().apply {
                // The typed code is returned exactly as the scan paths return theirs, so the
                // caller cannot tell the source apart.
                confirmCallback = {
                    finishActivityOk(Intent().setContractArgs(ScanPayParams(!combinePayList.isNullOrEmpty(),it)))
                }
            }.showAllowingStateLoss(supportFragmentManager)
        }
        // Only CombinePayMode is registered as an item type. The models start empty, and loadData
        // replaces them only when a list was passed.
        binding.rvCombinePay.linear().setup {
            addType<CombinePayMode>(R.layout.item_scan_combine_pay)
            onBind {
                val binding = getBinding<ItemScanCombinePayBinding>()
                val model = getModel<CombinePayMode>()
                binding.tvPayName.text=model.name
                binding.tvPayAmt.text=model.amount
            }
        }.models = arrayListOf()
    }

    override fun loadData() {
        super.loadData()
        val isOfScannerManager=isOfScannerManager()
        // Use the built-in camera scanner when no dedicated scanner device is present
        if(!isOfScannerManager&&ScanUtil.isScanAvailable(this)){
            showScannerLayout(false)
            // The fragment's callback receives the decoded code and ends the activity at once, so
            // only the first scan counts.
            replaceFragment(R.id.fl_container,ScannerFragment.newInstance(ScannerFragment.ScannerType.ScanPay){
                finishActivityOk(Intent().setContractArgs(ScanPayParams(!combinePayList.isNullOrEmpty(),it)))
            })
        }else{
            // The true branch of showScannerLayout is also the path taken when camera scanning is
            // unavailable.
            showScannerLayout(true)
        }
        // clCombinePay is shown only here. With no list it keeps whatever visibility the layout
        // gives it.
        if(!combinePayList.isNullOrEmpty()){
            binding.rvCombinePay.models=combinePayList
            binding.clCombinePay.show()
        }
    }
    override fun initListener() {
        super.initListener()
        // Hardware scan results come through the ScannerControllerImpl delegate, registered
        // against this activity.
        onScanResult(this){
            finishActivityOk(Intent().setContractArgs(ScanPayParams(!combinePayList.isNullOrEmpty(),it)))
        }
    }

    /**
     * false gives the camera overlay style: white text on a transparent title, an unrotated white
     * arrow, and llExample hidden. true gives dark text on white, a down arrow rotated 90 degrees,
     * and llExample shown.
     */
    private fun showScannerLayout(isQiang: Boolean){
        val binding=binding
        if (!isQiang) {
            binding.includeTitle.apply {
                tvTitle.setTextColor(ColorUtils.getColor(UikitR.color.uikit_white))
                ivBack.setImageResource(UikitR.drawable.uikit_icon_arrow_left_white_24)
                ivBack.rotation=0f
                clRoot.setBackgroundColor(ColorUtils.getColor(UikitR.color.uikit_transparent))
            }
            binding.tvInputCode.apply {
                setTextColor(ColorUtils.getColor(UikitR.color.uikit_white))
                setBackgroundColor(ColorUtils.getColor(UikitR.color.uikit_black))
            }
            binding.llExample.gone()
        } else {
            binding.includeTitle.apply {
                tvTitle.setTextColor(ColorUtils.getColor(UikitR.color.uikit_black_333333))
                ivBack.setImageResource(UikitR.drawable.uikit_icon_black_down_arrow)
                ivBack.rotation=90f
                clRoot.setBackgroundColor(ColorUtils.getColor(UikitR.color.uikit_white))
            }
            binding.tvInputCode.apply {
                setTextColor(ColorUtils.getColor(UikitR.color.uikit_333333))
                setBackgroundColor(ColorUtils.getColor(UikitR.color.uikit_white))
            }
            binding.llExample.show()
        }
    }
}

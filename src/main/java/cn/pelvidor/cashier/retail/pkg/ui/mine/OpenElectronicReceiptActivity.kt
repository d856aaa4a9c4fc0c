/*
 * Screen that turns on electronic receipts with one tap. The tap shows a loading indicator and
 * asks SettingViewModel to enable the feature. A true result is stored in XCache, confirmed with a
 * toast and closes the screen. observeData, started from viewCreated, feeds the view model's
 * loading state and toast messages back to the UI while the activity is started.
 */
package cn.pelvidor.cashier.retail.pkg.ui.mine

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityOpenElectronicReceiptBinding
import cn.pelvidor.cashier.retail.pkg.mmkv.XCache
import cn.pelvidor.cashier.retail.pkg.ui.mine.viewmodel.SettingViewModel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.toastBlack
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.launch

class OpenElectronicReceiptActivity :
    BaseBindingActivity<ActivityOpenElectronicReceiptBinding>() {

    private val viewModel: SettingViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.toolbar.setOnLeftClickListener { finish() }
        binding.tvOpen.setOnClickListener {
            // The result callback never clears this indicator, so hiding it depends on
            // loadingState collected in observeData.
            loading(true)
            viewModel.openElectronicReceipt(true, true) {
                // Only a true result acts here; on false the screen stays open.
                if (it) {
                    XCache.isOpenElectronicReceipt = true
                    toastBlack(StringUtils.getString(R.string.txt_dzxp_open_success))
                    finishActivityOk()
                }
            }
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        super.viewCreated(savedInstanceState)
        observeData()
    }

    private fun observeData() {
        viewModel
        launchWhenStarted {
            launch { viewModel.loadingState.collect { loading(it) } }
            launch { viewModel.toastFlow.collect { toastBlack(it) } }
        }
    }
}

/*
 * Shows and resolves the outcome of one payment attempt described by pay data passed in as JSON,
 * plus an optional scanned barcode. At load time the first flow entry picks the path: barcode mode
 * starts a scan payment through the member pay view model, and QR mode with terminal time and
 * trace starts a query through the result view model and offers an offline-order option. Results
 * from the payResult live data drive showPayResult. Success applies the result to the flow, and
 * failure offers a retry that returns RESULT_OK to the caller. Cancel and back both pass through a
 * confirmation dialog.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityPayResultQueryBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberPayViewModel
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.OfflineConfirmDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel.QueryPayResultViewModel
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.launchWhenStarted
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.network.terminalTime
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.speech.SpeechManager
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.drake.net.utils.scopeLife
import com.google.gson.reflect.TypeToken
import com.therouter.router.gson
import kotlinx.coroutines.launch

class PayResultQueryActivity : BaseBindingActivity<ActivityPayResultQueryBinding>() {
    companion object {
        private const val BARCODE = "barcode"
        private const val PAY_DATA = "pay_data"

        /**
         * Pay data goes in as a Gson string under PAY_DATA. The barcode is stored only when
         * non-null, so reading it back gives null when the caller gave none.
         */
        fun getIntent(context: Context, payData: PrePayFlowAndDiscountBean, barcode: String? = null): Intent {
            val intent = Intent(context, PayResultQueryActivity::class.java)
            val bundle = Bundle()
            bundle.addArgs(payData.toGsonString().orEmpty(), PAY_DATA)
            if (barcode != null) {
                bundle.addArgs(barcode, BARCODE)
            }
            intent.putExtras(bundle)
            return intent
        }
    }

    val barcode: String? by argsOrNull(BARCODE)
    private val payDataJson: String by args(PAY_DATA)

    /**
     * Parsed lazily on first access and nullable, so every later use goes through safe calls.
     */
    val payData: PrePayFlowAndDiscountBean? by lazy {
        gson.fromJson(payDataJson, object : TypeToken<PrePayFlowAndDiscountBean>() {}.type)
    }
    val viewModel: QueryPayResultViewModel by viewModels()
    val memberPayViewModel: MemberPayViewModel by viewModels()

    var confirmDialog: OfflineConfirmDialog? = null
    /**
     * While true, showPayResult ignores a success result and only logs it.
     */
    var isCancelled = false

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.includeTitle.apply {
            tvTitle.text = payData?.flowList?.firstOrNull()?.name
            tvTitle.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
            ivBack.setImageResource(R.drawable.uikit_icon_black_down_arrow)
            ivBack.rotation = 90f
            ivBack.setOnClickListener {
                finish()
            }
            // The arrow is set up but then hidden, so the user leaves through the cancel button or
            // through back, which onBackPressed routes to cancel.
            ivBack.gone()
        }
        binding.tvAddErrorOrder.setOnClickListenerFilterFast {
            logD("点击了-顾客已支付，收为离线订单")
            SpeechManager.offlineOrder()
            // The confirm dialog shows the order total, or "0" when the total fee is missing.
            confirmDialog = OfflineConfirmDialog(payData?.totalFee ?: "0") {
                offlineOrderConfirm(this@PayResultQueryActivity, binding)
            }
            confirmDialog?.show(supportFragmentManager)
        }
        binding.tvCancel.setOnClickListenerFilterFast {
            logD("----点击了取消收款")
            cancelPayConfirmDialog {
                cancelPayAction(this@PayResultQueryActivity)
            }
        }
        binding.tvConfirm.setOnClickListenerFilterFast {
            logD("----点击了重新收款")
            // The is_retry extra carries the pay mode of the first flow entry, so the caller knows
            // which method to retry. The extra is null when there is no flow entry.
            setResult(RESULT_OK, Intent().apply {
                putExtra("is_retry", payData?.flowList?.firstOrNull()?.mode)
            })
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // Only the first flow entry decides which payment path runs. With no entries, neither path
        // starts, but the observers below are still registered.
        payData?.flowList?.firstOrNull()?.let { bean ->
            if (bean.mode == PayMode.BARCODE) {
                // This check makes the barcode!! in scanUnionPay safe to reach. With an empty
                // barcode or no total fee, nothing is started for barcode mode.
                if (!barcode.isNullOrEmpty() && !payData?.totalFee.isNullOrEmpty()) {
                    scanUnionPay()
                }
            }
            // Both identifiers must be non-empty before a query makes sense. The offline-order row
            // is shown only on this path.
            if (bean.mode == PayMode.QR && bean.terminalTime.isNotEmpty() && bean.terminalTrace.isNotEmpty()) {
                binding.llOfflineOrder.show()
                viewModel.queryPay(bean.terminalTime, bean.terminalTrace)
            }
        }
        viewModel.payResult.observe(this) { result ->
            showPayResult(result)
        }
        // Four collectors run concurrently inside launchWhenStarted.
        launchWhenStarted {
            launch { observeMemberPayLoadingState() }
            launch { observeLoadingState() }
            launch { observeMemberPayEvents() }
            launch { collectPayResultEvents() }
        }
    }

    private fun scanUnionPay() {
        lifecycleScope.launch {
            // A new trace and time are made for every scan. They are copied onto the result view
            // model, so it holds the same identifiers as the payment request.
            val terminalTrace = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
            val terminalTime = terminalTime()
            viewModel.terminalTrace = terminalTrace
            viewModel.terminalTime = terminalTime
            memberPayViewModel.executeScanUnionPay(
                payData,
                terminalTime,
                terminalTrace,
                barcode!!,
                ScanUnionPayResultCallback(this@PayResultQueryActivity),
                ScanUnionPayAction(this@PayResultQueryActivity),
                PayResultOutTradeNoSetter(this@PayResultQueryActivity)
            )
        }
    }

    /**
     * There are three outcomes. Success updates the screen and applies the result. Fail, or any
     * state that is neither fail nor paying, shows the error and a retry. A result that is still
     * paying leaves the screen unchanged.
     */
    private fun showPayResult(payResult: PayResult) {
        if (payResult.isSuccess()) {
            if (isCancelled) {
                logD("支付成功,但用户了关闭订单")
                return
            }
            binding.llPayResult.show()
            binding.ivPayState.setImageResource(R.drawable.uikit_icon_success)
            binding.tvPayState.text = "支付成功"
            payData?.apply {
                // A loading indicator is shown while applyPayResultToFlow runs in a coroutine
                // bound to this activity's lifecycle.
                loading(true)
                scopeLife {
                    applyPayResultToFlow(this@apply, payResult)
                }
            }
        } else if (payResult.isFail()) {
            binding.llPayResult.show()
            binding.ivPayState.setImageResource(R.drawable.uikit_icon_error)
            binding.tvPayState.text = "支付失败"
            binding.tvPayTips.text = payResult.errorMsg()
            showRetryPay()
        } else if (!payResult.isPaying()) {
            binding.llPayResult.show()
            binding.ivPayState.setImageResource(R.drawable.uikit_icon_error)
            binding.tvPayState.text = "支付失败"
            binding.tvPayTips.text = payResult.errorMsg()
            showRetryPay()
        }
    }

    /**
     * The retry button appears, and the cancel button label changes to "取消".
     */
    private fun showRetryPay() {
        binding.tvConfirm.show()
        binding.tvCancel.text = "取消"
    }

    /**
     * Cancelling first needs confirmation in the dialog. confirmCancel is handed to the confirm
     * handler, while the other button dismisses the dialog.
     */
    private fun cancelPayConfirmDialog(confirmCancel: () -> Unit) {
        NoticeDialog(
            "确认取消？",
            "取消收款后，请主动核实交易结果，避免造成漏单",
            "确认" to { cancelPayConfirmDialogConfirm(this, confirmCancel) },
            "取消" to { cancelPayConfirmDialogDismiss(this) }
        ).show(supportFragmentManager)
    }

    /**
     * Back never finishes the screen directly. It triggers the cancel button, so the same
     * confirmation dialog appears.
     */
    override fun onBackPressed() {
        binding.tvCancel.performClick()
    }
}

/*
 * Shows the outcome of a combined payment whose barcode portion is charged by scanning a bank
 * (UnionPay) code, and offers retry, cancel or record-as-offline actions. The launching screen
 * builds the intent with getIntent, which stores the pay data as JSON and the scanned barcode only
 * when present. On load, the barcode leg is charged through memberPayViewModel. Each PayResult the
 * charge produces is observed from viewModel.payResult and drawn by showPayResult. The isCancelled
 * and confirmDialog fields are the state shared with the separate action objects that receive this
 * activity.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.databinding.ActivityCombinePayResultQueryBinding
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
import cn.pelvidor.lib.common.network.terminalTime
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.speech.SpeechManager
import cn.pelvidor.lib.uikit.R
import com.blankj.utilcode.util.ColorUtils
import com.drake.net.utils.scopeLife
import com.google.gson.reflect.TypeToken
import com.therouter.router.gson
import kotlinx.coroutines.launch

class CombinePayResultQueryActivity : BaseBindingActivity<ActivityCombinePayResultQueryBinding>() {

    /**
     * Null when the intent carried no barcode, since getIntent adds this extra only for a non-null
     * barcode; loadData then skips the scan.
     */
    val barcode: String? by argsOrNull(BARCODE)
    private val payDataJson: String by args(PAY_DATA)

    /**
     * Parsed once, on first access, from the JSON written by getIntent.
     */
    val payData: PrePayFlowAndDiscountBean? by lazy {
        gson.fromJson<PrePayFlowAndDiscountBean>(
            payDataJson,
            object : TypeToken<PrePayFlowAndDiscountBean>() {}.type
        )
    }

    val viewModel: QueryPayResultViewModel by viewModels()

    val memberPayViewModel: MemberPayViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        super.initView(savedInstanceState, contentView)
        binding.includeTitle.tvTitle.text = "组合支付"
        binding.includeTitle.tvTitle.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
        binding.includeTitle.ivBack.setImageResource(R.drawable.uikit_icon_black_down_arrow)
        binding.includeTitle.ivBack.rotation = 90f
        binding.includeTitle.ivBack.setOnClickListener { finish() }
        // The back arrow is given a finish listener but then hidden, so the screen can only be
        // left through the bottom buttons.
        binding.includeTitle.ivBack.gone()

        // Records a customer who paid but whose result is unknown as an offline order. The dialog
        // shows the barcode leg's amount, or "0" when payData has no BARCODE flow.
        binding.tvAddErrorOrder.setOnClickListenerFilterFast {
            logD("点击了-顾客已支付，收为离线订单")
            SpeechManager.offlineOrder()
            val combinePayMode =
                payData?.flowList?.firstOrNull { it.pmSign == PayMode.BARCODE.pmSign }
            OfflineConfirmDialog(
                combinePayMode?.amount ?: "0"
            ) {
                binding.llPayResult.gone()
                OfflineOrderAction(this@CombinePayResultQueryActivity, binding)()
            }.apply {
                // Kept in confirmDialog so the action objects that receive this activity can reach
                // the open dialog.
                confirmDialog = this
                show(supportFragmentManager)
            }
        }

        binding.tvCancel.setOnClickListenerFilterFast {
            logD("点击了-取消收款")
            cancelPayConfirmDialog(CancelOrderAction(this))
        }

        // Retry returns RESULT_OK with is_retry set to PayMode.COMBINE, leaving the launching
        // screen to start payment again.
        binding.tvConfirm.setOnClickListenerFilterFast {
            logD("----点击了重新收款")
            Intent().apply {
                putExtra("is_retry", PayMode.COMBINE)
            }.let {
                setResult(Activity.RESULT_OK, it)
                finish()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        //根据条码 请求银行支付绑定条码
        payData?.flowList?.firstOrNull { it.pmSign == PayMode.BARCODE.pmSign }?.let {
            if (!barcode.isNullOrEmpty() && !it.amount.isNullOrEmpty()) {
                scanUnionPay(amount = it.amount)
            }
        }
        // Registered after the scan is started but before any result is posted, so results
        // delivered on the main thread are not missed.
        viewModel.payResult.observe(this) {
            showPayResult(it)
        }
        launchWhenStarted {
            loadData(this)
            launch { OfflineEventCollectAction(this@CombinePayResultQueryActivity)() }
        }
    }

    /**
     * When true, a later success result updates no UI and is only logged.
     */
    var isCancelled = false
    var confirmDialog: OfflineConfirmDialog? = null

    /**
     * Generates a new terminal trace and terminal time for each attempt. They are stored on
     * viewModel before the charge starts, and the three callbacks handle completion, querying
     * another pay path, and recording the member trade number.
     */
    private fun scanUnionPay(amount: String) {
        lifecycleScope.launch {
            val traceNo =
                IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
            val orderNo = terminalTime()
            viewModel.terminalTrace = traceNo
            viewModel.terminalTime = orderNo
            memberPayViewModel.executeScanUnionPay(
                payBean = payData,
                terminalTime = orderNo,
                terminalTrace = traceNo,
                authCode = barcode!!,
                onFinish = ScanUnionPayPostResult(this@CombinePayResultQueryActivity),
                onOtherPay = ScanUnionPayQuery(this@CombinePayResultQueryActivity, amount),
                onMemberTradeNo = ScanUnionPayOutTradeNoSetter(this@CombinePayResultQueryActivity)
            )
        }
    }

    /**
     * Success shows the success state, then, if payData is present, turns on loading and runs the
     * post-payment step in a lifecycle-bound scope. A paying result changes nothing, so the
     * current view stays. Any other result counts as failure and shows the error message with a
     * retry button.
     */
    private fun showPayResult(payResult: PayResult) {
        val binding = binding
        when {
            payResult.isSuccess() -> {
                if (isCancelled) {
                    logD("支付成功,但用户关闭订单")
                } else {
                    binding.llPayResult.show()
                    binding.ivPayState.setImageResource(R.drawable.uikit_icon_success)
                    binding.tvPayState.text = "支付成功"
                    payData?.let { data ->
                        loading(true)
                        scopeLife {
                            showPayResult(data, payResult)
                        }
                    }
                }
            }

            // 支付中
            payResult.isPaying() -> {}
            // 支付失败
            else -> {
                binding.llPayResult.show()
                binding.ivPayState.setImageResource(R.drawable.uikit_icon_error)
                binding.tvPayState.text = "支付失败"
                binding.tvPayTips.text = payResult.errorMsg()
                showRetryPay()
            }
        }
    }

    /**
     * Failure reveals the retry button and relabels the cancel button "取消".
     */
    private fun showRetryPay() {
        binding.tvConfirm.show()
        binding.tvCancel.text = "取消"
    }

    /**
     * Asks before cancelling. Confirming runs confirmCancel through CancelPayConfirmAction, and
     * the second button only closes the dialog.
     */
    private fun cancelPayConfirmDialog(confirmCancel: () -> Unit) {
        NoticeDialog(
            title = "确认取消？",
            content = "取消收款后，请主动核实交易结果，避免造成漏单",
            "确认" to { CancelPayConfirmAction(confirmCancel)(this) },
            "取消" to { DismissDialogAction()(this) }
        ).show(supportFragmentManager)
    }

    companion object {

        private const val BARCODE = "barcode"

        private const val PAY_DATA = "pay_data"

        fun getIntent(
            context: Context,
            payData: PrePayFlowAndDiscountBean,
            barcode: String? = null
        ): Intent {
            return Intent(context, CombinePayResultQueryActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        // A null JSON result is stored as an empty string, so the PAY_DATA extra
                        // is always present for the non-null args delegate.
                        addArgs(payData.toGsonString().orEmpty(), PAY_DATA)
                        barcode?.let { addArgs(barcode, BARCODE) }
                    }
                )
            }
        }
    }
}

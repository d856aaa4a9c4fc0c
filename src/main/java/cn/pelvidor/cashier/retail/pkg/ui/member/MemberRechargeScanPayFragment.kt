/*
 * Runs the scan-to-pay step of a member top-up and returns the result to the calling activity.
 * viewCreated creates a terminal trace and time, stores them in the view model and marks the
 * top-up as paying. loadData then subscribes to the loading, pay-response and query-response state
 * before calling goPay, which reads that trace and time back, so viewCreated must run first. A pay
 * response that is still paying starts a query with the same trace and time. Any settled response
 * goes to showPayResult, which either finishes the activity with the result or shows a failure
 * panel.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRechargePayResultQueryBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberRechargeViewModel
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.args
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.payTime
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.uikit.R
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ColorUtils
import com.drake.net.utils.scopeLife
import java.util.Date

/**
 * 会员充值 - 扫一扫界面
 *
 * 参数：
 * - BAR_CODE: 支付码（可选）
 * - TOTAL_FEE: 充值金额
 * - MEMBER_NO: 会员编号
 *
 * 返回: Activity.RESULT_OK + Bundle("PAY_DATA", MemberRechargeReturnData.toGsonString())
 */
class MemberRechargeScanPayFragment : BaseMviFragment<FragmentMemberRechargePayResultQueryBinding>() {

    /**
     * Optional: when it is null or empty, goPay sends no request and the screen stays in the
     * paying state.
     */
    private val barcode: String? by argsOrNull("BAR_CODE")
    private val totalFee: String by args("TOTAL_FEE")
    private val memberNo: String by args("MEMBER_NO")

    private val viewStateModel: MemberRechargeViewModel by fragmentViewModel()

    override fun viewCreated() {
        super.viewCreated()

        binding.run {
            includeTitle.run {
                clRoot.setBackgroundColor(ColorUtils.getColor(R.color.uikit_white))
                tvTitle.text = "扫一扫"
                tvTitle.setTextColor(ColorUtils.getColor(R.color.uikit_333333))
                ivBack.gone()
            }
            // The paying flag in state picks the cancel behaviour: a confirmation dialog while a
            // payment may be in flight, otherwise an immediate close.
            tvCancel.setOnClickListenerFilterFast {
                scopeLife {
                    val state = viewStateModel.awaitState()
                    val isPaying = state.isRechargePaying
                    if (isPaying) {
                        // 支付中状态，用户点击取消
                        logD("[MemberRecharge] 支付中，用户点击取消")
                        cancelPayConfirmDialog {
                            finishActivity()
                        }
                    } else {
                        // 支付流程已结束，直接关闭页面
                        logD("[MemberRecharge] 支付流程已结束，用户点击确定")
                        finishActivity()
                    }
                }
            }
            // These are made once per view and kept in state so that the pay request and any
            // follow-up query send the same trace and time.
            val terminalTrace = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
            val terminalTime = Date().payTime()
            viewStateModel.setMemberRechargeTerminalTrace(terminalTrace)
            viewStateModel.setMemberRechargeTerminalTime(terminalTime)
            // Set before any request is sent, so a cancel tapped during startup still asks for
            // confirmation.
            viewStateModel.setIsRechargePaying(true)
        }
    }

    override fun loadData() {
        super.loadData()

        viewStateModel.onEach(MemberRechargeState::loading) {
            binding.llLoading.visibility = if (it.show) View.VISIBLE else View.GONE
        }

        // 监听充值支付结果
        viewStateModel.onEach(MemberRechargeState::scanPayRechargeReturnData) {
            // Null is the state before any response arrives, so there is nothing to handle yet.
            if (it == null) return@onEach
            val terminalTrace = viewStateModel.awaitState().memberRechargeTerminalTrace
            val memberRechargeTerminalTime = viewStateModel.awaitState().memberRechargeTerminalTime
            // A response that is still paying carries no final outcome, so the trade number is
            // queried. An empty string is passed when the response has no trade number.
            if (it.isPaying()) {
                // 支付中，需要查询结果
                viewStateModel.memberRechargeQuery(it.tradeNo ?: "", memberRechargeTerminalTime, terminalTrace)
            } else {
                // 支付成功/失败，直接显示结果
                showPayResult(it)
            }
        }

        // 监听充值查询结果
        viewStateModel.onEach(MemberRechargeState::scanPayQueryRechargeReturnData) {
            // Query results that are still paying are ignored here, and this file does not issue
            // another query for them.
            if (it != null && !it.isPaying()) {
                // 查询到最终结果，显示支付结果
                showPayResult(it)
            }
        }

        // 发起扫码支付
        goPay()
    }

    /**
     * 发起扫码支付
     */
    private fun goPay() {
        scopeLife {
            // Both inputs are needed for the request. Returning here leaves the loading indicator
            // untouched.
            if (barcode.isNullOrEmpty() || totalFee.isEmpty()) return@scopeLife

            val terminalTrace = viewStateModel.awaitState().memberRechargeTerminalTrace
            val memberRechargeTerminalTime = viewStateModel.awaitState().memberRechargeTerminalTime

            logI("[MemberRecharge] 发起扫码充值: amount=$totalFee, barcode=$barcode, trace=$terminalTrace")

            viewStateModel.showLoading()
            viewStateModel.setIsRechargePaying(true)

            // barcode cannot be null here because of the guard above.
            viewStateModel.memberRechargeBarcodePay(totalFee, barcode!!, memberNo, memberRechargeTerminalTime, terminalTrace)
        }
    }

    /**
     * 显示支付结果
     */
    private fun showPayResult(payResult: MemberRechargeReturnData) {
        // Clearing the paying flag means a later tap on the cancel button (relabelled "确定" below)
        // closes the page without a dialog.
        viewStateModel.hideLoading()
        viewStateModel.setIsRechargePaying(false)

        logI("[MemberRecharge] 充值支付结果: success=${payResult.isSuccess()}, fail=${payResult.isFail()}")
        binding.tvCancel.text = "确定"
        // On success, the result is serialised to JSON under "PAY_DATA" (an empty string if
        // serialisation yields null) and returned with RESULT_OK. A failure and any other
        // non-paying status both show the same failure panel with the response's error message.
        if (payResult.isSuccess()) {
            // 支付成功，关闭Activity并返回结果
            binding.llPayResult.gone()
            val intent = Intent()
            val bundle = Bundle()
            bundle.addArgs(payResult.toGsonString().orEmpty(), "PAY_DATA")
            intent.putExtras(bundle)
            finishActivityOk(intent)
        } else if (payResult.isFail()) {
            binding.llPayResult.show()
            // 支付失败，显示失败信息
            binding.ivPayState.setImageResource(R.drawable.uikit_icon_error)
            binding.tvPayState.text = "支付失败"
            binding.tvPayTips.text = payResult.errorMsg()
        } else if (!payResult.isPaying()){
            binding.llPayResult.show()
            // 其他非支付中状态，按支付失败显示
            binding.ivPayState.setImageResource(R.drawable.uikit_icon_error)
            binding.tvPayState.text = "支付失败"
            binding.tvPayTips.text = payResult.errorMsg()
        }

    }

    /**
     * 显示取消支付确认弹窗
     */
    private fun cancelPayConfirmDialog(confirmCancel: () -> Unit) {
        // Confirm runs the passed callback, which finishes the activity here, and then dismisses
        // the dialog. The other button only dismisses it.
        val confirmDialog = NoticeDialog(
            "确认取消？",
            "取消收款后，请主动核实交易结果，避免造成漏单",
            "确认" to {
                logD("[MemberRecharge] 用户确认取消支付")
                confirmCancel.invoke()
                dismissRechargeFailDialogFirst(this)
            },
            "取消" to {
                dismissRechargeFailDialogSecond(this)
            }
        )
        // Shown through the child fragment manager, so the dialog is tied to this fragment.
        confirmDialog.show(childFragmentManager)
    }
}

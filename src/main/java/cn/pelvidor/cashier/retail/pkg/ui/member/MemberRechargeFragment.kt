/*
 * Runs the member top-up screen: it shows the member's name, masked phone, balance and points,
 * lists recharge rules and payment methods, and sends a recharge for the entered amount.
 * viewCreated wires the two selectable grids, the amount watcher and the buttons; loadData
 * subscribes to MemberRechargeViewModel state before firing the first queries. Confirming checks
 * the amount and the payment mode held in view model state. BARCODE goes through the scanner and
 * then MemberCommonActivity, whose JSON result comes back to a launcher. Every other mode calls
 * memberRechargeCashPay, whose result arrives through cashPayRechargeReturnData. Both success
 * paths update the cached member account and then share one success routine.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.toColorInt
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentMethodRepository
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberRechargeBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemMemberRechargeActionBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ItemSettlementPaymentListBinding
import cn.pelvidor.cashier.retail.pkg.ext.mode
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeAction
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberRechargeState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberRechargeViewModel
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessDialog
import cn.pelvidor.cashier.retail.pkg.ui.settlement.dialog.PaySuccessItem
import cn.pelvidor.cashier.retail.pkg.ui.settlement.scan.ScannerPayContract
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.R as commonR
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.buildSpanned
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import cn.pelvidor.lib.common.network.terminalTime
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.uikit.R as uR
import com.airbnb.mvrx.fragmentViewModel
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeLife
import com.google.gson.reflect.TypeToken
import com.therouter.router.gson
import java.math.BigDecimal

/**
 * 会员充值
 */
class MemberRechargeFragment : BaseMviFragment<FragmentMemberRechargeBinding>() {

    /**
     * Fragment-scoped MVI view model; the payment mode it holds in state, not the adapter's
     * checked item, decides whether confirmRecharge goes on.
     */
    internal val viewStateModel: MemberRechargeViewModel by fragmentViewModel()
    /**
     * Member number from the "MEMBER_NO" argument; it may be null, and the intent extras and the
     * cash request send it as "".
     */
    private val memberNo by argsOrNull<String>("MEMBER_NO")

    /**
     * 支付方式列表适配器
     */
    private var payWaysAdapter: BindingAdapter? = null


    override fun viewCreated() {
        super.viewCreated()

        binding.toolbar.setOnLeftClickListener {
            finishActivity()
        }
        // Recharge rule grid with two columns; singleMode lets at most one rule be checked at a
        // time.
        binding.rvRechargeAction.grid(2).divider {
            orientation = DividerOrientation.GRID
            setColor("#EDEDED".toColorInt())
            setDivider(6, true)
        }.setup {
            singleMode = true
            addType<MemberRechargeAction>(R.layout.item_member_recharge_action)
            onBind(MemberRechargeActionBinder)
            onClick(R.id.ll_content, MemberRechargeActionClickListener(this@MemberRechargeFragment, binding))
        }

        // 充值金额改变时更新选中的充值规则
        binding.etRechargeAmt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit sends the raw text to the view model, including "" when the field is
                // cleared, which also happens after a successful recharge.
                viewStateModel.setCheckMemberActionPosition(s.toString())
            }
        })

        // 支付方式列表
        payWaysAdapter = binding.rvPayWays.grid(2).divider {
            orientation = DividerOrientation.GRID
            setColor("#F2F2F2".toColorInt())
            setDivider(6, true)
        }.setup {
            singleMode = true
            addType<CombinePayMode>(R.layout.item_settlement_payment_list)
            onBind(MemberRechargePayModeBinder)
            // The checked-change listener gets both the adapter and this fragment.
            onChecked(MemberRechargePayModeChangeListener(this, this@MemberRechargeFragment))
            onClick(R.id.ll_root, MemberRechargePayModeClickListener(this))
        }

        // The print toggle starts from the persisted MemberCache flag, so the choice carries over
        // between recharges.
        binding.ivPrint.isSelected = MemberCache.isCheckedPrintRecharge
        binding.llPrintLayout.alphaWhenPress()
        binding.llPrintLayout.setOnClickListenerFilterFast {
            // The cache is flipped first and then mirrored to the icon; printRecord reads the
            // cache, not the icon.
            MemberCache.isCheckedPrintRecharge = binding.ivPrint.isSelected.not()
            binding.ivPrint.isSelected = MemberCache.isCheckedPrintRecharge
        }
        binding.tvConfirmRecharge.alphaWhenPress()
        binding.tvConfirmRecharge.setOnClickListenerFilterFast { confirmRecharge() }
    }

    /**
     * Subscriptions are registered before the three requests at the end, so their first results
     * are observed.
     */
    override fun loadData() {
        super.loadData()

        // common loading flow
        viewStateModel.onEach(MemberRechargeState::loading) { loadingState -> loading(loadingState.show, loadingState.msg ?: "加载中") }


        // 会员信息
        viewStateModel.onEach(MemberRechargeState::memberInfo) { memberInfo ->

            memberInfo ?: return@onEach

            // A null memberInfo is skipped above, so the fields keep their previous text until
            // data arrives.
            binding.run {
                tvNickName.text = memberInfo.nickName
                tvPhone.text = memberInfo.phone?.phoneDesensitization()
                // The balance is scaled by toBigDecimalWithScale and printed with toPlainString;
                // the part between the # marks is what buildSpanned receives to style.
                tvBalance.text = "储值余额：#¥${memberInfo.balance.toBigDecimalWithScale().toPlainString()}#".buildSpanned(uR.color.uikit_black, uR.color.uikit_black, false, true)
                tvScore.text = "会员积分：#${memberInfo.score}#".buildSpanned(uR.color.uikit_black, uR.color.uikit_black, false, true)
            }
        }

        // 充值规则
        viewStateModel.onEach(MemberRechargeState::memberRechargeRuleList) {
            // A null rule list is treated as empty, and an empty list hides both the grid and its
            // title.
            val list = it?.toMutableList() ?: mutableListOf()
            binding.rvRechargeAction.models = list
            binding.rvRechargeAction.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            binding.tvRechargeActionTitle.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }



        // 充值结果数据
        viewStateModel.onEach(MemberRechargeState::cashPayRechargeReturnData) {
            // Null means no recharge response yet and is ignored.
            it ?: return@onEach

            if (it.isRechargeSuccess) {
                val rechargeResult = it
                // 更新本地缓存会员余额
                CheckoutSessionManager.updateMemberAccounts(memberNo) {
                    memberWithRechargeResult(rechargeResult)(it)
                }

                // A CASH sign always shows the fixed CASH name; any other sign shows the name from
                // the response, or "" if that name is null.
                val payWay = if (it.pmSign == PayMode.CASH.pmSign) PayMode.CASH.payName else it.pmSignName

                rechargeSuccessDialogAndDoPrint(it.totalFee ?: "", payWay ?: "", it)

            } else {
                // A failed response shows its returnMsg, or "未知错误" when the message is null.
                logI("[MemberRecharge] 充值失败: ${it.returnMsg}")
                showMemberRechargeFailDialog(it.returnMsg)
            }
        }



        // 请求数据
        viewStateModel.queryMemberInfoLoginIn(memberNo)
        // Loads the recharge rules that fill rvRechargeAction.
        viewStateModel.queryMemberRechargeRule()
        // Fills the payment grid; this does not wait for the two queries above.
        loadPayModeList()
    }

    /**
     * 加载支付方式列表
     */
    private fun loadPayModeList() {
        // scopeLife ties the coroutine to the fragment's lifecycle.
        scopeLife {

            val models = mutableListOf<CombinePayMode>()
            // 获取本地支持的支付方式
            PaymentMethodRepository.getPayModel().map {
                // Each locally supported payment model becomes a CombinePayMode with its mode,
                // display name and sign.
                CombinePayMode(it.mode(), it.pmName, pmSign = it.pmSign)
            }.filterNot {
                // MEMBER, QR and SHARE modes are dropped, and BARCODE is also dropped when isN8()
                // is true.
                arrayOf(
                    PayMode.MEMBER, //会员支付
                    PayMode.QR, //二维码支付
                    PayMode.SHARE //分摊
                ).contains(it.mode) ||
                        (it.pmSign == PayMode.BARCODE.pmSign && isN8())
            }.apply(models::addAll)

            logI("[MemberRecharge] 加载支付方式: size=${models.size}")
            binding.rvPayWays.models = models

            // 默认选中扫码支付，如果没有则不选中
            val defaultIndex = models.indexOfFirst { it.mode == PayMode.BARCODE }
            // For models [CASH, BARCODE] index 1 is checked; if BARCODE was filtered out, nothing
            // is pre-checked.
            if (defaultIndex != -1) {
                payWaysAdapter?.setChecked(defaultIndex, true)
            }
        }
    }

    /**
     * 扫码支付
     */
    private fun goRechargeScanPay(barcode: String?) {
        // MemberCommonActivity opens in RECHARGE_SCAN_PAY mode with the typed amount, the member
        // number and the scanned code, using "" for a null value.
        val intent = MemberCommonActivity.intent(requireContext(), Bundle().apply {
            addArgs(binding.etRechargeAmt.textStr(), "TOTAL_FEE")
            addArgs(memberNo ?: "", "MEMBER_NO")
            addArgs(barcode.orEmpty(), "BAR_CODE")
            addArgs(MemberPageType.RECHARGE_SCAN_PAY.type, "PAGE_TYPE")
        })
        // The payment outcome comes back to rechargePayResultQueryLauncher as a "PAY_DATA" JSON
        // extra.
        rechargePayResultQueryLauncher.launch(intent)
    }

    /***扫码充值支付结果*/
    private val rechargePayResultQueryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only RESULT_OK with a non-empty PAY_DATA is handled; a cancel, or a response where
        // isSuccess() is false, leaves the screen unchanged with no dialog.
        if (it.resultCode == Activity.RESULT_OK) {
            val result = it.data?.getStringExtra("PAY_DATA")
            if (!result.isNullOrEmpty()) {
                val returnData: MemberRechargeReturnData = gson.fromJson(result, object : TypeToken<MemberRechargeReturnData>() {}.type)
                logI("[MemberRecharge] 扫码充值返回: amount=${returnData.actualAmt}, result=$result")
                if (returnData.isSuccess()) {
                    try {
                        // 更新本地缓存会员余额
                        CheckoutSessionManager.updateMemberAccounts(memberNo) {
                            memberWithPayResultBalance(returnData)(it)
                        }
                        // The amount falls back to "0" when actualAmt is null, and the payment
                        // label is the common scan-pay string.
                        rechargeSuccessDialogAndDoPrint(returnData.actualAmt ?: "0", string(commonR.string.common_saomazhifu), returnData)
                    } catch (e: Exception) {
                        logI("[MemberRecharge] 扫码充值处理异常: ${e.errMsg()}")
                        showMemberRechargeFailDialog(e.errMsg())
                    }
                }
            }
        }
    }

    /**
     * A null scanner result is ignored, and a combined-pay scan is ignored too, so only a plain
     * barcode result goes on to payment.
     */
    private val scanLauncher = registerForActivityResult(ScannerPayContract()){
        it?.let { param ->
            if (!param.isCombinePay) {
                goRechargeScanPay(param.barcode)
            }
        }
    }

    /**
     * 确认充值
     */
    private fun confirmRecharge() {
        // Runs in scopeLife because awaitState suspends.
        scopeLife {

            // 充值金额校验
            val rechargeAmt = binding.etRechargeAmt.textStr()

            // Both "" and amounts such as "0" or "-5" are rejected before any payment starts.
            if (rechargeAmt.isEmpty() || rechargeAmt.toSafeBigDecimal() <= BigDecimal.ZERO) {
                toastBlack(binding.string(commonR.string.common_qingshuruczje))
                return@scopeLife
            }

            // 支付方式校验
            val payWayMode = viewStateModel.awaitState().selectRechargePayWayMode
            // The mode is read from the view model state, so a checked grid item that has not
            // reached the state still counts as no selection.
            if (payWayMode == null) {
                toastBlack("请选择支付方式~")
                return@scopeLife
            }

            logI("[MemberRecharge] 确认充值: amount=$rechargeAmt, payWay=$payWayMode")

            // Only BARCODE takes the scan path; every other mode, including card-like ones, is
            // sent through checkCashPay.
            val isScanPay = payWayMode == PayMode.BARCODE
            logI("[MemberRecharge] 开始充值: isScan=$isScanPay, isPrint=${binding.ivPrint.isSelected}")
            if (isScanPay) {
                // 调起扫码界面
                scanLauncher.launch(null)
            } else {

                checkCashPay(rechargeAmt)
            }
        }

    }

    /**
     * 现金支付
     */
    private fun checkCashPay(rechargeAmt: String) {
        logI("[MemberRecharge] 发起现金充值: amount=$rechargeAmt")
        // Each request gets a new terminal trace number and a timestamp, so a second confirm sends
        // a separate request.
        val traceNo = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
        val terminalTime = terminalTime()
        val checkedModels = payWaysAdapter?.getCheckedModels<CombinePayMode>()
        // With no checked model the request falls back to CASH; otherwise the first checked model
        // is used, and singleMode allows only one.
        val pair = if (checkedModels.isNullOrEmpty()) {
            Pair(PayMode.CASH.pmSign, PayMode.CASH.payName)
        } else {
            Pair(checkedModels.first().pmSign, checkedModels.first().name)
        }

        val pmSign = pair.first
        val pmSignName = pair.second
        logI("[MemberRecharge] 现金充值参数: pmSign=$pmSign, pmSignName=$pmSignName")
        // The result is not returned here; it arrives later through the cashPayRechargeReturnData
        // subscription in loadData.
        viewStateModel.memberRechargeCashPay(rechargeAmt, pmSign, pmSignName, memberNo ?: "", terminalTime, traceNo)
    }

    /**
     * 充值失败 提示
     */
    private fun showMemberRechargeFailDialog(failMsg: String?) =
        NoticeDialog("充值失败", failMsg ?: "未知错误",
            "确定" to {},
            "取消" to {}).show(childFragmentManager)

    // =============================================== 充值成功后续回调处理流程
    /**
     * 充值成功 回调:
     *  1. 查询会员余额
     *  2. 弹出充值成功弹框
     *  3. 小票打印流程
     *
     */
    private fun rechargeSuccessDialogAndDoPrint(succInfoMoney: String, payTypeName: String, result: MemberRechargeReturnData) {
            // The cash and scan paths share these steps: re-query the member, clear the amount and
            // rule, broadcast changes, show the dialog, then print.
            logI("[MemberRecharge] 充值成功处理: amount=$succInfoMoney, payWay=$payTypeName")
            // 充值成功，重新查询余额
            viewStateModel.queryMemberInfoLoginIn(memberNo)

            // 重置，清空输入金额和充值规则
            binding.etRechargeAmt.setText(null)
            // Runs after the amount is cleared, whose text watcher has already sent "" to the view
            // model.
            viewStateModel.resetCheckMemberAction()
            // Member-related listeners elsewhere in the app receive the change as a channel event.
            sendEvent(AppEvent.MemberInfoChangeEvent())
            // Carries the member number so receivers can tell which member's balance and points
            // changed.
            sendEvent(AppEvent.MemberBalanceAndScoreChangeEvent(memberNo))

            // 弹出充值成功弹框
            showPayTipsDialog(succInfoMoney, payTypeName)

            // 小票打印流程
            printRecord(result)

    }


    /***充值小票数据打印*/
    private fun printRecord(result: MemberRechargeReturnData) {
        // Printing depends only on the cached toggle, read when the recharge succeeds.
        logI("[MemberRecharge] 打印充值小票: result=$result")
        // 用户是否勾选充值小票打印
        if (MemberCache.isCheckedPrintRecharge) {
            logI("[MemberRecharge] 开始打印充值小票")
            scopeLife {
                // The package-level printRecord is named in full because the bare name would
                // resolve to this method and call it again.
                cn.pelvidor.cashier.retail.pkg.ui.member.printRecord(result)
            }
        } else {
            logI("[MemberRecharge] 用户未勾选打印，跳过打印")
        }
    }

    /**
     * 充值成功弹框
     */
    private fun showPayTipsDialog(succInfoMoney: String, payTypeName: String) {
        logI("[MemberRecharge] 显示充值成功弹框: amount=$succInfoMoney, payWay=$payTypeName")
        // The success dialog gets one item with the payment name and amount; the other two fields
        // are empty strings.
        val dataList = mutableListOf<PaySuccessItem>()
        dataList.add(PaySuccessItem(payTypeName,"", "", amount = succInfoMoney))

        // The dialog is shown on childFragmentManager, so it is tied to this fragment.
        val dialog = PaySuccessDialog.newInstance(dataList, true)
        // The back action only closes the dialog and stays on the recharge screen for a further
        // top-up.
        dialog.clickBack = {
            dialog.dismiss()
        }
        dialog.show(childFragmentManager)
    }
    // =============================================== 充值成功后续回调处理流程
}

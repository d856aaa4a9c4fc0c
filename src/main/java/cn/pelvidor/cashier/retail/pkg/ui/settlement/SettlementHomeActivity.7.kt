package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import android.widget.Toast
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.extension.textStr
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.channel.receiveEvent

class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(), IPayResultController, IScannerController {

    companion object {
        fun intent(context: Context, sessionId: String): Intent {
            return Intent(context, SettlementHomeActivity::class.java).apply {
                // Whatever reads the session id back must use this same key.
                putExtra("checkout_session_id", sessionId)
            }
        }
    }

    private var checkoutSessionId: String? = null

    private var isPaying = false

    override fun initListener() {
        super.initListener()

        onScanResult(this) { result ->
            logD("[结算]-收到扫码结果")
            // Scans are dropped while a payment is in progress, so a second scan cannot start
            // another member payment on top of the first.
            if (isPaying) return@onScanResult

            // The payment snapshot must be built before paymentSnapshotOrThrow is read below; if
            // it cannot be built, the scan is ignored.
            if (!preparePaymentSnapshot()) {
                return@onScanResult
            }

            memberPayViewModel.handleScanMemberCodeResult(
                checkoutSessionId = checkoutSessionId,
                fragmentManager = supportFragmentManager,
                memberCode = result,
                needShowVerifyDialog = true,
                needPayAmount = paymentSnapshotOrThrow().payableAmount,
                loginCallback = { message ->
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                },
                payDetailList = viewModel.payDetailList.value,
                discountList = viewModel.currentDiscounts(),
                note = binding.tvRemark.textStr(),
                paymentSnapshot = paymentSnapshotOrThrow(),
                scanResultAction = {
                    binding.memberInfoView.updateMemberData(viewModel.checkoutState?.member)
                }
            )
        }

        // 监听会员登录状态变化
        receiveEvent<AppEvent.MemberLoginStatusChangeEvent> {
            // Events from other checkout sessions are ignored, so this screen only reacts to its
            // own member.
            if (it.sessionId != checkoutSessionId) return@receiveEvent

            binding.memberInfoView.updateMemberData(viewModel.checkoutState?.member)

            // Once the member is gone, the member pay mode is undone everywhere: unchecked in the
            // list, its amount reset, its cached pay detail removed and points deduction switched
            // off.
            if (viewModel.checkoutState?.member == null) {
                binding.rvPayMode.models?.forEachIndexed { index, item ->
                    if (item is CombinePayMode && item.pmSign == PayMode.MEMBER.pmSign) {
                        binding.rvPayMode.bindingAdapter.setChecked(index, false)
                        /*
                            去除选中状态
                         */
                        item.isChecked = false
                        item.amount = "0"
                    }
                }
                /*
                    清空会员支付方式缓存
                 */
                viewModel.payDetailList.value?.find {
                    it.pmSign == PayMode.MEMBER.pmSign
                }?.let { payDetail ->
                    viewModel.removePayDetail(payDetail)
                }

                // 如果会员被取消，那么积分抵扣数据需要改掉
                viewModel.setPointsDeductionData(false, null)

            }

        }

        // 会员的余额和积分发生了变，此处需要检查发生变化的是不是被支付的会员，如果是的话，那么其信息需要更新

        receiveEvent<AppEvent.MemberBalanceAndScoreChangeEvent> {
            val checkoutState = viewModel.checkoutState
            // This event carries no session id, so it is matched on the bound member's id or card
            // number instead.
            if (CheckoutMemberBinding.matches(checkoutState?.member, it.memberIdOrCardNo)) {
                binding.memberInfoView.updateMemberData(checkoutState?.member)
            }
        }

        receiveEvent<AppEvent.MemberDiscountStatusChangeEvent> {
            if (it.sessionId != checkoutSessionId) return@receiveEvent

            // 会员折扣变化，此处需要重新计算折扣价格，支付价格
            viewModel.setUpdatePriceData(false, null, null)

        }

    }

}

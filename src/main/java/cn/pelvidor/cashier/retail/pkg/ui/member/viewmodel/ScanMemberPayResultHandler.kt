/*
 * Handles the result of a member scan payment, hiding the loading indicator first in every case.
 * On success, it writes the member's score and experience to the order. It then builds a single
 * MEMBER pay entry from the result, wraps it in a pay flow request with the frozen pricing
 * snapshot, and saves it through the view model. Any other result shows a toast.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentCoordinator
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutPaymentSnapshot
import cn.pelvidor.cashier.retail.pkg.entity.DiscountBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import cn.pelvidor.lib.common.network.bean.PayMode

/**
 * 会员扫码支付结果回调处理器
 */
internal class ScanMemberPayResultHandler(
    private val viewModel: MemberPayViewModel,
    private val orderNo: String,
    private val paidAmt: String,
    private val discountList: List<DiscountBean>,
    private val remark: String,
    private val frozen: CheckoutPaymentSnapshot,
    private val sessionId: String,
    private val onPaySuccess: (() -> Unit)?
) : suspend (UnionPayResult?) -> Unit {
    override suspend fun invoke(result: UnionPayResult?) {
        viewModel.hideLoading()

        // Only the exact string "1" counts as success; a null result goes to the failure branch.
        if (result?.payResult == "1") {
            logI("[MemberPay] 支付成功，准备数据入库")
            // The member info update and the flow save run in this order inside the view model's
            // scopeLife block.
            viewModel.scopeLife {
                logI("[MemberPay] 更新订单的会员积分信息，score = ${result.score}，experience = ${result.experience}")

                viewModel.updateOrderMemberInfoFields(orderNo, result.score, result.experience)

                // Missing terminal time or trace become empty strings; the whole paid amount goes
                // to this one MEMBER entry.
                val payMode = CombinePayMode(
                    mode = PayMode.MEMBER,
                    name = PayMode.MEMBER.payName,
                    paidAmt = paidAmt,
                    pmSign = PayMode.MEMBER.pmSign,
                    terminalTime = result.terminalTime ?: "",
                    terminalTrace = result.terminalTrace ?: "",
                    outTradeNo = result.memberOutTradeNo
                )

                logI("[MemberPay] 支付方式构建完成：mode = ${PayMode.MEMBER}，outTradeNo = ${result.memberOutTradeNo}")

                val payFlow = CheckoutPaymentCoordinator.createRequest(
                    orderNo = orderNo,
                    totalFee = paidAmt,
                    payList = mutableListOf(payMode),
                    discountList = discountList,
                    remark = remark,
                    pricingSnapshot = frozen
                )

                logI("[MemberPay] 支付流水数据创建完成，开始入库")

                // Saving passes the session id along with the optional success callback.
                viewModel.savePayFlowToDb(payFlow, MemberScanPaySuccessCallback(sessionId, onPaySuccess))
            }
        } else {
            logI("[MemberPay] 支付失败，payResult = ${result?.payResult}，流程终止")
            // A null result or a missing message falls back to a generic failure text.
            val message = result?.message ?: "支付失败，未知错误"
            toastBlack(message)
        }
    }
}

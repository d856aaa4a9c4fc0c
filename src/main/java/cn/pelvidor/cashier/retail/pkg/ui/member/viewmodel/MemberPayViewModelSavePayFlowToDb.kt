/*
 * Records an order's payment flows and discounts through PaymentCommitService inside
 * viewModelScope. A loading indicator is shown before the insert and hidden in the completion
 * callback, after which onComplete runs, so both depend on PaymentCommitService invoking that
 * callback.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import androidx.lifecycle.viewModelScope
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentCommitService
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.PrePayFlowAndDiscountBean
import cn.pelvidor.lib.base.log.logI
import kotlinx.coroutines.launch

/**
 * 将支付流水和优惠信息插入数据库
 *
 * @param bean 支付参数
 * @param onComplete 完成回调（可空，插入完成后触发）
 */
internal fun MemberPayViewModel.insertPayFlowToDb(
    bean: PrePayFlowAndDiscountBean,
    onComplete: (() -> Unit)?
) {
    viewModelScope.launch {
        logI("[UnionPay] ===== 开始插入支付流水和优惠 =====")
        logI("[UnionPay] 插入参数: orderNo=${bean.orderNo}, flowCount=${bean.flowList?.size}")

        showLoading()
        PaymentCommitService.insertPayFlowAndDiscount(
            bean = bean,
            callback = {
                logI("[UnionPay] 支付流水和优惠插入完成")
                hideLoading()
                onComplete?.invoke()
            }
        )
    }
}

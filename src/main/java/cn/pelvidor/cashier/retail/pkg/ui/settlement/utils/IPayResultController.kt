/*
 * Lets a settlement screen open the payment, query, share and remark screens through default
 * methods. An implementer supplies a Context and three launchers. Every default method either
 * builds an Intent from that Context and launches it through resultLauncher, or hands a typed
 * input to scanLauncher or memberPayLauncher. Results return through whatever callbacks those
 * launchers were registered with.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.settlement.CashPayActivity
import cn.pelvidor.cashier.retail.pkg.ui.settlement.CombinePayResultQueryActivity
import cn.pelvidor.cashier.retail.pkg.ui.settlement.PayResultQueryActivity
import cn.pelvidor.cashier.retail.pkg.ui.settlement.RemarkActivity
import cn.pelvidor.cashier.retail.pkg.ui.settlement.SharePayActivity
import cn.pelvidor.lib.common.network.bean.CombinePayMode

interface IPayResultController {
    val context: Context
    /**
     * All the screens opened through Intents share this launcher, so a single callback must handle
     * their different results.
     */
    fun resultLauncher(): ActivityResultLauncher<Intent>
    fun scanLauncher(): ActivityResultLauncher<List<CombinePayMode>?>
    fun memberPayLauncher(): ActivityResultLauncher<MemberPayParam?>

    //    跳转to  查看现金支付结果
    fun toCashPay(params: PrePayFlowAndDiscountBean) {
        resultLauncher().launch(CashPayActivity.intent(context, params))

    }


    //到扫码枪组合支付
    fun toCombineScanPayAndQuery(barCode: String, payData: PrePayFlowAndDiscountBean) {
        resultLauncher().launch(CombinePayResultQueryActivity.getIntent(context, payData, barCode))

    }

    //到会员支付
    fun toMemberPay(memberPayParam: MemberPayParam? = null) {
        // A null parameter launches null. Otherwise the parameter is copied, and a missing orderNo
        // is filled from the current order in OrderManager, if there is one.
        memberPayLauncher().launch(memberPayParam?.copy(orderNo = memberPayParam.orderNo
            ?: OrderManager.xOrder?.orderNo))

    }


    //按流水查询支付结果
    fun toQueryResultByTrace(payData: PrePayFlowAndDiscountBean) {
        resultLauncher().launch(PayResultQueryActivity.getIntent(context, payData))

    }

    //跳转to  查看备注
    fun toRemark(remark: String) {
        resultLauncher().launch(RemarkActivity.intent(context, remark))

    }

    //跳转to  扫码支付
    fun toScanCode(combinePayList: MutableList<CombinePayMode>? = null) {
        scanLauncher().launch(combinePayList)
    }


    //到扫码枪支付和查询
    fun toScanPayAndQuery(barCode: String, payData: PrePayFlowAndDiscountBean) {
        // Opens the same query screen as toQueryResultByTrace, but also passes the scanned
        // barCode.
        resultLauncher().launch(PayResultQueryActivity.getIntent(context, payData, barCode))

    }

    //跳转to  扫码分享
    fun toSharePay(params: PrePayFlowAndDiscountBean) {
        resultLauncher().launch(
            SharePayActivity.intent(
                context, params


            )
        )


    }
}

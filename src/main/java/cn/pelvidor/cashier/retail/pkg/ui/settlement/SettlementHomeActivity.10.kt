package cn.pelvidor.cashier.retail.pkg.ui.settlement

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutSessionManager
import cn.pelvidor.cashier.retail.pkg.databinding.ActivitySettlementHomeBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.IPayResultController
import cn.pelvidor.lib.base.BaseBindingActivity
import cn.pelvidor.lib.common.devices.scanner.IScannerController
import cn.pelvidor.lib.common.devices.scanner.ScannerControllerImpl
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.network.bean.CombinePayMode
import com.drake.net.utils.scopeLife

class SettlementHomeActivity : BaseBindingActivity<ActivitySettlementHomeBinding>(),IPayResultController,IScannerController {

    /**
     * Every IScannerController call is forwarded unchanged to this single instance.
     */
    private val scannerController = ScannerControllerImpl()

    /**
     * The launcher getters below throw if called before these are assigned.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var scanLauncher: ActivityResultLauncher<List<CombinePayMode>>
    private lateinit var memberPayLauncher: ActivityResultLauncher<MemberPayParam>

    /**
     * Must be assigned before showMemberBalanceInsufficient runs; reading it earlier throws.
     */
    lateinit var checkoutSessionId: String
    var isPaying = false // 是否支付中

    companion object {
        fun intent(context: Context, sessionId: String): Intent {
            val intent = Intent(context, SettlementHomeActivity::class.java)
            intent.putExtra("checkout_session_id", sessionId)
            return intent
        }
    }

    override fun switchNavController() {

    }

    /**
     * 会员余额不足，弹出相应弹窗
     */
    private fun showMemberBalanceInsufficient(params: UnionPayResult) {
        // With no session for this id, or no member on it, the method returns without showing
        // loading or touching isPaying.
        val session = CheckoutSessionManager.find(checkoutSessionId) ?: return
        val member = session.state.value.member ?: return
        val orderNo = session.state.value.orderNo
        // Set before the coroutine starts so the flag covers the whole balance-insufficient flow.
        isPaying = true
        loading(true)
        scopeLife {
            session.memberBalanceInsufficient(orderNo,member,
                this@SettlementHomeActivity,
                params
            )
        }.finally {
            // Runs once the scope ends, whether it completed, failed or was cancelled with this
            // activity, so the paying flag and loading indicator are always cleared.
            isPaying = false
            loading(false)
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun resultLauncher(): ActivityResultLauncher<Intent> {
        return launcher
    }

    override fun scanLauncher(): ActivityResultLauncher<List<CombinePayMode>> {
        return scanLauncher
    }

    override fun memberPayLauncher(): ActivityResultLauncher<MemberPayParam> {
        return memberPayLauncher
    }

    override fun generalScanner(frag: Fragment, actionId: Int?) {
        scannerController.generalScanner(frag,actionId)
    }

    override fun onResultInvoke(result: String) {
        scannerController.onResultInvoke(result)
    }

    override fun onScanResult(
        launcher: ActivityResultLauncher<String>,
        result: (String) -> Unit
    ) {
        scannerController.onScanResult(launcher,result)
    }

    override fun onScanResult(
        lifecycleOwner: LifecycleOwner,
        result: (String) -> Unit
    ) {
        scannerController.onScanResult(lifecycleOwner,result)
    }


}

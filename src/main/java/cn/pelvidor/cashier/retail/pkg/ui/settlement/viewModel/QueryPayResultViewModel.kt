/*
 * Runs payment result lookups and barcode scan payments, turning OnlinePayUtils callbacks into
 * coroutine results. Each call first cancels the job held in queryScope, so only the latest
 * request posts to payResult. The trace and time a request uses are stored in public fields that
 * callers can read.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

import kotlinx.coroutines.cancel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.retail.pkg.ui.cashier.manager.OrderManager
import cn.pelvidor.cashier.retail.pkg.ui.settlement.utils.OnlinePayUtils
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.common.extension.payTime
import cn.pelvidor.lib.common.network.bean.PayResult
import cn.pelvidor.lib.common.utils.IdWorkerUtils
import com.drake.net.scope.AndroidScope
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class QueryPayResultViewModel : BaseViewModel() {

    var terminalTrace: String? = null

    var terminalTime: String? = null

    /**
     * Holds the job of the latest queryPay or scanPay, so the next call or cancelQuery can stop
     * it.
     */
    private var queryScope: AndroidScope? = null

    private val payUtils: OnlinePayUtils by lazy { OnlinePayUtils(this) }

    private val _payResult: MutableLiveData<PayResult> = MutableLiveData<PayResult>()

    val payResult: MutableLiveData<PayResult> get() = _payResult

    fun queryPay(terminalTime: String? = null, terminalTrace: String? = null) {
        // Cancelling first keeps an earlier lookup from posting a result after this one starts.
        queryScope?.cancel()
        queryScope = scopeLife {
            showLoading()
            this@QueryPayResultViewModel.terminalTrace = terminalTrace
            this@QueryPayResultViewModel.terminalTime = terminalTime
            // Suspends this scope until payUtils hands back a result through the callback.
            val payResult = suspendCoroutine<PayResult> { c ->
                payUtils.queryResultInterval(
                    terminalTime = terminalTime,
                    terminalTrace = terminalTrace,
                    repeatCount = Int.MAX_VALUE,
                    callBack = {
                        c.resume(it)
                    }
                )
            }
            hideLoading()
            // postValue lets the result be delivered on the main thread.
            _payResult.postValue(payResult)
        }
    }

    fun scanPay(barCode: String, totalFee: String) {
        queryScope?.cancel()
        queryScope = scopeLife {
            showLoading()
            // A new trace and time are made for each scan payment and stored before the request,
            // so they stay readable afterwards.
            terminalTrace = IdWorkerUtils.generateTerminalTrace(IdWorkerUtils.LsTerminalType.XS)
            terminalTime = Date().payTime()
            val payResult = suspendCoroutine<PayResult> { c ->
                payUtils.scanPayAndQuery(
                    barCode = barCode,
                    totalFee = totalFee,
                    terminalTrace = terminalTrace ?: "",
                    terminalTime = terminalTime ?: "",
                    isPaying = {
                        sendEvent(FlowEvent.Custom("isPaying"))
                    },
                    callBack = {
                        c.resume(it)
                    }
                )
            }
            hideLoading()
            _payResult.postValue(payResult)
        }
    }

    fun cancelQuery() {
        // Stops the pending wait, so no result is posted for it.
        queryScope?.cancel()
    }

    suspend fun updateOrderNo() {
        OrderManager.resetOrderNo()
    }

}

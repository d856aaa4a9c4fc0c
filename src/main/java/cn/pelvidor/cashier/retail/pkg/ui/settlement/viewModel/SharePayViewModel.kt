/*
 * Polls the status of a share-pay order and publishes the outcome to collectors as loading,
 * success and error states. sharePay starts a lifecycle-bound coroutine that calls the repo
 * repeatedly, two seconds apart. A successful response's JSON is parsed into a SharePayBean and
 * emitted. On success, or when the last attempt fails, it emits the result, then Loading(false),
 * then cancels its own scope.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement.viewModel

import kotlinx.coroutines.cancel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.retail.pkg.entity.SharePayBean
import cn.pelvidor.cashier.retail.pkg.ui.settlement.repo.SharePayRepo
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.extension.defaultErrorMsg
import cn.pelvidor.lib.common.extension.errMsg
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.scope.AndroidScope
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class SharePayViewModel : ViewModel() {

    /**
     * With no replay, states emitted while nothing is collecting are dropped.
     */
    private val _payResult = MutableSharedFlow<SharePayState<SharePayBean>>()
    val payResult: SharedFlow<SharePayState<SharePayBean>> = _payResult

    /**
     * Holds the polling coroutine so the loop can cancel itself; each sharePay call replaces it.
     */
    var scope: AndroidScope? = null
    val repo = SharePayRepo()
    var isPrepay: Boolean = false

    /* 显示loading */
    suspend fun showLoading() {
        _payResult.emit(SharePayState.Loading(true))
    }

    fun sharePay(
        orderNo: String
    ) {
        val maxRetries = 20
        val delayTime = 2000L
        // 轮询支付结果，每次请求后等待一段时间，结束时取消当前作用域
        scope = scopeLife {
            // 20 attempts with a 2000 ms wait after each gives roughly 40 seconds of polling, plus
            // request time.
            for (i in 0 until maxRetries) {
                runCatching {
                    repo.sharePay(orderNo).await()
                }.onSuccess {
                    if (it.success == true) {
                        // 成功
                        logD(
                            "BaseResponse5 data=${it.data} "
                        )
                        val beanType = object : TypeToken<SharePayBean>() {}.type
                        val data: SharePayBean =
                            GsonUtils.fromJson<SharePayBean>(it.data, beanType)
                        _payResult.emit(SharePayState.Success(data))
                        _payResult.emit(SharePayState.Loading(false))
                        // Cancelling ends the loop at once; without it polling would continue and
                        // could emit again.
                        scope?.cancel()
                    } else {
                        val msg = it.message ?: "未知错误!"
                        // Failures before the last attempt emit nothing and simply retry.
                        if (i == maxRetries - 1) {
                            // 展示错误信息
                            _payResult.emit(SharePayState.Error(msg.defaultErrorMsg()))
                            _payResult.emit(SharePayState.Loading(false))
                            scope?.cancel()
                        }
                    }
                }.onFailure {
                    if (i == maxRetries - 1) {
                        val msg = it.errMsg() ?: "未知错误!"
                        _payResult.emit(SharePayState.Error(msg.defaultErrorMsg()))
                        _payResult.emit(SharePayState.Loading(false))
                        scope?.cancel()
                    }
                }

                delay(delayTime)

            }
        }

    }

    /**
     * Error and Loading use Nothing, so they fit a flow of any SharePayState<T>.
     */
    sealed class SharePayState<out T> {
        data class Success<T>(val data: T) : SharePayState<T>()
        data class Error(val msg: String) : SharePayState<Nothing>()
        data class Loading(val isLoading: Boolean) : SharePayState<Nothing>()
    }

}

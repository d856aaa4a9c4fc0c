/*
 * Submits the old and new password through updatePwd inside scopeLife and reports the outcome as a
 * success event or a toast.
 */
package cn.pelvidor.cashier.init.pkg.viewmodel

import androidx.lifecycle.scopeLife
import cn.pelvidor.cashier.init.pkg.net.repository.updatePwd
import cn.pelvidor.lib.base.BaseViewModel
import cn.pelvidor.lib.base.FlowEvent
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.parseState

class ChangePswViewModel : BaseViewModel() {
    fun changePsw(oldPassword: String, newPassword: String) {
        scopeLife {
            val onFail = { msg:String?-> showToast(msg?:"修改失败") }//请求成功了，数据不对
            val onError = { _: String? -> showToast("网络异常") }//超时或者没网
            // Any exception from the request or await lands in onFailure, where onError ignores
            // the text it is given and always shows the network toast.
            runCatching {
                updatePwd(oldPassword, newPassword)
                    .await()
            }.onSuccess {
                it.parseState({
                    sendEvent(FlowEvent.Success())
                }, { msg -> onFail(msg) })
            }.onFailure {
                onError(it.errMsg() ?: "未知错误!");
            }
        }
    }
}

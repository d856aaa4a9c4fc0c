/*
 * Holds the forgot-password form in Mavericks state and runs two requests from it. Setters copy
 * one field each into ForgetState. sendCode starts a resend countdown and requests an SMS code for
 * the stored phone. resetPwd submits phone, hashed new password, code and token, so those fields
 * must be set first.
 */
package cn.pelvidor.cashier.init.pkg.viewmodel

import cn.pelvidor.cashier.init.pkg.ext.md5
import cn.pelvidor.cashier.init.pkg.net.repository.resetPassword
import cn.pelvidor.cashier.init.pkg.net.repository.sendSmdCodeReset
import cn.pelvidor.lib.common.config.CountdownConfig
import cn.pelvidor.lib.common.extension.countDownCoroutines
import com.airbnb.mvrx.MavericksViewModel

class LoginForgetViewModel(
    state: ForgetState
) : MavericksViewModel<ForgetState>(state) {

    fun setPhone(phone: String) {
        setState { copy(phone = phone) }
    }

    fun setCode(code: String) {
        setState { copy(code = code) }
    }

    fun setNewPwd(newPwd: String) {
        setState { copy(newPwd = newPwd) }
    }

    fun setConfirmPwd(confirmPwd: String) {
        setState { copy(confirmPwd = confirmPwd) }
    }

    fun setCountDown(countDown: Long) {
        setState { copy(countDown = countDown) }
    }

    fun setToken(token: String) {
        setState { copy(token = token) }
    }

    fun sendCode() {
        suspend {
            // The countdown starts before the SMS request, and each tick writes the remaining
            // count into countDown.
            viewModelScope.countDownCoroutines(onTick = {
                setCountDown(it.toLong())
            }, onFinish = {
                //倒计时结束 回传-1
                setCountDown(-1)
            }, total = CountdownConfig.countDownTime)
            sendSmdCodeReset(awaitState().phone).await()
        }.execute {
            // Mavericks execute stores Loading, then Success or Fail, in sendCode.
            copy(sendCode = it)
        }
    }

    fun resetPwd() {
        suspend {
            val phone = awaitState().phone
            // The new password goes through md5() before it is sent.
            val newPwdMd5 = awaitState().newPwd.md5()
            val code = awaitState().code
            val token = awaitState().token
            resetPassword(phone, newPwdMd5, code, token).await()
        }.execute { copy(resetPwd = it) }
    }
}

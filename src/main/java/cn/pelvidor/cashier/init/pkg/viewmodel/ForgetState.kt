/*
 * Immutable Mavericks state for a password reset: typed phone, code and passwords, a countdown, a
 * token, and the async results of the SMS-code and reset requests. The flags below are computed
 * once per instance, so each copy made with new input recomputes them.
 */
package cn.pelvidor.cashier.init.pkg.viewmodel

import cn.pelvidor.cashier.init.pkg.ext.isValidPhoneNumber
import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.common.network.bean.Response4SmsCode4ResetPassword
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class ForgetState(
        val countDown: Long = -2L,
        val phone: String = "",
        val code: String = "",
        val newPwd: String = "",
        val confirmPwd: String = "",
        val token: String = "",
        val sendCode: Async<BaseResponse<Response4SmsCode4ResetPassword>> = Uninitialized,
        val resetPwd: Async<BaseResponse<Any>> = Uninitialized
) : MavericksState {
    /**
     * Uses the same test as validatePhone; an empty phone gives false without calling
     * isValidPhoneNumber.
     */
    val canSendCode: Boolean = phone.isNotEmpty() && phone.isValidPhoneNumber()
    val validatePhone: Boolean = phone.isNotEmpty() && phone.isValidPhoneNumber()
    val validateCode: Boolean = code.isNotEmpty()
    /**
     * Both fields must be non-empty and equal, so "abc" against "abd" gives false.
     */
    val validatePwd: Boolean = newPwd.isNotEmpty() && confirmPwd.isNotEmpty() && newPwd == confirmPwd
    /**
     * True only when the phone, code and password checks all pass.
     */
    val validateChange: Boolean = validatePhone && validateCode && validatePwd
}

/*
 * Holds the login screen's Mavericks state: typed inputs, async results for saved accounts, code
 * sending and both login calls, plus flags derived from them. Flags are constructor-time
 * properties, so every state copy recomputes them.
 */
package cn.pelvidor.cashier.init.pkg.viewmodel

import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.cashier.init.pkg.ext.isValidPhoneNumber
import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.common.network.bean.Response4Login
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized

data class LoginState(
    val isAccountLogin: Boolean = true,
    val countDown: Long = -1,
    val accountNo: String = "",
    val password: String = "",
    val md5Password: String = "",
    val phone: String = "",
    val code: String = "",
    val isRemember: Boolean = false,
    val accounts: Async<List<Account>> = Uninitialized,
    val sendCode: Async<BaseResponse<Any>> = Uninitialized,
    val login: Async<BaseResponse<Response4Login>> = Uninitialized,
    val userId: String = "",
    val multipleAccountLogin: Async<BaseResponse<Response4Login>> = Uninitialized
) : MavericksState{
    val canSendCode: Boolean = phone.isNotEmpty() && phone.isValidPhoneNumber() && countDown == -1L
    val validateAccount: Boolean = accountNo.isNotEmpty()
    val validatePassword: Boolean = password.isNotEmpty()
    val validatePhone: Boolean = phone.isNotEmpty() && phone.isValidPhoneNumber()
    val validateCode: Boolean = code.isNotEmpty()
    // Compares the first saved account with the one returned by the latest login
    val isOriginalStore: Boolean = accounts()?.let {
        // Uses multipleAccountLogin's store when it is a Success, else login's; an empty saved
        // list counts as a match, and while accounts is not loaded the result falls back to true.
        it.isEmpty() || it.getOrElse(0) { null }?.storeId == if(multipleAccountLogin is Success) multipleAccountLogin()?.data?.storeId else login()?.data?.storeId
    } ?: true
    val isOriginalMerchant: Boolean = accounts()?.let {
        // Same rule as isOriginalStore, applied to merchantNo.
        it.isEmpty() || it.getOrElse(0) { null }?.merchantNo == if(multipleAccountLogin is Success) multipleAccountLogin()?.data?.merchantNo else login()?.data?.merchantNo
    } ?: true
    /**
     * Account mode needs account and password; phone mode needs a valid phone and a code.
     */
    val validateLogin: Boolean = if (isAccountLogin) validateAccount && validatePassword else validateCode && validatePhone
}

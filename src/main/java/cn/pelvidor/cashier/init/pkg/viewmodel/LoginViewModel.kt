/*
 * Drives the login screen through Mavericks state: the setters copy one field at a time into
 * LoginState, and each suspend block run by execute stores its Loading, Success or Fail result in
 * a state field. sendCode, accountOrSmsLogin and multipleAccountLogin read the fields already set
 * through awaitState when they run. saveLoginData is meant to run after a login succeeds: it
 * copies tokens and login info into InitCache and saves an Account row, preferring the
 * multipleAccountLogin result when that one succeeded. Saved accounts are read from and deleted in
 * the local InitDataBase.
 */
package cn.pelvidor.cashier.init.pkg.viewmodel

import cn.pelvidor.cashier.init.pkg.db.InitDataBase
import cn.pelvidor.cashier.init.pkg.db.entity.Account
import cn.pelvidor.cashier.init.pkg.ext.md5
import cn.pelvidor.cashier.init.pkg.net.repository.LoginType
import cn.pelvidor.cashier.init.pkg.net.repository.login
import cn.pelvidor.cashier.init.pkg.net.repository.loginAgain
import cn.pelvidor.cashier.init.pkg.net.repository.sendSmdCode
import cn.pelvidor.lib.common.config.CountdownConfig
import cn.pelvidor.lib.common.extension.countDownCoroutines
import cn.pelvidor.lib.common.mmkv.InitCache
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success

/**
 *  Description 登录界面
 */
class LoginViewModel(state: LoginState) : MavericksViewModel<LoginState>(state) {

    private val db by lazy { InitDataBase.getDatabase() }

    val maskPassword = "••••••"

    fun setLoginType(isAccountLogin: Boolean) {
        setState { copy(isAccountLogin = isAccountLogin) }
    }

    fun setAccountNo(accountNo: String) {
        setState { copy(accountNo = accountNo) }
    }

    fun setPassword(password: String) {
        // When the field still holds maskPassword, only the visible text is stored and md5Password
        // keeps its current value, for example one set through setMd5Password, so the mask is
        // never hashed; any other text is hashed again on every change.
        setState {
            // 设置原始密码
            if (password == maskPassword)
                copy(password = password)
            else
                copy(password = password, md5Password = password.md5())
        }
    }

    fun setMd5Password(md5Password: String) {
        setState { copy(md5Password = md5Password) }
    }

    fun setPhone(phone: String) {
        setState { copy(phone = phone) }
    }

    fun setCode(code: String) {
        setState { copy(code = code) }
    }

    fun setCountDown(countDown: Long) {
        setState { copy(countDown = countDown) }
    }

    fun setRemember(isRemember: Boolean) {
        setState { copy(isRemember = isRemember) }
    }

    fun setUserId(userId: String) {
        setState { copy(userId = userId) }
    }

    fun sendCode() {
        suspend {
            // The countdown starts before the SMS request, so it runs whether or not the request
            // succeeds; each tick writes the remaining count, and onFinish writes -1.
            countDownCoroutines(viewModelScope,
                { setCountDown(it.toLong()) }, onFinish = { setCountDown(-1) },
                total = CountdownConfig.countDownTime)
            sendSmdCode(awaitState().phone).await()
        }.execute {
            copy(sendCode = it)
        }
    }

    fun accountOrSmsLogin() {
        suspend {
            setState { copy(sendCode = Loading()) }
            // The SMS login sends the phone and code, and the account login sends the account
            // number with the MD5 hash, never the plain password.
            if (!awaitState().isAccountLogin) {
                login(LoginType.SMS, Pair(awaitState().phone,
                    awaitState().code)).await()
            } else {
                login(LoginType.ACCOUNT,
                    Pair(awaitState().accountNo, awaitState().md5Password)).await()
            }
        }.execute {
            copy(login = it)
        }
    }

    fun multipleAccountLogin() {
        suspend {
            loginAgain(awaitState().userId).await()
        }.execute {
            // userId is cleared only on Success; on Loading or Fail it stays, so a retry uses the
            // same id.
            if (it is Success) copy(userId = "", multipleAccountLogin = it)
            else copy(multipleAccountLogin = it)
        }

    }

    suspend fun saveLoginData() {
        // The second login's data is cached, but its systemData is taken from the first login
        // response. A field that is missing is stored as "" through orEmpty.
        if (awaitState().multipleAccountLogin is Success) {
            InitCache.token = awaitState().multipleAccountLogin.invoke()?.data?.loginToken.orEmpty()
            InitCache.fcToken = awaitState().multipleAccountLogin.invoke()?.data?.fcToken.orEmpty()
            InitCache.loginInfo = awaitState().multipleAccountLogin.invoke()?.data?.copy(
                systemData = awaitState().login.invoke()?.data?.systemData
            )

            // The saved row holds the MD5 hash, not the typed password. merchantNo and storeId
            // come from the same response whose tokens were cached just above.
            db.accountDao()
                .insert(Account().apply {
                    accountNo = awaitState().accountNo
                    password = awaitState().md5Password
                    merchantNo = awaitState().multipleAccountLogin.invoke()?.data?.merchantNo.orEmpty()
                    storeId = awaitState().multipleAccountLogin.invoke()?.data?.storeId.orEmpty()
                    isRemember = awaitState().isRemember
                    lastLoginTime = System.currentTimeMillis()
                    // 1: 账号登录, 2: 短信登录
                    loginType = if (awaitState().isAccountLogin) 1 else 2
                })
        } else {
            InitCache.token = awaitState().login.invoke()?.data?.loginToken.orEmpty()
            InitCache.fcToken = awaitState().login.invoke()?.data?.fcToken.orEmpty()
            InitCache.loginInfo = awaitState().login.invoke()?.data
            db.accountDao()
                .insert(Account().apply {
                    accountNo = awaitState().accountNo
                    password = awaitState().md5Password
                    merchantNo = awaitState().login.invoke()?.data?.merchantNo.orEmpty()
                    storeId = awaitState().login.invoke()?.data?.storeId.orEmpty()
                    isRemember = awaitState().isRemember
                    lastLoginTime = System.currentTimeMillis()
                    // 1: 账号登录, 2: 短信登录
                    loginType = if (awaitState().isAccountLogin) 1 else 2
                })
        }
    }

    suspend fun isOriginalStore(): Boolean {
        return awaitState().isOriginalStore
    }

    suspend fun isOriginalMerchant(): Boolean {
        return awaitState().isOriginalMerchant
    }

    /**
     * Returns true only when isOriginalStore and isOriginalMerchant are both true; if the store
     * check fails, the merchant flag is never read.
     */
    suspend fun isOriginalAccount(): Boolean {
        if (!awaitState().isOriginalStore)
            return false
        return awaitState().isOriginalMerchant
    }

    /**
     * accounts passes through Loading, then Success with every saved row, or Fail.
     */
    fun fetchDefaultAccount() {
        suspend {
            db.accountDao()
                .findAllAccounts()
        }.execute {
            copy(accounts = it)
        }
    }

    fun deleteAccount(account: Account) {
        suspend {
            // The delete and the following query run in one block, so accounts gets a single
            // result that already reflects the deletion.
            db.accountDao()
                .delete(account)
            db.accountDao()
                .findAllAccounts()
        }.execute {
            copy(accounts = it)
        }
    }
}

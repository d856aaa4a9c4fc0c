/*
 * Implements the init module's InitService, which TheRouter supplies through the ServiceProvider
 * annotation. Each way out of a session ends in exit: a logout, and a token refresh the server
 * rejects, which goes through onFail. exit clears the cached login info, stops the retail task,
 * opens the login screen and finishes the open activities. The token refreshes retry their request
 * and store a non-null result in InitCache; a thrown error is only logged and keeps the session.
 */
package cn.pelvidor.cashier.init.pkg

import android.content.Context
import cn.pelvidor.cashier.init.pkg.net.repository.logoutRequest
import cn.pelvidor.cashier.init.pkg.net.repository.refreshLoginToken
import cn.pelvidor.cashier.init.pkg.net.repository.refreshUploadToken
import cn.pelvidor.cashier.init.pkg.net.repository.updatePwd
import cn.pelvidor.cashier.init.pkg.router.InitRouterPath
import cn.pelvidor.cashier.init.pkg.ui.login.LoginActivity
import cn.pelvidor.init.export.InitService
import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.errMsg
import cn.pelvidor.lib.common.extension.parseState
import cn.pelvidor.lib.common.extension.retryCoroutine
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.retail.export.RetailService
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.therouter.TheRouter
import com.therouter.inject.ServiceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

@ServiceProvider
class InitServiceProvider : InitService {
    override fun exit(ctx: Context, isTokenExpiration: Boolean) {
        // The early return stops repeated expiry signals, such as both refreshes failing, from
        // stacking toasts or reopening the login screen.
        if (ActivityUtils.getTopActivity() is LoginActivity)
            return
        if (isTokenExpiration)
            toastBlack("登录信息已过期，请重新登录")
        // Login info is cleared before navigating, so the login screen opens with no cached
        // session.
        InitCache.loginInfo = null
        RetailService.instance.stopTask()
        TheRouter.build(InitRouterPath.LOGIN_ACTIVITY).navigation(ctx)
        ActivityUtils.finishAllActivities(true)
    }

    override suspend fun logout(ctx: Context) {
        // The server ends the session first; a failed request still exits.
        runCatching { coroutineScope { logoutRequest(InitCache.storeId, InitCache.tenantId).await() } }
        exit(ctx, false)
    }

    override suspend fun changePwd(
        scope: CoroutineScope,
        oldPassword: String,
        newPassword: String,
    ): Pair<Boolean, String> {
        val response = scope.updatePwd(oldPassword, newPassword).await()
        // A non-success code gives false with the server message, or an empty string when msg is
        // null; an exception from await reaches the caller, unlike in the refresh methods.
        return Pair(response.code == BaseResponse.SUCCESS, response.msg.orEmpty())
    }

    override suspend fun refreshToken() {
        // A server rejection goes to onFail and logs the user out, while an exception thrown by
        // the retried request only reaches onError.
        runCatching { retryCoroutine { refreshLoginToken().await() } }
            .onSuccess { response ->
                response.parseState({ v ->
                    logI("refreshToken:${if (v == null) null else "***"}")
                    v?.let { InitCache.token = it }
                }) { s -> onFail("refreshToken", s) }
            }.onFailure { t ->
                t.errMsg().let { onError("refreshToken", it ?: "未知错误!") }
            }
    }

    override suspend fun refreshFCToken() {
        runCatching { retryCoroutine { refreshUploadToken().await() } }
            .onSuccess { response ->
                response.parseState({ v ->
                    logI("refreshFCToken:${v}")
                    v?.let { InitCache.fcToken = it }
                }) { s -> onFail("refreshFCToken", s) }
            }.onFailure { t ->
                t.errMsg().let { onError("refreshFCToken", it ?: "未知错误!") }
            }
    }

    override suspend fun findAuthList(userId: String) {
    }

    override suspend fun getBasicPermission(userId: String) {
    }

    // A rejected token refresh ends the session and returns to the login screen
    private fun onFail(tag: String, msg: String) {
        logI("${tag} onFail:${msg}")
        // Uses the application context because no Activity is passed into this callback.
        exit(Utils.getApp(), true)
    }

    private fun onError(tag: String, msg: String) {
        logI("${tag} onError:${msg}")
    }
}

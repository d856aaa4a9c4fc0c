/*
 * Declares session operations: refreshing two kinds of token, loading a user's basic permissions
 * and authority list, changing the password with a Boolean and message result, and exit or logout.
 */
package cn.pelvidor.init.export

import android.content.Context
import kotlinx.coroutines.CoroutineScope

interface InitService {

    suspend fun refreshToken()

    suspend fun refreshFCToken()

    suspend fun getBasicPermission(userId: String)

    suspend fun findAuthList(userId: String)

    fun exit(ctx: Context, isTokenExpiration: Boolean = false)

    suspend fun changePwd(
        scope: CoroutineScope,
        oldPassword: String,
        newPassword: String
    ): Pair<Boolean, String>

    suspend fun logout(ctx: Context)
}

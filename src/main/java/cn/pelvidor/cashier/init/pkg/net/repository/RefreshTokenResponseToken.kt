/*
 * Type token for a BaseResponse carrying a String payload.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import com.drake.net.reflect.TypeToken

@Suppress("unused")
class RefreshTokenResponseToken : TypeToken<BaseResponse<String>>()

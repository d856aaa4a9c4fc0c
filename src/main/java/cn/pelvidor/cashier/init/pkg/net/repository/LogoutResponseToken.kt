/*
 * Type token for a BaseResponse whose payload type is Any.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import com.drake.net.reflect.TypeToken

@Suppress("unused")
class LogoutResponseToken : TypeToken<BaseResponse<Any>>()

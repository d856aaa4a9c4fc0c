/*
 * Carries the generic type BaseResponse of Response4Login that loginAgainPost hands its converter.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.common.network.bean.Response4Login
import com.drake.net.reflect.TypeToken

class LoginAgainResponseToken : TypeToken<BaseResponse<Response4Login>>() {
}

/*
 * Names a TypeToken subclass so BaseResponse<Any> keeps its generic type at runtime.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import com.drake.net.reflect.TypeToken

class SendSmdCodeTypeToken : TypeToken<BaseResponse<Any>>()

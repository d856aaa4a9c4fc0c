/*
 * A named TypeToken subclass that keeps the generic BaseResponse<Any> type available at runtime.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import com.drake.net.reflect.TypeToken

class UpdatePwdTypeToken : TypeToken<BaseResponse<Any>>()

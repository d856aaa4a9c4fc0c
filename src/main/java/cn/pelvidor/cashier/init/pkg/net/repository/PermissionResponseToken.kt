/*
 * Type token for BaseResponse of Response4Permission; subclassing keeps the generic argument at
 * runtime.
 */
package cn.pelvidor.cashier.init.pkg.net.repository

import cn.pelvidor.lib.base.BaseResponse
import cn.pelvidor.lib.common.network.bean.Response4Permission
import com.drake.net.reflect.TypeToken

@Suppress("unused")
class PermissionResponseToken : TypeToken<BaseResponse<Response4Permission>>() {
}

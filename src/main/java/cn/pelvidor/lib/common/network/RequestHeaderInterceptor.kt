/*
 * Adds auth and client headers to every Net request. URLs containing the upload path get the
 * cached fcToken as Fc-Authentication, and all others get the cached token as Authorization. Both
 * kinds then get the app sign, the version name and code, the cached terminal SN and the
 * manufacturer plus model.
 */
package cn.pelvidor.lib.common.network

import cn.pelvidor.lib.common.mmkv.InitCache

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest

class RequestHeaderInterceptor : RequestInterceptor {

    val fcServerUrl = "order/upload"

    override fun interceptor(request: BaseRequest) {
        // 仅给云函数请求单独设置 Fc-Authentication
        if (request.buildRequest().url.toString().contains(fcServerUrl)) {
            request.addHeader("Fc-Authentication", InitCache.fcToken)
        } else {
            request.addHeader("Authorization", InitCache.token)
        }
        request.addHeader("X-AppSign", "android") // App标识
        request.addHeader("X-AppVersion", AppUtils.getAppVersionName()) // app版本名称
        request.addHeader("X-AppVersionCode", AppUtils.getAppVersionCode().toString()) // app版本号
        request.addHeader("X-DeviceId", InitCache.terminalSN) // mmkv 中管理
        request.addHeader("X-DeviceType", DeviceUtils.getManufacturer()+" "+ DeviceUtils.getModel())
    }
}

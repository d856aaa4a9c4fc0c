/*
 * Stores the callback, then runs a device info query through the controller with no callback, so
 * its result reaches only the cache.
 */
package cn.pelvidor.lib.common.abcp.impl

import cn.pelvidor.lib.common.abcp.BaseInvokerImpl
import cn.pelvidor.lib.common.abcp.ICApiInvoker
import cn.pelvidor.lib.common.abcp.InvokerController

class InitInvokeImpl : BaseInvokerImpl() {

    override fun invoke(callback: ICApiInvoker.ICApiInvokeCallback) {
        super.invoke(callback)

        InvokerController.getInstance().invoke(DeviceInfoInvokeImpl(), null)
    }
}

/*
 * Runs callback with ctx as the receiver and this bean as the argument, and does nothing when ctx
 * is null.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import android.content.Context

import cn.pelvidor.cashier.retail.pkg.iot.IotBaseBean

inline fun <T> IotBaseBean<T>.superApply(
    ctx: Context?,
    callback: Context.(IotBaseBean<T>) -> Unit
) {
    ctx ?: return
    ctx.callback(this)
}

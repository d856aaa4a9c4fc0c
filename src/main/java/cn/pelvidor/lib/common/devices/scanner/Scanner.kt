/*
 * Contract for scanner devices: attach to a Context, and set or clear one result callback.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.content.Context

interface Scanner {
    fun register(context: Context)

    fun unregister(context: Context)

    fun registerListener(callback: (String)->Unit)

    fun unregisterListener()
}

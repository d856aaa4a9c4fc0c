/*
 * Declares a manager that must be initialised with an Android Context.
 */
package cn.pelvidor.lib.device

import android.content.Context

interface IManager {
    fun init(context: Context)
}

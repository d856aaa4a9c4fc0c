/*
 * Receives scan results sent as a broadcast and decodes their byte extra as UTF-8 for one
 * callback. register and unregister attach the receiver to a Context. registerListener replaces
 * the callback, and results that arrive while no callback is set are dropped.
 */
package cn.pelvidor.lib.common.devices.scanner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class BroadcastScanner : Scanner {
    /**
     * register reads both names to build the filter and onReceive reads them to match, so set them
     * before calling register.
     */
    var BROADCAST_ACTION = "com.kte.scan.result"
    var BROADCAST_CODE_SRC = "code_src"

    private var result: ((String)->Unit)? = null

    override fun register(context: Context) {
        context.registerReceiver(receive, IntentFilter(BROADCAST_ACTION))
    }

    override fun unregister(context: Context) {
        context.unregisterReceiver(receive)
    }


    private val receive: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (null != intent
                && null != intent.getAction()
                && intent.getAction().equals(BROADCAST_ACTION)
            ) {
                val data = intent.getByteArrayExtra(BROADCAST_CODE_SRC)
                if (data != null) {
                    result?.invoke(String(data, Charsets.UTF_8))
                }
            }
        }
    }

    override fun registerListener(callback: (String) -> Unit) {
        this.result = callback
    }

    override fun unregisterListener() {
        this.result = null
    }
}

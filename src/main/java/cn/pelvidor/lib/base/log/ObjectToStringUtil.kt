/*
 * Builds one-line log text: a Bundle as Bundle{key=value, ...} and an Intent with its action,
 * data, component class name, hex flags and extras.
 */
package cn.pelvidor.lib.base.log

import android.content.Intent
import android.os.Bundle

/**
 * Log text for a Bundle or an Intent.
 */
object ObjectToStringUtil {
    /**
     * Bundle.get is deprecated, hence the suppression; each value prints through its toString.
     */
    @Suppress("DEPRECATION")
    fun bundleToString(bundle: Bundle): String =
        bundle.keySet().joinToString(", ", "Bundle{", "}") { "$it=${bundle.get(it)}" }

    fun intentToString(intent: Intent): String =
        "Intent{action=${intent.action}, data=${intent.data}, component=${intent.component?.className}, " +
                "flags=0x${Integer.toHexString(intent.flags)}, extras=${intent.extras?.let { bundleToString(it) }}}"
}

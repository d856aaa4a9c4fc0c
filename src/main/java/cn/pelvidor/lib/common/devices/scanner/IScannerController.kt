/*
 * Contract for starting a scan and routing its result to a caller's callback, bound either to a
 * lifecycle owner or to a supplied result launcher.
 */
package cn.pelvidor.lib.common.devices.scanner

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

interface IScannerController {

    fun onScanResult(lifecycleOwner: LifecycleOwner, result: (String) -> Unit)

    fun onScanResult(launcher: ActivityResultLauncher<String>, result: (String) -> Unit)

    fun generalScanner(frag: Fragment? = null, actionId: Int? = null)

    fun onResultInvoke(result: String)

}

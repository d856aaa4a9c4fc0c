/*
 * Routes scan results from several sources to a caller's callback. When bound to a lifecycle
 * owner, it creates a result launcher at ON_CREATE. Between ON_RESUME and ON_PAUSE it listens to
 * ScannerManager and, as a BarcodeScannerManager listener, to keyboard-style scans. generalScanner
 * starts a scan through the N8 invoker, a navigation action or the launcher.
 */
package cn.pelvidor.lib.common.devices.scanner

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.abcp.InvokerController
import cn.pelvidor.lib.common.abcp.impl.ScannerInvokeImpl
import cn.pelvidor.lib.common.devices.isN8
import cn.pelvidor.lib.common.extension.safeNavigate

class ScannerControllerImpl: IScannerController, BarcodeScannerParser.OnBarcodeScanListener {

    private var scannerLauncher: ActivityResultLauncher<String>? = null
    private var scannerResult: ((String) -> Unit)? = null

    override fun onScanResult(lifecycleOwner: LifecycleOwner, result: (String) -> Unit) {
        // 已经使用生命周期实现，所以这里就不释放了
        scannerResult = result
        // Call this before the owner reaches STARTED, because registerForActivityResult must run
        // by then and the launcher is created only in the ON_CREATE branch.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {

            override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // An owner that is neither a Fragment nor a ComponentActivity gets no
                        // launcher, so launch calls in generalScanner then do nothing.
                        scannerLauncher = when (lifecycleOwner) {
                            // fragment
                            is Fragment -> lifecycleOwner.registerForActivityResult(ScannerContract()) {
                                if (it != null) {
                                    result(it)
                                }
                            }
                            // activity
                            is ComponentActivity -> lifecycleOwner.registerForActivityResult(ScannerContract()) {
                                if (it != null) {
                                    result(it)
                                }
                            }

                            else -> null
                        }
                    }

                    // 在生命周期 onResume 的时候注册
                    Lifecycle.Event.ON_RESUME -> {
                        logD("ON_RESUME LifecycleOwner: $lifecycleOwner")
                        ScannerManager.registerListener(result)
                        // Registering puts this controller at the head of the dispatch list, and
                        // its onScanResult returns true. The resumed screen therefore takes each
                        // keyboard scan before any earlier-registered listener.
                        BarcodeScannerManager.register(this@ScannerControllerImpl)
                    }

                    // 在生命周期 ON_PAUSE 的时候注销
                    Lifecycle.Event.ON_PAUSE -> {
                        logD("ON_PAUSE LifecycleOwner: $lifecycleOwner")
                        ScannerManager.unregisterListener()
                        BarcodeScannerManager.unregister(this@ScannerControllerImpl)
                    }

                    else -> {

                    }
                }
            }

        })
    }

    /**
     * Only stores a caller-owned launcher and callback; nothing is registered with ScannerManager
     * or BarcodeScannerManager here.
     */
    override fun onScanResult(launcher: ActivityResultLauncher<String>, result: (String) -> Unit) {
        scannerLauncher = launcher
        scannerResult = result
    }

    override fun onScanResult(barcode: String): Boolean {
        scannerResult?.invoke(barcode)
        // The barcode is always reported as consumed, even when no callback is stored, which ends
        // BarcodeScannerManager's dispatch here.
        return true
    }

    override fun generalScanner(frag: Fragment?, actionId: Int?) {
        if (isN8()) {
            openN8Scan()
        } else {
            // Off N8, a fragment with an action id navigates to that destination. When frag or
            // actionId is null, the launcher starts with an empty input.
            frag?.let { fragment ->
                actionId?.let { id ->
                    fragment.safeNavigate(id)
                } ?: {
                    scannerLauncher?.launch("")
                }()
            } ?: {
                scannerLauncher?.launch("")
            }()
        }
    }

    override fun onResultInvoke(result: String) {
        scannerResult?.invoke(result)
    }

    private fun openN8Scan() {
        // Failed invocations are ignored; only a successful result's barcode reaches the stored
        // callback.
        InvokerController.getInstance()
            .invoke(ScannerInvokeImpl()) { isSuccess, result ->
                if (isSuccess) {
                    // 接到扫码结果
                    scannerResult?.invoke(result.barcode)
                }
            }
    }


}

/*
 * Ties scanner registration and device connection to the create and destroy events of a lifecycle
 * owner.
 */
package cn.pelvidor.cashier.retail.pkg.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import cn.pelvidor.lib.common.devices.scanner.ScannerManager
import cn.pelvidor.lib.common.extension.context
import cn.pelvidor.widget.export.WidgetService

import kotlinx.coroutines.launch

/**
 * Registers the scanner and connects all devices on create; unregisters the scanner on destroy.
 */
class CommonDevicesObserver: LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // The create work runs in a coroutine on the owner's lifecycle scope, so it is
            // cancelled if that owner is destroyed first.
            Lifecycle.Event.ON_CREATE -> source.lifecycleScope.launch {
                // The scanner is registered before the device connection attempt starts, since
                // both run in order inside the same coroutine.
                ScannerManager.register(source.context())
                WidgetService.instance.tryConnectAllDevices(source.context())
            }
            // Unregistering runs directly rather than in the lifecycle scope, because that scope
            // is cancelled on destroy.
            Lifecycle.Event.ON_DESTROY -> ScannerManager.unregister(source.context())
            else -> {
            }
        }
    }
}

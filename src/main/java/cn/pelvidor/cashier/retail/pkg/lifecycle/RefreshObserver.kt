package cn.pelvidor.cashier.retail.pkg.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.pelvidor.cashier.retail.pkg.task.RefreshWorker
import cn.pelvidor.lib.base.BaseApp

/** Stops the periodic token refresh that the home screen started once the screen is destroyed. */
class RefreshObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) RefreshWorker.stopRefreshTask(BaseApp.appContext)
    }
}

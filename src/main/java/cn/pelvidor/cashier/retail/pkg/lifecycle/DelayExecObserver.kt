package cn.pelvidor.cashier.retail.pkg.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.pelvidor.cashier.retail.pkg.engine.PromotionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Starts the promotion engine shortly after the home screen is created, off the first frame. */
class DelayExecObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) source.lifecycleScope.launch {
            delay(1000)
            PromotionManager.initialize()
        }
    }
}

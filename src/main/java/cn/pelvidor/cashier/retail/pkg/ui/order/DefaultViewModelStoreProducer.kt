/*
 * Returns the activity's view model store when invoked, so view models obtained through it are
 * scoped to that activity.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DefaultViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Returns the activity's viewModelStore on each call, so ViewModels created through it are kept in
 * that activity's store.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CombinePayResultQueryActivityViewModelsDefault2: () -> ViewModelStore {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity): super() {
        this.activity = activity
    }

    override operator fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

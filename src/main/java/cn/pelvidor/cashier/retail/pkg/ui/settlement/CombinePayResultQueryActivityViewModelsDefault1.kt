/*
 * Returns the activity's defaultViewModelProviderFactory on each call, as a function object that
 * can be used wherever a factory-producing lambda is expected.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CombinePayResultQueryActivityViewModelsDefault1: () -> ViewModelProvider.Factory {
    private val activity: ComponentActivity

    constructor(activity: ComponentActivity): super() {
        this.activity = activity
    }

    override operator fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

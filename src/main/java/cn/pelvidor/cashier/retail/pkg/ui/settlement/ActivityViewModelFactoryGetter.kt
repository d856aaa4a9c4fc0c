/*
 * Wraps an activity as a no-argument function that returns the activity's default ViewModel
 * factory, read again on each call.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

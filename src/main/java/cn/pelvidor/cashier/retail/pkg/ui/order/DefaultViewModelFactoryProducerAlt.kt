/*
 * Supplies the activity's default view model factory when invoked, reading the activity property
 * afresh on each call, for use as a factory producer.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducerAlt(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

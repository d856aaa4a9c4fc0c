/*
 * Yields creation extras for building an activity-scoped ViewModel, taking them from the given
 * producer whenever it supplies any.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetterAlt(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // An absent producer, or a null result from it, falls back to the activity's default
        // extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Supplies ViewModel creation extras, using the optional caller-given producer first and the
 * activity's defaults otherwise.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If the producer is absent or returns null, the activity's default extras are returned
        // instead.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

/*
 * Gives view model creation extras from the supplied producer. When that producer is null, it
 * falls back to the activity's default extras.
 */
package cn.pelvidor.cashier.retail.pkg.ui.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducerAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

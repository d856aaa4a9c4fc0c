/*
 * Supplies CreationExtras for ViewModel creation. It uses the optional extrasProducer's result
 * when that result is non-null, and otherwise the activity's defaultViewModelCreationExtras.
 */
package cn.pelvidor.cashier.retail.pkg.ui.settlement

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CombinePayResultQueryActivityViewModelsDefault3: () -> CreationExtras {
    private val activity: ComponentActivity
    private val extrasProducer: (() -> CreationExtras)?

    constructor(extrasProducer: (()  -> CreationExtras)?, activity: ComponentActivity): super() {
        this.extrasProducer = extrasProducer
        this.activity = activity
    }

    override operator fun invoke(): CreationExtras {
        var defaultViewModelCreationExtras: CreationExtras
        val creationExtras = extrasProducer?.invoke()
        // A missing extrasProducer and a producer that returns null both fall back to the
        // activity's default extras.
        if (creationExtras == null) {
            defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
        } else {
            defaultViewModelCreationExtras = creationExtras
        }
        return defaultViewModelCreationExtras
    }
}

/*
 * Supplies CreationExtras for ViewModel creation: an explicit producer wins, otherwise the owner's
 * default extras, or empty extras if that owner has no default factory.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The owner delegate is resolved only when no explicit producer exists.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        when (owner) {
            is HasDefaultViewModelProviderFactory ->
                owner.defaultViewModelCreationExtras
            else ->
                CreationExtras.Empty
        }
    }
}
